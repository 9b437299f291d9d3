/*
 * defers access to the activity's ViewModelStore until invoke runs, and each call reads the
 * property afresh without caching.
 */
package com.jaldarex.privatehour.feature.subscription

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * supplies the activity's viewmodel store
 */
internal class SubPay6ViewModelStore(
    private val componentActivity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return componentActivity.viewModelStore
    }
}
