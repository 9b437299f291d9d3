/*
 * Click handling for SubPayActivity, with one instance per view and actionId choosing the
 * behaviour. Actions 0 and 1 select a product option and record its index. Action 2 closes the
 * screen, or shows the retention dialog for retain entries with a retain SKU. Action 3 opens the
 * member agreement page. Any other value starts payment once the agreement is accepted. The ids
 * map to different actions than in SubPay7ClickHandler.
 */
package com.jaldarex.privatehour.feature.subscription

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.utils.EntryChecker
import com.jaldarex.privatehour.utils.H5Activity
import com.jaldarex.privatehour.utils.AdFeatureUtil
import pricing.formatPrice

internal class SubPayClickHandler(
    private val activity: SubPayActivity,
    private val actionId: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                activity.binding.layoutOption1.isSelected = true
                activity.binding.layoutOption2.isSelected = false

                // With no products, only the highlight moves; selectedProduct keeps its previous
                // value.
                if (activity.products.isNotEmpty()) {
                    activity.selectedProduct = activity.products[0]
                }

                // The index is recorded even when there is no product behind it.
                activity.selectedIndex = 0
            }

            1 -> {
                activity.binding.layoutOption1.isSelected = false
                activity.binding.layoutOption2.isSelected = true

                // Needs at least two products. Otherwise selectedProduct is unchanged while
                // selectedIndex still becomes 1.
                if (activity.products.size > 1) {
                    activity.selectedProduct = activity.products[1]
                }

                activity.selectedIndex = 1
            }

            2 -> {
                // Same retention rule: retain entries only, and never PaymentFailedSub.
                if (EntryChecker.isRetainEntry(activity.entryId)
                    && activity.entryId != Feature.PaymentFailedSub.entryId
                ) {
                    val config = activity.subConfig
                    val retainSku = config?.retain_sku
                    if (!retainSku.isNullOrEmpty()) {
                        // Rereads subConfig from the activity; the non-empty check above makes
                        // index 0 valid.
                        val skuId = if (activity.subConfig != null) {
                            val retainSku = activity.subConfig!!.retain_sku
                            if (retainSku != null) {
                                val skuId = retainSku.get(0)
                                skuId
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        val mPaidSku = activity.products
                        val retentionPrice = mPaidSku.find { product -> skuId != null && skuId == product.id }

                        // Set to null when no loaded product matches the retain SKU id.
                        activity.selectedProduct = retentionPrice
                        val totalPrice = activity.getString(R.string.total_price)
                            .format(if (retentionPrice != null) formatPrice(retentionPrice.amount) else 0)

                        val retentionDialog = RUYUERetentionDialogFragment()
                        val bundle = Bundle().apply {
                            putString("totalPrice", totalPrice)
                            putString("everyDayPriceText", "¥0.01")
                        }
                        retentionDialog.arguments = bundle

                        // Falls back to the first product for the daily price. With no products
                        // the daily price is left as it is.
                        val selectedProduct = retentionPrice ?: activity.products.firstOrNull()
                        // dailyPrice is written only when a product exists and getDailyPrice
                        // returns non-null.
                        selectedProduct?.let { activity.viewModel.getDailyPrice(it) }
                            ?.also { activity.dailyPrice = it }
                        retentionDialog.showDialog(
                            fragmentManager = activity.supportFragmentManager,
                            onRetainClick = activity::onRUYUERetentionRetainClick,
                            onConfirmClick = { retentionDialog.dismiss() },
                            onCancelClick = {
                                activity.viewModel.reportCloseClick(activity.entryId, activity.isPurchased, activity.subConfig)
                            }
                        )
                        // Skips the close report and finish; the dialog's callbacks take over.
                        return
                    }
                }
                activity.viewModel.reportCloseClick(activity.entryId, activity.isPurchased, activity.subConfig)
                activity.viewModel.finishWithInterceptor(
                    activity,
                    activity.vipInterceptor,
                    false
                )
            }

            3 -> {
                AdFeatureUtil.onAgreementClicked()
                activity.startActivity(
                    Intent(activity, H5Activity::class.java)
                        .putExtra("url_type", "MEMBER_AGREEMENT")
                )
            }

            else -> {
                // Without agreement, payment is blocked and a dialog is shown; a sub_style of 1
                // picks subStyleDialog.
                if (!activity.binding.agreeCheckBox.isChecked) {
                    val subStyle = activity.subConfig?.sub_style
                    if (subStyle == 1) {
                        activity.subStyleDialog.value.show()
                    } else {
                        activity.agreementDialog.value.show()
                    }
                } else {
                    // Reports the click with the selected product, then starts payment.
                    activity.viewModel
                        .reportButtonClick(
                            activity.entryId,
                            activity.isPurchased,
                            activity.subConfig,
                            activity.selectedProduct
                        )
                    activity.startPay(activity.entryId, activity.isPurchased, activity.subConfig)
                }
            }
        }
    }
}
