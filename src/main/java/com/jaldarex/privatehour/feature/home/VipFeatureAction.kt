package com.jaldarex.privatehour.feature.home

import com.jaldarex.privatehour.FEIXIANGMainActivity
import com.jaldarex.privatehour.bean.VipInterceptor
import kotlin.jvm.functions.Function0

class VipFeatureAction(val fragment: FEIXIANGHomeFragment, val interceptor: VipInterceptor, val kind: Int) : Function0<Unit> {
    /**
     * Kinds 0 and 1 open the feature directly. Other kinds call show instead, which needs
     * the host activity to be FEIXIANGMainActivity or the cast throws.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.openFeature(interceptor.feature)
            }
            1 -> {
                fragment.openFeature(interceptor.feature)
            }
            2 -> {
                FEIXIANGMainActivity.show(fragment.requireActivity() as FEIXIANGMainActivity, interceptor.feature)
            }
            else -> {
                FEIXIANGMainActivity.show(fragment.requireActivity() as FEIXIANGMainActivity, interceptor.feature)
            }
        }
    }
}
