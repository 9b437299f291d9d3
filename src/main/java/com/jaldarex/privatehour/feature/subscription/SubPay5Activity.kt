/*
 * Subscription page with SubPayPage index 3 that keeps all its tap handling inline instead of in a
 * click-listener class. initData reads the entry, then sends back presses to SubPay5Callbacks kind
 * 0 and VIP changes to kind 2. initView fills both products, selects the first through select, and
 * wires the item, close, agreement and pay taps. select is the single place that keeps the two
 * item looks, the two radio buttons and selectedProduct in step.
 */
package com.jaldarex.privatehour.feature.subscription

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelLazy
import app.callback.DeferredCallRunnable
import app.callback.MemberComplianceDialog
import app.callback.PaySubscriptionDialog
import com.jaldarex.privatehour.databinding.ActivitySubPay5Binding
import com.jaldarex.privatehour.utils.AdFeatureUtil
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.H5Activity
import pricing.formatPrice

/** Paywall of sub_style 5. */
class SubPay5Activity : SubPayPage<ActivitySubPay5Binding>(2, { subPay5CheckVip() }) {
    override val viewModel: FEIXIANGSubPayViewModel by ViewModelLazy(
        FEIXIANGSubPayViewModel::class,
        SubPay5ViewModelStore(this),
        SubPay5ViewModelFactory(this),
        SubPay5CreationExtras(null, this)
    )
    override val agreeCheckBox: CheckBox get() = binding.radioButtonMember
    val complianceDialog = lazy { MemberComplianceDialog(this, {}, { agreeAndPay() }) }
    val subscriptionDialog = lazy { PaySubscriptionDialog(this, {}, { agreeAndPay() }) }

    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivitySubPay5Binding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        readEntry()
        onBackPressedDispatcher.addCallback(this) { SubPay5Callbacks(this@SubPay5Activity, 0).invoke(this) }
        ConfigHelper.vipState.observe(this) { SubPay5Callbacks(this, 2).invoke(it) }
    }

    override fun initView() {
        products.getOrNull(0)?.let {
            binding.memberName1Text.text = it.storeName
            binding.memberPrice1Text.text = "¥" + formatPrice(it.amount)
            binding.memberPriceDay1Text.text = "¥" + viewModel.getDailyPrice(it) + "/天"
        }
        products.getOrNull(1)?.let {
            binding.memberName2Text.text = it.storeName
            binding.memberPrice2Text.text = "¥" + formatPrice(it.amount)
        }
        // Selecting index 0 at start also makes the first product the selected one, when there is
        // a first product.
        select(0)
        binding.item1Layout.setOnClickListener { select(0) }
        binding.item2Layout.setOnClickListener { select(1) }
        // Close always reports and finishes on this page; no retention offer is shown, unlike
        // style 6.
        binding.closeIcon.setOnClickListener {
            viewModel.reportCloseClick(entryId, isPurchased, subConfig)
            viewModel.finishWithInterceptor(this, vipInterceptor, false)
        }
        binding.memberProtocolText.setOnClickListener {
            AdFeatureUtil.onAgreementClicked()
            // url_type tells H5Activity which page to load; the other styles use the same key and
            // value.
            startActivity(Intent(this, H5Activity::class.java).putExtra("url_type", "MEMBER_AGREEMENT"))
        }
        binding.openTvLayout.setOnClickListener {
            // Without agreement, no purchase starts: sub_style 1 gets the compliance dialog and
            // every other style, null config included, gets the subscription dialog. Both dialogs
            // continue into agreeAndPay.
            if (!agreeCheckBox.isChecked) {
                if (subConfig?.sub_style == 1) complianceDialog.value.show() else subscriptionDialog.value.show()
            } else {
                // The tap is reported with the product that was selected at that moment, before
                // payment starts.
                viewModel.reportButtonClick(entryId, isPurchased, subConfig, selectedProduct)
                startPay(entryId, isPurchased, subConfig)
            }
        }
        agreeCheckBox.setOnCheckedChangeListener(CheckToggleListener(2))
        animator = pulse(binding.openTvLayout)
        // The pulse is started from the handler's queue, after initView returns.
        handler.post(SubPay5AnimationStarter(this, 0))
        binding.openTvLayout.post(DeferredCallRunnable(23, binding.openTvLayout, this))
    }

    private fun select(index: Int) {
        binding.item1Layout.setSelectedState(index == 0)
        binding.item2Layout.setSelectedState(index == 1)
        binding.radioButton1.isChecked = index == 0
        binding.radioButton2.isChecked = index == 1
        // Example: with one product, select(1) moves both item looks and radio buttons to the
        // second item but leaves selectedProduct on the first.
        products.getOrNull(index)?.let { selectedProduct = it }
    }
}
