/*
 * A Room DAO over the media_record table. Records form folders by directoryPath together with
 * type, and these queries read, move and delete them by those fields. getInstance casts a lazily
 * built value, created on first use and then shared.
 */
package app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.jaldarex.privatehour.bean.MediaEntity
import com.jaldarex.privatehour.feature.subscription.SubscriptionSingletonFactory

/** The vault records' DAO (blocking calls: callers run them on IO); the shared instance comes from room.AppDatabase (privacy_media.db). */
@Dao
interface MediaDatabase {

    /**
     * Newest records first.
     */
    @Query("SELECT * FROM media_record WHERE type = :type ORDER BY date DESC")
    fun getMediaRecordsByType(type: Int): MutableList<MediaEntity>

    /**
     * A folder's records must match both the folder name and the type.
     */
    @Query("SELECT * FROM media_record WHERE directoryPath = :folderName AND type = :type")
    fun queryByFolder(folderName: String, type: Int): List<MediaEntity>

    @Insert
    fun insert(entity: MediaEntity): Long

    @Update
    fun update(entity: MediaEntity)

    @Delete
    fun deleteRecord(entity: MediaEntity)

    /**
     * Deletes every record in the folder, whatever its type.
     */
    @Query("DELETE FROM media_record WHERE directoryPath = :folderName")
    fun deleteFolderRecord(folderName: String)

    /**
     * Moves a single record, found by id, into another folder, without touching its other columns.
     */
    @Query("UPDATE media_record SET directoryPath = :directoryPath WHERE id = :id")
    fun updateDirectoryPath(id: Long, directoryPath: String)

    companion object {
        private val instanceLazy = lazy(SubscriptionSingletonFactory(24))

        // The factory's value must be a MediaDatabase; any other type makes this cast throw
        // ClassCastException.
        fun getInstance(): MediaDatabase = instanceLazy.value as MediaDatabase
    }
}
