/*
 * Serves both as a LiveData Observer and as a Kotlin function; both paths end in onChanged, which
 * only logs the organic flag and kind.
 */
package com.jaldarex.privatehour

import android.util.Log
import androidx.lifecycle.Observer

/**
 * Observer the main screen adds on a PayEvent; it receives the organic (channel) state. It is also
 * a plain function, so `Observer(PayStateHandler(..))` wraps it.
 */
class PayStateHandler(val activity: FEIXIANGMainActivity, val kind: Int) : Observer<Boolean>, (Boolean) -> Unit {
    override fun onChanged(value: Boolean) {
        Log.d("MainActivity", "pay event, organic: $value, kind: $kind")
    }

    /**
     * Delegating keeps the function form and the Observer form identical.
     */
    override fun invoke(value: Boolean) = onChanged(value)
}
