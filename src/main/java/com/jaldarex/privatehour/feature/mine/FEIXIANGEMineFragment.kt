/*
 * Shows the Mine tab. The user id and VIP state come from the view model. The VIP label and the
 * VIP-page button follow vipState, which is observed for the life of the view, so a change in VIP
 * status updates the tab while it is shown. The copy button puts the user id on the clipboard, and
 * the menu rows hand off to MineMenuClickListener.
 */
package com.jaldarex.privatehour.feature.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.base.BaseFragment
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.bean.VipInterceptor
import com.jaldarex.privatehour.databinding.FragmentMineBinding
import com.jaldarex.privatehour.utils.EntryChecker
import com.jaldarex.privatehour.utils.ViewUtils

/**
 * Mine tab: the user id, the VIP state with its entry to the VIP page, and the feedback, user
 * agreement and privacy policy rows (MineMenuClickListener 0, 1, 2).
 */
class FEIXIANGEMineFragment : BaseFragment<FragmentMineBinding>() {

    /**
     * Built through FACTORY, because the view model needs a repository passed to its constructor.
     */
    private val viewModel: FEIXIANGMineViewModel by viewModels { FEIXIANGMineViewModel.FACTORY }

    /**
     * Registered when the field is initialized, as the result API requires; the result is ignored,
     * and any VIP change arrives through the vipState observer.
     */
    private val vipLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding =
        FragmentMineBinding.inflate(inflater)

    override fun initData(savedInstanceState: Bundle?) {
        binding.feedbackLayout.setOnClickListener(MineMenuClickListener(this, 0))
        binding.agreementLayout.setOnClickListener(MineMenuClickListener(this, 1))
        binding.privacyLayout.setOnClickListener(MineMenuClickListener(this, 2))
        binding.vipEntryButton.setOnClickListener {
            // The VipInterceptor carries Feature.Mine as the entry the VIP page was opened from.
            EntryChecker.launchVipPage(requireActivity(), vipLauncher, VipInterceptor(Feature.Mine))
        }
        binding.copyButton.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever userId holds at the moment of the tap, which may be an empty string.
            clipboard.setPrimaryClip(ClipData.newPlainText("userId", viewModel.userId))
            ViewUtils.showToast(R.string.mine_copied, requireContext())
        }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so a dead
        // binding is never touched.
        viewModel.vipState.observe(viewLifecycleOwner) { vip -> showVipState(vip == true) }
    }

    override fun initView() {
        binding.userIdTextView.text = getString(R.string.mine_user_id, viewModel.userId)
        // Sets the state once right away, and the observer keeps it current after that; a null
        // value counts as not VIP.
        showVipState(viewModel.vipState.value == true)
    }

    private fun showVipState(vip: Boolean) {
        binding.tvMeVipText.setText(if (vip) R.string.mine_vip_active else R.string.mine_vip_inactive)
        // The entry to the VIP page is only visible to users who are not VIP.
        if (vip) ViewUtils.hide(binding.vipEntryButton) else ViewUtils.show(binding.vipEntryButton)
    }
}
