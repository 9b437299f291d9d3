/*
 * Drives the default paywall. initData reads the entry and plans, then sends back presses and VIP
 * states to SubPayCallbackHandler. initView fills two plan rows, wires clicks to
 * SubPayClickHandler and starts the pulse. Unlike the style-7 page, it keeps the base
 * payResultCallback, so the launcher result runs payLauncherStep.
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
import com.jaldarex.privatehour.databinding.ActivitySubPayBinding
import com.jaldarex.privatehour.utils.ConfigHelper
import pricing.formatPrice

/** The plain paywall, for every sub_style without a page of its own. */
class SubPayActivity : SubPayPage<ActivitySubPayBinding>(5, { subPayCheckVip() }) {
    // ViewModelLazy creates the view model on first access from this page's own store, factory and
    // extras helpers.
    override val viewModel: FEIXIANGSubPayViewModel by ViewModelLazy(
        FEIXIANGSubPayViewModel::class,
        SubPayViewModelStore(this),
        SubPayViewModelFactory(this),
        SubPayCreationExtras(null, this)
    )
    override val agreeCheckBox: CheckBox get() = binding.agreeCheckBox
    // Both dialogs are built lazily, and the cast fails if the action returns another type.
    val subStyleDialog = lazy { SubPayActions(this, 5).invoke() as MemberComplianceDialog }
    val agreementDialog = lazy { SubPayActions(this, 4).invoke() as PaySubscriptionDialog }
    // Index of the chosen plan row. It starts at 0, matching layoutOption1 being preselected.
    @JvmField var selectedIndex = 0
    /** 0 for a page opened from an entry, whose purchase sets the purchased flag. */
    @JvmField var entryType = 0

    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivitySubPayBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        readEntry()
        // A back press goes to action 2 of SubPayCallbackHandler.
        onBackPressedDispatcher.addCallback(this) { SubPayCallbackHandler(this@SubPayActivity, 2).invoke(this) }
        // Each VIP-state value goes to action 1.
        ConfigHelper.vipState.observe(this) { SubPayCallbackHandler(this, 1).invoke(it) }
    }

    override fun initView() {
        products.getOrNull(0)?.let {
            binding.name1Tv.text = it.storeName
            // Row 1 puts both prices on one line: the total price, two spaces, then ¥, the daily
            // price and /天.
            binding.price1Tv.text = "¥" + formatPrice(it.amount) + "  ¥" + viewModel.getDailyPrice(it) + "/天"
        }
        // A second plan is optional; without one, row 2 keeps its layout text.
        products.getOrNull(1)?.let {
            binding.name2Tv.text = it.storeName
            binding.price2Tv.text = "¥" + formatPrice(it.amount)
        }
        // Row 1 starts selected, in step with selectedProduct being the first plan.
        binding.layoutOption1.isSelected = true
        binding.layoutOption1.setOnClickListener(SubPayClickHandler(this, 0))
        binding.layoutOption2.setOnClickListener(SubPayClickHandler(this, 1))
        binding.closeIv.setOnClickListener(SubPayClickHandler(this, 2))
        binding.memberProtocolTv.setOnClickListener(SubPayClickHandler(this, 3))
        binding.openTvLayout.setOnClickListener(SubPayClickHandler(this, 4))
        agreeCheckBox.setOnCheckedChangeListener(CheckToggleListener(5))
        animator = pulse(binding.openTvLayout)
        handler.post(SubPayAnimationStarter(this, 0))
        // Here the deferred runnable gets the sweep image rather than the activity.
        binding.openTvLayout.post(DeferredCallRunnable(19, binding.openTvLayout, binding.imageBtnSweep))
    }

    /** The retention offer's retain button. */
    fun onRUYUERetentionRetainClick() {
        SubPayActions(this, 2).invoke()
    }
}
