/*
 * Produces one value per caseIndex as a no-argument function, so callers get Any? and must cast to
 * the type their case returns. Some cases construct adapters with a fixed integer, and some run
 * AdFeatureUtil.initialize() or nothing and yield Unit. Others decode String-to-Long maps stored
 * as JSON in MmkvSettings or return the shared Room database's mediaDao. The rest return the
 * default MMKV store or a timestamp formatter. Adapters, maps, FileOperationManager and formatters
 * are built anew on every call, so holding on to a result is up to the caller.
 */
package com.jaldarex.privatehour.feature.subscription

import android.app.Application
import androidx.room.Room
import com.jaldarex.privatehour.adapter.FEIXIANGMemberPriorityAdapter
import com.jaldarex.privatehour.room.AppDatabase
import com.jaldarex.privatehour.utils.AdFeatureUtil
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.FileOperationManager
import com.jaldarex.privatehour.utils.MmkvSettings
import com.tencent.mmkv.MMKV
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.text.SimpleDateFormat
import java.util.Locale

// Creates the lazily initialized value selected by caseIndex.
class SubscriptionSingletonFactory(val caseIndex: Int) : () -> Any? {

    /**
     * invoke keeps no memory of earlier calls: invoking case 2 twice runs
     * AdFeatureUtil.initialize() twice.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Returns the AppContextHolder object itself, not a Context taken from it.
                return AppContextHolder
            }
            1 -> {
                // Each call builds a new adapter; cases 1 and 8 pass the same argument 3 yet still
                // yield separate instances.
                return FEIXIANGMemberPriorityAdapter(
                    3
                )
            }
            2 -> {
                AdFeatureUtil.initialize()
                return Unit
            }
            // Cases 3, 5, 9, 11, 14 and 16 do no work and just yield Unit.
            3 -> {

                return Unit
            }
            4 -> {
                AdFeatureUtil.initialize()
                return Unit
            }
            5 -> {

                return Unit
            }
            6 -> {
                return FEIXIANGMemberPriorityAdapter(
                    1
                )
            }
            7 -> {
                AdFeatureUtil.initialize()
                return Unit
            }
            8 -> {
                return FEIXIANGMemberPriorityAdapter(
                    3
                )
            }
            9 -> {

                return Unit
            }
            10 -> {
                return FEIXIANGMemberPriorityAdapter(
                    6
                )
            }
            11 -> {

                return Unit
            }
            12 -> {
                AdFeatureUtil.initialize()
                return Unit
            }
            13 -> {
                return FEIXIANGMemberPriorityAdapter(
                    7
                )
            }
            14 -> {

                return Unit
            }
            15 -> {
                AdFeatureUtil.initialize()
                return Unit
            }
            16 -> {

                return Unit
            }
            17 -> {
                AdFeatureUtil.initialize()
                return Unit
            }
            18 -> {
                return FEIXIANGMemberPriorityAdapter(
                    0
                )
            }
            19 -> {
                // getContext() must return the Application itself, otherwise this cast throws
                // ClassCastException.
                return FileOperationManager(
                    AppContextHolder.getContext() as Application
                )
            }
            20 -> {
                // A missing key falls back to "{}" and decodes to an empty map. Stored text that
                // is not a JSON object of whole-number values makes decodeFromString throw.
                return Json.decodeFromString(
                    MapSerializer(String.serializer(), Long.serializer()),
                    MmkvSettings.getString(
                        "FILE_FILM_PATHS",
                        "{}"
                    )
                )
            }
            // Same decoding as case 20, for the FILE_PIC_PATHS key.
            21 -> {
                return Json.decodeFromString(
                    MapSerializer(String.serializer(), Long.serializer()),
                    MmkvSettings.getString(
                        "FILE_PIC_PATHS",
                        "{}"
                    )
                )
            }
            // Same decoding as case 20, for the FILE_AUDIO_PATHS key.
            22 -> {
                return Json.decodeFromString(
                    MapSerializer(String.serializer(), Long.serializer()),
                    MmkvSettings.getString(
                        "FILE_AUDIO_PATHS",
                        "{}"
                    )
                )
            }
            // Same decoding as case 20, for the FILE_DOC_PATHS key.
            23 -> {
                return Json.decodeFromString(
                    MapSerializer(String.serializer(), Long.serializer()),
                    MmkvSettings.getString(
                        "FILE_DOC_PATHS",
                        "{}"
                    )
                )
            }
            24 -> {
                val context = AppContextHolder.getContext()
                // This first read happens without the lock, so once the database exists later
                // calls return without synchronizing.
                var database = AppDatabase.instance
                if (database == null) {
                    // Double-checked creation of the shared database instance
                    synchronized(AppDatabase) {
                        // Re-reading under the lock means two threads that both saw null above
                        // build only one database between them.
                        database = AppDatabase.instance
                        if (database == null) {
                            // Building from applicationContext ties the database to the
                            // application rather than to any Activity; the file is
                            // privacy_media.db.
                            val created = Room.databaseBuilder(
                                context.applicationContext,
                                AppDatabase::class.java,
                                "privacy_media.db"
                            ).build()
                            AppDatabase.instance = created
                            database = created
                        }
                    }
                }
                // Both paths leave database non-null here, whether it was found on either read or
                // just created.
                return database!!.mediaDao()
            }
            25 -> {
                // Returns MMKV's default store, which requires MMKV to have been initialized
                // before this case is invoked.
                return MMKV.defaultMMKV()
            }
            26 -> {
                // A fresh SimpleDateFormat per call keeps callers from sharing one instance across
                // threads. Locale.US keeps the digits ASCII, and the pattern always yields
                // 19-character strings.
                return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            }
            else -> {
                // Any other caseIndex, including negatives, gets the same formatter as case 26.
                return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            }
        }
    }
}
