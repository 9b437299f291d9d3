/*
 * Runs the launch screen. A PIN-protected launch is sent to verification, consent is asked for
 * once, and then a progress bar runs while the remote config loads. Navigation is driven by the
 * progress animation, not by the config load: when the animation ends, checkVipAndProceed either
 * opens the VIP page through vipLauncher or goes to the main screen. The VIP page's result also
 * leads to navigateToMain, and the navigatedToMain flag stops these two paths from opening the
 * main screen twice. The animator is paused and resumed with the activity and torn down in
 * onDestroy, so a finished animation cannot navigate from a dead screen.
 */
package com.jaldarex.privatehour

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.bean.VipInterceptor
import com.jaldarex.privatehour.databinding.ActivityStartupBinding
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGPlayerEncryptActivity
import com.jaldarex.privatehour.feature.subscription.FEIXIANGSubPayViewModel
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.ConfigLiveDataHolder
import com.jaldarex.privatehour.utils.EntryChecker
import com.jaldarex.privatehour.utils.MmkvSettings
import com.hjq.window.EasyWindow
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import java.util.concurrent.atomic.AtomicBoolean

class FEIXIANGStartupActivity : BaseActivity<ActivityStartupBinding>() {

    private var progressAnimator: ValueAnimator? = null
    private var hasStarted = false
    private var navigatedToMain = false
    /**
     * Whatever result the VIP page returns, the user goes on to the main screen.
     */
    private val vipLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        navigateToMain()
    }

    /**
     * Set from the config load time; it starts at the same 6000 ms that is used as the load
     * timeout.
     */
    private var remainingTime = 6000L
    private val launchGuard = AtomicBoolean(false)

    private val subPayViewModel: FEIXIANGSubPayViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): ActivityStartupBinding =
        ActivityStartupBinding.inflate(inflater)

    override fun initView() {
        // Each organic-state change updates the source image.
        ConfigHelper.organicState.observe(this) { isOrganic ->
            binding.ivSource.modifySourceImageView(isOrganic)
        }
        ConfigLiveDataHolder.configLive.observe(this) { splashController ->
            splashController ?: return@observe
            // Only an Int value of exactly 1 counts as true; a missing key or a value of another
            // type stores false.
            val rawShowSplash =
                (splashController["isStartShowSplashAd"] as? Int) == 1
            MmkvSettings.putValue(rawShowSplash, "key_start_show_splash_ad")
            Log.d(
                "StartupActivity", "key_start_show_splash_ad 缓存成功，值 = $rawShowSplash"
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With a PIN set, a launch asks for it first; the right PIN starts this screen again.
        if (intent.action == Intent.ACTION_MAIN && MmkvSettings.getStore().getInt("PW_STATE", 0) == 1) {
            startActivity(
                Intent(this, FEIXIANGPlayerEncryptActivity::class.java)
                    .putExtra(FEIXIANGPlayerEncryptActivity.KEY_VERIFY, true)
            )
            finish()
            return
        }
        // Reset on every launch, so a value from an earlier run is replaced only when the config
        // observer in initView caches a fresh one.
        MmkvSettings.putValue(false, "key_start_show_splash_ad")
        val channelIcon = subPayViewModel.getChannelIcon(this)
        binding.ivLogo.setImageResource(channelIcon)
        binding.tvProgress.text = getString(R.string.start_load).format("0") + "%"
        // Each emission of the saved ad-id state calls the open ad init again.
        ConfigHelper.adIdSavedState.observe(this) {
            InitSDK.instance.initTopOnOpenAd()
        }
        // Without stored consent, the dialog must be accepted before any third-party SDK init or
        // config load starts.
        if (!MmkvSettings.getBoolean("KEY_PRIVACY_AGREE", false)) {
            EasyWindow.with(this)
                .apply {
                    setContentView(R.layout.dialog_user_privacy)
                    setOutsideTouchable(false)
                    setBackgroundDimAmount(0.5f)
                    val textView =
                        findViewById<View>(R.id.desTv) as TextView
                    val content = textView.context.getString(R.string.privacy_des)
                    val links = arrayOf(
                        "《用户协议》" to "USER_AGREEMENT",
                        "《隐私政策》" to "PRIVACY_POLICY"
                    )
                    // Opens the agreement or policy page for the tapped link
                    val onLinkClick: (Pair<String, String>) -> Unit = { (text, _) ->
                        when (text) {
                            "《用户协议》" -> {
                                // The URL may be null if no site data is stored; it is passed on
                                // as it is, with type 0 for the agreement and 1 for the policy.
                                val website = MmkvSettings.getWebSites()
                                val userAgreementUrl = website?.userAgreement
                                val privacyTermPageIntent =
                                    Intent(
                                        this@FEIXIANGStartupActivity,
                                        FEIXIANGPrivacyTermPageActivity::class.java
                                    )
                                privacyTermPageIntent.putExtra(
                                    "url", userAgreementUrl
                                )
                                privacyTermPageIntent.putExtra("type", 0)
                                startActivity(privacyTermPageIntent)
                            }

                            "《隐私政策》" -> {
                                val website = MmkvSettings.getWebSites()
                                val privacyPolicyUrl = website?.privacyPolicy
                                val privacyTermPageIntent =
                                    Intent(
                                        this@FEIXIANGStartupActivity,
                                        FEIXIANGPrivacyTermPageActivity::class.java
                                    )
                                privacyTermPageIntent.putExtra(
                                    "url", privacyPolicyUrl
                                )
                                privacyTermPageIntent.putExtra("type", 1)
                                startActivity(privacyTermPageIntent)
                            }

                            else -> Unit
                        }
                    }
                    val builder = SpannableStringBuilder().apply {
                        append(content)
                        links.forEach { link ->
                            val text = link.first
                            // Each link text becomes clickable where it first appears and, if it
                            // appears again after that, at its second occurrence as well.
                            val start = content.indexOf(text)
                            val end = start + text.length
                            val secondStart = content.indexOf(text, end)
                            val secondEnd = secondStart + text.length
                            // The first span recolors the link with the primary color; the second
                            // span keeps the default ClickableSpan look.
                            setSpan(
                                object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        onLinkClick(link)
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        super.updateDrawState(ds)
                                        ds.color = textView.context.getColor(R.color.colorPrimary)
                                    }
                                }, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            if (secondStart != -1) {
                                setSpan(
                                    object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            onLinkClick(link)
                                        }
                                    },
                                    secondStart,
                                    secondEnd,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }
                        }
                    }
                    // The transparent highlight hides the press background, and LinkMovementMethod
                    // is what lets the spans receive taps.
                    textView.highlightColor = Color.TRANSPARENT
                    textView.text = builder
                    textView.movementMethod = LinkMovementMethod.getInstance()
                    // Accepting stores consent first, so the lifecycle callbacks can begin
                    // hot-start checks. It then initializes the SDKs and starts loading.
                    setOnClickListener(
                        R.id.submitTv,
                        EasyWindow.OnClickListener<View> { easyWindow, _ ->
                            MmkvSettings.putValue(true, "KEY_PRIVACY_AGREE")
                            InitSDK.instance.initThirdSdk(
                                this@FEIXIANGStartupActivity
                            )
                            startProgressAndConfig()
                            easyWindow.cancel()
                        }
                    )
                    setOnClickListener(
                        R.id.cancelTv,
                        EasyWindow.OnClickListener<View> { easyWindow, _ ->
                            easyWindow.cancel()
                            // Declining closes the launch screen without storing consent, so the
                            // dialog appears again on the next launch.
                            finish()
                        }
                    )
                    show()
                }
        } else {
            startProgressAndConfig()
        }
    }

    /**
     * Fills the start_load template with the value and appends a percent sign; for example, 42
     * gives the template text followed by 42%.
     */
    fun updateProgress(progress: Int) {
        binding.progressBar.progress = progress
        binding.tvProgress.text = getString(R.string.start_load).format(progress.toString()) + "%"
    }

    override fun onDestroy() {
        super.onDestroy()
        progressAnimator?.apply {
            // Listeners are removed first because cancelling a running animator also reports its
            // end. That would otherwise run checkVipAndProceed on a destroyed screen.
            removeAllListeners()
            cancel()
        }
        ConfigLiveDataHolder.configLive.removeObservers(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Lets a new intent delivered to this instance navigate again.
        navigatedToMain = false
    }

    override fun onPause() {
        super.onPause()
        // Pausing holds the progress, and with it the navigation, while the screen is in the
        // background.
        progressAnimator?.pause()
    }

    override fun onResume() {
        super.onResume()
        progressAnimator?.resume()
    }

    fun startProgressAndConfig() {
        val isConfigSaved =
            ConfigHelper.isConfigSaved() && MmkvSettings.getString(
                "config_channel",
                ""
            ).length > 0
        val state = MmkvSettings.getStore().getInt("PW_STATE", 0)
        // A saved config with a non-empty channel shortens the bar: 3000 ms when PIN state is 1,
        // and 1000 ms otherwise. With nothing saved, it runs the full 6000 ms.
        val animationDuration =
            if (isConfigSaved && state == 1) 3000L else if (isConfigSaved) 1000L else 6000L
        binding.progressBar.visibility = View.VISIBLE
        progressAnimator = ValueAnimator.ofInt(
            0, 100
        ).apply {
            duration = animationDuration
            addUpdateListener { updateProgress(it.animatedValue as Int) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Navigation is tied to the animation finishing, whether or not the config has
                    // loaded.
                    checkVipAndProceed()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
        // Runs alongside the animation in the activity's lifecycle scope, so it is cancelled when
        // the screen is destroyed.
        lifecycleScope.launch {
            val startTime = System.currentTimeMillis()
            val deferred = CompletableDeferred<Boolean>()
            // The callback-based load is bridged into the coroutine through a deferred, so it can
            // be awaited with a timeout.
            ConfigHelper.loadConfig { success ->
                deferred.complete(success)
            }
            try {
                withTimeout(6000L) {
                    deferred.await()
                }
                val endTime = System.currentTimeMillis()
                // Example: a load that finishes after 1500 ms leaves 4500 ms. On timeout, the
                // catch only prints the trace and the value stays unchanged.
                remainingTime = 6000L - (endTime - startTime)
                Log.d("StartupActivity", "remainingTime: $remainingTime")
            } catch (e: TimeoutCancellationException) {
                e.printStackTrace()
            }
        }

    }

    fun navigateToMain() {
        // Stops the animation end and the VIP result from both opening the main screen.
        if (navigatedToMain) return
        navigatedToMain = true
        startActivity(Intent(this, FEIXIANGMainActivity::class.java))
        finish()
    }

    fun checkVipAndProceed() {
        // Entry 1 must be enabled and the VIP state must be exactly false; a null state goes
        // straight to the main screen.
        if (EntryChecker.isEntryEnabled(1) && ConfigHelper.vipState.value == false) {
            EntryChecker.launchVipPage(this, vipLauncher, VipInterceptor(Feature.StartUp))
        } else {
            navigateToMain()
        }
    }
}
