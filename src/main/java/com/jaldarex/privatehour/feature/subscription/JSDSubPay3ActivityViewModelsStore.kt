/*
 * Function object that returns the activity's ViewModelStore on each call, so the store is looked
 * up only when the view model is first requested.
 */
package com.jaldarex.privatehour.feature.subscription

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class JSDSubPay3ActivityViewModelsStore(
    private val activity: ComponentActivity,
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
