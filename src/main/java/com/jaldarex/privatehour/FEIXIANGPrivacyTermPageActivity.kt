/*
 * A binding-based screen: initData sets the title from the type extra, and initView loads the
 * given page into the web view.
 */
package com.jaldarex.privatehour

import android.os.Bundle
import android.view.LayoutInflater
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.databinding.ActivityPrivacyTermPageBinding

/**
 * Shows the user agreement (type 0) or the privacy policy (type 1) from the page at the "url" extra.
 */
class FEIXIANGPrivacyTermPageActivity : BaseActivity<ActivityPrivacyTermPageBinding>() {

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityPrivacyTermPageBinding =
        ActivityPrivacyTermPageBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        binding.pageTitleTv.setText(
            if (intent.getIntExtra("type", 0) == 0) R.string.user_agreement else R.string.privacy_policy
        )
    }

    override fun initView() {
        // Without a url extra the web view stays blank while the title still shows.
        intent.getStringExtra("url")?.let { binding.webView.loadUrl(it) }
    }
}
