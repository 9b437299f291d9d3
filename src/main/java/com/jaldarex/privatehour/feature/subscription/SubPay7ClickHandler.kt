/*
 * Click handling for SubPay7Activity, with one instance per view and actionId choosing the
 * behaviour. Action 0 closes the screen: retain entries that have a retain SKU get a retention
 * dialog instead. Action 1 opens the member agreement page. Action 2 starts payment only once the
 * agreement box is checked. Action 3 and any other value switch between the first and second
 * product options. All state is read from and written back to the activity.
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

internal class SubPay7ClickHandler(
    private val activity: SubPay7Activity,
    private val actionId: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                // The retention dialog applies only to retain entries, and never to the
                // PaymentFailedSub entry.
                if (EntryChecker.isRetainEntry(activity.entryId)
                    && activity.entryId != Feature.PaymentFailedSub.entryId
                ) {
                    val config = activity.subConfig
                    val retainSku = config?.retain_sku
                    if (!retainSku.isNullOrEmpty()) {
                        val config = activity.subConfig
                        val skuId = if (config != null) {
                            val retainSku = config.retain_sku
                            if (retainSku != null) {
                                // Only the first retain SKU id is used; the list is non-empty here
                                // because of the isNullOrEmpty check above.
                                val skuId = retainSku.get(0)
                                skuId
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        val mPaidSku = activity.products
                        // Null when no loaded product has that id. In that case selectedProduct is
                        // cleared as well.
                        val retentionPrice = mPaidSku.find { product -> skuId != null && skuId == product.id }

                        activity.selectedProduct = retentionPrice
                        // With no matching product, the raw value 0 is formatted instead of a
                        // formatted price.
                        val totalPrice = activity.getString(R.string.total_price)
                            .format(if (retentionPrice != null) formatPrice(retentionPrice.amount) else 0)

                        val retentionDialog = RUYUERetentionDialogFragment()
                        val bundle = Bundle().apply {
                            putString("totalPrice", totalPrice)
                            // The daily text is a fixed literal, not taken from dailyPrice.
                            putString("everyDayPriceText", "¥0.01")
                        }
                        retentionDialog.arguments = bundle

                        // The daily price falls back to the first product. With no products it is
                        // left as it is.
                        val selectedProduct = retentionPrice ?: activity.products.firstOrNull()
                        selectedProduct?.let { activity.dailyPrice = activity.viewModel.getDailyPrice(it) }
                        // Confirm only dismisses. Retain hands control to the activity. Close
                        // reporting runs through onCancelClick, which the dialog calls once after
                        // showing.
                        retentionDialog.showDialog(
                            fragmentManager = activity.supportFragmentManager,
                            onRetainClick = activity::onRUYUERetentionRetainClick,
                            onConfirmClick = { retentionDialog.dismiss() },
                            onCancelClick = {
                                activity.viewModel.reportCloseClick(activity.entryId, activity.isPurchased, activity.subConfig)
                            }
                        )
                        // Returning skips the close report and finish below; the dialog's
                        // callbacks decide what happens next.
                        return
                    }
                }
                // Reached for non-retain entries, for PaymentFailedSub, or when no retain SKU is
                // configured.
                activity.viewModel.reportCloseClick(activity.entryId, activity.isPurchased, activity.subConfig)
                activity.viewModel.finishWithInterceptor(
                    activity,
                    activity.vipInterceptor,
                    false
                )
            }

            1 -> {
                AdFeatureUtil.onAgreementClicked()
                activity.startActivity(
                    Intent(activity, H5Activity::class.java)
                        .putExtra("url_type", "MEMBER_AGREEMENT")
                )
            }

            2 -> {
                // Until the agreement box is checked, payment is blocked and a dialog is shown; a
                // sub_style of 1 picks subStyleDialog.
                if (!activity.agreeCheckBox.isChecked) {
                    if (activity.subConfig?.sub_style == 1) {
                        activity.subStyleDialog.value.show()
                    } else {
                        activity.agreementDialog.value.show()
                    }
                } else {
                    // The click is reported with the current selectedProduct before startPay runs.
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

            3 -> {
                activity.setFirstOptionSelected(true)
                activity.secondOptionView().isSelected = false
                activity.binding.radioButton2.isChecked = false

                // With no products, the highlight still moves but selectedProduct keeps its
                // previous value.
                if (activity.products.isNotEmpty()) {
                    activity.selectedProduct = activity.products[0]
                }
            }

            else -> {
                activity.setFirstOptionSelected(false)
                activity.secondOptionView().isSelected = true
                activity.binding.radioButton2.isChecked = true

                // Needs at least two products. Otherwise selectedProduct stays unchanged.
                if (activity.products.size > 1) {
                    activity.selectedProduct = activity.products[1]
                }
            }
        }
    }
}
