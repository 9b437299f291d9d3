/*
 * Function object that returns the activity's default ViewModelProvider.Factory. The factory is
 * read each time it is invoked, not when this object is built.
 */
package com.jaldarex.privatehour.feature.subscription

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class JSDSubPay3ActivityViewModelsFactory(
    private val activity: ComponentActivity,
) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
