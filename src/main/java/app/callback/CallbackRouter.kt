/*
 * Routes UI and player callbacks through one class whose integer kind picks the behaviour, while
 * target and extra carry the objects that behaviour needs. It implements listeners for navigation
 * menus, adapter item clicks, floating window clicks and player analytics events. Each interface
 * method switches on kind and casts target and extra to the types that branch expects, so a kind
 * paired with the wrong objects fails with a ClassCastException when the callback fires. No state
 * is shared between calls apart from the three constructor values, and every method ends in an
 * else branch that takes any kind it does not list.
 */
package app.callback

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

import app.dialog.CancelClickListener
import app.encrypt.pin.MediaCallback

import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.jaldarex.privatehour.FEIXIANGMainActivity
import com.jaldarex.privatehour.MainAdCallback
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.adapter.FEIXIANGFeedBackProblemTypeAdapter
import com.jaldarex.privatehour.adapter.FEIXIANGHotVideoPreviewAdapter
import com.jaldarex.privatehour.adapter.FEIXIANGMediaAdapter
import com.jaldarex.privatehour.adapter.FEIXIANGVideoBucketAdapter
import com.jaldarex.privatehour.adapter.FEIXIANGVideoFolderAdapter
import com.jaldarex.privatehour.adapter.FEIXIANGVideoListAdapter
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.bean.HotVideoInfo
import com.jaldarex.privatehour.bean.MediaEntity
import com.jaldarex.privatehour.bean.ProblemTypeItem
import com.jaldarex.privatehour.databinding.FragmentMediaFoldersBinding
import com.jaldarex.privatehour.dialog.FEIXIANGNewDiscountDialog
import com.jaldarex.privatehour.dialog.FEIXIANGRewardAdDialog
import com.jaldarex.privatehour.dialog.FEIXIANGSurprisePacketDialog
import com.jaldarex.privatehour.feature.home.amateur.FEIXIANGVideoListActivity
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaFoldersFragment
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaPreviewActivity
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGPlayerActivity
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGWebViewActivity
import com.jaldarex.privatehour.feature.home.hot_video.FEIXIANGHotVideoDetailActivity
import com.jaldarex.privatehour.feature.home.hot_video.FEIXIANGHotVideoListActivity
import com.jaldarex.privatehour.feature.mine.feedback.dialog.JSDProblemTypeBottomSheet
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.MmkvSettings
import com.jaldarex.privatehour.utils.ViewUtils
import com.hjq.window.EasyWindow


/**
 * The same kind numbers mean different things in each interface. The values handled here are 21 or
 * else for navigation; 4, 7, 8, 9, 23 or else for item clicks; 0, 1, 2, 3, 5 or else for window
 * clicks; and 10 to 19 or else for analytics. A kind passed to the wrong interface falls into that
 * interface's else branch.
 */
