/*
 * Leads from the unlocked private space to the private videos list; back closes it.
 */
package com.jaldarex.privatehour.feature.home.private_space

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.databinding.ActivityPrivateSpaceBinding
import com.jaldarex.privatehour.feature.home.FEIXIANGPrivateVideoActivity

/**
 * The unlocked private space, opened after a rewarded ad watched to the end (ModeDelegate mode 17)
 * or a paid purchase (FEIXIANGPrivateSpaceFragment); it leads to the private videos.
 */
class PrivateSpaceActivity : BaseActivity<ActivityPrivateSpaceBinding>() {

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityPrivateSpaceBinding =
        ActivityPrivateSpaceBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        binding.backIv.setOnClickListener { finish() }
        binding.privateVideoTv.setOnClickListener {
            // Starts a new list screen on each tap.
            startActivity(Intent(this, FEIXIANGPrivateVideoActivity::class.java))
        }
    }

    override fun initView() {}

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
