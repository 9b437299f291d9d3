/*
 * Builds the feedback form screen and keeps the form state in FEIXIANGFeedbackFormViewModel.
 * onCreateView wires the evidence tiles in a wrapping flexbox grid, the problem-type picker, the
 * text watchers, the back button and the submit button, then observes the view model's evidence
 * list and events through FeedbackFormCallback. Submitting checks the description and the two
 * contact fields, in an order that depends on isRealNameRequired, before handing off to
 * FeedbackFormClickListener. applyProblemType switches the contact fields between a click-only
 * real-name mode and free text. binding exists only between onCreateView and onDestroyView, and
 * every !! here relies on that.
 */
package com.jaldarex.privatehour.feature.mine.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.window.EasyWindow
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.adapter.FEIXIANGFeedBackEvidenceAdapter
import com.jaldarex.privatehour.bean.FeedbackEvidenceItemBean
import com.jaldarex.privatehour.bean.FeedbackProblemType
import com.jaldarex.privatehour.bean.ProblemTypeItem
import com.jaldarex.privatehour.databinding.FragmentFeedbackFormBinding
import com.jaldarex.privatehour.utils.ViewUtils

import java.util.concurrent.atomic.AtomicBoolean

class FEIXIANGFeedbackFormFragment : Fragment() {
    var binding: FragmentFeedbackFormBinding? = null
    /**
     * Read from the position_id argument, and 0 when the argument or the whole bundle is missing.
     */
    var position = 0
    val evidenceAdapter by lazy { FEIXIANGFeedBackEvidenceAdapter() }
    val viewModel by viewModels<FEIXIANGFeedbackFormViewModel> { FEIXIANGFeedbackFormViewModel.FACTORY }
    val submitting = AtomicBoolean(false)
    val hasSubmitted = AtomicBoolean(false)
    /**
     * Kept as Lazy objects rather than delegated properties, so callers read .value and can test
     * isInitialized() before touching a window. Each is built at most once, on first access, by
     * FeedbackDialogFactory with code 0 or 1.
     */
    val contactNameDialog = lazy { FeedbackDialogFactory(this, 0).invoke() as EasyWindow<*> }
    val contactEmailDialog = lazy { FeedbackDialogFactory(this, 1).invoke() as EasyWindow<*> }

