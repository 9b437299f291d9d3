/*
 * Gives access to the single media database and rewrites the folder name stored in media records
 * when a folder is renamed. Both folder functions map the folder's media type string to a record
 * type and fetch that folder's records, with documents also bringing type 5 rows. Each record is
 * then written back with the new directoryPath, so the two functions have the same effect.
 */
package com.jaldarex.privatehour.utils

import android.util.Log
import app.database.MediaDatabase
import com.jaldarex.privatehour.bean.MediaEntity

object MediaRepository {
    // 使用手动单例获取数据库实例
    val database: MediaDatabase by lazy {
        // The instance is fetched on the first access to database, from whichever caller comes
        // first, and reused afterwards.
        MediaDatabase.getInstance()
    }

    suspend fun getMediaRecordsByType(type: Int): MutableList<MediaEntity> {
        Log.d("DEBUG_SLOT", "MediaFileManage getMediaRecordsByType  type:$type")
        return database.getMediaRecordsByType(type)
    }

    suspend fun updateDirectoryPathForFolder(
        oldFolderName: String,
        newFolderName: String,
        folderMediaType: String,
    ) {
        Log.d(
            "DEBUG_SLOT",
            "MediaFileManage updateDirectoryPathForFolder oldFolderName:${oldFolderName}, newFolderName:${newFolderName}, folderMediaType:${folderMediaType}"
        )
        // Film maps to type 1, audio to 3, documents to 4 (their TXT rows below), others to 0.
        val folderType = when (folderMediaType) {
            "film_privacy" -> 1
            "audio_privacy" -> 3
            "doc_and_txt_privacy" -> 4
            else -> {
                0
            }
        }
        val mediaList = database.queryByFolder(oldFolderName, folderType) +
            (if (folderType == 4) database.queryByFolder(oldFolderName, 5) else emptyList())
        // Each record is written back by its own update call.
        mediaList.forEach {
            it.directoryPath = newFolderName
            database.update(it)
        }
    }

    suspend fun renameFolderInDatabase(
        oldFolderName: String, newFolderName: String,
        folderMediaType: String,
    ) {
        Log.d(
            "DEBUG_SLOT",
            "MediaFileManage renameFolderInDatabase oldFolderName:${oldFolderName}, newFolderName:${newFolderName}, folderMediaType:${folderMediaType}"
        )
        //旧的文件夹名称对应的类型文件
        val folderType = when (folderMediaType) {
            "film_privacy" -> 1
            "audio_privacy" -> 3
            "doc_and_txt_privacy" -> 4
            else -> {
                0
            }
        }
        // For documents the type 4 and type 5 lists are joined, as in
        // updateDirectoryPathForFolder; other types query a single list.
        val mediaList = database.queryByFolder(oldFolderName, folderType) +
            (if (folderType == 4) database.queryByFolder(oldFolderName, 5) else emptyList())
        mediaList.forEach {
            it.directoryPath = newFolderName
            database.update(it)
        }
    }
}
