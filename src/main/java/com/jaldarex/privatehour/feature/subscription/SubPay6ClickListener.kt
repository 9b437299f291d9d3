/*
 * One click-listener class for every tap on SubPay6Activity, with type fixed at construction
 * choosing the branch. Close either reports and finishes the page, or, for a retain entry with a
 * configured retain SKU, selects that SKU and opens RUYUERetentionDialogFragment, leaving paying
 * or declining to the dialog's callbacks. Pay checks the agreement box, then either reports and
 * starts payment or shows one of the lazy agreement dialogs. The two SKU branches keep the item
 * looks, the radio buttons and selectedProduct in step, using state the activity exposes.
 */
package com.jaldarex.privatehour.feature.subscription

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.utils.AdFeatureUtil
import com.jaldarex.privatehour.utils.EntryChecker
import com.jaldarex.privatehour.utils.H5Activity
import pricing.formatPrice

/**
 * type chooses the action. 0 is close, 1 is the member agreement, 2 is pay, 3 picks the first SKU,
 * and any other value picks the second SKU.
 */
class SubPay6ClickListener(val activity: SubPay6Activity, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Non-retain entries and the payment-failed entry close at once and never show the
                // retention dialog.
                if (!EntryChecker.isRetainEntry(activity.entryId) || activity.entryId == Feature.PaymentFailedSub.entryId) {
                    // Both close paths report the close before finishing, in the same order.
                    activity.viewModel.reportCloseClick(
                        activity.entryId,
                        activity.isPurchased,
                        activity.subConfig
                    )
                    activity.viewModel.finishWithInterceptor(
                        activity,
                        activity.vipInterceptor,
                        false
                    )
                } else {
                    // With no retain SKU configured, the page closes the same way as a non-retain
                    // entry.
                    if (activity.subConfig?.retain_sku.isNullOrEmpty()) {
                        activity.viewModel.reportCloseClick(
                            activity.entryId,
                            activity.isPurchased,
                            activity.subConfig
                        )
                        activity.viewModel.finishWithInterceptor(
                            activity,
                            activity.vipInterceptor,
                            false
                        )
                    } else {
                        // Only the first retain SKU is offered. If it is not in products,
                        // product is null and the total price is formatted from 0.
                        val skuId = activity.subConfig?.retain_sku?.get(0)
                        // find returns the first product with that id, so duplicate ids resolve to
                        // the earliest one.
                        val product = activity.products.find { it.id == skuId }
                        // Assigned even when null, so the pay branch and the dialog's pay callback
                        // then see the retention SKU, or nothing, in selectedProduct.
                        activity.selectedProduct = product
                        // Example: if formatPrice gives 68 for the product, total_price is
                        // formatted with 68; with no match the argument is the Int 0.
                        val totalPrice = activity.getString(R.string.total_price).format(
                            if (product != null) formatPrice(product.amount) else 0
                        )
                        // The values go in through arguments, which the fragment framework keeps
                        // when the dialog is recreated.
                        val dialog = RUYUERetentionDialogFragment().apply {
                            arguments = Bundle().apply {
                                putString("totalPrice", totalPrice)
                                putString("everyDayPriceText", "¥0.01")
                            }
                        }
                        // Falls back to the first SKU. With no products the daily price is left as
                        // it is.
                        (product ?: activity.products.firstOrNull())?.let { activity.dailyPrice = activity.viewModel.getDailyPrice(it) }
                        // The pay callback passes the page's entry, purchase flag and config as
                        // they are at the moment of the tap.
                        dialog.showDialog(
                            activity.supportFragmentManager,
                            { activity.startPay(activity.entryId, activity.isPurchased, activity.subConfig) },
                            {
                                // Declining closes the offer and resets the selection to the first
                                // SKU like type 3, but without calling setFirstSkuSelected.
                                dialog.dismiss()
                                activity.secondSkuView.setSelected(false)
                                activity.secondSkuView.setSelectedState(false)
                                activity.binding.radioButton2.isChecked = false
                                if (activity.products.isNotEmpty()) {
                                    activity.selectedProduct = activity.products[0]
                                }
                            },
                            // The dialog runs this one as it appears: it reports the offer shown.
                            SubPay6Actions(activity, 4)
                        )
                    }
                }
            }

            1 -> {
                // AdFeatureUtil is notified first, then H5Activity opens with the same url_type
                // key and value as the other styles.
                AdFeatureUtil.onAgreementClicked()
                activity.startActivity(Intent(
                    activity,
                    H5Activity::class.java
                ).putExtra("url_type", "MEMBER_AGREEMENT"))
            }

            2 -> {
                // Paying requires the agreement box to be checked. Otherwise sub_style 1 gets its
                // own agreement dialog.
                if (activity.agreeCheckBox.isChecked) {
                    // Reported with the product selected at the time of the tap, which the SKU
                    // branches or the retention close may have changed.
                    activity.viewModel.reportButtonClick(
                        activity.entryId,
                        activity.isPurchased,
                        activity.subConfig,
                        activity.selectedProduct
                    )
                    activity.startPay(
                        activity.entryId,
                        activity.isPurchased,
                        activity.subConfig
                    )
                } else {
                    // A null subConfig goes to the else dialog, since null == 1 is false.
                    if (activity.subConfig?.sub_style == 1) {
                        activity.subStyleAgreementDialog.value.show()
                    } else {
                        activity.agreementDialog.value.show()
                    }
                }
            }

            3 -> {
                // setFirstSkuSelected covers all three looks of the first item; the second item is
                // cleared by hand, because the activity has no matching method for it.
                activity.setFirstSkuSelected(true)
                activity.secondSkuView.setSelected(false)
                activity.secondSkuView.setSelectedState(false)
                activity.binding.radioButton2.isChecked = false
                // The guard keeps an empty SKU list from throwing. selectedProduct is then left
                // unchanged.
                if (activity.products.isNotEmpty()) {
                    activity.selectedProduct = activity.products[0]
                }
            }

            else -> {
                // Example: with a single product, the second item looks selected and radioButton2
                // is checked, but selectedProduct still holds whatever it held before, such as the
                // first product.
                activity.setFirstSkuSelected(false)
                activity.secondSkuView.setSelected(true)
                activity.secondSkuView.setSelectedState(true)
                activity.binding.radioButton2.isChecked = true
                // With fewer than two SKUs, selectedProduct keeps its previous value while the
                // second view is shown as selected.
                if (activity.products.size > 1) {
                    activity.selectedProduct = activity.products[1]
                }
            }
        }
    }
}
