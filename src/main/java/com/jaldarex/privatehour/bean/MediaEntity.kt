/*
 * A Room entity stored in media_record. Room builds rows through the no-argument constructor and
 * fills the var fields. The secondary constructor, hidden from Room by @Ignore, builds records
 * from device media. select and play are also @Ignore'd, so they live only in memory and are false
 * again after a reload.
 */
package com.jaldarex.privatehour.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One vault record (a file copied into the app's private folder); folders are built in memory
 * with type FOLDER and are not stored here.
 */
@Entity(tableName = "media_record")
class MediaEntity() {
    /**
     * An id of 0 tells Room to generate a key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var dir: String = ""
    var type: Int = 0
    var mediaId: Long = 0
    var originalUri: String = ""
    var previewUri: String = ""
    var name: String = ""
    var duration: Int = 0
    var fileSize: Int = 0
    var bucket: String = ""
    var dateAdded: Long = 0
    var mimeType: String = ""
    var filePath: String = ""
    var directoryPath: String = ""
    var destinationUri: String = ""
    var date: Long = 0

    @Ignore
    var select: Boolean = false

    @Ignore
    var play: Boolean = false

    /** The file to open: the vault copy once imported, else the device file. */
    val relativePath: String
        get() = destinationUri.ifEmpty { filePath }

    /**
     * Leaves id, destinationUri and date at their defaults, so relativePath falls back to filePath
     * until destinationUri is set.
     */
    @Ignore
    constructor(
        dir: String, type: Int, mediaId: Long, originalUri: String, previewUri: String,
        fileName: String, duration: Int, fileSize: Int, bucket: String, dateAdded: Long,
        mimeType: String, filePath: String, directoryPath: String,
    ) : this() {
        this.dir = dir
        this.type = type
        this.mediaId = mediaId
        this.originalUri = originalUri
        this.previewUri = previewUri
        this.name = fileName
        this.duration = duration
        this.fileSize = fileSize
        this.bucket = bucket
        this.dateAdded = dateAdded
        this.mimeType = mimeType
        this.filePath = filePath
        this.directoryPath = directoryPath
    }

    /**
     * Prints only the fields that identify a record and where its file lies.
     */
    override fun toString(): String =
        "MediaEntity(id=$id, type=$type, name=$name, directoryPath=$directoryPath, destinationUri=$destinationUri)"
}
