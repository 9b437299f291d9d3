/*
 * Shows the short-video tab as a locked private space, reusing the short-video layout with its
 * back button and list hidden. The unlock button hands off to FragmentClickListener, and
 * privateSpaceLauncher only logs the result code when the private space closes. The purchase panel
 * is placed as a child fragment in payContainer.
 */
package com.jaldarex.privatehour.feature.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.base.BaseFragment
import com.jaldarex.privatehour.databinding.FragmentShortVideoBinding
import com.jaldarex.privatehour.utils.ViewUtils

/**
 * The short-video tab: the locked private space. Its button ([FragmentClickListener] 1) shows a
 * rewarded ad whose full watch opens the private space through [privateSpaceLauncher] (ModeDelegate mode 17); the
 * purchase panel ([FEIXIANGPrivateSpaceFragment]) sits below.
 */
class FEIXIANGXiaoShiPingFragmentV2 : BaseFragment<FragmentShortVideoBinding>() {

    val privateSpaceLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Log.d("XiaoShiPingFragment", "private space closed: ${it.resultCode}")
        }

    override fun inflateBinding(inflater: LayoutInflater): FragmentShortVideoBinding =
        FragmentShortVideoBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        ViewUtils.hide(binding.backIv)
        ViewUtils.hide(binding.recyclerView)
        binding.titleTv.setText(R.string.short_video_title)
        binding.unlockTv.setOnClickListener(FragmentClickListener(this, 1))
        // When the fragment is recreated, its child fragment manager restores the panel by itself;
        // replacing again here would build a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.payContainer.id, FEIXIANGPrivateSpaceFragment())
                .commit()
        }
    }

    override fun initView() {}
}
