/*
 * Routes several framework callbacks to one stored target, casting target to whatever type each
 * callback needs. A permission result starts a download of the current hot video or shows a toast.
 * A fragment result is handed to a two-argument function, and a navigation bar selection goes
 * through NavigationUI with a NavController. The OkHttp factory returns the target itself as the
 * EventListener. Only onClick reads kind; the other callbacks assume target already has the
 * matching type and throw ClassCastException otherwise.
 */
package app.callback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import com.jaldarex.privatehour.bean.HotVideoInfo
import com.jaldarex.privatehour.feature.home.hot_video.FEIXIANGHotVideoDetailActivity
import com.hjq.window.EasyWindow
import dialogs.BlankWindow
import com.jaldarex.privatehour.feature.mine.feedback.FeedbackLauncher
import kotlin.jvm.functions.Function2
import okhttp3.Call
import okhttp3.EventListener
import kotlin.jvm.internal.Ref
import android.os.CountDownTimer

/**
 * Shared callback object; [kind] selects the behaviour where one interface method serves several uses.
 */
class CallbackAdapter(
    val target: Any,
    val kind: Int
) : EasyWindow.OnClickListener<View>, EventListener.Factory,
    FragmentResultListener,
    NavigationBarView.OnItemSelectedListener,
    ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        // The result must be a non-null Boolean; a null result throws on this cast.
        val granted = result as Boolean
        val activity = target as FEIXIANGHotVideoDetailActivity
        if (granted) {
            // Indexes videoList by currentPosition, so that index must lie inside the list or this
            // throws; the element must be a HotVideoInfo.
            val videoInfo = activity.videoList[activity.currentPosition] as HotVideoInfo
            activity.downloadVideo(videoInfo.videoUrl)
        } else {
            Toast.makeText(activity, "权限已拒绝", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * kind selects the action. 0 cancels the BlankWindow, 1 opens the feedback screens, 2 stops
     * the countdown and closes the window, and any other kind opens this app's settings page.
     */
    override fun onClick(window: EasyWindow<*>, view: View) {
        val value = target
        when (kind) {
            0 -> {
                val blankWindow = value as BlankWindow
                blankWindow.cancel()
            }
            1 -> {
                FeedbackLauncher.startFeedbackActivity(value as FragmentActivity, false, true, 3)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = value as Ref.ObjectRef<Any?>
                val countdownTimer = holder.element as CountDownTimer?
                countdownTimer?.cancel()
                // Nulls the shared holder so it no longer references the cancelled timer.
                holder.element = null
                window.cancel()
            }
            else -> {
                // Opens the system settings page of this app.
                val activity = value as Activity
                // The window is closed before the intent starts, so it closes even if the settings
                // page cannot be opened.
                window.cancel()
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // For a package name a.b this builds the URI package:a.b, which the
                    // details-settings action uses to choose the app.
                    val packageUri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = packageUri
                    activity.startActivity(intent)
                } catch (ex: Exception) {
                    // A failure to start the settings activity is only printed, so the user sees
                    // the window close and nothing else.
                    ex.printStackTrace()
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        @Suppress("UNCHECKED_CAST")
        (target as Function2<String, Bundle, Unit>).invoke(requestKey, bundle)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returns whether the NavController could navigate to the item's destination, and the bar
        // uses that result to decide whether to mark the item selected.
        return NavigationUI.onNavDestinationSelected(item, target as NavController)
    }

    override fun create(call: Call): EventListener {
        // Every call gets the same listener instance, so its state is shared across all requests.
        return target as EventListener
    }

}
