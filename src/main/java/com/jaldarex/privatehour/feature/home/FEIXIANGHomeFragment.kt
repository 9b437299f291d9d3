/*
 * Hosts the home screen and sends every entry tap through onEntryClick, which picks the VIP page,
 * the rewarded-ad offer or handleVipInterceptor. Answers from the VIP page come back through
 * vipLauncher into FeatureCallback and end in openFeature or showVideoList. Helper classes reach
 * the fragment's state through public fields and the homeViewModel, subPayViewModel and
 * mainHandler accessors. Posted steps use one main-thread handler that onDestroyView empties, so
 * queued work does not run against a destroyed view. onResume and both payment paths post the same
 * HomeActionRunnable kind 0.
 */
package com.jaldarex.privatehour.feature.home

import ads.AdManagerHolder
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.callback.PopupActionListener
import app.provider.AdListener
import com.google.gson.Gson
import com.hjq.window.EasyWindow
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.adapter.FEIXIANGHotVideoTabAdapter
import com.jaldarex.privatehour.base.BaseFragment
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.bean.PaidSkuBean
import com.jaldarex.privatehour.bean.VipInterceptor
import com.jaldarex.privatehour.databinding.FragmentHomeBinding
import com.jaldarex.privatehour.dialog.FEIXIANGNewDiscountDialog
import com.jaldarex.privatehour.dialog.FEIXIANGRewardAdDialog
import com.jaldarex.privatehour.feature.home.amateur.FEIXIANGVideoListActivity
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaFoldersActivity
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGPlayerEncryptActivity
import com.jaldarex.privatehour.feature.home.hot_video.FEIXIANGHotVideoListActivity
import com.jaldarex.privatehour.feature.subscription.FEIXIANGSubPayViewModel
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.EntryChecker
import com.jaldarex.privatehour.utils.MmkvSettings
import com.jaldarex.privatehour.utils.ViewUtils
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import videodata.VideoListFactory

/**
 * Home tab: the entries to every feature, the StartUp lock with its discount popup and reward-ad
 * unlock progress, the VIP apply bar and the native ad. The steps run through HomeActionRunnable,
 * HomeDelayedAction, FeatureCallback and VipFeatureAction.
 */
class FEIXIANGHomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * viewModels creates the fragment-scoped view model lazily on first access to value. The
     * accessor functions below expose them to the helper classes.
     */
    private val homeViewModelLazy = viewModels<FEIXIANGHomeViewModel>()
    private val subPayViewModelLazy = viewModels<FEIXIANGSubPayViewModel>()
    /**
     * The single main-looper handler for posted home steps. onDestroyView removes all of its
     * callbacks and messages.
     */
    private val handler = Handler(Looper.getMainLooper())

    var resumeJob: Job? = null
    var progressWindow: EasyWindow<*>? = null
    var rewardAdWindow: EasyWindow<*>? = null
    /**
     * The entry's unlock progress as a percentage, as read in showProgressWindow. The progress bar
     * and text take its integer part.
     */
    var currentProgress: Double = 0.0

    // The coupon purchase HomeDelayedAction kind 1 starts.
    var selectedProduct: PaidSkuBean.Product? = null
    /**
     * Extra fields sent with both the success report and the failure report. It stays empty unless
     * a purchase fills it.
     */
    var subscribeParams: Map<String, Any?> = emptyMap()
    /**
     * Set by the response parser's callback while it reads a payment message.
     */
    var paySource: String? = null
    // The Alipay answer to that purchase: paid makes the user VIP and saves the plan.
    val payHandler = Handler(Looper.getMainLooper()) { msg ->
        val payResult = ViewUtils.parseAlipayResponse(msg.obj) { paySource = it }
        // On success, VIP is set before reporting and saving. The screen refresh is posted rather
        // than run, so it happens on a later pass of the main loop.
        if (payResult.isSuccess) {
            ConfigHelper.setVip(true)
            subPayViewModel().reportPaySuccess(subscribeParams)
            // selectedProduct may be null here if no coupon purchase set it.
            subPayViewModel().savePaySuccess(requireContext(), selectedProduct, null)
            ViewUtils.showToast(R.string.pay_success_str, requireContext())
            mainHandler().post(HomeActionRunnable(this, 0))
        } else {
            ViewUtils.showToast(R.string.pay_error_str, requireContext())
            // The failure is reported with a fixed reason string together with the same params as
            // the success path.
            subPayViewModel().reportPopFail("支付失败", subscribeParams)
        }
        // Returning true marks the message as handled by this callback.
        true
    }
    /**
     * Ignores the result entirely and always posts the refresh step, whether the payment screen
     * reports success or not.
     */
    val payCallback: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mainHandler().post(HomeActionRunnable(this, 0))
        }

    /** The VIP page hands back the interceptor it was opened for; the entry then goes on. */
    private val vipLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val json = result.data?.getStringExtra("sub_page_interceptor_arg")
            // If the extra is absent, json stays null and no parsing happens. The entry then stops
            // without opening anything.
            val interceptor = json?.let { Gson().fromJson(it, VipInterceptor::class.java) }
            if (interceptor != null) {
                // FeatureCallback kind 1 gets the VIP state at the moment of return, which is true
                // if the user just became VIP on that page.
                FeatureCallback(this, interceptor, 1).invoke(ConfigHelper.vipState.value == true)
            }
        }

    /**
     * These accessors let helper classes reach the view models and the handler without touching
     * the private properties.
     */
    fun homeViewModel(): FEIXIANGHomeViewModel = homeViewModelLazy.value

    fun subPayViewModel(): FEIXIANGSubPayViewModel = subPayViewModelLazy.value

    fun mainHandler(): Handler = handler

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding =
        FragmentHomeBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Each entry view maps to one Feature, and all of them go through the same onEntryClick
        // checks.
        binding.privacyGalleryLayout.setOnClickListener { onEntryClick(Feature.PrivacyGallery) }
        binding.privacyFilmLayout.setOnClickListener { onEntryClick(Feature.PrivacyFilm) }
        binding.llAudioHide.setOnClickListener { onEntryClick(Feature.PrivacyAudio) }
        binding.llFileHid.setOnClickListener { onEntryClick(Feature.PrivacyDocAndTxt) }
        binding.playerEncryptLayout.setOnClickListener { onEntryClick(Feature.PlayerEncrypt) }
        binding.replaceAppIconLayout.setOnClickListener { onEntryClick(Feature.ReplaceAppIcon) }
        binding.llHot.setOnClickListener { onEntryClick(Feature.HotVideo) }
        // The current tab index travels as a string extra; handleVipInterceptor parses it back.
        // For example, index 2 becomes "2", which becomes 2.
        binding.IvVideoList.setOnClickListener {
            onEntryClick(Feature.VideoList, homeViewModel().videoListIndex.toString())
        }
        // The hot-video type tabs: the chosen type is the one 精选视频 opens.
        val tabAdapter = FEIXIANGHotVideoTabAdapter()
        // The adapter starts on the stored index, so the highlighted tab matches what IvVideoList
        // opens.
        tabAdapter.selectedType = homeViewModel().videoListIndex
        tabAdapter.setOnItemClickListener { adapter, _, position ->
            tabAdapter.selectType(adapter.items[position])
            // selectType runs first, and the adapter's resulting selectedType is what gets stored,
            // not the raw clicked item.
            homeViewModel().updateVideoListIndex(tabAdapter.selectedType)
        }
        binding.rvHotVideoTab.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvHotVideoTab.adapter = tabAdapter
        // The list is submitted after the layout manager and adapter are attached to the
        // RecyclerView.
        tabAdapter.submitList(VideoListFactory.videoTypes())
        binding.ivAmateur.setOnClickListener { onEntryClick(Feature.Xiao_ShiPing) }
        binding.flMainVipApply.setOnClickListener {
            // The interceptor carries MainScreenButton, so the VIP page's answer comes back to
            // vipLauncher tagged with that feature.
            EntryChecker.launchVipPage(requireActivity(), vipLauncher, VipInterceptor(Feature.MainScreenButton))
        }
        // The blur cover over the locked area opens the unlock window for the StartUp entry.
        binding.shapeBlurView.setOnClickListener { showProgressWindow(Feature.StartUp.entryId) }
    }

    override fun initView() {
        // Runs kind 1 directly during view setup rather than posting it.
        HomeActionRunnable(this, 1).run()
    }

    override fun onResume() {
        super.onResume()
        // Posted so the refresh runs after onResume returns, not inside it.
        mainHandler().post(HomeActionRunnable(this, 0))
    }

    override fun onDestroyView() {
        // Drops every runnable queued on this handler before the view goes, so none touches a dead
        // binding.
        handler.removeCallbacksAndMessages(null)
        progressWindow?.cancel()
        // Cleared so later checks by helper classes see no window.
        progressWindow = null
        super.onDestroyView()
    }

    /** Refreshes the VIP bar, the lock and the native ad from the current VIP and unlock state. */
    fun refreshOnResume() {
        // Posted work can arrive after the fragment is detached or its view destroyed. The binding
        // cannot be used then.
        if (!isAdded || view == null) return
        if (ConfigHelper.vipState.value == true) {
            ViewUtils.hide(binding.flMainVipApply)
        } else {
            ViewUtils.show(binding.flMainVipApply)
        }
        // Runs on every refresh, and also after each rewarded ad closes in showProgressWindow.
        HomeDelayedAction(this, 0).invoke()
        // This only ever locks. Removing the cover is left to showUnlockedState.
        if (!FEIXIANGHomeViewModel.isUnlocked()) showLockedState()
        // The native ad loads only into an empty container, so repeated resumes do not stack ads.
        if (binding.adContainer.childCount == 0) HomeActionRunnable(this, 2).run()
    }

    fun showLockedState() {
        ViewUtils.show(binding.shapeBlurView)
    }

    fun showUnlockedState() {
        ViewUtils.hide(binding.shapeBlurView)
    }

    /**
     * The coupon popup: buying runs HomeDelayedAction kind 1, closing runs kind 2 (locked state,
     * then an ad).
     */
    fun showDiscountDialog() {
        // Uses a different key from the coupon flag, and marks the popup as shown before it is
        // displayed.
        MmkvSettings.putValue(true, "KEY_SAVA_SHOWED_NEW_DISCOUNT_DIALOG")
        FEIXIANGNewDiscountDialog(requireActivity(), HomeDelayedAction(this, 1), HomeDelayedAction(this, 2)).show()
    }

    /** "观看视频解锁 n/3", the count coloured. */
    fun progressTitle(entryId: Int): SpannableString {
        // Converts the percentage to a count of ads. With progress 50.0 and 3 ads, 1.5 rounds to
        // 2; with 33.3, 0.999 rounds to 1.
        val watched = Math.round(FEIXIANGHomeViewModel.progressOf(entryId).progress *
            FEIXIANGHomeViewModel.ADS_TO_UNLOCK / 100.0)
        val count = "$watched/${FEIXIANGHomeViewModel.ADS_TO_UNLOCK}"
        val text = getString(R.string.home_unlock_title, count)
        val spannable = SpannableString(text)
        // The colour span covers the first occurrence of the count, for example "2/3", in the
        // formatted title.
        val start = text.indexOf(count)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF573CFF")), start, start + count.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /** The reward-ad unlock window: each rewarded ad adds progress (AdLoadListener). */
    fun showProgressWindow(entryId: Int) {
        // Every tap builds a new window, and progressWindow is replaced with the latest one.
        val window = EasyWindow.with(requireActivity())
            .setContentView(R.layout.dialog_hot_video_task)
            .setOutsideTouchable(false)
            .setBackgroundDimAmount(0.5f)
        val progressBar = window.findViewById<ProgressBar>(R.id.progressBar)
        currentProgress = FEIXIANGHomeViewModel.progressOf(entryId).progress
        progressBar.progress = currentProgress.toInt()
        // toInt truncates, so 66.7 shows as 66%.
        window.setText(R.id.progressText, "${currentProgress.toInt()}%")
        window.setText(R.id.title, progressTitle(entryId))
        // Cancel only closes the window and leaves progressWindow pointing at it.
        window.findViewById<View>(R.id.cancel).setOnClickListener { window.cancel() }
        window.findViewById<View>(R.id.confirm_button).setOnClickListener {
            // A new listener per tap, bound to this window and bar, so it can update them as the
            // ad rewards.
            val progressListener = AdLoadListener(this, entryId, window, progressBar)
            // Once the ad is closed, a full progress closes the window and unlocks the screen.
            AdManagerHolder.adManager?.showReward(requireActivity(), object : AdListener by progressListener {
                override fun onDismissed() {
                    progressListener.onDismissed()
                    HomeDelayedAction(this@FEIXIANGHomeFragment, 0).invoke()
                }
            })
        }
        // Kept so onDestroyView can cancel it.
        progressWindow = window
        window.show()
    }

    /** An entry: its VIP page first where its paid entry is on for a non-VIP user. */
    fun onEntryClick(feature: Feature, extra: String? = null) {
        val interceptor = VipInterceptor(feature, extra)
        // The order of checks matters. A non-VIP user with the paid entry on always gets the VIP
        // page. The video list reward path applies only when its paid entry is off. VIP users
        // always go straight to handleVipInterceptor.
        if (ConfigHelper.vipState.value != true && EntryChecker.isEntryEnabled(feature.entryId)) {
            EntryChecker.launchVipPage(requireActivity(), vipLauncher, interceptor)
        } else if (feature == Feature.VideoList && ConfigHelper.vipState.value != true) {
            // 精选视频: a rewarded ad opens it; auto_switch says whether the ad starts by itself.
            FeatureCallback(this, interceptor, 0).invoke(ConfigHelper.getRewardAutoAb()?.auto_switch == true)
        } else {
            handleVipInterceptor(interceptor)
        }
    }

    /**
     * After the VIP page or the reward offer: a VIP opens the feature; anyone else gets a rewarded
     * ad (PopupActionListener opens the feature once rewarded), straight away when auto is set,
     * else after the reward dialog's watch button. The dialog stays up until the ad closes.
     */
    fun handleInterceptor(interceptor: VipInterceptor, auto: Boolean) {
        // VIP is checked again because the user may have just become VIP on the VIP page.
        if (ConfigHelper.vipState.value == true) {
            handleVipInterceptor(interceptor)
        } else if (auto) {
            showRewardAd(interceptor)
        } else {
            // The watch callback starts the ad, and the close callback drops the reference to the
            // dialog.
            val dialog = FEIXIANGRewardAdDialog(requireActivity(), { showRewardAd(interceptor) }, { rewardAdWindow = null })
            rewardAdWindow = dialog
            dialog.show()
        }
    }

    private fun showRewardAd(interceptor: VipInterceptor) {
        // A mutable flag shared with PopupActionListener kind 2. It starts false.
        val rewarded = Ref.BooleanRef()
        AdManagerHolder.adManager?.showReward(requireActivity(), PopupActionListener(2, rewarded, this, interceptor))
    }

    fun handleVipInterceptor(interceptor: VipInterceptor) {
        if (interceptor.feature == Feature.VideoList) {
            // A null or non-numeric extra falls back to 0; for example, "abc" gives 0. The index
            // is stored before the list opens.
            val index = interceptor.extra?.toIntOrNull() ?: 0
            homeViewModel().updateVideoListIndex(index)
            showVideoList(index)
        } else {
            // VipFeatureAction gets kind 0 for VIP and kind 1 otherwise, with the state read at
            // call time.
            VipFeatureAction(this, interceptor, if (ConfigHelper.vipState.value == true) 0 else 1).invoke()
        }
    }

    fun showVideoList(index: Int) {
        // The chosen type is passed under video_type. The HotVideo branch of openFeature opens the
        // same screen without this extra.
        startActivity(Intent(requireContext(), FEIXIANGHotVideoListActivity::class.java).putExtra("video_type", index))
    }

    fun openFeature(feature: Feature) {
        val context = requireContext()
        // Features with no branch here, such as StartUp and MainScreenButton, open nothing.
        when (feature) {
            Feature.PrivacyGallery -> openFolders("gallery_privacy")
            Feature.PrivacyFilm -> openFolders("film_privacy")
            Feature.PrivacyAudio -> openFolders("audio_privacy")
            Feature.PrivacyDocAndTxt -> openFolders("doc_and_txt_privacy")
            Feature.PlayerEncrypt -> startActivity(Intent(context, FEIXIANGPlayerEncryptActivity::class.java))
            Feature.ReplaceAppIcon -> showIconPicker()
            Feature.HotVideo -> startActivity(Intent(context, FEIXIANGHotVideoListActivity::class.java))
            Feature.VideoList -> showVideoList(homeViewModel().videoListIndex)
            Feature.Xiao_ShiPing -> startActivity(Intent(context, FEIXIANGVideoListActivity::class.java))
            else -> {}
        }
    }

    private fun openFolders(mediaType: String) {
        // The media kind is passed under media_type, for example gallery_privacy.
        startActivity(Intent(requireContext(), FEIXIANGMediaFoldersActivity::class.java).putExtra("media_type", mediaType))
    }

    /**
     * The launcher icons: the picked alias is stored under change_logo_name, and
     * AppActivityLifecycleCallbacks switches to it when the app goes to the background.
     */
    private fun showIconPicker() {
        // The first alias gets its own label and the rest are numbered from 1, giving seven items
        // in list order.
        val labels = ICON_ALIASES.indices.map { if (it == 0) "默认" else "图标 $it" }.toTypedArray()
        // The stored value is the prefix plus the picked alias. Picking item 2 stores
        // com.jaldarex.privatehour.feature.home.icon_replacement.LogoTwoActivityJSD.
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.home_pick_icon)
            .setItems(labels) { _, which ->
                MmkvSettings.putValue(ICON_ALIAS_PACKAGE + ICON_ALIASES[which], "change_logo_name")
            }
            .show()
    }

    companion object {
        /**
         * Ends with a dot because alias names are appended to it directly.
         */
        private const val ICON_ALIAS_PACKAGE = "com.jaldarex.privatehour.feature.home.icon_replacement."
        /**
         * The position in this list is the dialog item index, so the order of the list sets which
         * label maps to which alias.
         */
        private val ICON_ALIASES = listOf(
            "MainLogoActivityJSD", "LogoOneActivityJSD", "LogoTwoActivityJSD", "LogoThreeActivityJSD",
            "LogoFourActivityJSD", "LogoFiveActivityJSD", "LogoSixActivityJSD"
        )
    }
}
