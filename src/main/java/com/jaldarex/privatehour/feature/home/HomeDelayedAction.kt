/*
 * Runs follow-up home actions chosen by kind, reading and updating state on the fragment. Kind 0
 * swaps the progress window for the unlocked view once unlocking is done, kind 1 looks up the
 * StartUp sub config and its first SKU and starts a subscription, kind 2 shows the locked state
 * and a second later posts HomeActionRunnable kind 3 to show an ad, and any other kind only shows
 * the locked state.
 */
package com.jaldarex.privatehour.feature.home

import androidx.appcompat.app.AppCompatActivity
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.bean.PaidSkuBean
import com.jaldarex.privatehour.bean.PaidStyleBean
import com.jaldarex.privatehour.feature.subscription.FEIXIANGSubPayViewModel
import com.jaldarex.privatehour.utils.ConfigHelper

class HomeDelayedAction(val fragment: FEIXIANGHomeFragment, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.homeViewModel()
                // If still locked nothing happens and the progress window stays open.
                if (FEIXIANGHomeViewModel.isUnlocked()) {
                    fragment.progressWindow?.cancel()
                    fragment.showUnlockedState()
                }
            }
            1 -> {
                val entryId = Feature.StartUp.entryId
                // This is a linear search for the StartUp entry in the paid style config. When
                // nothing matches, candidate ends as null and the subscription below is skipped.
                val subConfigs = (ConfigHelper.getPaidStyle().sub_config as Iterable<*>).iterator()
                var candidate: Any? = null
                while (true) {
                    if (!subConfigs.hasNext()) {
                        candidate = null
                        break
                    }
                    candidate = subConfigs.next()
                    // Each element is cast to SubConfig, so a foreign element throws instead of
                    // being skipped.
                    if ((candidate as PaidStyleBean.SubConfig).entry_id == Feature.StartUp.entryId) {
                        break
                    }
                }
                val subConfig = candidate as PaidStyleBean.SubConfig?
                if (subConfig != null) {
                    var product: PaidSkuBean.Product? = null
                    val products = (ConfigHelper.getPaidSku().products as Iterable<*>).iterator()
                    while (true) {
                        if (!products.hasNext()) {
                            break
                        }
                        val next = products.next()
                        // Only the first entry of sub_sku is matched, e.g. sub_sku [12, 15] looks
                        // for product id 12; an empty sub_sku throws here.
                        if ((next as PaidSkuBean.Product).id == (subConfig.sub_sku[0] as Number).toInt()) {
                            product = next
                            break
                        }
                    }
                    fragment.selectedProduct = product
                    // With no matching product, sku_id falls back to -1 and price to 0, and
                    // subscribe still runs with a null product.
                    val skuId: Int = fragment.selectedProduct?.id ?: -1
                    val price: Number = fragment.selectedProduct?.amount ?: 0
                    fragment.subscribeParams = mapOf(
                        "sub_function" to Feature.CouponPopUpBox.entryId,
                        "is_first_time" to true,
                        "sub_stype" to 201,
                        "sku_id" to skuId,
                        "price" to price
                    )
                    val subPayViewModel: FEIXIANGSubPayViewModel = fragment.subPayViewModel()
                    val activity = fragment.requireActivity() as AppCompatActivity
                    // The subscription is made for the StartUp entry, while the params above
                    // report CouponPopUpBox as sub_function.
                    subPayViewModel.subscribe(activity, entryId, fragment.payHandler, fragment.paySource, fragment.selectedProduct, fragment.payCallback, fragment.subscribeParams)
                }
            }
            2 -> {
                fragment.showLockedState()
                fragment.mainHandler().postDelayed(HomeActionRunnable(fragment, 3), 1000L)
            }
            else -> {
                fragment.showLockedState()
            }
        }
    }
}
