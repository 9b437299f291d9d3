/*
 * Holds the Uri and kind of one attachment; equal pairs compare equal as data class values.
 */
package com.jaldarex.privatehour.bean

import android.net.Uri

/** A picture or video attached to the feedback form. */
data class FeedbackEvidenceItemBean(val uri: Uri, val type: EvidenceType) {
    enum class EvidenceType { IMAGE, VIDEO }
}
