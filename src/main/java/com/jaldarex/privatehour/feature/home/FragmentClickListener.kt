/*
 * Handles a click in one of two fragments, chosen by kind. For kind 0 it reports the click and
 * starts a private space subscription through the fragment's payViewModel, using the offer SKU
 * when offerPrice is positive or the selected product otherwise, then sets a private_space_pay
 * flag in MmkvSettings. Any other kind wraps the fragment in a TaskExecutor and passes it to
 * TaskScheduler.
 */
package com.jaldarex.privatehour.feature.home

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.jaldarex.privatehour.FEIXIANGMainActivity
import com.jaldarex.privatehour.base.BaseFragment
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.MmkvSettings

import scheduler.TaskScheduler
import tasks.TaskExecutor

/**
 * Click listener shared by two fragments: [kind] 0 starts the private space
 * payment of a [FEIXIANGPrivateSpaceFragment], any other value hands a task
 * for a [FEIXIANGXiaoShiPingFragmentV2] to the [TaskScheduler].
 */
class FragmentClickListener(
    private val fragment: BaseFragment<*>,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 is paired with any other fragment
                // type.
                val fragment = this.fragment as FEIXIANGPrivateSpaceFragment
                val viewModel = fragment.payViewModel
                val subConfig = fragment.subConfig
                val selectedProduct = fragment.selectedProduct
                // The click is reported before any payment work, so it is logged even when no
                // config is found below and nothing is subscribed.
                viewModel.reportButtonClick(fragment.payChannel, true, subConfig, selectedProduct)
                // A positive offerPrice takes the offer path; 0.0 or a negative price falls
                // through to the selected product.
                if (fragment.offerPrice > 0.0) {
                    val feature = Feature.private_space
                    // Only the first sub_config with entry_id 1 is used; if none exists,
                    // trackParams and subscribe are skipped.
                    val offerConfig = ConfigHelper.getPaidStyle().sub_config.firstOrNull {
                        it.entry_id == 1
                    }
                    val skuId = fragment.offerSkuId
                    // offerProduct stays null when no product id equals offerSkuId; it is still
                    // passed to subscribe, and the tracked price becomes 0.
                    val offerProduct = ConfigHelper.getPaidSku().products.firstOrNull {
                        it.id == skuId
                    }
                    if (offerConfig != null) {
                        fragment.trackParams = mapOf(
                            "sub_function" to feature.entryId,
                            "is_first_time" to false,
                            "sub_stype" to offerConfig.sub_style,
                            "sku_id" to skuId,
                            "price" to (offerProduct?.amount ?: 0)
                        )
                        fragment.payViewModel.subscribe(
                            fragment.requireActivity() as AppCompatActivity,
                            feature.entryId,
                            fragment.payHandler,
                            fragment.alipayResponse,
                            offerProduct,
                            fragment.payOptions,
                            fragment.trackParams
                        )
                    }
                } else {
                    val feature = Feature.private_space
                    val currentConfig = fragment.subConfig
                    // Without a subConfig neither trackParams nor subscribe is touched.
                    if (currentConfig != null) {
                        fragment.trackParams = mapOf(
                            "sub_function" to feature.entryId,
                            "is_first_time" to false,
                            "sub_stype" to
                                if (feature.entryId == Feature.RetentionDialog.entryId) "" else currentConfig.sub_style,
                            "sku_id" to
                                if (feature.entryId == Feature.RetentionDialog.entryId) currentConfig.retain_sku.toString() else fragment.selectedProduct?.id
                                    ?: -1,
                            "price" to (fragment.selectedProduct?.amount ?: 0)
                        )
                        fragment.payViewModel.subscribe(
                            fragment.requireActivity() as AppCompatActivity,
                            feature.entryId,
                            fragment.payHandler,
                            fragment.alipayResponse,
                            fragment.selectedProduct,
                            fragment.payOptions,
                            fragment.trackParams
                        )
                    }
                }
                // Written after both branches, so the flag is set even when subscribe was skipped.
                MmkvSettings.putValue(true, "private_space_pay")
            }

            else -> {
                // For any kind other than 0 the fragment must be a FEIXIANGXiaoShiPingFragmentV2,
                // or the cast throws.
                val async =
                    TaskExecutor(fragment as FEIXIANGXiaoShiPingFragmentV2, 16)
                fragment.requireActivity() as FEIXIANGMainActivity
                TaskScheduler.schedule(async)
            }
        }
    }
}
