package app.callback

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.os.CancellationSignal
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingSeiMessageQueue
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.exoplayer.source.preload.PreloadManagerListener
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.ts.SeiReader
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.common.collect.k0_2
import com.google.gson.internal.x_2
import com.jaldarex.privatehour.bean.HotVideoInfo
import com.jaldarex.privatehour.feature.home.hot_video.FEIXIANGHotVideoDetailActivity
import com.jaldarex.privatehour.feature.mine.feedback.FEIXIANGFeedbackActivity
import com.hjq.window.EasyWindow
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.sigmob.sdk.base.common.ac
import com.windmill.gdt.GDTInterstitialAdapter
import support.AccessHelper
import permission.PermissionDialogs
import reflect.ConstructorUtils
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.functions.Function2
import okhttp3.Call
import okhttp3.EventListener
import com.google.gson.internal.m_2
import kotlin.jvm.internal.Ref
import android.os.CountDownTimer

/**
 * Shared callback object; [kind] selects the behaviour where one interface method serves several uses.
 */
class CallbackAdapter(
    val target: Any,
    val kind: Int
) : EasyWindow.OnClickListener, EventListener.Factory, InputConnectionCompat.OnCommitContentListener,
    FragmentResultListener, CancellationSignal.OnCancelListener, ListenerSet.IterationFinishedEvent<Any?>,
    com.google.common.util.concurrent.n_2, ListenerSet.Event<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<DefaultTrackSelector.TrackInfo>, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    BinarySearchSeeker.SeekTimestampConverter, Consumer<Any?>, ReorderingSeiMessageQueue.SeiConsumer,
    NavigationBarView.OnItemSelectedListener, AccessibilityViewCommand, CanvasCompat.CanvasOperation, m_2,
    ActivityResultCallback<Any?>, ac, DownloadConfirmListener {

    /**
     * Kind 22 treats target as a Constructor and calls it with no arguments. Any other kind treats
     * target as a Class. Each failure is rethrown as a RuntimeException that names the constructor
     * or class.
     */
    override fun b(): Any {
        val value = target
        when (kind) {
            22 -> {
                val constructor = value as Constructor<*>
                try {
                    return constructor.newInstance(*arrayOfNulls<Any>(0))
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ConstructorUtils.describe(constructor) + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    // The wrapper's cause is passed on, so the stack trace shows the exception
                    // thrown inside the constructor itself rather than the reflection wrapper.
                    throw RuntimeException("Failed to invoke constructor '" + ConstructorUtils.describe(constructor) + "' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    val unsafe: AccessHelper = ConstructorUtils.accessHelper
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
                }
            }
            else -> {
                val clazz = value as Class<*>
                try {
                    return x_2.a.a(clazz)
                } catch (e: Exception) {
                    val errMessage = "Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."
                    throw RuntimeException(errMessage, e)
                }
            }
        }
    }

    /**
     * Kind 14 hands the cues to a SubtitleExtractor, and every other kind hands them to target as
     * k0_2. In both cases value must be a CuesWithTiming, or the cast throws.
     */
    override fun accept(value: Any?) {
        when (kind) {
            14 -> {
                val subtitleExtractor = target as SubtitleExtractor
                SubtitleExtractor.a(subtitleExtractor, value as CuesWithTiming)
            }
            else -> {
                val subtitleConsumer = target as k0_2
                subtitleConsumer.d(value as CuesWithTiming)
            }
        }
    }

    override fun consume(l: Long, array: ParsableByteArray) {
        SeiReader.a(target as SeiReader, l, array)
    }

    override fun create(index: Int, group: TrackGroup, tracks: IntArray): List<DefaultTrackSelector.TrackInfo> {
        return DefaultTrackSelector.b(target as DefaultTrackSelector.Parameters, index, group, tracks)
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }

    /**
     * Kind 9 expects target to be a MediaSource, and any other kind expects a PreloadException. In
     * both cases value must be a PreloadManagerListener.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            9 -> {
                BasePreloadManager.e(target as MediaSource, value as PreloadManagerListener)
            }
            else -> {
                BasePreloadManager.d(target as PreloadException, value as PreloadManagerListener)
            }
        }
    }

    /**
     * result is the permission grant flag. On grant, the video at currentPosition is downloaded. A
     * position outside videoList throws rather than being skipped.
     */
    override fun onActivityResult(result: Any?) {
        val granted = result as Boolean
        val activity = target as FEIXIANGHotVideoDetailActivity
        if (granted) {
            val videoInfo = activity.videoList[activity.currentPosition] as HotVideoInfo
            activity.downloadVideo(videoInfo.videoUrl)
        } else {
            val defaultPosition = FEIXIANGHotVideoDetailActivity.DEFAULT_POSITION
            // On denial only a short toast is shown, and nothing is retried.
            Toast.makeText(activity, "权限已拒绝", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAdClick(z: Boolean, info: com.sigmob.sdk.base.a_2) {
        com.sigmob.sdk.newInterstitial.i_2.v(target as com.sigmob.sdk.newInterstitial.i_2, z, info)
    }

    override fun onCancel() {
        SpecialEffectsController.Operation.a(target as SpecialEffectsController.Operation)
    }

    /**
     * kind selects the action. 0 cancels the BlankWindowP, 1 shows a permission dialog, 2 stops
     * the countdown and closes the window, and any other kind opens this app's settings page.
     */
    override fun onClick(window: EasyWindow, view: View) {
        val value = target
        when (kind) {
            0 -> {
                val blankWindow = value as BlankWindowP
                blankWindow.cancel()
            }
            1 -> {
                val defaultType = FEIXIANGFeedbackActivity.DEFAULT_TYPE
                PermissionDialogs.startFeedbackActivity(value as FragmentActivity, false, true, 3, 16)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = value as Ref.ObjectRef<Any?>
                // The timer is cancelled and the holder cleared before the window closes, so no
                // later tick or finish of that timer runs.
                val countdownTimer = holder.element as CountDownTimer?
                countdownTimer?.cancel()
                holder.element = null
                window.cancel()
            }
            else -> {
                // Opens the system settings page of this app.
                val activity = value as Activity
                // The window closes first, so it is gone even when the settings page cannot be
                // opened.
                window.cancel()
                try {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    // The URI names this app's own package, so the settings page shown is this
                    // app's details page.
                    val packageUri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = packageUri
                    activity.startActivity(intent)
                } catch (ex: Exception) {
                    // startActivity failures, such as no activity handling the intent, are only
                    // printed. The click then has no further effect.
                    ex.printStackTrace()
                }
            }
        }
    }

    override fun onCommitContent(compat: InputContentInfoCompat, i: Int, bundle: Bundle?): Boolean {
        return InputConnectionCompat.a(target as View, compat, i, bundle)
    }

    override fun onDownloadConfirm(activity: Activity, i: Int, s: String, back: DownloadConfirmCallBack) {
        GDTInterstitialAdapter.e(target as GDTInterstitialAdapter, activity, i, s, back)
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        @Suppress("UNCHECKED_CAST")
        FragmentKt.a(target as Function2<String, Bundle, Unit>, requestKey, bundle)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationUI.e(target as NavController, item)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)
    }

    /**
     * Kind 20 draws onto the canvas for a MaskableFrameLayout, and any other kind draws for a
     * NavigationView.
     */
    override fun run(canvas: Canvas) {
        when (kind) {
            20 -> {
                MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
            }
            else -> {
                NavigationView.a(target as NavigationView, canvas)
            }
        }
    }

    override fun timeUsToTargetTime(l: Long): Long {
        return (target as FlacStreamMetadata).getSampleNumber(l)
    }

    /**
     * Every call receives the same listener instance held in target, so that one listener sees
     * events from all calls.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    override fun invoke(value: Any?, set: FlagSet) {
        SimpleBasePlayer.s(target as SimpleBasePlayer, value as Player.Listener, set)
    }
}
