/*
 * Base for activities whose content is a ViewBinding root built by the subclass, after which
 * initData and initView run in that order. It keeps the navigation bar hidden in sticky immersive
 * mode and reapplies this on every focus change. A lazily built loading window can be shown, and
 * it closes itself ten seconds later through a main-thread handler that subclasses can also post
 * to. cancelPendingWork and onDestroy clear every callback on that handler.
 */
package com.jaldarex.privatehour.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.viewbinding.ViewBinding

import com.jaldarex.privatehour.R
import com.hjq.window.EasyWindow

abstract class BaseActivity<VB : ViewBinding>(
    @LayoutRes private val layoutResId: Int? = null
) : AppCompatActivity() {

    lateinit var binding: VB
    /**
     * The window is built on first use. cancelPendingWork reads isShowing, so calling it creates
     * the window even if it was never shown.
     */
    private val loadingWindow by lazy {
        EasyWindow.with(this)
            .setContentView(R.layout.loading_window_layout)
    }
    val handler = Handler(Looper.getMainLooper())
    private val delayMillis = 10_000L

    fun cancelPendingWork() {
        // Passing null removes every callback and message on this handler, including ones posted
        // by subclasses, not only the loading timeout.
        handler.removeCallbacksAndMessages(null)
        if (loadingWindow.isShowing) loadingWindow.cancel()
    }

    protected fun hideNavigationBar() {
        val decorView = window.decorView as ViewGroup
        for (i in 0 until decorView.childCount) {
            val child = decorView.getChildAt(i)
            val uiIntID = child.id
            // A child with NO_ID (-1) has no resource name to look up.
            if (uiIntID != -1) {
                val id = try {
                    // getResourceEntryName throws for ids that have no resource entry, and the
                    // empty fallback never matches the name.
                    resources.getResourceEntryName(uiIntID)
                } catch (_: Exception) {
                    ""
                }
                if ("navigationBarBackground".equals(id)) {
                    child.isInvisible = true
                }
            }
        }
        // The flags are ORed into the existing ones, so bits already set are kept.
        val uiFlags = decorView.systemUiVisibility or defaultFlag
        decorView.systemUiVisibility = uiFlags
    }

    fun showLoadingWindow() {
        loadingWindow.show()
        // Each call posts its own timeout, so a second call does not extend the first one.
        handler.postDelayed(
            {
                if (loadingWindow.isShowing()) loadingWindow.cancel()
            },
            delayMillis
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideNavigationBar()
        // layoutResId only chooses which inflater is passed; the layout itself always comes from
        // inflateBinding.
        binding = if (layoutResId != null) {
            val from = LayoutInflater.from(this)
            inflateBinding(from) as VB
        } else {
            inflateBinding(layoutInflater) as VB
        }
        setContentView(binding.root)
        // binding is assigned before initData and initView, so both can use it.
        initData(savedInstanceState)
        initView()
        actionBar?.hide()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        hideNavigationBar()
        super.onWindowFocusChanged(hasFocus)
    }
    abstract fun inflateBinding(layoutInflater: LayoutInflater): VB

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initView()

    companion object {
        private const val defaultFlag = (
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            )
    }

}
