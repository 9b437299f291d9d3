/*
 * Sells the private space to users who do not watch the ad. On setup it looks up the private
 * space's subscription config and the first product that config lists, then shows that product's
 * price. The pay button hands off to FragmentClickListener. payHandler runs the payment reply on
 * the main thread: on success it opens the private space, and on failure it shows a toast and
 * reports the failure with trackParams.
 */
package com.jaldarex.privatehour.feature.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.base.BaseFragment
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.bean.PaidSkuBean
import com.jaldarex.privatehour.bean.PaidStyleBean
import com.jaldarex.privatehour.databinding.FragmentPrivateSpaceBinding
import com.jaldarex.privatehour.feature.home.private_space.PrivateSpaceActivity
import com.jaldarex.privatehour.feature.subscription.FEIXIANGSubPayViewModel
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.ViewUtils

/**
 * Buying the private space: the pay button ([FragmentClickListener] 0) orders the private space
 * product; a paid answer opens [PrivateSpaceActivity], any other keeps it locked.
 */
class FEIXIANGPrivateSpaceFragment : BaseFragment<FragmentPrivateSpaceBinding>() {

    /**
     * Scoped to this fragment, so it is created with it and cleared with it.
     */
    val payViewModel: FEIXIANGSubPayViewModel by viewModels()
    var subConfig: PaidStyleBean.SubConfig? = null
    var selectedProduct: PaidSkuBean.Product? = null
    /**
     * The private space's entry id, used as the pay channel.
     */
    val payChannel = Feature.private_space.entryId
    var offerPrice = 0.0
    var offerSkuId = 0
    var trackParams: Map<String, Any?> = emptyMap()
    var alipayResponse: String? = null
    /**
     * Runs on the main looper so the toasts and the activity start happen on the UI thread;
     * msg.obj carries the raw payment reply that parseAlipayResponse turns into a result.
     */
    val payHandler = Handler(Looper.getMainLooper()) { msg ->
        val payResult = ViewUtils.parseAlipayResponse(msg.obj, FragmentResultHandler(this, 0))
        if (payResult.isSuccess) {
            ViewUtils.showToast(R.string.pay_success_str, requireActivity())
            startActivity(Intent(requireContext(), PrivateSpaceActivity::class.java))
        } else {
            ViewUtils.showToast(R.string.pay_error_str, requireActivity())
            // The failure report sends whatever trackParams holds at that moment, which starts out
            // as an empty map.
            payViewModel.reportPopFail("支付失败", trackParams)
        }
        // Returning true tells the Handler the message is handled, so handleMessage is not called
        // as well.
        true
    }
    val payOptions: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    override fun inflateBinding(inflater: LayoutInflater): FragmentPrivateSpaceBinding =
        FragmentPrivateSpaceBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Picks the first sub_config whose entry_id matches the private space; with no match,
        // subConfig and selectedProduct both stay null.
        subConfig = ConfigHelper.getPaidStyle().sub_config.firstOrNull {
            it.entry_id == Feature.private_space.entryId
        }
        // Only the config's first sku is used; a null skuId matches no product id, so
        // selectedProduct stays null.
        val skuId = subConfig?.sub_sku?.firstOrNull()
        selectedProduct = ConfigHelper.getPaidSku().products.firstOrNull { it.id == skuId }
    }

    override fun initView() {
        // With no product the price label is an empty string, not "¥null".
        binding.priceTv.text = selectedProduct?.let { "¥${it.amount}" }.orEmpty()
        binding.payTv.setOnClickListener(FragmentClickListener(this, 0))
    }
}
