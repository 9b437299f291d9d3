/*
 * Supplies the CreationExtras for a view model lookup. It uses the caller's producer when one is
 * given and otherwise falls back to the activity's default extras.
 */
package com.jaldarex.privatehour.feature.subscription

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class JSDSubPay3ActivityViewModelsExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : (() -> CreationExtras) {
    /**
     * A non-null producer always wins, even if the extras it returns are empty. The activity's
     * defaults are read only when no producer was passed.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
