/*
 * Keeps, for each media category, a map of user-created folder names to timestamps. The maps are
 * stored as JSON strings in MmkvSettings under one key per category, and each is decoded only on
 * first use. The loaders read file records from MediaRepository on the IO dispatcher, put
 * synthetic folder entries built from the matching map in front of them, and then hand the list to
 * the callback on the main thread. Rename, delete and update calls change a map in memory, write
 * the whole map back, and then touch the database or FileOperationManager. The mediaType strings
 * such as "gallery_privacy" pick which map and key are used.
 */
package com.jaldarex.privatehour.utils

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.encrypt.pin.CaseAction
import app.encrypt.pin.CompletionCallback
import app.encrypt.pin.MediaCallback
import app.encrypt.pin.MediaListCallback
import com.jaldarex.privatehour.bean.MediaEntity
import com.jaldarex.privatehour.bean.MediaEntityType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class FileMoverViewModel : ViewModel() {
    /**
     * Created on first use, either through fileMover or when deleteFiles or moveFiles runs, so
     * every caller shares one manager for the life of this ViewModel.
     */
    private val fileOperationManager = lazy {
        FileOperationManager(
        )
    }

    /** The file mover the import picker hands its selection to. */
    val fileMover: FileOperationManager get() = fileOperationManager.value

    // 文件夹名 -> 日期
    val filmPaths: MutableMap<String, Long> by lazy {
        // If nothing is stored or the stored string is empty, this starts as an empty mutable map.
        // Later edits happen only in memory until a method writes the whole map back with putValue
        // under this same key.
        val json = MmkvSettings.getString("FILE_FILM_PATHS")
        if (json.isNullOrEmpty()) mutableMapOf() else Json.decodeFromString<MutableMap<String, Long>>(json)
    }
    val picPaths: MutableMap<String, Long> by lazy {
        val json = MmkvSettings.getString("FILE_PIC_PATHS")
        if (json.isNullOrEmpty()) mutableMapOf() else Json.decodeFromString<MutableMap<String, Long>>(json)
    }
    val audioPaths: MutableMap<String, Long> by lazy {
        val json = MmkvSettings.getString("FILE_AUDIO_PATHS")
        if (json.isNullOrEmpty()) mutableMapOf() else Json.decodeFromString<MutableMap<String, Long>>(json)
    }
    val docPaths: MutableMap<String, Long> by lazy {
        val json = MmkvSettings.getString("FILE_DOC_PATHS")
        if (json.isNullOrEmpty()) mutableMapOf() else Json.decodeFromString<MutableMap<String, Long>>(json)
    }


    // 批量删除文件
    fun deleteFiles(files: ArrayList<MediaEntity>, mediaType: String, callback: MediaCallback) {
        // 先移除被删除文件夹的记录
        when (mediaType) {
            "gallery_privacy" -> {
                // Only entries whose type is FOLDER leave the map; plain files are handled by the
                // file manager call below. A name that is not in the map is skipped.
                val selectFolder = files.filter { it.type == MediaEntityType.FOLDER.value }
                for (mediaEntity in selectFolder) {
                    if (picPaths.containsKey(mediaEntity.name)) {
                        picPaths.remove(mediaEntity.name)
                    }
                }
                // The map is persisted before the file manager is called, so the folder record is
                // already gone from storage whatever that call reports.
                MmkvSettings.putValue(
                    Json.encodeToString(picPaths), "FILE_PIC_PATHS"
                )
            }
            "film_privacy" -> {
                val selectFolder = files.filter { it.type == MediaEntityType.FOLDER.value }
                for (mediaEntity in selectFolder) {
                    if (filmPaths.containsKey(mediaEntity.name)) {
                        filmPaths.remove(mediaEntity.name)
                    }
                }

                MmkvSettings.putValue(
                    Json.encodeToString(filmPaths), "FILE_FILM_PATHS"
                )
            }
            "audio_privacy" -> {
                val selectFolder = files.filter { it.type == MediaEntityType.FOLDER.value }
                for (mediaEntity in selectFolder) {
                    if (audioPaths.containsKey(mediaEntity.name)) {
                        audioPaths.remove(mediaEntity.name)
                    }
                }

                MmkvSettings.putValue(
                    Json.encodeToString(audioPaths), "FILE_AUDIO_PATHS"
                )
            }
            "doc_and_txt_privacy" -> {
                val selectFolder = files.filter { it.type == MediaEntityType.FOLDER.value }
                for (mediaEntity in selectFolder) {
                    if (docPaths.containsKey(mediaEntity.name)) {
                        docPaths.remove(mediaEntity.name)
                    }
                }

                MmkvSettings.putValue(
                    Json.encodeToString(docPaths), "FILE_DOC_PATHS"
                )
            }
        }
        // Runs for every mediaType, including one that matched no branch above; in that case no
        // map is touched and only the file deletion happens.
        fileOperationManager.value.deleteFiles(files, callback)
    }


    fun loadAudioFiles(call: MediaListCallback) {
        // The work runs on IO, so if this is the first access to audioPaths, its JSON is decoded
        // off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val folderList = audioPaths
            val list =
                MediaRepository.getMediaRecordsByType(MediaEntityType.AUDIO.value).onEach {
                    it.play = false
                    it.select = false
                }
            if (folderList.isNotEmpty()) {
                for ((key, value) in folderList.entries) {
                    // Each folder is inserted at index 0, so all folders come before the files but
                    // in reverse of the map's order. For example, a map holding A then B gives [B,
                    // A, file1, …].
                    list.add(0, MediaEntity().apply {
                        type = MediaEntityType.FOLDER.value
                        name = key
                        // Tags the synthetic entry with its category string, which is the same
                        // value that deleteFiles and updateRecord take as mediaType.
                        directoryPath = "audio_privacy"
                        date = value
                    })
                }
            }
            withContext(Dispatchers.Main) {
                call(list)
            }
        }
    }
    
    // 恢复文件
    fun moveFiles(files: ArrayList<MediaEntity>, mediaType: String, callback: MediaCallback) {
        // Restoring is handed entirely to the file manager together with the category string; no
        // folder map is changed here.
        fileOperationManager.value.restoreFiles(files, mediaType, callback)
    }

    fun loadDocFiles(call: MediaListCallback) {
        viewModelScope.launch(Dispatchers.IO) {
            val usbs = docPaths
            val list =
                MediaRepository.getMediaRecordsByType(MediaEntityType.DOC.value).apply {
                    addAll(MediaRepository.getMediaRecordsByType(MediaEntityType.TXT.value))
                }.onEach { it.play = false; it.select = false }
            if (usbs.isNotEmpty()) {
                for ((key, value) in usbs.entries) {
                    list.add(0, MediaEntity().apply {
                        type = MediaEntityType.FOLDER.value
                        name = key
                        directoryPath = "doc_and_txt_privacy"
                        date = value
                    })
                }
            }
            withContext(Dispatchers.Main) {
                call(list)
            }
        }
    }

    fun loadPicFiles(call: MediaListCallback) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same pattern as loadAudioFiles, using the image records and the picture folder map.
            val picPaths1 = picPaths
            val list =
                MediaRepository.getMediaRecordsByType(MediaEntityType.IMAGE.value)
                    .onEach { it.play = false; it.select = false }
            if (picPaths1.isNotEmpty()) {
                for ((key, value) in picPaths1.entries) {
                    list.add(0, MediaEntity().apply {
                        type = MediaEntityType.FOLDER.value
                        name = key
                        directoryPath = "gallery_privacy"
                        date = value
                    })
                }
            }
            withContext(Dispatchers.Main) {
                call(list)
            }
        }
    }


    fun loadVideoFiles(call: MediaListCallback) {
        viewModelScope.launch(Dispatchers.IO) {

            // Same pattern as loadAudioFiles, using the video records and the film folder map.
            val picPaths1 = filmPaths
            val list =
                MediaRepository.getMediaRecordsByType(MediaEntityType.VIDEO.value)
                    .onEach { it.play = false; it.select = false }
            if (picPaths1.isNotEmpty()) {
                for ((key, value) in picPaths1.entries) {
                    list.add(0, MediaEntity().apply {
                        type = MediaEntityType.FOLDER.value
                        name = key
                        directoryPath = "film_privacy"
                        date = value
                    })
                }
            }
            withContext(Dispatchers.Main) {
                call(list)
            }
        }
    }

    fun renameAudioFolder(
        oldFolderName: String,
        newFolderName: String,
        call: CompletionCallback
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only a known old name is renamed. For an unknown name nothing changes, but the
            // callback still runs.
            val getValue = audioPaths[oldFolderName]
            if (getValue != null) {
                audioPaths.remove(oldFolderName)
                // If newFolderName already exists, its timestamp is overwritten with the old
                // folder's timestamp and the two entries merge into one.
                audioPaths[newFolderName] = getValue
                MmkvSettings.putValue(
                    Json.encodeToString(audioPaths), "FILE_AUDIO_PATHS"
                )
                // The map is saved before the database is updated, so records under the old folder
                // name move to the new one only after the folder record has changed.
                MediaRepository.renameFolderInDatabase(
                    oldFolderName,
                    newFolderName,
                    "audio_privacy"
                )
            }
            withContext(Dispatchers.Main) {
                call()
            }
        }
    }

    fun renameFilmFolder(
        oldFolderName: String,
        newFolderName: String,
        call: CompletionCallback
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same steps as renameAudioFolder, applied to the film map and "film_privacy".
            val getValue = filmPaths[oldFolderName]
            if (getValue != null) {
                filmPaths.remove(oldFolderName)
                filmPaths[newFolderName] = getValue
                MmkvSettings.putValue(
                    Json.encodeToString(filmPaths), "FILE_FILM_PATHS"
                )
                MediaRepository.renameFolderInDatabase(
                    oldFolderName,
                    newFolderName,
                    "film_privacy"
                )
            }
            withContext(Dispatchers.Main) {
                call()
            }
        }
    }

    fun renamePicFolder(oldFolderName: String, newFolderName: String, call: CompletionCallback) {
        viewModelScope.launch(Dispatchers.IO) {

            // Same steps as renameAudioFolder, applied to the picture map and "gallery_privacy".
            val getValue = picPaths[oldFolderName]
            if (getValue != null) {
                picPaths.remove(oldFolderName)
                picPaths[newFolderName] = getValue
                MmkvSettings.putValue(
                    Json.encodeToString(picPaths), "FILE_PIC_PATHS"
                )
                MediaRepository.renameFolderInDatabase(
                    oldFolderName,
                    newFolderName,
                    "gallery_privacy"
                )
            }

            withContext(Dispatchers.Main) {
                call()
            }
        }
    }
    
    // 添加文件夹
    fun addFolder(folderName: String) {
        // Only the picture map is affected, and the work runs on the caller's thread. An existing
        // name keeps its original timestamp, while a new one is stamped with the current time in
        // milliseconds.
        if (!picPaths.containsKey(folderName)) {
            picPaths[folderName] = System.currentTimeMillis()

            MmkvSettings.putValue(
                Json.encodeToString(picPaths), "FILE_PIC_PATHS"
            )
        }
    }

    // 文件夹只更新本地记录，普通文件更新数据库
    fun updateRecord(record: MediaEntity, mediaType: String, call: CaseAction) {
        // Folders are handled on the caller's thread and the callback runs at once, even after an
        // exception, which is logged. An unmatched mediaType stores nothing but still invokes the
        // callback.
        if (record.type == MediaEntityType.FOLDER.value) {
            try {
                when (mediaType) {
                    "gallery_privacy" -> {
                        // This either inserts the folder or overwrites the date of an existing one
                        // with record.date.
                        picPaths[record.name] = record.date
                        MmkvSettings.putValue(
                            Json.encodeToString(picPaths),
                            "FILE_PIC_PATHS"
                        )
                    }

                    "film_privacy" -> {
                        filmPaths[record.name] = record.date
                        MmkvSettings.putValue(
                            Json.encodeToString(filmPaths), "FILE_FILM_PATHS"
                        )
                    }

                    "audio_privacy" -> {
                        audioPaths[record.name] = record.date
                        MmkvSettings.putValue(
                            Json.encodeToString(audioPaths), "FILE_AUDIO_PATHS"
                        )
                    }

                    "doc_and_txt_privacy" -> {
                        docPaths[record.name] = record.date
                        MmkvSettings.putValue(
                            Json.encodeToString(docPaths), "FILE_DOC_PATHS"
                        )
                    }
                }
            } catch (e: Exception) {
                Log.e("FileMoverViewModel", "updateFolderRecord: ", e)
            }
            call.invoke()
        } else {
            // Plain files only get their directoryPath changed in the database, looked up by
            // record id, on IO; the callback then runs on the main thread.
            viewModelScope.launch(Dispatchers.IO) {
                Log.d("DEBUG_SLOT", "MediaFileManage updateMediaRecord record:" + record)
                MediaRepository.database.updateDirectoryPath(record.id, record.directoryPath)
                withContext(Dispatchers.Main) {
                    call.invoke()
                }
            }
        }
    }

    fun updateMediaDirectoryPath(
        oldFolderName: String,
        newFolderName: String,
        folderMediaType: String
    ) {
        // Fire-and-forget: no callback is given and no folder map is changed, so a caller that
        // needs the map kept in step must change it separately.
        viewModelScope.launch(Dispatchers.IO) {
            MediaRepository.updateDirectoryPathForFolder(
                oldFolderName,
                newFolderName,
                folderMediaType
            )
        }
    }
}
