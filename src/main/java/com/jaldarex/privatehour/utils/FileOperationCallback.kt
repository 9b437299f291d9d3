/*
 * Callbacks of a file operation: per-file progress as index and total, plus success or an
 * exception.
 */
package com.jaldarex.privatehour.utils

import android.net.Uri

/** Results of a vault file operation (MediaCallback, RenameCallback). */
interface FileOperationCallback {
    fun onFileSelected(index: Int, total: Int, uri: Uri)
    fun onError(exception: Exception)
    fun onSuccess()
}
