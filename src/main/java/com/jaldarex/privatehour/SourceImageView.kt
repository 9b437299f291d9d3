/*
 * An extension on ImageView that uses GONE rather than INVISIBLE, so a hidden badge takes no
 * layout space.
 */
package com.jaldarex.privatehour

import android.view.View
import android.widget.ImageView

/**
 * The startup screen's source badge: shown for users who came through an ad channel, hidden for
 * organic ones.
 */
fun ImageView.modifySourceImageView(isOrganic: Boolean) {
    visibility = if (isOrganic) View.GONE else View.VISIBLE
}
