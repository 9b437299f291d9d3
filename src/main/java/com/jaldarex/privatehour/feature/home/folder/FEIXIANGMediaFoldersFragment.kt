/*
 * Shows the hidden files of one media kind (pictures, videos, audio or documents) as a vertical
 * list where entries can be multi-selected for the bottom menu actions. initData reads the kind
 * from the arguments, builds the header, wires the click listeners and back handling, and attaches
 * the adapter. initView loads files for mediaType through FileMoverViewModel, and results come
 * back through MediaListCallback into submitMedia, which fills the adapter, updates the free-count
 * badge and calls refreshSelectionUi. Selection lives in each MediaEntity's select flag inside the
 * adapter, while selectionState and destName track whether the list is at its top level (1) or a
 * second level (2).
 */
package com.jaldarex.privatehour.feature.home.folder

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ads.AdBanner
import binders.AdapterBinder
import app.encrypt.pin.AdapterItemClickListener
import app.encrypt.pin.FolderMenuClickListener
import app.encrypt.pin.MediaListCallback
import app.encrypt.pin.PermissionRequestListener
import cn.shuzilm.core.Main
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.adapter.FEIXIANGVideoFolderAdapter
import com.jaldarex.privatehour.base.BaseFragment
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.bean.MediaEntity
import com.jaldarex.privatehour.bean.MediaEntityType
import com.jaldarex.privatehour.bean.VipInterceptor
import com.jaldarex.privatehour.databinding.FragmentMediaFoldersBinding
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.EntryChecker
import com.jaldarex.privatehour.utils.FileMoverViewModel
import com.jaldarex.privatehour.utils.LinearDecoration
import com.jaldarex.privatehour.utils.PermissionHelper
import com.jaldarex.privatehour.utils.ViewUtils
import app.callback.CallbackRouter

class FEIXIANGMediaFoldersFragment : BaseFragment<FragmentMediaFoldersBinding>(0) {


    var hasPendingRequest = false

    /**
     * Kept as Lazy so code can use either fileMoverLazy.value or the fileMoverViewModel getter;
     * both return the single instance created on first access, and the same holds for the adapter
     * pair below.
     */
    val fileMoverLazy = lazy { FileMoverViewModel() }

    val folderAdapterLazy = lazy { FEIXIANGVideoFolderAdapter() }

    val fileMoverViewModel: FileMoverViewModel get() = fileMoverLazy.value

    val folderAdapter: FEIXIANGVideoFolderAdapter get() = folderAdapterLazy.value

    /**
     * Set only when the fragment has no arguments; the back handler reads it to keep backMfIv gone
     * after leaving the second level.
     */
    var backButtonHidden = false

    /**
     * Stays null until MediaListCallback stores a list, and countMediaFiles treats null the same
     * as an empty list and returns 0.
     */
    var mediaEntities:MutableList<MediaEntity>? = null

    /**
     * Directory whose entries are listed and handed to the preview as "Dest_Name"; initData and
     * the back handler reset it to the current media kind.
     */
    var destName = "film_privacy"

    /**
     * 1 is the top level and 2 the second level; updateTitle hides the add-folder controls at 2,
     * and Back from 2 returns to 1 and reloads.
     */
    var selectionState = 1

    /**
     * Expected to be one of the four privacy keys; any other value gets the picture title and
     * destName in initData, but initView's when has no branch for it and loads nothing.
     */
    var mediaType: String = "film_privacy"

    /**
     * A non-empty value switches the header to the llMediaFoldersTitle layout; initData always
     * assigns a non-null value before it is read with !!.
     */
    var mediaTypeCheck: String? = ""

