/*
 * Drives the style-7 paywall on top of SubPayPage. initData reads the entry and plans, then hooks
 * back presses and VIP-state changes to SubPay7Callback. initView fills two plan rows, wires the
 * clicks to SubPay7ClickHandler and starts the pay button's pulse. initView reads products, so
 * readEntry must already have run.
 */
package com.jaldarex.privatehour.feature.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelLazy
import app.callback.DeferredCallRunnable
import app.callback.MemberComplianceDialog
import app.callback.PaySubscriptionDialog
import com.jaldarex.privatehour.databinding.ActivitySubPay7WsyBinding
import com.jaldarex.privatehour.utils.ConfigHelper
import pricing.formatPrice

/** Paywall of sub_style 7. */
class SubPay7Activity : SubPayPage<ActivitySubPay7WsyBinding>(4, { subPay7CheckVip() }) {
    // ViewModelLazy builds the view model on first access from the three SubPay7 helpers: store,
    // factory and creation extras.
    override val viewModel: FEIXIANGSubPayViewModel by ViewModelLazy(
        FEIXIANGSubPayViewModel::class,
        SubPay7ViewModelStore(this),
        SubPay7ViewModelFactory(this),
        SubPay7CreationExtras(null, this)
    )
    // The member radio button also serves as the agreement box, which agreeAndPay ticks before
    // paying.
    override val agreeCheckBox: CheckBox get() = binding.radioButtonMember
    // Both dialogs are built only when first read, and the cast fails if the action returns
    // another dialog type.
    val subStyleDialog = lazy { SubPay7Actions(this, 1).invoke() as MemberComplianceDialog }
    val agreementDialog = lazy { SubPay7Actions(this, 0).invoke() as PaySubscriptionDialog }

    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivitySubPay7WsyBinding.inflate(layoutInflater)

    // The base class calls this from its field initializer, before this class's own fields exist,
    // so it must only capture this. It replaces the base default, which launches payLauncherStep.
    override fun payResultCallback(): Any = SubPay7PayResultCallback(this, 0)

    override fun initData(savedInstanceState: Bundle?) {
        // This must run first because it fills products, selectedProduct and subConfig, which the
        // callbacks and initView read.
        readEntry()
        // A back press goes to action 0, which closes the page through finishWithInterceptor.
        onBackPressedDispatcher.addCallback(this) { SubPay7Callback(this@SubPay7Activity, 0).invoke(this) }
        // Each VIP-state value goes to action 2, which treats it as a Boolean success flag.
        ConfigHelper.vipState.observe(this) { SubPay7Callback(this, 2).invoke(it) }
    }

    override fun initView() {
        // getOrNull leaves a row untouched when there are fewer plans; with one plan, only row 1
        // is filled.
        products.getOrNull(0)?.let {
            binding.memberName1Tv.text = it.storeName
            binding.memberPrice1Tv.text = "¥" + formatPrice(it.amount)
            // Only the first plan shows a per-day price, written as ¥, then the daily price, then
            // /天.
            binding.memberPriceDay1Tv.text = "¥" + viewModel.getDailyPrice(it) + "/天"
        }
        products.getOrNull(1)?.let {
            binding.memberName2Tv.text = it.storeName
            binding.memberPrice2Tv.text = "¥" + formatPrice(it.amount)
        }
        // Row 1 starts selected, in step with selectedProduct, which readEntry sets to the first
        // plan.
        setFirstOptionSelected(true)
        binding.closeIv.setOnClickListener(SubPay7ClickHandler(this, 0))
        binding.memberProtocolTv.setOnClickListener(SubPay7ClickHandler(this, 1))
        binding.openTvLayout.setOnClickListener(SubPay7ClickHandler(this, 2))
        binding.itemLay1.setOnClickListener(SubPay7ClickHandler(this, 3))
        binding.itemLay2.setOnClickListener(SubPay7ClickHandler(this, 4))
        agreeCheckBox.setOnCheckedChangeListener(CheckToggleListener(4))
        // The animator is stored in the base field so that onDestroy can cancel it.
        animator = pulse(binding.openTvLayout)
        handler.post(SubPay7AnimationStarter(this, 0))
        binding.openTvLayout.post(DeferredCallRunnable(25, binding.openTvLayout, this))
    }

    // Row 1's selection is shown both by the layout's selected state and by its radio button.
    fun setFirstOptionSelected(selected: Boolean) {
        binding.itemLay1.isSelected = selected
        binding.radioButton1.isChecked = selected
    }

    fun secondOptionView(): View = binding.itemLay2

    /** The retention offer's retain button. */
    fun onRUYUERetentionRetainClick() {
        SubPay7Actions(this, 3).invoke()
    }
}