class CallbackRouter(val kind: Int, val target: Any?, val extra: Any?) :
    ListenerSet.Event<AnalyticsListener>,
    BaseQuickAdapter.OnItemClickListener<Any>,
    NavigationBarView.OnItemSelectedListener,
    NavigationView.OnNavigationItemSelectedListener,
    EasyWindow.OnClickListener<View>
{

    /**
     * Serves both listener types. Kind 21 expects a NavController in target. Any other kind
     * expects the main activity in target and a NavController in extra.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        when (kind) {
            21 -> {
                val navController = target
                // Returns the result of NavigationUI, so the menu item is highlighted only when
                // the controller can navigate to its destination.
                return NavigationUI.onNavDestinationSelected(
                    menuItem, navController as NavController
                )
            }
            else -> {
                val activity = target

                // Milliseconds since the activity's createTime. For example, createTime 10000 and
                // a tap at 17500 give 7500.
                val startAdShowTime = System.currentTimeMillis()
                val elapsed =
                    startAdShowTime - (activity as FEIXIANGMainActivity).createTime
                // Tapping the item that is already current skips logging and the ad request, but
                // still reaches the navigation call below.
                if (menuItem.itemId != activity.homeMenuId) {
                    Log.d(
                        "MainActivity",
                        "initialize() " + "called with: item = $menuItem"
                    )
                    // The new id is stored before the ad request, so a second tap on the same item
                    // goes through the reselect path.
                    activity.homeMenuId = menuItem.itemId
                    // Stays null for any menu id other than home and mine, and a null feature
                    // requests no ad.
                    var feature: Feature? = null
                    when (menuItem.itemId) {
                        R.id.navigation_home -> {
                            feature = Feature.MainScreen
                        }

                        R.id.navigation_mine -> {
                            feature = Feature.Mine
                            ViewUtils.logEvent(
                                "main_function",
                                mapOf("sub_function" to 5)
                            )
                        }
                    }
                    // An ad is considered when none has been shown yet, or when more than 6000 ms
                    // have passed since createTime. An elapsed time of 7500 qualifies even if
                    // adShown is true, while 5000 qualifies only if adShown is false.
                    if (!activity.adShown || elapsed > 6 * 1000) {
                        // The value is compared with false, so a null vipState value blocks the ad
                        // just as true does.
                        if (feature != null && ConfigHelper.vipState.value == false) {
                            activity.requestAdForFeature(
                                feature, MainAdCallback(activity)
                            )
                        }
                    }
                }
                // Navigation runs after the ad logic and does not depend on whether an ad was
                // requested.
                return NavigationUI.onNavDestinationSelected(
                    menuItem, (extra as NavController)
                )
            }
        }
    }

    /**
     * Handles adapter item clicks. The adapter parameter is unused: each kind reads its items from
     * the adapter held in target, and takes the screen it acts on from extra.
     */
    override fun onClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        when (kind) {
            4 -> {
                val folderAdapter = target as FEIXIANGVideoFolderAdapter
                // Checks that position is not -1 and lies within the list before any item is read.
                if (folderAdapter.items.size > position && position != -1) {
                    // Entries of type 2 act as folders. Clicking one opens it inside the same
                    // fragment by setting destName, setting selectionState to 2, updating the
                    // title and calling initView.
                    if ((folderAdapter.items[position] as MediaEntity).type == 2) {
                        // The back icon is only made visible when the fragment reports it hidden.
                        if ((extra as FEIXIANGMediaFoldersFragment).backButtonHidden) {
                            ((extra as FEIXIANGMediaFoldersFragment).binding as FragmentMediaFoldersBinding).backMfIv.setVisibility(
                                View.VISIBLE
                            )
                        }
                        (extra as FEIXIANGMediaFoldersFragment).destName = (folderAdapter.items[position] as MediaEntity).name
                        (extra as FEIXIANGMediaFoldersFragment).selectionState = 2
                        (extra as FEIXIANGMediaFoldersFragment).updateTitle((folderAdapter.items[position] as MediaEntity).name)
                        (extra as FEIXIANGMediaFoldersFragment).initView()
                    } else {
                        // Non-folder entries open according to the fragment's mediaType. Documents
                        // go to the web view with relativePath, while audio and film go to the
                        // player with destinationUri.
                        if ((extra as FEIXIANGMediaFoldersFragment).mediaType == "doc_and_txt_privacy") {
                            ViewUtils.showToast(
                                (extra as FEIXIANGMediaFoldersFragment).requireContext(),
                                "打开文档: " + (folderAdapter.items[position] as MediaEntity).name
                            )
                            (extra as FEIXIANGMediaFoldersFragment).startActivity(
                                Intent(
                                    (extra as FEIXIANGMediaFoldersFragment).requireContext(),
                                    FEIXIANGWebViewActivity::class.java
                                ).putExtra("pdf_uri", (folderAdapter.items[position] as MediaEntity).relativePath)
                                    .putExtra("type", (folderAdapter.items[position] as MediaEntity).type)
                            )
                            // Each return stops the click here, so the image preview below only
                            // runs for media types not matched above.
                            return
                        } else if ((extra as FEIXIANGMediaFoldersFragment).mediaType == "audio_privacy") {
                            ViewUtils.showToast(
                                (extra as FEIXIANGMediaFoldersFragment).requireContext(),
                                "播放音频: " + (folderAdapter.items[position] as MediaEntity).name
                            )
                            (extra as FEIXIANGMediaFoldersFragment).startActivity(
                                Intent(
                                    (extra as FEIXIANGMediaFoldersFragment).requireContext(),
                                    FEIXIANGPlayerActivity::class.java
                                ).putExtra("video_uri", (folderAdapter.items[position] as MediaEntity).destinationUri)
                                    .putExtra("type", (folderAdapter.items[position] as MediaEntity).type)
                            )
                            // Audio and film open the same player activity. Only audio also shows
                            // a toast first.
                            return
                        } else if ((extra as FEIXIANGMediaFoldersFragment).mediaType == "film_privacy") {
                            (extra as FEIXIANGMediaFoldersFragment).startActivity(
                                Intent(
                                    (extra as FEIXIANGMediaFoldersFragment).requireContext(),
                                    FEIXIANGPlayerActivity::class.java
                                )
                                    .putExtra("video_uri", (folderAdapter.items[position
                                    ] as MediaEntity).destinationUri)
                                    .putExtra("type", (folderAdapter.items[position
                                    ] as MediaEntity).type)
                            )
                            return
                        }
                        // The fallback treats the entry as an image and shows it in a floating
                        // preview window instead of opening a new screen.
                        val fileEntity = (folderAdapter.items[position] as MediaEntity)
                        // Outside touches do not close the preview and the background is dimmed by
                        // half. Only the close button, handled by CancelClickListener(6), is wired
                        // here.
                        val easyWindow =
                            EasyWindow.with((extra as FEIXIANGMediaFoldersFragment).requireActivity())
                                .setContentView(R.layout.dialog_preview_image)
                                .setOutsideTouchable(false)
                                .setBackgroundDimAmount(0.5f)
                                .setOnClickListener(R.id.closeIv, CancelClickListener(6))

                        // 获取当前绑定的ImageView
                        val previewIv = easyWindow.findViewById<View>(R.id.previewIv) as ImageView
                        // Glide is bound to the fragment's activity, and the image is loaded into
                        // the view before the window is shown.
                        val requestManager = Glide.with((extra as FEIXIANGMediaFoldersFragment).requireActivity())
                        val imageUri = Uri.parse(fileEntity.destinationUri)
                        requestManager.load(imageUri).into(previewIv)
                        easyWindow.show()

                    }
                }
            }
            // Single-selection bucket filter. The clicked bucket becomes selected, every other
            // selected bucket is cleared, and only rows whose state changed are notified.
            7 -> {
                val bucketAdapter = (target as FEIXIANGVideoBucketAdapter)
                val activity = (extra as FEIXIANGMediaPreviewActivity)
                if (position != -1 && bucketAdapter.items.size > position) {
                    for ((index, item) in bucketAdapter.items.withIndex()) {
                        if (index == position) {
                            // Clicking the bucket that is already selected changes nothing, so the
                            // list is not filtered again.
                            if (!item.selected) {
                                val name = item.bucketName
                                // defaultBucket is also read by kind 8, which decides which list a
                                // preview receives.
                                activity.defaultBucket = name

                                item.selected = true
                                bucketAdapter.notifyItemChanged(position)

                                // The bucket named 全部 shows every entity. Any other name keeps
                                // only entities whose bucket equals it; for example, bucket "A"
                                // over buckets [A, B, A] gives the two A entries.
                                if (activity.defaultBucket == "全部") {
                                    activity.mediaAdapter.submitList(activity.mediaEntities)
                                } else {
                                    activity.mediaAdapter.submitList(activity.mediaEntities.filter { entity -> entity.bucket == activity.defaultBucket })
                                }
                            }
                        } else {
                            if (item.selected) {
                                item.selected = false
                                bucketAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
            // Kind 8 opens a media item from the preview screen. target is the media adapter and
            // extra is the preview activity.
            8 -> {
                if (position != -1 && (target as FEIXIANGMediaAdapter).items.size > position) {
                    // Documents open in the web view using relativePath, and the bucket filter is
                    // not consulted.
                    if ((extra as FEIXIANGMediaPreviewActivity).mediaType == "doc_and_txt_privacy") {
                        (extra as FEIXIANGMediaPreviewActivity).startActivity(
                            Intent(
                                (target as FEIXIANGMediaAdapter).context,
                                FEIXIANGWebViewActivity::class.java
                            )
                                .putExtra("pdf_uri", ((target as FEIXIANGMediaAdapter).items[position] as MediaEntity).relativePath)
                                .putExtra("type", ((target as FEIXIANGMediaAdapter).items[position] as MediaEntity).type)
                        )
                    } else {
                        // Other media is previewed with the adapter position passed unchanged,
                        // together with either the adapter's full items or those filtered again by
                        // the current defaultBucket.
                        if ((extra as FEIXIANGMediaPreviewActivity).defaultBucket == "全部") {
                            (extra as FEIXIANGMediaPreviewActivity).showPreview(position, (target as FEIXIANGMediaAdapter).items)
                        } else {
                            (extra as FEIXIANGMediaPreviewActivity).showPreview(position, (target as FEIXIANGMediaAdapter).items.filter { item ->
                                val bucket = item.bucket

                                bucket == (extra as FEIXIANGMediaPreviewActivity).defaultBucket
                            })
                        }
                    }
                }
            }
            // Kind 9 marks the clicked row in the adapter first, then copies that row's type into
            // the bottom sheet as its selected problem type.
            9 -> {
                val typeAdapter = target as FEIXIANGFeedBackProblemTypeAdapter
                typeAdapter.selectPosition(position)
                (extra as JSDProblemTypeBottomSheet).selectedType =
                    (typeAdapter.items[position] as ProblemTypeItem).type
            }
            // Kind 23 turns the clicked video and every video in the list into HotVideoInfo. Null
            // fields get defaults: id 0, name "111", info "描述", an empty URL, plus the same fixed
            // cover address and true for every entry.
            23 -> {
                val listAdapter = target as FEIXIANGVideoListAdapter
                val item = listAdapter.getItem(position)
                val info = HotVideoInfo(
                    item?.id ?: 0,
                    item?.vedioName ?: "111",
                    item?.vedioInfo ?: "描述",
                    item?.vedioUrl ?: "",
                    "https://img1.baidu.com/it/u=1349727138,86782678&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500",
                    true
                )
                // The list keeps adapter order, so the clicked video also appears inside it at its
                // own index.
                val list = ArrayList<HotVideoInfo>()
                for (bean in listAdapter.items) {
                    list.add(
                        HotVideoInfo(
                            bean?.id ?: 0,
                            bean?.vedioName ?: "111",
                            bean?.vedioInfo ?: "描述",
                            bean?.vedioUrl ?: "",
                            "https://img1.baidu.com/it/u=1349727138,86782678&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500",
                            true
                        )
                    )
                }
                val activity = extra as FEIXIANGVideoListActivity
                val launcher = activity.launcher
                val intent = Intent(activity, FEIXIANGHotVideoDetailActivity::class.java)
                val bundle = Bundle()
                // The clicked item and the list are serialized separately and stored under two
                // keys, so the detail screen receives both the item and the full list.
                val infoJson = ViewUtils.toJson(info)
                val listJson = ViewUtils.toJson(list)
                bundle.putString("KEY_HOT_VIDEO_INFO", infoJson)
                bundle.putString("RM_VIDEO_LIST", listJson)
                intent.putExtras(bundle)
                // Started through the activity's launcher rather than startActivity, so the list
                // activity is the one that gets the detail screen's result.
                launcher.launch(intent)
            }
            else -> {
                // For any other kind, target is the hot video preview adapter. A click is ignored
                // unless the item exists and its cover image is ready.
                val item = (target as FEIXIANGHotVideoPreviewAdapter).getItem(position)
                if (item != null && item.isCoverImageReady) {
                    Log.e("TEMP_LOG", "item: $item")
                    val activity = extra as FEIXIANGHotVideoListActivity
                    val launcher = activity.launcher
                    val intent = Intent(activity, FEIXIANGHotVideoDetailActivity::class.java)
                    val bundle = Bundle()
                    // Only the clicked item is passed here. No RM_VIDEO_LIST entry is added,
                    // unlike kind 23.
                    bundle.putString("KEY_HOT_VIDEO_INFO", ViewUtils.toJson(item))
                    intent.putExtras(bundle)
                    launcher.launch(intent)
                }
            }
        }
    }

    /**
     * Handles clicks inside floating windows. Kinds 0 to 3 close promo dialogs, kind 5 creates a
     * folder, and the else branch confirms a file move.
     */
    override fun onClick(window: EasyWindow<*>, view: View) {
        when (kind) {
            // Kind 0 closes the window first, then stops the coupon countdown, then runs the
            // Function0 held in extra.
            0 -> {
                val couponDialog = (target as CouponDialog)
                window.cancel()

                // 取消定时器
                couponDialog.countdownTimer?.cancel()
                (extra as Function0<*>).invoke()

            }
            // Kind 1 stops the countdown and clears the reference, then picks a close event to
            // log, runs extra and closes the window last.
            1 -> {
                val discountDialog = (target as FEIXIANGNewDiscountDialog)
                // 取消定时器
                discountDialog.countDownTimer?.cancel()
                discountDialog.countDownTimer = null

                val bean = ConfigHelper.getEnterProcess()
                // With no enter-process config, or with reduce_ad_switch off, the close is logged
                // as coupon_close_click. With the switch on, the event depends on whether the
                // coupon was already received.
                if (bean != null && bean.reduce_ad_switch) {
                    if (!FEIXIANGNewDiscountDialog.isCouponReceived()) {
                        // 先记录关闭点击事件
                        ViewUtils.logEvent(
                            "coupon_close_click", null
                        )
                        // The stored flag is written only when the switch is on and the coupon was
                        // not received.
                        MmkvSettings.putValue(
                            true,
                            "KEY_CLOSE_NEW_DISCOUNTS_DIALOG"
                        )
                    } else {
                        ViewUtils.logEvent(
                            "coupon_get_close_click", null
                        )
                    }
                } else {
                    ViewUtils.logEvent(
                        "coupon_close_click", null
                    )
                }

                (extra as Function0<*>).invoke()

                // Here the callback runs before the window is cancelled, while kinds 0 and 2
                // cancel first.
                window.cancel()
            }
            // Kind 2 clears the reward dialog's countdown, closes the window, then runs the
            // callback.
            2 -> {
                val rewardDialog = (target as FEIXIANGRewardAdDialog)

                // 取消定时器
                rewardDialog.countDownTimer?.cancel()
                rewardDialog.countDownTimer = null
                window.cancel()
                (extra as Function0<*>).invoke()

            }
            // Kind 3 logs the close before anything else. It closes through the packet dialog's
            // own cancel after running the callback, instead of cancelling the window.
            3 -> {
                // 用户手动取消，记录关闭事件
                ViewUtils.logEvent(
                    "surprise_close_click", null
                )
                val packetDialog = (target as FEIXIANGSurprisePacketDialog)
                // 取消定时器
                packetDialog.countDownTimer?.cancel()
                packetDialog.countDownTimer = null
                (extra as Function0<*>).invoke()

                packetDialog.cancel()
            }
            // Kind 5 validates a new folder name in order: more than 7 characters is rejected,
            // then a blank name, then a duplicate for the film, gallery or audio type. A name like
            // "Holiday1" with 8 characters gets the length toast even if it already exists.
            5 -> {
                val nameInput = (target as EditText)
                if (nameInput.getText().length > 7) {
                    ViewUtils.showToast(
                        (extra as FEIXIANGMediaFoldersFragment).requireContext(),
                        "文件夹名不能超过7个字符"
                    )
                } else if (!nameInput.getText()
                        .isNullOrBlank()
                ) { // 添加文件夹
                    // 如果是 film_privacy 类型，检查名称是否重复
                    if ((extra as FEIXIANGMediaFoldersFragment).mediaType == "film_privacy" &&
                        ((extra as FEIXIANGMediaFoldersFragment).fileMoverViewModel.filmPaths.contains(
                            nameInput.getText().toString()
                        ))
                    ) {
                        // A duplicate name shows a toast and leaves the window open so the user
                        // can edit the name.
                        ViewUtils.showToast(
                            (extra as FEIXIANGMediaFoldersFragment).requireContext(),
                            (extra as FEIXIANGMediaFoldersFragment).getString(R.string.folder_already_exists)
                        )
                    } else if ((extra as FEIXIANGMediaFoldersFragment).mediaType == "gallery_privacy" &&
                        ((extra as FEIXIANGMediaFoldersFragment).fileMoverViewModel.picPaths.contains(
                            nameInput.getText().toString()
                        ))
                    ) {
                        ViewUtils.showToast(
                            (extra as FEIXIANGMediaFoldersFragment).requireContext(),
                            (extra as FEIXIANGMediaFoldersFragment).getString(R.string.folder_already_exists)
                        )
                    } else if ((extra as FEIXIANGMediaFoldersFragment).mediaType == "audio_privacy" &&
                        ((extra as FEIXIANGMediaFoldersFragment).fileMoverViewModel.audioPaths.contains(
                            nameInput.getText().toString()
                        ))
                    ) {
                        ViewUtils.showToast(
                            (extra as FEIXIANGMediaFoldersFragment).requireContext(),
                            (extra as FEIXIANGMediaFoldersFragment).getString(R.string.folder_already_exists)
                        )
                    } else {
                        // The window closes only once every check has passed, so each earlier
                        // error keeps the dialog on screen.
                        window.cancel()
                        val folderName = nameInput.getText().toString()
                        val mediaType = (extra as FEIXIANGMediaFoldersFragment).mediaType
                        // Gallery and any unlisted type go through addFolder. Audio, film and
                        // documents record the name in their own map with the current time as its
                        // value, then save that map.
                        when (mediaType) {
                            "gallery_privacy" -> {
                                (extra as FEIXIANGMediaFoldersFragment).fileMoverViewModel.addFolder(
                                    folderName
                                )
                            }

                            "audio_privacy" -> {
                                val fileMoverViewModel =
                                    (extra as FEIXIANGMediaFoldersFragment).fileMoverViewModel
                                // Documents are not checked for duplicates above, so a repeated
                                // document name closes the window here without changing the map.
                                if (!fileMoverViewModel.audioPaths.contains(folderName)) {
                                    fileMoverViewModel.audioPaths[folderName] =
                                        System.currentTimeMillis()
                                    // The whole map is encoded to JSON and saved under its key,
                                    // replacing what was stored before.
                                    MmkvSettings.putValue(
                                        Json.encodeToString(fileMoverViewModel.audioPaths),
                                        "FILE_AUDIO_PATHS"
                                    )
                                }
                            }

                            "film_privacy" -> {
                                val fileMoverViewModel =
                                    (extra as FEIXIANGMediaFoldersFragment).fileMoverViewModel
                                if (!fileMoverViewModel.filmPaths.contains(folderName)) {
                                    fileMoverViewModel.filmPaths[folderName] =
                                        System.currentTimeMillis()
                                    // Same pattern for film folders, saved under FILE_FILM_PATHS.
                                    MmkvSettings.putValue(
                                        Json.encodeToString(fileMoverViewModel.filmPaths),
                                        "FILE_FILM_PATHS"
                                    )
                                }
                            }

                            "doc_and_txt_privacy" -> {
                                val fileMoverViewModel =
                                    (extra as FEIXIANGMediaFoldersFragment).fileMoverViewModel
                                if (!fileMoverViewModel.docPaths.contains(folderName)) {
                                    fileMoverViewModel.docPaths[folderName] =
                                        System.currentTimeMillis()
                                    // Same pattern for document folders, saved under
                                    // FILE_DOC_PATHS.
                                    MmkvSettings.putValue(
                                        Json.encodeToString(fileMoverViewModel.docPaths),
                                        "FILE_DOC_PATHS"
                                    )
                                }
                            }

                            else -> {
                                (extra as FEIXIANGMediaFoldersFragment).fileMoverViewModel.addFolder(
                                    folderName
                                )
                            }
                        }

                        (extra as FEIXIANGMediaFoldersFragment).initView()
                    }
                } else {
                    ViewUtils.showToast(
                        (extra as FEIXIANGMediaFoldersFragment).requireContext(),
                        "请输入合法文件夹名"
                    )
                }
            }
            else -> {
                // Any other kind confirms a move: extra must be an ArrayList of MediaEntity. The
                // loading indicator is shown before moveFiles, and MediaCallback(fragment, 1)
                // handles completion.
                window.cancel()
                // target must be the folders fragment, and its activity must be a BaseActivity for
                // the loading window to show.
                val fragment = target as FEIXIANGMediaFoldersFragment
                (fragment.requireActivity() as BaseActivity<*>).showLoadingWindow()
                // The move list in extra is cast without checking its element type, so anything
                // other than MediaEntity entries would fail later when read.
                fragment.fileMoverViewModel.moveFiles(
                    extra as ArrayList<MediaEntity>,
                    fragment.mediaType,
                    MediaCallback(fragment, 1)
                )
            }
        }
    }

    /**
     * Kinds 10 to 19, except 13, forward an EventTime target and an event payload to the
     * listener. Any other kind treats extra as a CueGroup.
     */
    override fun invoke(listener: AnalyticsListener) {
        // target is always cast to EventTime. Only the type of extra changes from kind to kind.
        when (kind) {
            10 -> {
                listener.onPlaybackParametersChanged(
                    (target as AnalyticsListener.EventTime),
                    extra as PlaybackParameters,
                )
            }
            11 -> {
                listener.onTrackSelectionParametersChanged(
                    (target as AnalyticsListener.EventTime),
                    extra as TrackSelectionParameters,
                )
            }
            12 -> {
                listener.onAvailableCommandsChanged(
                    (target as AnalyticsListener.EventTime),
                    extra as Player.Commands,
                )
            }
            14 -> {
                listener.onAudioAttributesChanged(
                    (target as AnalyticsListener.EventTime),
                    extra as AudioAttributes,
                )
            }
            15 -> {
                listener.onMetadata(
                    (target as AnalyticsListener.EventTime),
                    extra as Metadata,
                )
            }
            16 -> {
                listener.onTracksChanged(
                    (target as AnalyticsListener.EventTime),
                    extra as Tracks,
                )
            }
            // Kind 17 uses the onCues overload that takes a plain Cue list. The else branch uses
            // the CueGroup overload instead.
            17 -> {
                listener.onCues(
                    (target as AnalyticsListener.EventTime),
                    extra as List<Cue>,
                )
            }
            18 -> {
                listener.onDeviceInfoChanged(
                    (target as AnalyticsListener.EventTime),
                    extra as DeviceInfo,
                )
            }
            19 -> {
                listener.onVideoSizeChanged(
                    (target as AnalyticsListener.EventTime),
                    extra as VideoSize,
                )
            }
            else -> {
                // Any unlisted kind, including 13 and anything outside 10 to 19, reaches this
                // branch and must carry a CueGroup.
                listener.onCues(
                    (target as AnalyticsListener.EventTime),
                    extra as CueGroup,
                )
            }
        }
    }


}
