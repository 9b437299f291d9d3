/*
 * Room database with one MediaEntity table reached through mediaDao. The volatile instance makes
 * the single built database visible from any thread. At version 1 it has no migrations.
 */
package com.jaldarex.privatehour.room

import androidx.room.Database
import androidx.room.RoomDatabase
import app.database.MediaDatabase
import com.jaldarex.privatehour.bean.MediaEntity

/** privacy_media.db; built once by SubscriptionSingletonFactory(24). */
@Database(entities = [MediaEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun mediaDao(): MediaDatabase

    companion object {
        @Volatile
        var instance: AppDatabase? = null
    }
}
