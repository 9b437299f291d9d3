/*
 * Shows a coupon dialog that offers a retention product at a discount, then starts its payment.
 * inflateBinding loads entry 1's sub config, the first SKU and the SKU named by the
 * "retain_sku_id" extra. initData then reads those fields to price the coupon, stores the price
 * and SKU id, and shows the dialog. startPay builds payParams and passes them to the view model
 * with tradeNo, resultHandler and payLauncher. PayResultHandler and ResponseCallback read and
 * write tradeNo and payParams on this activity.
 */
package com.jaldarex.privatehour.feature.home.coupon

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import dialogs.BlankWindow
import app.callback.CouponDialog
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.bean.PaidSkuBean
import com.jaldarex.privatehour.bean.PaidStyleBean
import com.jaldarex.privatehour.databinding.ActivityCouponBinding
import com.jaldarex.privatehour.feature.subscription.FEIXIANGSubPayViewModel
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.MmkvSettings

class FEIXIANGCouponActivity : BaseActivity<ActivityCouponBinding>() {
    var selectedProduct: PaidSkuBean.Product? = null
    var retainProduct: PaidSkuBean.Product? = null
    var subConfig: PaidStyleBean.SubConfig? = null
    var couponDialog: CouponDialog? = null
    var couponPopup: BlankWindow? = null
    var tradeNo: String? = null
    var payParams: Map<String, Any?>? = null
    /**
     * Stays -1 when the intent has no "retain_sku_id" extra; it is stored and sent as the order's
     * sku_id.
     */
    var retainSkuId = -1


    val viewModel: FEIXIANGSubPayViewModel by viewModels()

    /**
     * Handler built with a Callback and no Looper, so it binds to the creating thread's Looper;
     * PayResultHandler processes its messages.
     */
    val resultHandler = Handler(PayResultHandler(this))

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    val payLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this))

    override fun inflateBinding(inflater: LayoutInflater): ActivityCouponBinding {

        subConfig = ConfigHelper.getPaidStyle().sub_config
            .firstOrNull { it.entry_id == 1 }

        retainSkuId = intent.getIntExtra("retain_sku_id", -1)
        // The first SKU is the full-price reference; an empty product list throws here.
        selectedProduct = ConfigHelper.getPaidSku().products[0]
        retainProduct = ConfigHelper.getPaidSku().products
            .firstOrNull { it.id == retainSkuId }

        return ActivityCouponBinding.inflate(inflater)
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {


        // The coupon is the price gap, for example amounts 30 and 18 give 12.
        val price = selectedProduct?.amount!! - retainProduct?.amount!!


        MmkvSettings.putValue(price, "key_coupon_amount")
        MmkvSettings.putValue(retainSkuId, "KEY_retain_sku_id")
        // Avoids stacking a second dialog while one is already showing.
        if (couponDialog == null || !couponDialog!!.isShowing) {
            couponDialog = CouponDialog(price, this, PayDialogId(this, 0), PayDialogId(this, 1))
            couponDialog?.show()
        }
    }


    /**
     * Does nothing when s is null. tradeNo is whatever ResponseCallback last stored, null before
     * any response.
     */
    fun startPay(way: Int, s: PaidStyleBean.SubConfig?) {
        if (s != null) {
            payParams = mapOf(
                "sub_function" to way,
                "is_first_time" to false,
                "sub_stype" to s.sub_style,
                "sku_id" to retainSkuId,
                "price" to (retainProduct?.amount ?: 0)
            )

            viewModel.subscribe(
                this@FEIXIANGCouponActivity,
                way,
                resultHandler,
                tradeNo,
                retainProduct,
                payLauncher,
                payParams
            )
        }
    }
}
