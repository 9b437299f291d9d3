/*
 * Keeps the home screen's lock state and the index of the video list to open. Unlock progress is
 * held per entry as a percentage string under a key built from the entry id. Each rewarded ad
 * moves that value a third of the way toward 100. The lock checks combine this progress with the
 * VIP flag and the entry switch from the shared config helpers.
 */
package com.jaldarex.privatehour.feature.home

import androidx.lifecycle.ViewModel
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.EntryChecker
import com.jaldarex.privatehour.utils.MmkvSettings

/**
 * Home screen state: the reward-ad unlock progress per entry (stored in MMKV) and the video list
 * the 精选视频 entry opens.
 */
class FEIXIANGHomeViewModel : ViewModel() {

    /** Index of the video list last unlocked; it is the video_type the hot video list opens. */
    var videoListIndex: Int = 0

    /**
     * Only stores the index; the hot video list reads it later through videoListIndex.
     */
    fun updateVideoListIndex(index: Int) {
        videoListIndex = index
    }

    /** Unlock progress of one entry, in percent (0-100). */
    data class UnlockProcess(val entryId: Int, val progress: Double)

    companion object {
        /** Rewarded ads that fully unlock an entry. */
        const val ADS_TO_UNLOCK = 3

        /**
         * Each entry id gets its own key, so progress on one entry never counts toward another.
         */
        private fun key(entryId: Int) = "KEY_UNLOCK_PROGRESS_$entryId"

        /**
         * A missing key reads as "0" and a value that does not parse falls back to 0.0, so an
         * entry with no saved progress always starts locked.
         */
        fun progressOf(entryId: Int): UnlockProcess =
            UnlockProcess(entryId, MmkvSettings.getString(key(entryId), "0").toDoubleOrNull() ?: 0.0)

        /** One rewarded ad adds a third of the way, capped at 100. */
        fun addProgress(entryId: Int) {
            // Three ads step 0 → 33.33… → 66.66… → 100; minOf keeps any further ad at 100 instead
            // of going past it.
            val progress = minOf(100.0, progressOf(entryId).progress + 100.0 / ADS_TO_UNLOCK)
            MmkvSettings.putValue(progress.toString(), key(entryId))
        }

        /**
         * An entry needs unlocking while the user is not VIP, its paid entry is on and its reward
         * progress has not reached 100.
         */
        fun needsUnlock(entryId: Int): Boolean =
            ConfigHelper.vipState.value != true &&
                EntryChecker.isEntryEnabled(entryId) &&
                progressOf(entryId).progress < 100.0

        /** The home screen itself is locked by the StartUp entry. */
        fun isUnlocked(): Boolean = !needsUnlock(Feature.StartUp.entryId)
    }
}
