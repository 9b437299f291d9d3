/*
 * wraps an optional extras producer as a zero-argument function, so CreationExtras are fetched
 * lazily when a ViewModel is created.
 */
package com.jaldarex.privatehour.feature.subscription

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * supplies creation extras, falling back to the activity's defaults
 */
internal class SubPay5CreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val componentActivity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // only a null producer reaches the fallback, and no result is cached between calls.
        return extrasProducer?.invoke() ?: componentActivity.defaultViewModelCreationExtras
    }
}
