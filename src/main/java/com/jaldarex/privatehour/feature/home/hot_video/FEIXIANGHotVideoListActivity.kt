/*
 * Shows a two-column grid of hot-video previews for the video type passed in the intent extra
 * "video_type", which defaults to 0. initData stores that type, logs an entry event, attaches the
 * preview adapter with a click router, and wires the back button. initView then fills the adapter
 * from VideoListFactory. The result launcher is created when the activity is constructed, which
 * keeps registerForActivityResult ahead of the activity being started, as the AndroidX API
 * requires.
 */
package com.jaldarex.privatehour.feature.home.hot_video

import binders.AdapterBinder
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.jaldarex.privatehour.adapter.FEIXIANGHotVideoPreviewAdapter
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.databinding.ActivityHotVideoListBinding
import com.jaldarex.privatehour.feature.home.ActionDispatcher
import com.jaldarex.privatehour.utils.ViewUtils
import app.encrypt.pin.ClickHandler
import app.callback.CallbackRouter
import videodata.VideoListFactory

class FEIXIANGHotVideoListActivity : BaseActivity<ActivityHotVideoListBinding>() {

    /**
     * Set from the intent in initData and used by initView only as the fallback when the extra is
     * missing.
     */
    var videoType: Int = 0
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActionDispatcher(3))

    override fun inflateBinding(inflater: LayoutInflater): ActivityHotVideoListBinding {
        return ActivityHotVideoListBinding.inflate(inflater)
    }

    /**
     * Lazily created so that initData and initView share the same adapter instance.
     */
    val adapter by lazy { FEIXIANGHotVideoPreviewAdapter() }

    override fun initData(savedInstanceState: Bundle?) {
        videoType = intent.getIntExtra("video_type", 0)

        Log.d("HotVideoListActivity", "initialize() called with: savedInstanceState = $savedInstanceState")

        ViewUtils.logEvent("hot_enter", null)

        binding.recyclerView.apply {
            adapter = this@FEIXIANGHotVideoListActivity.adapter.apply {
                // Item clicks go through CallbackRouter(24, ...), which receives both the adapter
                // and this activity.
                AdapterBinder.setItemClickListener(
                    this,
                    CallbackRouter(24, this, this@FEIXIANGHotVideoListActivity),
                )
            }
            // A span count of 2 gives two previews per row.
            layoutManager = GridLayoutManager(this@FEIXIANGHotVideoListActivity, 2)
        }

        binding.backIv.setOnClickListener(ClickHandler(this, 4))
    }

    override fun initView() {
        // The extra is read again, with videoType as the default. When initData has already run,
        // both reads give the same value: for example, with no extra, 0 is used.
        adapter.submitList(VideoListFactory.getVideoList(intent.getIntExtra("video_type", videoType)))
    }

    companion object {
        const val DEFAULT_VIDEO_TYPE = 0
    }
}
