/*
 * Receives a Boolean result and hands it, with the stored VipInterceptor, to the fragment's
 * handleInterceptor; every kind ends in that same call, so kind does not change the outcome.
 */
package com.jaldarex.privatehour.feature.home

import android.content.Context
import com.jaldarex.privatehour.bean.VipInterceptor
import kotlin.jvm.functions.Function1

class FeatureCallback(val fragment: FEIXIANGHomeFragment, val interceptor: VipInterceptor, val kind: Int) : Function1<Boolean, Unit> {
    /**
     * bool is passed through unchanged as the second argument of handleInterceptor.
     */
    override fun invoke(bool: Boolean) {
        when (kind) {
            0 -> {
                val context: Context? = fragment.context
                val vipInterceptor = interceptor
                if (context != null) {
                    "精选视频" + vipInterceptor.feature.entryId + ",自动" + bool
                }
                // handleInterceptor runs even when context is null.
                fragment.handleInterceptor(vipInterceptor, bool)
            }
            1 -> {
                fragment.handleInterceptor(interceptor, bool)
            }
            else -> {
                fragment.handleInterceptor(interceptor, bool)
            }
        }
    }
}
