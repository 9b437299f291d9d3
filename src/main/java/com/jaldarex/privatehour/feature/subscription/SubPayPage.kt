/*
 * readEntry decodes the VipInterceptor from the launching intent, resolves the entry's config and
 * plans, and reports the show. A subclass's initView then renders them. startPay builds the report
 * map and passes the selected plan, payHandler and payLauncher to the view model's subscribe.
 * Answers come back as payHandler messages on the main looper or as the launcher result.
 */
package com.jaldarex.privatehour.feature.subscription

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.bean.PaidSkuBean
import com.jaldarex.privatehour.bean.PaidStyleBean
import com.jaldarex.privatehour.bean.VipInterceptor
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.EntryChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retention.RetentionFlags

/**
 * What the six paywall pages share: the entry they were opened for, its config and plans, the
 * chosen plan (the one paid for and saved), the pay handler (PaymentResultHandler with the page's
 * caseIndex) and the launcher whose result re-checks VIP with the page's payLauncherStep.
 */
abstract class SubPayPage<VB : ViewBinding>(
    private val caseIndex: Int,
    @JvmField val payLauncherStep: suspend CoroutineScope.() -> Unit,
) : BaseActivity<VB>() {
    /**
     * Starts as the start-up entry. readEntry replaces it, and payRetention later switches it to
     * the retention entry.
     */
    @JvmField var entryId = Feature.StartUp.entryId
    /**
     * Read from RetentionFlags in readEntry. startPay reports its negation as is_first_time.
     */
    @JvmField var isPurchased = false
    @JvmField var subConfig: PaidStyleBean.SubConfig? = null
    @JvmField var products: List<PaidSkuBean.Product> = emptyList()
    /**
     * The plan that startPay pays for. It is null when the entry has no plans, and the report's
     * sku_id and price are then null.
     */
    @JvmField var selectedProduct: PaidSkuBean.Product? = null
    @JvmField var dailyPrice = ""
    @JvmField var vipInterceptor: VipInterceptor? = null
    @JvmField var reportParams: Map<String, Any?>? = null
    /**
     * Filled by the pay-result path, for example SubPay7Callback action 1.
     */
    @JvmField var alipayResponse: String? = null
    @JvmField var animator: ValueAnimator? = null

    abstract val viewModel: FEIXIANGSubPayViewModel
    abstract val agreeCheckBox: CheckBox

    /**
     * Created on first read, which startPay triggers. Its messages go to PaymentResultHandler on
     * the main thread.
     */
    val payHandler by lazy { Handler(Looper.getMainLooper(), PaymentResultHandler(this, caseIndex)) }

    /**
     * This is a field initializer because registerForActivityResult must be called before the
     * activity starts. It runs payResultCallback, including a subclass override, before the
     * subclass's fields are set, and the cast fails at construction if the override returns
     * another type.
     */
    @Suppress("UNCHECKED_CAST")
    val payLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        payResultCallback() as ActivityResultCallback<ActivityResult>
    )

    /** What runs when the launcher's screen returns: the VIP re-check. */
    open fun payResultCallback(): Any = ActivityResultCallback<ActivityResult> {
        // The step runs in the activity's lifecycle scope, so it is cancelled if the page is
        // destroyed.
        lifecycleScope.launch(block = payLauncherStep)
    }

    /** Reads the interceptor, the entry's config and its plans (sub_sku, then retain_sku). */
    protected fun readEntry() {
        // Gson returns null for a missing extra, so entryId then falls back to the start-up entry.
        vipInterceptor = Gson().fromJson(intent.getStringExtra(EntryChecker.KEY_INTERCEPTOR), VipInterceptor::class.java)
        entryId = vipInterceptor?.feature?.entryId ?: Feature.StartUp.entryId
        // subConfigOf falls back to the start-up entry's config when this entry has none.
        subConfig = EntryChecker.subConfigOf(entryId)
        val all = ConfigHelper.getPaidSku().products
        // For example, sub_sku [a, b] and retain_sku [b, c] give [a, b, b, c], which distinct
        // turns into [a, b, c].
        val ids = subConfig?.sub_sku.orEmpty() + subConfig?.retain_sku.orEmpty()
        // Ids missing from the paid-sku list are dropped, and the order follows the config rather
        // than the sku list.
        products = ids.distinct().mapNotNull { id -> all.firstOrNull { it.id == id } }
        // The first plan is preselected to match row 1 of every page.
        selectedProduct = products.firstOrNull()
        isPurchased = RetentionFlags.isPurchased()
        // The show is reported after isPurchased is read, so the event carries that value.
        viewModel.reportShow(entryId, isPurchased, subConfig)
    }

    /** The pulse of the pay button; PostDelayAnimatorListener reruns it. */
    protected fun pulse(view: View): ValueAnimator = ValueAnimator.ofFloat(1.0f, 1.05f, 1.0f).apply {
        // One run scales from 1.0 up to 1.05 and back over 800 ms.
        duration = 800
        addUpdateListener(ScaleUpdateListener(view, caseIndex))
        addListener(PostDelayAnimatorListener(this@SubPayPage, caseIndex))
    }

    fun startPay(entryId: Int, flag: Boolean, subConfig: PaidStyleBean.SubConfig?) {
        val product = selectedProduct
        // The map is both kept in reportParams and passed to subscribe. For example, a true flag
        // gives is_first_time false.
        reportParams = mapOf(
            "sub_function" to entryId,
            "is_first_time" to !flag,
            "sub_stype" to subConfig?.sub_style,
            "sku_id" to product?.id,
            "price" to product?.amount
        )
        viewModel.subscribe(this, entryId, payHandler, null, product, payLauncher, reportParams)
    }

    /** The agreement dialogs' confirm: tick the box, then pay. */
    fun agreeAndPay() {
        agreeCheckBox.isChecked = true
        startPay(entryId, isPurchased, subConfig)
    }

    /** The retention offer's retain button: pay for the retention plan under its own entry. */
    fun payRetention() {
        // The click is reported under the retention entry before entryId changes.
        viewModel.reportButtonClick(Feature.RetentionDialog.entryId, isPurchased, subConfig, selectedProduct)
        // This overwrites entryId for the rest of the page's life, so a later agreeAndPay also
        // pays under the retention entry.
        entryId = Feature.RetentionDialog.entryId
        startPay(entryId, isPurchased, subConfig)
    }

    fun reportRetentionShow() {
        viewModel.reportShow(Feature.RetentionDialog.entryId, isPurchased, subConfig)
    }

    override fun onDestroy() {
        // The pulse is cancelled and released before super.onDestroy, so it no longer drives the
        // view once the page is gone.
        animator?.cancel()
        animator = null
        super.onDestroy()
    }
}