    /**
     * Registered as a field so the launcher exists before the fragment starts, as the Activity
     * Result API requires; both launchVipCheck and openPreview launch through it, so both results
     * reach PermissionRequestListener.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PermissionRequestListener(this)
    )

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return FragmentMediaFoldersBinding.inflate(inflater)
    }

    /**
     * Can run more than once: the back handler calls it again after returning to the top level,
     * which reloads the list for destName.
     */
    override fun initView() {
        when(mediaType){
            // MediaListCallback keeps the whole list in mediaEntities (countMediaFiles reads it)
            // and shows the entries whose directoryPath is destName.
            "gallery_privacy" -> fileMoverLazy.value.loadPicFiles(MediaListCallback(this, 0))
            "film_privacy" ->    fileMoverLazy.value.loadVideoFiles(MediaListCallback(this, 0))
            "audio_privacy" ->  fileMoverLazy.value.loadAudioFiles(MediaListCallback(this, 0))
            "doc_and_txt_privacy" -> fileMoverLazy.value.loadDocFiles(MediaListCallback(this, 0))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        Main.setConfig("pkglist", "1")
        // With no arguments the fragment opens on pictures with no back button; with arguments, a
        // missing "media_type" falls back to video and a missing check key to an empty string.
        if (arguments==null){
            this.mediaType = "gallery_privacy"
            this.mediaTypeCheck = ""
            binding.backMfIv.visibility = View.GONE
            backButtonHidden = true
        }else{
            this.mediaType =
                arguments?.let { argument ->
                    requireArguments().getString("media_type")
                } ?: "film_privacy"
             this.mediaTypeCheck =
                arguments?.let { argument ->
                    requireArguments().getString("media_type_check")
                } ?: ""
            binding.backMfIv.visibility = View.VISIBLE
        }
        if (EntryChecker.isFreeLimited(mediaType)){
            ViewUtils.show(binding.sclFreeTimes)
        }else{
            ViewUtils.hide(binding.sclFreeTimes)
        }
        // Both header branches end with backMfIv gone, overriding the VISIBLE set just above.
        if (mediaTypeCheck!!.isNotEmpty()) {
            // In this layout the group's views become INVISIBLE, so they keep their space, and the
            // list is pushed 52dp down to clear llMediaFoldersTitle; addFoldersTv copies the
            // visibility addFoldersIv has at this point.
            binding.groupMediaFoldersTitle.setReferencedIds(
                intArrayOf(
                    R.id.titleTv,
                    R.id.backMfIv, R.id.addFoldersIv
                )
            )
            binding.groupMediaFoldersTitle.visibility = View.INVISIBLE
            binding.addFoldersTv.visibility = binding.addFoldersIv.visibility
            ViewUtils.show(binding.llMediaFoldersTitle)
            binding.backMfIv.visibility = View.GONE

            (binding.rvMediaFolders.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.topMargin = ViewUtils.dpToPx(52)
                binding.rvMediaFolders.layoutParams = it
            }
            binding.addFileIv.setImageResource(R.drawable.ic_media_folders_add)
        } else {
            // Audio and documents leave addFoldersIv out of the group, so showing the group below
            // does not reveal the add-folder icon for them.
            if (mediaType == "audio_privacy" || mediaType == "doc_and_txt_privacy"){
                binding.groupMediaFoldersTitle.setReferencedIds(
                    intArrayOf(
                        R.id.titleTv,
                        R.id.backMfIv
                    )
                )
            }else{
                binding.groupMediaFoldersTitle.setReferencedIds(
                    intArrayOf(
                        R.id.titleTv,
                        R.id.backMfIv, R.id.addFoldersIv
                    )
                )
            }
            ViewUtils.show(binding.groupMediaFoldersTitle)
            binding.llMediaFoldersTitle.visibility = View.INVISIBLE
            binding.backMfIv.visibility = View.GONE

            binding.addFileIv.setImageResource(R.mipmap.ic_add)

        }

        // Sets destName to the kind's own key; an unknown mediaType takes the else branch, so
        // destName becomes "gallery_privacy" while mediaType keeps its value. Audio and documents
        // also hide outputTv.
        when (mediaType) {
            "doc_and_txt_privacy" -> {
                ViewUtils.logEvent("read_enter", null)
                destName = "doc_and_txt_privacy"
                binding.titleTv.text = getString(R.string.privacy_doc)
                ViewUtils.hide(binding.outputTv)
            }

            "audio_privacy" -> {
                ViewUtils.logEvent("audio_enter", null)
                destName = "audio_privacy"
                binding.titleTv.text = getString(R.string.privacy_audio)
                ViewUtils.hide(binding.outputTv)
            }

            "film_privacy"-> {
                ViewUtils.logEvent("video_enter", null)
                destName = "film_privacy"
                binding.titleTv.text = getString(R.string.privacy_film)
            }

            else -> {
                ViewUtils.logEvent("photo_enter", null)
                destName = "gallery_privacy"
                binding.titleTv.text = getString(R.string.privacy_pic)
            }
        }
        // Bound to viewLifecycleOwner so it is removed with the view. Back is handled in priority
        // order: an open selection menu is cleared first, then the second level is left, and only
        // at the top level with no menu does Back leave the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val menuVisible = binding.menuLay.visibility == View.VISIBLE
                    val inSelection = selectionState == 2
                    when {
                        menuVisible -> {
                            // Clearing every flag and refreshing means refreshSelectionUi finds no
                            // selection and hides menuLay, so the next Back moves on to the next
                            // case.
                            folderAdapterLazy.value.items.forEach { it.select = false }
                            folderAdapterLazy.value.notifyDataSetChanged()
                            refreshSelectionUi()
                        }

                        inSelection -> {
                            selectionState = 1
                            destName = mediaType
                            updateTitle("")
                            initView()
                            if (backButtonHidden) {
                                binding.backMfIv.visibility = View.GONE
                            }
                        }
                        else -> {
                            // Disabled before forwarding, otherwise the dispatcher would deliver
                            // this same Back press to this callback again instead of running the
                            // activity's default handling.
                            isEnabled = false
                            requireActivity().onBackPressed()
                        }
                    }
                }
            })
        binding.addFileIv.setOnClickListener(FolderMenuClickListener(this, 4))
        binding.sclFreeTimes.setOnClickListener(FolderMenuClickListener(this, 5))
        binding.backMfIv.setOnClickListener(FolderMenuClickListener(this, 6))
        binding.addFoldersIv.setOnClickListener(FolderMenuClickListener(this, 0))

        // 初始化RecyclerView
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvMediaFolders.layoutManager = layoutManager
        binding.rvMediaFolders.addItemDecoration(
            LinearDecoration(
                ViewUtils.dpToPx(16),
                ViewUtils.dpToPx(0),
                ViewUtils.dpToPx(0),
                2
            )
        )

        folderAdapterLazy.value.apply {
            // Turn the state view on (it shows the empty-list layout)
            isStateViewEnable = true
            addOnItemChildClickListener(R.id.selectIv, AdapterItemClickListener(this, this@FEIXIANGMediaFoldersFragment, 0))
            AdapterBinder.setItemClickListener(this, CallbackRouter(4, this, this@FEIXIANGMediaFoldersFragment))
        }.also {
            binding.rvMediaFolders.adapter = folderAdapterLazy.value
        }
        binding.outputTv.setOnClickListener(FolderMenuClickListener(this, 1))
        binding.beDeleteIv.setOnClickListener(FolderMenuClickListener(this, 2))
        binding.beShareIv.setOnClickListener(FolderMenuClickListener(this, 3))

        // The ad banner shows only for videos or pictures when vipState is exactly false; a null
        // vipState fails the == false test, so no banner is shown.
        val containsFilm = mediaType == "film_privacy"
        val containsPic = mediaType == "gallery_privacy"
        val noIap = ConfigHelper.vipState.value == false
        if ((containsFilm || containsPic) && noIap) {
            AdBanner.show(requireActivity(), null, 250)
            AdBanner.container = binding.mfadYS
            AdBanner.refresh()
        }
    }

    /**
     * At level 2 the caller's title is shown and the add-folder controls are hidden; at level 1
     * the argument is ignored and the kind's title is restored, which is why the back handler can
     * pass "".
     */
    fun updateTitle(title: String) {
        if (selectionState == 2) {
            binding.titleTv.text = title
            ViewUtils.hideView(binding.addFoldersIv)
            ViewUtils.hideView(binding.addFoldersTv)
        } else {
            when (mediaType) {
                "doc_and_txt_privacy" -> binding.titleTv.text =
                    getString(R.string.privacy_doc)

                "audio_privacy" -> binding.titleTv.text =
                    getString(R.string.privacy_audio)

                "film_privacy" -> binding.titleTv.text =
                    getString(R.string.privacy_film)

                else -> binding.titleTv.text = getString(R.string.privacy_pic)
            }
            ViewUtils.show(binding.addFoldersIv)
            ViewUtils.show(binding.addFoldersTv)
        }
    }

    /**
     * Rebuilds the header from the adapter's select flags, with addFoldersIv serving as a
     * select-all indicator. With 5 items: 5 selected shows ic_select and the count 5, 3 selected
     * shows ic_select_un and the count 3, and 0 selected hides the menu and restores the add
     * controls. An empty adapter also takes the no-selection branch.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshSelectionUi() {
        val selected: MutableList<MediaEntity> = folderAdapterLazy.value?.items
            ?.filter { it.select == true }
            ?.toMutableList() ?: mutableListOf()
        if (selected.isEmpty()) {
            ViewUtils.hideView(binding.menuLay)
            ViewUtils.show(binding.addFileIv)
            ViewUtils.show(binding.addFileTv)
            when (mediaType) {
                "doc_and_txt_privacy" -> binding.titleTv.text =
                    getString(R.string.privacy_doc)

                "audio_privacy" -> binding.titleTv.text =
                    getString(R.string.privacy_audio)

                "film_privacy" -> binding.titleTv.text =
                    getString(R.string.privacy_film)

                else -> binding.titleTv.text = getString(R.string.privacy_pic)
            }
            binding.addFoldersIv.setImageResource(R.mipmap.ic_add_folder)
            binding.addFoldersTv.visibility = binding.addFoldersIv.visibility
        } else {
            ViewUtils.show(binding.menuLay)
            ViewUtils.hideView(binding.addFileIv)
            ViewUtils.hideView(binding.addFileTv)
            ViewUtils.hideView(binding.addFoldersTv)
            binding.titleTv.text = getString(R.string.selected_file_count, selected.size)
            if (selected.size == folderAdapterLazy.value?.items?.size) {
                binding.addFoldersIv.setImageResource(R.drawable.ic_select)
            } else {
                binding.addFoldersIv.setImageResource(R.drawable.ic_select_un)
            }
        }
    }

    /**
     * Video uses the film unlock feature and every other kind, including audio and documents, uses
     * the gallery unlock feature.
     */
    fun launchVipCheck() {
        val context = requireContext()
        val interceptor = if (mediaType == "film_privacy")
            VipInterceptor(Feature.PrivacyFilmUnlock)
        else
            VipInterceptor(Feature.PrivacyGalleryUnlock)
        EntryChecker.checkAndLaunch(context, permissionLauncher, interceptor)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun submitMedia(mediaEntities: ArrayList<MediaEntity>) {
        if (mediaEntities.isEmpty()) {
            when (mediaType){
                "gallery_privacy" -> folderAdapterLazy.value?.setStateViewLayout(requireContext(), R.layout.view_enpty_image_rv)
                "film_privacy" -> folderAdapterLazy.value?.setStateViewLayout(requireContext(), R.layout.view_enpty_video_rv)
                "audio_privacy" -> folderAdapterLazy.value?.setStateViewLayout(requireContext(), R.layout.view_enpty_audio_rv)
                "doc_and_txt_privacy" -> folderAdapterLazy.value?.setStateViewLayout(requireContext(), R.layout.view_enpty_rv)
                else -> folderAdapterLazy.value?.setStateViewLayout(requireContext(), R.layout.view_enpty_rv)
            }
            folderAdapterLazy.value.submitList(null)
        } else {
            if (mediaType == "film_privacy" || mediaType == "gallery_privacy"){
                if (mediaEntities.size>=3){
                    binding.viewBtnZw.visibility = View.VISIBLE
                }else{
                    binding.viewBtnZw.visibility = View.GONE
                }
            }
            folderAdapterLazy.value.submitList(mediaEntities)
        }
        // The badge and icon use countMediaFiles, which counts the whole stored mediaEntities
        // list, not just the entries submitted here.
        binding.sclFreeTimes.visibility =
            if (EntryChecker.isFreeLimited(mediaType)) View.VISIBLE else View.GONE
        binding.tvFreeTimes.text =
            getString(R.string.free_times).format(countMediaFiles().toString())
        // Only when the kind is free-limited: 9 files keep ic_add and 10 or more switch to the
        // unlock icon. Otherwise the icon is left as it is.
        if (EntryChecker.isFreeLimited(mediaType) && countMediaFiles()<10){
            binding.addFileIv.setImageResource(R.mipmap.ic_add)
        }else if (EntryChecker.isFreeLimited(mediaType) && countMediaFiles()>=10){
            binding.addFileIv.setImageResource(R.drawable.ic_unlock_free)
        }
        // Runs last so the header reflects the select flags of the list just submitted.
        refreshSelectionUi()
    }

    /**
     * Counts every entry whose type is not the folder value, so [folder, image, image] gives 2.
     */
    fun countMediaFiles(): Int {
        var totalCount = 0
        if (mediaEntities.isNullOrEmpty()) return 0
        mediaEntities?.forEach { entity ->
            if (entity.type != MediaEntityType.FOLDER.value) {
                totalCount++
            }
        }
        return totalCount
    }

    /**
     * The count sent as "size" comes from countMediaFiles, and the result of the preview screen
     * returns through permissionLauncher.
     */
    fun openPreview() {
        val intent = Intent(requireContext(), FEIXIANGMediaPreviewActivity::class.java)
        intent.putExtra("Dest_Name", destName)
        intent.putExtra("size", countMediaFiles())
        intent.putExtra("media_type", mediaType)
        permissionLauncher.launch(intent)
    }

    // 处理权限请求结果
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for request code 1001 are handled here. Permissions and grantResults are
        // paired by index, and every permission that was not granted goes into denied.
        if (requestCode == 1001) {
            val denied = permissions.mapIndexedNotNull { index, permission ->
                permission.takeIf { grantResults[index] != PackageManager.PERMISSION_GRANTED }
            }
            // An empty permissions array leaves denied empty, so allGranted is true.
            val allGranted = denied.isEmpty()
            PermissionHelper.pendingCallback?.invoke(allGranted, denied)
            // Cleared after the call so the stored callback runs at most once per request.
            PermissionHelper.pendingCallback = null
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