    /**
     * Launchers are property initializers because registerForActivityResult must be called before
     * the fragment reaches the created state. The media picker returns clipData or data; the
     * import picker (FEIXIANGMediaPreviewActivity) returns selected_images.
     */
    @Suppress("UNCHECKED_CAST")
    val mediaPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult() as ActivityResultContract<Intent, Any?>, FeedbackFormActionHandler(this, 3))

    /**
     * Uses the same contract as the media picker; only the handler code, 5 instead of 3, differs.
     */
    @Suppress("UNCHECKED_CAST")
    val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult() as ActivityResultContract<Intent, Any?>, FeedbackFormActionHandler(this, 5))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment host adds the returned root view itself.
        binding = FragmentFeedbackFormBinding.inflate(inflater, container, false)
        position = arguments?.getInt("position_id", 0) ?: 0
        // 删除截图
        evidenceAdapter.addOnItemChildClickListener(R.id.cancel, EvidenceItemRemoveListener(evidenceAdapter, this))
        // 点击截图进入预览; item 0 is the "add" tile
        evidenceAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                // The add tile takes the same handler, with code 0, as other add actions, and it
                // never opens the gallery.
                FeedbackFormActionHandler(this, 0).onClick(adapter, view, position)
                return@setOnItemClickListener
            }
            // Guards getItem, whose result is forced with !! on the next line.
            if (position < evidenceAdapter.itemCount) {
                // Only the tapped item's URI is passed, as a single string, so the gallery starts at
                // its one item.
                val item = evidenceAdapter.getItem(position)!!
                val bundle = Bundle().apply {
                    putString(GalleryFragment.URI_LIST, item.uri.toString())
                    putInt(GalleryFragment.START_POSITION, 0)
                }
                findNavController().navigate(
                    R.id.action_feixiang_feedback_form_fragment_to_feixiang_feedback_gallery_fragment,
                    bundle
                )
            }
        }
        with(binding!!) {
            evidenceRv.adapter = evidenceAdapter
            // ROW with WRAP lays tiles left to right and starts a new row when the width runs out.
            evidenceRv.layoutManager = FlexboxLayoutManager(requireContext()).also {
                it.flexDirection = FlexDirection.ROW
                it.flexWrap = FlexWrap.WRAP
            }
            submitBtn.setOnClickListener {
                ViewUtils.hide(problemTypeForceFlag)
                // The description comes from the view model's form, not from the EditText, so it
                // is only current if the watcher on problemDescEt has pushed it.
                val formState = viewModel.form

                if (formState.problemDescription.isEmpty()) {
                    problemTypeForceFlag.text = "必须填写問題内容"
                    ViewUtils.show(problemTypeForceFlag)
                    return@setOnClickListener
                }
                val isRealName = viewModel.isRealNameRequired()
                val contact = contactEmailEt.text.toString()
                val contactName = contactNameEt.text.toString()

                // Contact required
                if (isRealName) {
                    if (contact.isEmpty()) {
                        contactEmailEt.error = "必须填写實名手機號"
                        // Each error is copied into the shared flag so that it is visible even
                        // when the field's error popup is not shown.
                        problemTypeForceFlag.text = contactEmailEt.error
                        ViewUtils.show(problemTypeForceFlag)
                        return@setOnClickListener
                    }
                    if (contactName.isEmpty()) {
                        contactNameEt.error = "必须填写真實姓名"
                        problemTypeForceFlag.text = contactNameEt.error
                        ViewUtils.show(problemTypeForceFlag)
                        return@setOnClickListener
                    }
                } else {
                    if (contactName.isEmpty()) {
                        contactNameEt.error = "必須填写聯係人"
                        problemTypeForceFlag.text = contactNameEt.error
                        ViewUtils.show(problemTypeForceFlag)
                        return@setOnClickListener
                    }
                    if (contact.isEmpty()) {
                        contactEmailEt.error = "必須填写聯係方式"
                        problemTypeForceFlag.text = contactEmailEt.error
                        ViewUtils.show(problemTypeForceFlag)
                        return@setOnClickListener
                    }
                }

                ViewUtils.hide(problemTypeForceFlag)

                // Only the contact name is pushed here, because contactNameEt has no text watcher;
                // the description, email and order id fields each have one.
                viewModel.updateForm(contactName = contactName)
                FeedbackFormClickListener(this@FEIXIANGFeedbackFormFragment, binding!!).onClick(it)
            }
            problemTypeLayout.setOnClickListener(FeedbackNavClickListener(this@FEIXIANGFeedbackFormFragment, 0))
            val isVipDialog = arguments?.getBoolean("is_vip_dialog", false) ?: false
            if (isVipDialog) {

                // The is_vip_dialog argument preselects the REFUND type. This runs before the
                // watchers below are attached, so clearing the email field during this call fires
                // no watcher.
                applyProblemType(ProblemTypeItem(4L, FeedbackProblemType.REFUND).type)
            }
            // Watcher codes 0, 1 and 2 tell the shared FeedbackTextWatcher which form field to
            // update.
            problemDescEt.addTextChangedListener(FeedbackTextWatcher(this@FEIXIANGFeedbackFormFragment, 0))
            contactEmailEt.addTextChangedListener(FeedbackTextWatcher(this@FEIXIANGFeedbackFormFragment, 1))
            orderIdEt.addTextChangedListener(FeedbackTextWatcher(this@FEIXIANGFeedbackFormFragment, 2))
            backBtn.setOnClickListener(FeedbackNavClickListener(this@FEIXIANGFeedbackFormFragment, 1))
            // Observe evidence list
            viewModel.evidenceListView.observe(viewLifecycleOwner) { list ->
                FeedbackFormCallback(this@FEIXIANGFeedbackFormFragment, 1).invoke(list)
            }
            // Observe events from VM
            viewModel.eventsView.observe(viewLifecycleOwner) { event ->
                FeedbackFormCallback(this@FEIXIANGFeedbackFormFragment, 2).invoke(event)
            }
        }
        return binding!!.root
    }

    /**
     * Shows the chosen type, stores it in the form and refreshes the submit button, then rebuilds
     * both contact fields. isRealNameRequired is read only after updateForm, so any dependence on
     * the type sees the new value. Both modes clear the email field, which fires its watcher once
     * that watcher is attached.
     */
    fun applyProblemType(problemType: FeedbackProblemType) {
        binding!!.problemTypeTv.setText(problemType.description)
        ViewUtils.hide(binding!!.problemTypeForceFlag)
        viewModel.updateForm(problemType = problemType)
        updateSubmitButton()

        val real = viewModel.isRealNameRequired()
        val b = binding!!

        if (real) {
            b.tvName.text = "真实姓名"
            ViewUtils.show(b.tvNameRedIcon)
            b.contactNameEt.hint = "您的真实姓名"

            b.tvEmail.text = "实名手机号"
            ViewUtils.show(b.tvEmailRedIcon)
            b.contactEmailEt.hint = "您已实名认证的手机号码"

            b.contactEmailEt.setText("")

            // In real-name mode the fields cannot be typed into. Taps reach
            // FeedbackFormClickListener instead, with code 0 for the name and code 1 for the
            // phone.
            b.contactNameEt.setFocusable(false)
            b.contactEmailEt.setFocusable(false)
            b.contactNameEt.setOnClickListener(FeedbackFormClickListener(b, this, 0))
            b.contactEmailEt.setOnClickListener(FeedbackFormClickListener(b, this, 1))
        } else {
            b.tvName.text = getString(R.string.contact_label)
            ViewUtils.hide(b.tvNameRedIcon)
            b.contactNameEt.hint = getString(R.string.contact_et_hint)

            b.tvEmail.text = getString(R.string.contact_ways_label)
            ViewUtils.hide(b.tvEmailRedIcon)
            b.contactEmailEt.hint = getString(R.string.contact_ways_et_hint)

            b.contactEmailEt.setText("")

            // The click handlers are removed so that taps go back to normal text editing.
            b.contactNameEt.setOnClickListener(null)
            b.contactEmailEt.setOnClickListener(null)
            b.contactNameEt.setFocusable(true)
            b.contactEmailEt.setFocusable(true)
        }
    }

    /**
     * 将选择的图片和视频加入证据列表，最多7个文件
     */
    fun handleSelectedMedia2(uris: List<Uri>) {
        Log.d("FeedbackFormFragment", "handleSelectedMedia() called with: uris = $uris")
        // mapNotNull drops any URI whose MIME type is null or is neither image/ nor video/, so
        // unsupported files are skipped without a message.
        val selectedList = uris.mapNotNull { uri ->
            val mime = requireActivity().contentResolver.getType(uri)
            when {
                mime?.startsWith("image/") == true ->
                    FeedbackEvidenceItemBean(uri, FeedbackEvidenceItemBean.EvidenceType.IMAGE)

                mime?.startsWith("video/") == true ->
                    FeedbackEvidenceItemBean(uri, FeedbackEvidenceItemBean.EvidenceType.VIDEO)

                else -> null
            }
        }

        // Copies the observed list, or starts empty, so the LiveData value is never changed in
        // place.
        val currentList = viewModel.evidenceListView.value?.toMutableList() ?: arrayListOf()

        // The check is all or nothing. For example, 5 existing and 3 selected gives 8 > 7, so a
        // toast shows and none are added, while 5 and 2 gives 7 and all are added.
        if (currentList.size + selectedList.size > 7) {
            Toast.makeText(requireContext(), "最多选择7个文件", Toast.LENGTH_SHORT).show()
        } else {
            currentList.addAll(selectedList)
            viewModel.refreshEvidenceListView(currentList)
        }
    }


    /**
     * Changes only the button's background; it does not enable or disable the button, which stays
     * clickable either way.
     */
    fun updateSubmitButton() {
        val isRealName = viewModel.isRealNameRequired()
        // problemTypeTv stays empty until applyProblemType has set a type.
        val hasProblemType = binding!!.problemTypeTv.text.isNotEmpty()
        val hasDescription = binding!!.problemDescEt.text.isNotEmpty()
        val hasAttachments = !viewModel.evidenceListView.value.isNullOrEmpty()
        val hasContactName = binding!!.contactNameEt.text.isNotEmpty()
        val hasContact = binding!!.contactEmailEt.text.isNotEmpty()


        // Example: in normal mode, a type plus a description is enough for the active drawable
        // even with both contact fields empty.
        val required = if (isRealName) {
            // 实名模式：问题类型、问题描述、真实姓名、手机号都要填
            hasProblemType && hasDescription && hasContactName && hasContact
        } else {
            // 非实名模式：只需要问题类型和问题描述，附件不是必填
            hasProblemType && hasDescription
        }

        binding!!.submitBtn.setBackgroundResource(
            if (required) R.drawable.shape_btn_sure_round_9
            else R.drawable.select_sure_btn_feedback_un
        )
    }

    /**
     * 弹出键盘并聚焦指定的View
     */
    fun focusAndShowKeyboard(view: View) {
        // 1. 设置View可编辑并获取焦点
        view.isEnabled = true
        view.isFocusable = true
        // Set explicitly because View.setFocusable(false) also clears focusableInTouchMode, and
        // setFocusable(true) does not restore it.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        
        // 2. 延迟显示键盘
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard request is posted to the main looper and runs 200 ms later, not inline
        // after requestFocus.
        Handler(Looper.getMainLooper()).postDelayed(ShowKeyboardRunnable(inputMethodManager, view), 200)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // itself lives on.
        binding = null
    }
}
