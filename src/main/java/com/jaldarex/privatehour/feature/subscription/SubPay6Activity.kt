/*
 * Subscription page with SubPayPage index 3 in its constructor that also supplies its own
 * pay-result callback. initData reads the entry, then sends back presses to SubPay6Callback type 0
 * and VIP changes to type 2. initView fills both products, marks the first SKU selected, sends
 * taps to SubPay6ClickListener by id, and starts the pulse. SubPay6Actions builds the two
 * agreement dialogs on first use, and secondSkuView exposes the second item to the click listener.
 */
package com.jaldarex.privatehour.feature.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelLazy
import app.callback.DeferredCallRunnable
import app.callback.MemberComplianceDialog
import app.callback.PaySubscriptionDialog
import com.jaldarex.privatehour.databinding.ActivitySubPay6Binding
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.widget.CustomConstraintLayout
import pricing.formatPrice

/** Paywall of sub_style 6. */
class SubPay6Activity : SubPayPage<ActivitySubPay6Binding>(3, { subPay6CheckVip() }) {
    override val viewModel: FEIXIANGSubPayViewModel by ViewModelLazy(
        FEIXIANGSubPayViewModel::class,
        SubPay6ViewModelStore(this),
        SubPay6ViewModelFactory(this),
        SubPay6CreationExtras(null, this)
    )
    override val agreeCheckBox: CheckBox get() = binding.radioButtonMember
    // Built only on the first show; the cast throws ClassCastException if SubPay6Actions case 1
    // returns anything other than this dialog type.
    val subStyleAgreementDialog = lazy { SubPay6Actions(this, 1).invoke() as MemberComplianceDialog }
    val agreementDialog = lazy { SubPay6Actions(this, 0).invoke() as PaySubscriptionDialog }
    val secondSkuView: CustomConstraintLayout get() = binding.itemLayout2

    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivitySubPay6Binding.inflate(layoutInflater)

    // Replaces the base page's pay-result handling with SubPay6PayResultCallback, id 0.
    override fun payResultCallback(): Any = SubPay6PayResultCallback(this, 0)

    override fun initData(savedInstanceState: Bundle?) {
        readEntry()
        onBackPressedDispatcher.addCallback(this) { SubPay6Callback(this@SubPay6Activity, 0).invoke(this) }
        // LiveData also delivers a value it already holds once the page starts, so a true flag at
        // that point saves and closes at once.
        ConfigHelper.vipState.observe(this) { SubPay6Callback(this, 2).invoke(it) }
    }

    override fun initView() {
        products.getOrNull(0)?.let {
            binding.memberName1.text = it.storeName
            binding.memberPrice1.text = "¥" + formatPrice(it.amount)
            binding.memberPriceDay1.text = "¥" + viewModel.getDailyPrice(it) + "/天"
        }
        products.getOrNull(1)?.let {
            binding.memberName2.text = it.storeName
            binding.memberPrice2.text = "¥" + formatPrice(it.amount)
        }
        // Only the first item is set here, so the second starts in the layout's default state and
        // selectedProduct is not touched.
        setFirstSkuSelected(true)
        binding.closeImage.setOnClickListener(SubPay6ClickListener(this, 0))
        binding.memberProtocol.setOnClickListener(SubPay6ClickListener(this, 1))
        binding.openTvLayout.setOnClickListener(SubPay6ClickListener(this, 2))
        binding.itemLayout1.setOnClickListener(SubPay6ClickListener(this, 3))
        binding.itemLayout2.setOnClickListener(SubPay6ClickListener(this, 4))
        agreeCheckBox.setOnCheckedChangeListener(CheckToggleListener(3))
        animator = pulse(binding.openTvLayout)
        // The animator is started from the handler's queue after initView returns, and the starter
        // checks it for null.
        handler.post(SubPay6AnimationStarter(this, 0))
        binding.openTvLayout.post(DeferredCallRunnable(24, binding.openTvLayout, this))
    }

    fun setFirstSkuSelected(selected: Boolean) {
        binding.itemLayout1.isSelected = selected
        binding.itemLayout1.setSelectedState(selected)
        binding.radioButton1.isChecked = selected
    }
}
