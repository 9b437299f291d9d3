/*
 * Subscription page with SubPayPage index 2 in its constructor. It holds its binding as a plain
 * ViewBinding and casts it back through page on every use. initData reads the entry, then sends
 * back presses to SubPay4Callbacks kind 1 and VIP-state changes to kind 2. initView fills both
 * products' texts, marks the first SKU selected and the second not, routes taps to
 * SubPay4ClickListener by id, and starts the pay-button pulse. The two lazy agreement dialogs both
 * continue into agreeAndPay.
 */
package com.jaldarex.privatehour.feature.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import app.callback.DeferredCallRunnable
import app.callback.MemberComplianceDialog
import app.callback.PaySubscriptionDialog
import com.jaldarex.privatehour.databinding.ActivitySubPay4Binding
import com.jaldarex.privatehour.utils.ConfigHelper
import pricing.formatPrice

/** Paywall of sub_style 4 (its binding is typed loosely: the sweep runner takes several layouts). */
class SubPay4Activity : SubPayPage<ViewBinding>(1, { subPay4CheckVip() }) {
    override val viewModel: FEIXIANGSubPayViewModel by ViewModelLazy(
        FEIXIANGSubPayViewModel::class,
        SubPay4ViewModelStore(this),
        SubPay4ViewModelFactory(this),
        SubPay4CreationExtras(null, this)
    )
    // Casts on every read, so if inflateBinding returned another binding type, the first read
    // would throw ClassCastException.
    private val page get() = binding as ActivitySubPay4Binding
    override val agreeCheckBox: CheckBox get() = page.radioButtonMember
    val complianceDialog: Lazy<Any?> = lazy { MemberComplianceDialog(this, {}, { agreeAndPay() }) }
    val subscriptionDialog: Lazy<Any?> = lazy { PaySubscriptionDialog(this, {}, { agreeAndPay() }) }

    override fun inflateBinding(layoutInflater: LayoutInflater): ViewBinding = ActivitySubPay4Binding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        readEntry()
        // Bound to this activity's lifecycle; while the callback is enabled, the system back
        // action does not run, and the page closes only through kind 1.
        onBackPressedDispatcher.addCallback(this) { SubPay4Callbacks(this@SubPay4Activity, 1).invoke(this) }
        ConfigHelper.vipState.observe(this) { SubPay4Callbacks(this, 2).invoke(it) }
    }

    override fun initView() {
        products.getOrNull(0)?.let {
            page.memberName1Tv.text = it.storeName
            page.memberPrice1Tv.text = "¥" + formatPrice(it.amount)
            page.memberPriceDay1Tv.text = "¥" + viewModel.getDailyPrice(it) + "/天"
        }
        // Unlike the first item, the second shows no daily price on this layout.
        products.getOrNull(1)?.let {
            page.memberName2Tv.text = it.storeName
            page.memberPrice2Tv.text = "¥" + formatPrice(it.amount)
        }
        setFirstSkuSelected(true)
        // Both items are set explicitly, so the page opens with exactly one radio button checked.
        setSecondSkuSelected(false)
        page.openTvLayout.setOnClickListener(SubPay4ClickListener(this, 0))
        page.itemLay1.setOnClickListener(SubPay4ClickListener(this, 1))
        page.itemLay2.setOnClickListener(SubPay4ClickListener(this, 2))
        page.closeIv.setOnClickListener(SubPay4ClickListener(this, 3))
        page.memberProtocolTv.setOnClickListener(SubPay4ClickListener(this, 4))
        agreeCheckBox.setOnCheckedChangeListener(CheckToggleListener(1))
        animator = pulse(page.openTvLayout)
        // The pulse is started from the handler's queue instead of here, and
        // SubPay4AnimationStarter checks the animator for null.
        handler.post(SubPay4AnimationStarter(this, 0))
        page.openTvLayout.post(DeferredCallRunnable(22, page.openTvLayout, this))
    }

    // Unlike the style 3 and 6 pages, this leaves the View's isSelected alone and changes only
    // setSelectedState and the radio button.
    fun setFirstSkuSelected(selected: Boolean) {
        page.itemLay1.setSelectedState(selected)
        page.radioButton1.isChecked = selected
    }

    // Neither this method nor setFirstSkuSelected changes selectedProduct, so callers must set it
    // themselves and must pair the two calls to keep one radio button checked.
    fun setSecondSkuSelected(selected: Boolean) {
        page.itemLay2.setSelectedState(selected)
        page.radioButton2.isChecked = selected
    }
}
