/*
 * Subscription page for one layout, built on SubPayPage with index 0. initData reads the entry,
 * sends back presses to SubPay3Callbacks case 0, and sends VIP-state changes to case 1. initView
 * fills in the first product's name, price and daily price and the second product's name, then
 * selects the first SKU. It also hands taps to SubPay3ClickListener by id and starts the
 * pay-button pulse. Both agreement dialogs are lazy and continue into agreeAndPay, so each is
 * built only when first shown.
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
import com.jaldarex.privatehour.databinding.ActivitySubPay3Binding
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.widget.CustomConstraintLayout
import pricing.formatPrice

/** Paywall of sub_style 3. */
class JSDSubPay3Activity : SubPayPage<ActivitySubPay3Binding>(0, { com.jaldarex.privatehour.feature.subscription.payLauncherStep() }) {
    // ViewModelLazy creates the view model only when viewModel is first read; the store, factory
    // and extras helpers all take this activity.
    override val viewModel: FEIXIANGSubPayViewModel by ViewModelLazy(
        FEIXIANGSubPayViewModel::class,
        JSDSubPay3ActivityViewModelsStore(this),
        JSDSubPay3ActivityViewModelsFactory(this),
        JSDSubPay3ActivityViewModelsExtras(null, this)
    )
    override val agreeCheckBox: CheckBox get() = binding.radioButtonMember
    val complianceDialog: Lazy<Any?> = lazy { MemberComplianceDialog(this, {}, { agreeAndPay() }) }
    val subscriptionDialog: Lazy<Any?> = lazy { PaySubscriptionDialog(this, {}, { agreeAndPay() }) }

    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivitySubPay3Binding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        readEntry()
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed, and while enabled it replaces the system back action.
        onBackPressedDispatcher.addCallback(this) { SubPay3Callbacks(this@JSDSubPay3Activity, 0).invoke(this) }
        // LiveData also delivers the value it already holds once the page starts, so a true value
        // at that point takes the same save-and-close path as a fresh purchase.
        ConfigHelper.vipState.observe(this) { SubPay3Callbacks(this, 1).invoke(it) }
    }

    override fun initView() {
        // An empty product list leaves these texts as the layout set them, without throwing.
        products.getOrNull(0)?.let {
            binding.memberName1Tv.text = it.storeName
            binding.memberPrice1Tv.text = "¥" + formatPrice(it.amount)
            binding.memberPriceDay1Tv.text = "¥" + viewModel.getDailyPrice(it) + "/天"
        }
        // On this layout the second product shows only its name, with no price.
        products.getOrNull(1)?.let { binding.memberName2Tv.text = it.storeName }
        setFirstSkuSelected(true)
        binding.closeIv.setOnClickListener(SubPay3ClickListener(this, 0))
        binding.memberProtocolTv.setOnClickListener(SubPay3ClickListener(this, 1))
        binding.openTvLayout.setOnClickListener(SubPay3ClickListener(this, 2))
        binding.itemLay1.setOnClickListener(SubPay3ClickListener(this, 3))
        binding.itemLay2.setOnClickListener(SubPay3ClickListener(this, 4))
        agreeCheckBox.setOnCheckedChangeListener(CheckToggleListener(0))
        // pulse builds and stores the animator, and SubPay3AnimationStarter starts it later from
        // the handler's queue, after initView has returned.
        animator = pulse(binding.openTvLayout)
        handler.post(SubPay3AnimationStarter(this, 0))
        binding.openTvLayout.post(DeferredCallRunnable(20, binding.openTvLayout, this))
    }

    // Sets the first item's look in three ways (View state, setSelectedState and the radio
    // button); it changes neither the second item nor selectedProduct.
    fun setFirstSkuSelected(selected: Boolean) {
        binding.itemLay1.isSelected = selected
        binding.itemLay1.setSelectedState(selected)
        binding.radioButton1.isChecked = selected
    }

    // Exposes the second item so that selection code outside this class can set or clear it.
    fun secondSkuView(): CustomConstraintLayout = binding.itemLay2
}
