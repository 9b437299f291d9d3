/*
 * Handles taps on the JSDSubPay3Activity purchase screen, where kind picks the action: 0 closes, 1
 * opens the member agreement, 2 buys, 3 selects the first SKU and any other value selects the
 * second. Closing either shows a retention dialog seeded with a retain product and prices, or
 * reports the close and finishes through the view model. Buying first requires the agreement
 * checkbox, and the SKU branches keep the activity's selectedProduct, second SKU view, radio
 * button and check images in step.
 */
package com.jaldarex.privatehour.feature.subscription

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.bean.PaidSkuBean
import com.jaldarex.privatehour.bean.PaidStyleBean
import com.jaldarex.privatehour.databinding.ActivitySubPay3Binding
import com.jaldarex.privatehour.utils.AdFeatureUtil
import com.jaldarex.privatehour.utils.EntryChecker
import com.jaldarex.privatehour.utils.H5Activity
import app.callback.MemberComplianceDialog
import app.callback.PaySubscriptionDialog
import app.encrypt.pin.CaseAction
import pricing.formatPrice

class SubPay3ClickListener(private val activity: JSDSubPay3Activity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                // 点击关闭按钮：满足条件时弹出挽留弹窗，否则直接关闭
                if (EntryChecker.isRetainEntry(this.activity.entryId) && this.activity.entryId != Feature.PaymentFailedSub.entryId) {
                    val subConfig: PaidStyleBean.SubConfig? = this.activity.subConfig
                    // With a null subConfig the safe call yields null, isNullOrEmpty is true, and
                    // the tap falls through to the plain close below.
                    if (!subConfig?.retain_sku.isNullOrEmpty()) {
                        val retainConfig: PaidStyleBean.SubConfig? = this.activity.subConfig

                        // Only the first retain SKU id is used. The loop keeps the first product
                        // whose id equals it; with no match, retainProduct stays null.
                        val retainSkuId: Int? = retainConfig?.retain_sku?.firstOrNull()
                        // Every product is cast to PaidSkuBean.Product, so any other element
                        // throws. For example, with retain_sku [12, 30] and product ids 5, 12, 12,
                        // the first product with id 12 is chosen. A null retainSkuId walks the
                        // whole list with no match.
                        val products = this.activity.products.iterator()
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
                        // selectedProduct is overwritten even when no retain product matched, so
                        // it can become null here.
                        this.activity.selectedProduct = retainProduct
                        // The total_price template gets the formatted retain amount, or the
                        // literal 0 when nothing matched.
                        val totalPrice = String.format(
                            this.activity.getString(R.string.total_price),
                            if (retainProduct != null) formatPrice(retainProduct.amount) else 0
                        )
                        val retentionDialogFragment = RUYUERetentionDialogFragment()
                        val bundle = Bundle()
                        bundle.putString("totalPrice", totalPrice)
                        // The daily price text is a fixed string and is not derived from the
                        // chosen product.
                        bundle.putString("everyDayPriceText", "¥0.01")
                        retentionDialogFragment.setArguments(bundle)
                        this.activity.viewModel
                        val selectedSkuSnapshot: PaidSkuBean.Product? = if (retainProduct == null) {
                            // Falls back to the first product for the daily price; with no
                            // products the daily price is left as it is.
                            this.activity.products.firstOrNull()
                        } else retainProduct
                        // dailyPrice on the activity is recomputed by the view model from the
                        // retain product or the fallback product.
                        selectedSkuSnapshot?.let { this.activity.dailyPrice = activity.viewModel.getDailyPrice(it) }

                        val supportFragmentManager = this.activity.supportFragmentManager
                        val skuSnapshot = SubPay3Callback(this.activity, 2)
                        val caseAction = CaseAction(6, this.activity, retentionDialogFragment)
                        val skuSnapshot2 = SubPay3Callback(this.activity, 3)

                        // The two SubPay3Callback objects (kinds 2 and 3) and CaseAction 6 are
                        // passed in this order. The return skips the close report and finish,
                        // which are left to the dialog's handlers.
                        retentionDialogFragment.showDialog(supportFragmentManager, skuSnapshot, caseAction, skuSnapshot2)
                        return
                    }
                }

                this.activity.viewModel
                // The close is reported before finishing, using the current purchase state and
                // config.
                activity.viewModel.reportCloseClick(this.activity.entryId, this.activity.isPurchased, this.activity.subConfig)
                this.activity.viewModel
                activity.viewModel.finishWithInterceptor(this.activity, this.activity.vipInterceptor, false)
            }

            // AdFeatureUtil is notified before H5Activity opens with url_type MEMBER_AGREEMENT.
            1 -> {
                // 点击用户协议
                AdFeatureUtil.onAgreementClicked()
                
                // 导航到用户协议页面
                this.activity.startActivity(
                    Intent(this.activity, H5Activity::class.java)
                        .putExtra("url_type", "MEMBER_AGREEMENT")
                )
            }

            2 -> {
                // 点击购买按钮
                if (!this.activity.agreeCheckBox.isChecked()) {
                    // 还未勾选协议，显示对应的弹窗
                    val subConfig: PaidStyleBean.SubConfig? = this.activity.subConfig
                    // Only sub_style 1 shows the compliance dialog. A null config or any other
                    // style shows the subscription dialog. Both are read through .value and cast,
                    // and the return blocks reporting and payment.
                    if (subConfig != null && subConfig.sub_style == 1) {
                        // 显示会员合规协议弹窗
                        (this.activity.complianceDialog.value as MemberComplianceDialog).show()
                    } else {
                        // 显示普通订阅协议弹窗
                        (this.activity.subscriptionDialog.value as PaySubscriptionDialog).show()
                    }
                    return
                }
                
                // 已勾选协议，执行购买流程
                this.activity.viewModel
                // The report uses selectedProduct as set by SKU taps or by the retention path, and
                // it runs before startPay.
                activity.viewModel.reportButtonClick(this.activity.entryId, this.activity.isPurchased, this.activity.subConfig, this.activity.selectedProduct)
                this.activity.startPay(this.activity.entryId, this.activity.isPurchased, this.activity.subConfig)
            }

            3 -> {
                // 选择第一个商品
                this.activity.setFirstSkuSelected(true)
                // Both selected and selectedState are cleared on the second SKU view, so it looks
                // unselected.
                this.activity.secondSkuView().setSelected(false)
                this.activity.secondSkuView().setSelectedState(false)
                
                // 更新UI状态
                val radioButton = (this.activity.binding as ActivitySubPay3Binding).radioButton2
                radioButton.setChecked(false)
                
                // With an empty product list the UI still switches, but selectedProduct keeps its
                // previous value.
                if (this.activity.products.isNotEmpty()) {
                    this.activity.selectedProduct = this.activity.products.get(0) as PaidSkuBean.Product
                }
                
                (this.activity.binding as ActivitySubPay3Binding).ivSelectedImg.setSelected(true)
                (this.activity.binding as ActivitySubPay3Binding).ivSelectedImg2.setSelected(false)
            }

            else -> {
                // 选择第二个商品
                this.activity.setFirstSkuSelected(false)
                this.activity.secondSkuView().setSelected(true)
                this.activity.secondSkuView().setSelectedState(true)
                
                // 更新UI状态
                val radioButton = (this.activity.binding as ActivitySubPay3Binding).radioButton2
                radioButton.setChecked(true)
                
                // With fewer than two products the second SKU looks selected, while
                // selectedProduct stays unchanged.
                if (this.activity.products.size > 1) {
                    this.activity.selectedProduct = this.activity.products.get(1) as PaidSkuBean.Product
                }
                
                (this.activity.binding as ActivitySubPay3Binding).ivSelectedImg.setSelected(false)
                (this.activity.binding as ActivitySubPay3Binding).ivSelectedImg2.setSelected(true)
            }
        }
    }
}
