/*
 * Handles taps on the SubPay4Activity purchase screen, with kind picking the action: 0 buys, 1
 * selects the first SKU, 2 the second, 3 closes and any other value opens the member agreement.
 * Purchase is gated by the agreement checkbox, and SKU taps set the activity's selectedProduct
 * that the buy report later reads. Closing either shows a retention dialog built from the first
 * retain SKU, or reports and finishes through the view model.
 */
package com.jaldarex.privatehour.feature.subscription

import android.content.Intent
import android.view.View
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.bean.PaidSkuBean
import com.jaldarex.privatehour.bean.PaidStyleBean
import com.jaldarex.privatehour.utils.AdFeatureUtil
import com.jaldarex.privatehour.utils.EntryChecker
import com.jaldarex.privatehour.utils.H5Activity
import app.callback.MemberComplianceDialog
import app.callback.PaySubscriptionDialog
import app.encrypt.pin.CaseAction
import pricing.formatPrice

class SubPay4ClickListener(private val activity: SubPay4Activity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                // 点击购买按钮
                if (!activity.agreeCheckBox.isChecked) {
                    val subConfig: PaidStyleBean.SubConfig? = activity.subConfig
                    // A null config or any sub_style other than 1 shows the subscription dialog,
                    // and only style 1 shows the compliance dialog. In both cases nothing is
                    // reported or paid.
                    if (subConfig == null || subConfig.sub_style != 1) {
                        // 显示普通订阅协议弹窗
                        (activity.subscriptionDialog.value as PaySubscriptionDialog).show()
                    } else {
                        // 显示会员合规协议弹窗
                        (activity.complianceDialog.value as MemberComplianceDialog).show()
                    }
                } else {
                    // 已勾选协议，执行购买流程
                    activity.viewModel
                    // The click is reported with selectedProduct before startPay runs.
                    activity.viewModel.reportButtonClick(activity.entryId, activity.isPurchased, activity.subConfig, activity.selectedProduct)
                    activity.startPay(activity.entryId, activity.isPurchased, activity.subConfig)
                }
            }
            1 -> {
                // 选择第一个商品
                activity.setFirstSkuSelected(true)
                activity.setSecondSkuSelected(false)
                // selectedProduct changes only if the list is non-empty, while the selection flags
                // update regardless.
                if (activity.products.isNotEmpty()) {
                    activity.selectedProduct = activity.products.get(0) as PaidSkuBean.Product
                }
            }
            2 -> {
                // 选择第二个商品
                activity.setFirstSkuSelected(false)
                activity.setSecondSkuSelected(true)
                // With one product, the second SKU is flagged as selected but selectedProduct
                // keeps its previous value.
                if (activity.products.size > 1) {
                    activity.selectedProduct = activity.products.get(1) as PaidSkuBean.Product
                }
            }
            3 -> {
                // 点击关闭按钮
                if (EntryChecker.isRetainEntry(activity.entryId) && activity.entryId != Feature.PaymentFailedSub.entryId) {
                    val subConfig: PaidStyleBean.SubConfig? = activity.subConfig
                    // A null subConfig or an empty retain_sku skips the dialog and closes
                    // normally.
                    if (!subConfig?.retain_sku.isNullOrEmpty()) {
                        val retainConfig: PaidStyleBean.SubConfig? = activity.subConfig

                        // Only the first retain SKU id is matched, against the first product
                        // carrying that id; with no match, retainProduct stays null.
                        val retainSkuId: Int? = retainConfig?.retain_sku?.firstOrNull()
                        // The first product whose id equals the first retain SKU id wins. For
                        // example, retain_sku [8] against ids 3, 8 picks the second product. A
                        // non-Product element throws on the cast.
                        val products = activity.products.iterator()
                        var match: Any? = null
                        while (true) {
                            if (!products.hasNext()) break
                            val candidate = products.next()
                            val candidateProduct: PaidSkuBean.Product = candidate as PaidSkuBean.Product
                            if (retainSkuId == null) continue
                            if (retainSkuId == candidateProduct.id) {
                                match = candidate
                                break
                            }
                        }
                        val retainProduct = match as? PaidSkuBean.Product
                        // selectedProduct is set even to null when no product matched.
                        activity.selectedProduct = retainProduct
                        val totalPrice = String.format(
                            activity.getString(R.string.total_price),
                            if (retainProduct != null) formatPrice(retainProduct.amount) else 0
                        )
                        val retentionDialogFragment = RUYUERetentionDialogFragment()
                        val bundle = android.os.Bundle()
                        bundle.putString("totalPrice", totalPrice)
                        bundle.putString("everyDayPriceText", "¥0.01")
                        retentionDialogFragment.setArguments(bundle)
                        activity.viewModel
                        val selectedSkuSnapshot: PaidSkuBean.Product? = if (retainProduct == null) {
                            // Falls back to the first product; with no products the daily price
                            // is left as it is.
                            activity.products.firstOrNull()
                        } else retainProduct
                        // When nothing matched, the daily price comes from the first product, and
                        // with no products it keeps its previous value.
                        selectedSkuSnapshot?.let { activity.dailyPrice = activity.viewModel.getDailyPrice(it) }

                        val supportFragmentManager = activity.supportFragmentManager
                        val skuSnapshot = SubPay4Callback(activity, 0)
                        val caseAction = CaseAction(7, activity, retentionDialogFragment)
                        val skuSnapshot2 = SubPay4Callback(activity, 1)

                        // SubPay4Callback kinds 0 and 1 and CaseAction 7 go to showDialog in that
                        // order. The return leaves the close report and finish to the dialog's
                        // handlers.
                        retentionDialogFragment.showDialog(supportFragmentManager, skuSnapshot, caseAction, skuSnapshot2)
                        return
                    }
                }
                activity.viewModel
                activity.viewModel.reportCloseClick(activity.entryId, activity.isPurchased, activity.subConfig)
                activity.viewModel
                // The close is reported before finishing through vipInterceptor with false.
                activity.viewModel.finishWithInterceptor(activity, activity.vipInterceptor, false)
            }
            else -> {
                // 点击用户协议
                AdFeatureUtil.onAgreementClicked()
                
                // 导航到用户协议页面
                activity.startActivity(
                    Intent(activity, H5Activity::class.java)
                        .putExtra("url_type", "MEMBER_AGREEMENT")
                )
            }
        }
    }
}
