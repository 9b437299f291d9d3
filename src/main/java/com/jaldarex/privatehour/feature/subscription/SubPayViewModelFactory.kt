/*
 * defers reading the activity's default ViewModelProvider.Factory until invoke runs, so the
 * factory is looked up at call time.
 */
package com.jaldarex.privatehour.feature.subscription

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * supplies the activity's default viewmodel factory
 */
internal class SubPayViewModelFactory(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // no caching: each call reads the property again.
        return activity.defaultViewModelProviderFactory
    }
}
