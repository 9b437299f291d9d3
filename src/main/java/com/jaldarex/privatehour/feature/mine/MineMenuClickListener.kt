/*
 * Routes a tap on a menu row to one of three screens, chosen by the action code given at
 * construction. Code 0 opens the feedback screen, passing the stored has_feedback flag. Code 1
 * opens H5Activity with url_type USER_AGREEMENT, and every other code opens it with
 * PRIVACY_POLICY.
 */
package com.jaldarex.privatehour.feature.mine

import android.content.Intent
import android.view.View

import com.jaldarex.privatehour.feature.mine.feedback.FeedbackLauncher

import com.jaldarex.privatehour.utils.H5Activity
import com.jaldarex.privatehour.utils.MmkvSettings

class MineMenuClickListener(
    private val fragment: FEIXIANGEMineFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The flag defaults to false when nothing has been stored under has_feedback.
                val hasFeedback = MmkvSettings.getBoolean(
                    "has_feedback", false
                )
                FeedbackLauncher.startFeedbackActivity(
                    fragment.requireContext(), hasFeedback, false, 1
                )
            }
            1 ->{
                // When the fragment is detached its activity is null, so the tap does nothing.
                fragment.activity?.let {
                    fragment.startActivity(
                        Intent(
                            it,
                            H5Activity::class.java
                        ).putExtra("url_type", "USER_AGREEMENT")
                    )
                }
            }
            else -> {
                fragment.activity?.let {
                    fragment.startActivity(
                        Intent(
                            it,
                            H5Activity::class.java
                        ).putExtra("url_type", "PRIVACY_POLICY")
                    )
                }
            }
        }

    }

}
