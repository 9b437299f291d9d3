/*
 * Builds a WebView in code as the whole screen, then resolves the URL for the url_type extra and
 * loads it.
 */
package com.jaldarex.privatehour.utils

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import appconfig.AppConfig

/**
 * Shows one of the app's web pages, picked by the "url_type" extra: MEMBER_AGREEMENT (the member
 * service agreement), USER_AGREEMENT or PRIVACY_POLICY.
 */
class H5Activity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // A plain WebViewClient keeps link taps inside this WebView instead of opening a browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        val url = when (intent.getStringExtra("url_type")) {
            "MEMBER_AGREEMENT" -> AppConfig.memberContentUrl
            "USER_AGREEMENT" -> MmkvSettings.getWebSites()?.userAgreement
            "PRIVACY_POLICY" -> MmkvSettings.getWebSites()?.privacyPolicy
            else -> null
        }
        // An unknown type, missing website settings or an empty URL leave the page blank.
        if (!url.isNullOrEmpty()) webView.loadUrl(url)
    }
}
