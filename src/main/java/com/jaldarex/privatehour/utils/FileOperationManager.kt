/*
 * Copies, moves and deletes vault media on a background coroutine scope and keeps the media
 * database in step. transferFiles and restoreFiles hand a list of source URIs to performOperation.
 * For each file, performOperation picks a target with targetFor, runs a copy or a
 * copy-then-delete, and calls onDone only for files that succeeded. That hook adds or removes the
 * record through the companion functions. Progress is reported per chunk from the background, and
 * one final result reaches the MediaCallback on the main thread.
 */
package com.jaldarex.privatehour.utils

import android.content.ContentResolver
import android.content.Context
import android.os.Environment
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import androidx.core.net.toUri
import app.encrypt.pin.MediaCallback
import com.jaldarex.privatehour.bean.MediaEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import java.io.OutputStream

class FileOperationManager(context: Context) {

    constructor() : this(AppContextHolder.getContext())

    private val contentResolver: ContentResolver = context.contentResolver
    /**
     * Every operation started by this instance is launched on this scope with the Default
     * dispatcher, so separate calls can run at the same time.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /** Imports [files] into the vault folder [destinationDir] and records each copy. */
    fun transferFiles(files: List<MediaEntity>, destinationDir: Uri, mediaCallback: MediaCallback, deleteOriginal: Boolean) {
        // The source list keeps the order of files, so the index given to onDone picks the
        // matching entity, which is then stored with its new target URI.
        performOperation(ArrayList(files.map { it.originalUri }), destinationDir, mediaCallback, deleteOriginal) { index, target ->
            addMediaRecord(this, target, files[index])
        }
    }

    /** Moves vault files out to the public folder of their kind and drops their records. */
    fun restoreFiles(files: ArrayList<MediaEntity>, mediaType: String, mediaCallback: MediaCallback) {
        // Folder entries (type 2) and entries without a vault URI are dropped first, so
        // records[index] lines up with the URI list built from it.
        val records = files.filter { it.type != 2 && it.destinationUri.isNotEmpty() }
        // The media type string picks the public folder, e.g. "audio_privacy" goes to Music and
        // any unknown type to Pictures; mkdirs makes it exist so targetFor treats it as a
        // directory.
        val publicDir = Environment.getExternalStoragePublicDirectory(
            when (mediaType) {
                "film_privacy" -> Environment.DIRECTORY_MOVIES
                "audio_privacy" -> Environment.DIRECTORY_MUSIC
                "doc_and_txt_privacy" -> Environment.DIRECTORY_DOCUMENTS
                else -> Environment.DIRECTORY_PICTURES
            }
        ).apply { mkdirs() }
        // Restoring is always a move, so the vault copy is removed, and a record is deleted only
        // for a file that reached the public folder.
        performOperation(ArrayList(records.map { it.destinationUri }), Uri.fromFile(publicDir), mediaCallback, true) { index, _ ->
            deleteEntity(this, records[index])
        }
    }

    /** Deletes vault files and their records (a folder entry drops all records under it). */
    fun deleteFiles(files: ArrayList<MediaEntity>, mediaCallback: MediaCallback) {
        scope.launch {
            // For a non-folder entry the file behind its stored destination URI is removed, then
            // its record; a folder entry only drops records.
            files.forEach { entity ->
                if (entity.type != 2) FileUtils.delete(Uri.parse(entity.destinationUri).path)
                deleteEntity(this@FileOperationManager, entity)
            }
            withContext(Dispatchers.Main) { mediaCallback.onSuccess() }
        }
    }

    fun performOperation(
        sourceList: ArrayList<String>,
        destinationUri: Uri,
        mediaCallback: MediaCallback,
        deleteOriginal: Boolean,
        onDone: suspend (Int, Uri) -> Unit = { _, _ -> },
    ) {
        // Sources run one after another in list order; progress fires on this background
        // coroutine, the result on the main thread. It is a success only when every source
        // succeeded (an empty list is a failure).
        scope.launch {
            var success = sourceList.isNotEmpty()
            val totalFilesCount = sourceList.size
            sourceList.forEachIndexed { index, sourceUriString ->
                val target = targetFor(sourceUriString, destinationUri)
                // Kotlin's `and` does not short-circuit, so later sources are still processed
                // after one fails, and a single failure makes the overall result false.
                success = success and try {
                    if (deleteOriginal) {
                        performMoveOperation(
                            sourceUriString,
                            target, mediaCallback, index, totalFilesCount
                        )
                    } else {
                        performCopyOperation(
                            sourceUriString,
                            target, mediaCallback, index, totalFilesCount
                        )
                    }.also { if (it) onDone(index, target) }
                } catch (e: Exception) {
                    // An exception from the copy, the move or onDone counts as a failure of this
                    // source only.
                    e.printStackTrace()
                    false
                }
            }
            withContext(Dispatchers.Main) {
            if (success) {
                mediaCallback.onSuccess()
            } else {
                mediaCallback.onFailure(OperationError.InsufficientStorage)
            }
            }
        }

    }

