/*
 * A single callback invoked once an ad has finished loading.
 */
package admanager

interface AdLoadCallback {
    fun onLoaded()
}
