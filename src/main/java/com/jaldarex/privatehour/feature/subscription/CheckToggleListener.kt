/*
 * Passes a compound button's checked state on to AdFeatureUtil: checking calls onAgreementChecked
 * and unchecking calls onAgreementUnchecked. Every branch of the kind switch, including else,
 * makes the same two calls, so the listener acts the same for any kind value.
 */
package com.jaldarex.privatehour.feature.subscription

import android.widget.CompoundButton
import com.jaldarex.privatehour.utils.AdFeatureUtil

/**
 * kind is only read to pick a when branch. Because all branches match, any Int works, and the same
 * listener can sit on several agreement checkboxes without its value mattering.
 */
class CheckToggleListener(private val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Each branch is a direct toggle mirror, so toggling the box twice calls
        // onAgreementChecked and then onAgreementUnchecked, one call per change event.
        when (kind) {
            0 -> {
                if (isChecked) {
                    AdFeatureUtil.onAgreementChecked()
                } else {
                    AdFeatureUtil.onAgreementUnchecked()
                }
            }

            1 -> {
                if (isChecked) {
                    AdFeatureUtil.onAgreementChecked()
                } else {
                    AdFeatureUtil.onAgreementUnchecked()
                }
            }

            2 -> {
                if (isChecked) {
                    AdFeatureUtil.onAgreementChecked()
                } else {
                    AdFeatureUtil.onAgreementUnchecked()
                }
            }

            3 -> {
                if (isChecked) {
                    AdFeatureUtil.onAgreementChecked()
                } else {
                    AdFeatureUtil.onAgreementUnchecked()
                }
            }

            4 -> {
                if (isChecked) {
                    AdFeatureUtil.onAgreementChecked()
                } else {
                    AdFeatureUtil.onAgreementUnchecked()
                }
            }

            else -> {
                if (isChecked) {
                    AdFeatureUtil.onAgreementChecked()
                } else {
                    AdFeatureUtil.onAgreementUnchecked()
                }
            }
        }
    }
}
