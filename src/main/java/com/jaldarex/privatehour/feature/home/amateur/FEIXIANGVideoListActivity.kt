/*
 * Shows a vertical list of videos fetched from the feedback repository. initView launches
 * getVideoList in lifecycleScope, which either shows a toast for an empty list or submits the
 * result to the lazily created adapter. initData sets the RecyclerView's layout manager, spacing,
 * item click routing and adapter, and wires actionView. A launcher for activity results is
 * registered with ActionDispatcher as its callback.
 */
package com.jaldarex.privatehour.feature.home.amateur

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.callback.CallbackRouter
import app.encrypt.pin.ClickHandler
import binders.AdapterBinder

import com.jaldarex.privatehour.adapter.FEIXIANGVideoListAdapter
import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.databinding.ActivityAmateurBinding
import com.jaldarex.privatehour.feature.home.ActionDispatcher
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.LinearDecoration
import com.jaldarex.privatehour.utils.ViewUtils

import kotlinx.coroutines.launch

open class FEIXIANGVideoListActivity :
    BaseActivity<ActivityAmateurBinding>() {

    private val adapter by lazy {
        FEIXIANGVideoListAdapter()
    }
    /**
     * Registered as a property initializer, so it exists before the activity is started, as the
     * Activity Result API requires.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActionDispatcher(1)
    )

    companion object {
        const val NO_FLAG = 0

        /**
         * Loads the video list; an empty result shows a toast instead.
         */
        suspend fun getVideoList(activity: FEIXIANGVideoListActivity) {
            val list = AppContextHolder.feedbackRepository.fetchVideoList()
            // Only a non-null empty list shows the toast; a null result reaches submitList
            // unchanged.
            if (list != null && list.isEmpty()) {
                Toast.makeText(activity, "\u89c6\u9891\u4e3a\u7a7a", Toast.LENGTH_SHORT).show()
            } else {
                activity.adapter.submitList(list)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAmateurBinding {
        return ActivityAmateurBinding.inflate(inflater)
    }

    override fun initView() {
        // The coroutine is tied to the activity lifecycle and cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            getVideoList(this@FEIXIANGVideoListActivity)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 初始化相关配置
        binding.apply {
            val layoutManager = LinearLayoutManager(this@FEIXIANGVideoListActivity, LinearLayoutManager.VERTICAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.addItemDecoration(
                LinearDecoration(
                    ViewUtils.dpToPx(16),
                    ViewUtils.dpToPx(0),
                    ViewUtils.dpToPx(0),
                    2)
            )
            // Item clicks on the adapter go to a CallbackRouter holding the adapter and this
            // activity.
            AdapterBinder.setItemClickListener(adapter, CallbackRouter(23, adapter, this@FEIXIANGVideoListActivity))
            recyclerView.adapter = adapter
            actionView.setOnClickListener(ClickHandler(this@FEIXIANGVideoListActivity, 3))
        }
    }
}
