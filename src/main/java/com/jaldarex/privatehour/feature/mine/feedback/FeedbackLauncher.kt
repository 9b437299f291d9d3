/*
 * Builds the single intent that opens FEIXIANGFeedbackActivity, with the caller's flags and
 * position id carried as extras.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.content.Context
import android.content.Intent

object FeedbackLauncher {
    /**
     * Opens the feedback screens. [positionId] tells where they were opened from (1 the Mine row,
     * 3 the VIP dialog).
     */
    @JvmStatic
    fun startFeedbackActivity(
        context: Context,
        hasFeedback: Boolean,
        isVipDialog: Boolean,
        positionId: Int
    ) {
        // The key strings are the contract with the receiving activity, so a rename here needs the
        // same change wherever the keys are read.
        context.startActivity(
            Intent(context, FEIXIANGFeedbackActivity::class.java)
                .putExtra("has_feedback", hasFeedback)
                .putExtra("is_vip_dialog", isVipDialog)
                .putExtra("position_id", positionId)
        )
    }
}
