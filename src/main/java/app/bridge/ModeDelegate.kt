/*
 * One class plays several callback and adapter roles, and each role reads the shared target field
 * as a different type. The JSON context methods treat it as a Gson, encode treats it as an
 * ArrayPool, the reward callback as a fragment or coupon activity, and the dismissal callback as a
 * PrivateSpaceActivity. The mode field also picks the reward branch. Each method casts target
 * without a check, so an instance must be built with the type its role expects or the cast throws.
 */
package app.bridge

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.jaldarex.privatehour.feature.home.FEIXIANGXiaoShiPingFragmentV2
import com.jaldarex.privatehour.feature.home.coupon.FEIXIANGCouponActivity
import com.jaldarex.privatehour.feature.home.private_space.PrivateSpaceActivity
import tasks.TaskExecutor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type

class ModeDelegate :
    com.bumptech.glide.load.Encoder<Any>,
    admanager.RewardCallback,
    admanager.InterstitialCallback,
    JsonSerializationContext, JsonDeserializationContext {

    // Selects which of the implemented roles this instance plays.
    @JvmField
    val mode: Int

    /**
     * Only the target-taking constructor sets this; the mode-and-flag constructor leaves it null,
     * so any method that casts it would throw.
     */
    @JvmField
    var target: Any? = null

    constructor(mode: Int, flag: Boolean) {
        this.mode = mode
    }

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    override fun <T> deserialize(json: JsonElement?, typeOfT: Type?): T {
        return (target as Gson).fromJson(json, typeOfT)
    }

    override fun onRewardChanged(valid: Boolean) {
        // Mode 17 logs the close and opens the private space only when valid is true; every other
        // mode sets RESULT_OK on the coupon activity and finishes it, whatever valid is.
        when (mode) {
            17 -> {
                admanager.AdManager.onAdClosed("激励 关闭2222")
                if (valid) {
                    val fragment = target as FEIXIANGXiaoShiPingFragmentV2
                    fragment.privateSpaceLauncher.launch(Intent(fragment.requireContext(), PrivateSpaceActivity::class.java))
                }
            }
            else -> {
                val activity: Activity = target as FEIXIANGCouponActivity
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    // Copies the input stream into the file using a pooled buffer.
    override fun encode(data: Any, file: File, options: com.bumptech.glide.load.Options): Boolean {
        val inputStream = data as InputStream
        val arrayPool = target as com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
        // The 64 KiB buffer is borrowed from the pool and handed back in the finally block on both
        // success and IOException.
        val buffer = arrayPool.get(65536, ByteArray::class.java) as ByteArray
        var fos: OutputStream? = null
        var success = false
        try {
            fos = FileOutputStream(file)
            while (true) {
                val bytesRead = inputStream.read(buffer)
                if (bytesRead == -1) {
                    break
                }
                fos.write(buffer, 0, bytesRead)
            }
            // Closing here lets a close failure leave success false; the second close in finally
            // is cleanup only and ignores its errors.
            fos.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }
            arrayPool.put(buffer)
        }
        return success
    }

    override fun onDismissed() {
        admanager.AdManager.onAdClosed("插屏 关闭3333")
        // Posting to the main looper runs the task on the UI thread after this callback returns,
        // whatever thread calls onDismissed.
        android.os.Handler(android.os.Looper.getMainLooper()).post(
            TaskExecutor(
                target as PrivateSpaceActivity,
                17
            )
        )
    }

    override fun serialize(src: Any?): JsonElement {
        return (target as Gson).toJsonTree(src)
    }

    override fun serialize(src: Any?, typeOfSrc: Type?): JsonElement {
        return (target as Gson).toJsonTree(src, typeOfSrc)
    }
}
