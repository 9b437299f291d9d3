// Stands in for the crash SDK's uploader; no crash server is reachable, so an upload sends nothing.
package common

object CrashUploader {
    fun upload(url: String, body: String, compress: Boolean) = false
}