    /** A folder destination gets a file named after the source; any other destination is used as is. */
    private fun targetFor(sourceUriString: String, destinationUri: Uri): Uri {
        val dir = destinationUri.path?.let { File(it) }
        if (destinationUri.scheme != "file" || dir == null || !dir.isDirectory) return destinationUri
        val source = sourceUriString.toUri()
        // For a content source the provider's display name is used; otherwise, or when that is
        // null, the URI's last path segment, and "file" when even that is missing.
        val name = (if (source.scheme == "content") contentResolver.query(source, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } else null) ?: source.lastPathSegment ?: "file"
        var file = File(dir, name)
        // A name clash gets the current time in milliseconds as a prefix, e.g. photo.jpg becomes
        // <millis>_photo.jpg; the prefixed name is not checked again.
        if (file.exists()) file = File(dir, "${System.currentTimeMillis()}_$name")
        return Uri.fromFile(file)
    }

    /**
     * 执行复制操作
     */
    private fun performCopyOperation(
        sourceUriString: String,
        destinationUri: Uri,
        mediaCallback: MediaCallback,
        index: Int,
        totalFilesCount: Int,
    ): Boolean {
        return try {
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            var currentProgress = 0
            var progress = 0
            // The inner try only closes the streams; the outer catch turns any exception from
            // opening, querying or copying into false.
            return try {
                inputStream = contentResolver.openInputStream(sourceUriString.toUri())
                outputStream = contentResolver.openOutputStream(destinationUri)

                // If either stream failed to open the copy reports false, and finally still closes
                // the one that did open.
                if (inputStream == null || outputStream == null) {
                    return false
                }

                // 获取源文件大小用于进度显示
                var totalFileSize: Long = 0
                // When the provider returns no cursor or no SIZE column, totalFileSize stays 0 and
                // per-file progress stays 0 throughout.
                contentResolver.query(sourceUriString.toUri(), null, null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val sizeIndex =
                                cursor.getColumnIndex(OpenableColumns.SIZE)
                            if (sizeIndex != -1) {
                                totalFileSize = cursor.getLong(sizeIndex)
                            }
                        }
                    }

                val buffer = ByteArray(1024 * 4) // 4KB 缓冲区
                var bytesCopied: Long = 0
                var bytes: Int
                while (inputStream.read(buffer).also { bytes = it } != -1) {
                    outputStream.write(buffer, 0, bytes)
                    bytesCopied += bytes
                    // The product is taken in Long before dividing, e.g. 524288 of 2097152 bytes
                    // gives 25; an unknown size (0) reports 0.
                    currentProgress = if (totalFileSize > 0) (bytesCopied * 100 / totalFileSize).toInt() else 0
                    // Each file gets an equal share of 100 with integer division: the second of
                    // four files (index 1) at 50 percent gives (50 + 100) / 4 = 37, labelled 2/4.
                    progress = (currentProgress + index * 100) / totalFilesCount
                    mediaCallback.onProgress(currentProgress, progress, "${index + 1}/${totalFilesCount}")

                }
                true
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 执行移动操作
     */
    private fun performMoveOperation(
        sourceUriString: String,
        destinationUri: Uri,
        mediaCallback: MediaCallback,
        index: Int, totalFilesCount: Int
    ): Boolean {
        val sourceUri = sourceUriString.toUri()

        return try {
            // 先复制，复制成功后删除源文件
            val copySuccess = performCopyOperation(
                sourceUriString,
                destinationUri, mediaCallback, index, totalFilesCount
            )

            // Success is decided by the copy alone; the result of deleting the source is not
            // checked, and a file URI without a path throws and ends as false.
            if (copySuccess) {
                if (sourceUri.scheme == "file") File(sourceUri.path!!).delete()
                else contentResolver.delete(sourceUri, null, null)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    companion object {

        /**
         * 增加展示的文件列表
         */
        suspend fun addMediaRecord(
            fileOperationManager: FileOperationManager,
            destinationUri: Uri,
            entity: MediaEntity,
        ) {
            // The entity is changed in place before the insert, so the caller's object also
            // carries the new URI and the import time.
            entity.destinationUri = destinationUri.toString()
            entity.date = System.currentTimeMillis()
            Log.d("DEBUG_SLOT", "MediaFileManage add MediaEntity record:$entity")
            MediaRepository.database.insert(entity)
        }

        /**
         * 删除文件列表记录
         */
        suspend fun deleteEntity(
            fileOperationManager: FileOperationManager,
            entity: MediaEntity,
        ) {
            // Type 2 marks a folder entry, whose name is passed to deleteFolderRecord; any other
            // entry removes just its own row through deleteRecord.
            if (entity.type == 2) {
                //说明是文件夹，查找文件夹的名称进行删除
                val folderName = entity.name
                Log.d("DEBUG_SLOT", "MediaFileManage deleteMediaRecordByFolderName folderName:$folderName")
                MediaRepository.database.deleteFolderRecord(folderName)
            } else {
                Log.d("DEBUG_SLOT", "MediaFileManage deleteMediaRecord record:$entity")
                MediaRepository.database.deleteRecord(entity)
            }
        }
    }
}
