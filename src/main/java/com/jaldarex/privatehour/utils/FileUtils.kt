/*
 * File helpers for the app's storage. They copy a content URI into a temporary cache file, make a
 * folder under the private files directory, and delete single files or whole trees.
 * deleteRecursively backs both delete overloads.
 */
package com.jaldarex.privatehour.utils

import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {

    @Throws(IOException::class)
    private fun copyUriToFile(application: Application, uri: Uri, destinationFile: File) {

        val inputStream = application.contentResolver.openInputStream(uri)
        // The output file is created before the input is checked, so a null input stream leaves an
        // empty destination file.
        FileOutputStream(destinationFile).use { outputStream ->
            inputStream?.use { input ->
                val buffer = ByteArray(4096)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
            }
        }
    }

    //创建私有文件目录
    fun createPrivateDir(destFileName: String): File {
        val file = File(AppContextHolder.getContext().filesDir, destFileName)
        if (file.exists().not()) {
            Log.d("DEBUG_SLOT","创建私有文件夹 : ${file.absolutePath}")
            // The mkdirs result is not checked; the File is returned whether or not the folder
            // could be made.
            file.mkdirs()
        }
        return file
    }

    /**
     * 递归删除文件特定路径下面的文件
     */
    private fun deleteRecursively(directory: File?): Boolean {
        // Gives true for a path that does not exist and false for null or a plain file; it stops
        // at the first entry it cannot delete, leaving the rest and the directory in place.
        if (directory == null) return false
        if (directory.exists().not()) return true
        if (directory.isDirectory.not()) return false

        val files = directory.listFiles()
        if (files.isNullOrEmpty()) return directory.delete()

        for (file in files) {
            val success = when {
                file.isFile -> {
                    file.delete()
                }

                // 递归删除子目录
                file.isDirectory -> {
                    deleteRecursively(file)
                }

                else -> true
            }

            if (!success) {
                return false
            }
        }

        return directory.delete()
    }

    /**
     * 清空文件夹的内容
     */
    fun clearDirectory(directory: File): Boolean {
        if (directory.exists().not()) {
            return true
        }
        if (directory.isDirectory.not()) {
            return false
        }

        val files = directory.listFiles()
        if (files.isNullOrEmpty()) return true

        for (file in files) {
            // 只删除文件，子目录保留
            if (file.isFile.not()) continue

            val success = when {
                file.isFile -> {
                    file.delete()
                }

                file.isDirectory -> {
                    deleteRecursively(file)
                }

                else -> false
            }

            // 删除失败则停止操作，可根据需求调整
            if (!success) {
                return false
            }
        }
        return true
    }

    /**
     * 获取 Uri 对应的本地文件路径和显示名称，content 类型会先复制到缓存目录的临时文件
     */
    fun Uri.getFilePathAndName(application: Application): Pair<String?, String?> {
        // The display name is asked for whatever the scheme; it is null when there is no cursor,
        // no row or no name column.
        val displayName = application.contentResolver.query(this, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex != -1) cursor.getString(nameIndex) else null
            } else {
                null
            }
        }
        return when (scheme) {
            "file" -> Pair(path, displayName)
            "content" -> try {
                // A content URI is copied into a new temp_ file in the cache directory and that
                // copy's path is returned; nothing here deletes it later.
                val tempFile = File.createTempFile("temp_", null, application.cacheDir)
                copyUriToFile(application, this, tempFile)
                Pair(tempFile.absolutePath, displayName)
            } catch (e: IOException) {
                e.printStackTrace()
                Pair(null, displayName)
            }
            else -> Pair(null, displayName)
        }
    }

    fun delete(path: String?): Boolean {
        // A null or all-whitespace path deletes nothing and gives false.
        val file = if (path != null && path.any { !Character.isWhitespace(it) }) File(path) else null
        return delete(file)
    }

    fun delete(file: File?): Boolean {
        if (file == null) return false
        if (file.isDirectory) return deleteRecursively(file)
        // A missing file counts as deleted; an existing entry that is neither a directory nor a
        // regular file gives false.
        return !file.exists() || (file.isFile && file.delete())
    }
}
