package app.bridge

import R.B_2
import R.F_2
import R.I_2
import R.J_2
import R.t_2
import R.u_2
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.jaldarex.privatehour.feature.home.FEIXIANGXiaoShiPingFragmentV2
import com.jaldarex.privatehour.feature.home.coupon.FEIXIANGCouponActivity
import com.jaldarex.privatehour.feature.home.private_space.PrivateSpaceActivity
import u0.TaskExecutor
import x0.RewardAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.lang.reflect.Field
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.m_2

class ModeDelegate :
    u_2,
    R.a_2,
    L.a_2,
    I_2,
    X2.f_2,
    L1.b,
    L1.a_2,
    e1.b,
    m_2,
    kotlinx.coroutines.flow.e,
    kotlinx.coroutines.flow.internal.h_2,
    JsonSerializationContext, JsonDeserializationContext {

    // Selects which of the implemented roles this instance plays.
    @JvmField
    val mode: Int

    @JvmField
    var target: Any? = null

    /**
     * flag is not read and target stays null, so the caller must assign it before any
     * mode-dependent call.
     */
    constructor(mode: Int, flag: Boolean) {
        this.mode = mode
    }

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    constructor(context: Context) {
        mode = 3
        target = RewardAdapter(context)
    }

    constructor(request: coil.request.i_2) {
        mode = 13
        target = kotlin.collections.a_2.w(request.b)
    }

    constructor(mode: Int) {
        this.mode = mode
        // The mode picks the target's type. Mode 23's ConcurrentHashMap is the map that
        // lookupCached casts, and modes not listed get F_2(7).
        target = when (mode) {
            6 -> HashMap<Any?, Any?>()
            9 -> TaskExecutor(3)
            23 -> ConcurrentHashMap<Any?, Any?>(16)
            else -> F_2(7)
        }
    }

    constructor(field: Field) {
        mode = 16
        target = field
        // Setting this once here lets later reflective reads and writes skip access checks.
        field.isAccessible = true
    }

    override fun a(result: ConnectionResult) {
        // ConnectionResult uses status code 0 for success.
        val success = result.c == 0
        val client = target as e1.c
        if (success) {
            client.b(null, (client as e1.e).y)
            return
        }
        val listener = client.p
        if (listener != null) {
            (listener.target as com.google.android.gms.common.api.e).b(result)
        }
    }

    override fun b(kClass: J2.c, serializer: R2.b) {
        val contextualProvider = X2.a_2(serializer)
        (target as kotlinx.serialization.modules.a_2).f(kClass, contextualProvider, true)
    }

    override suspend fun collect(collector: kotlinx.coroutines.flow.f_2) =
        (target as m_2).collect(collector)

    override fun d(factory: B_2): t_2 {
        // Every branch casts target, so it must match the mode's type or a ClassCastException is
        // thrown.
        return when (mode) {
            4 -> R.b(target as AssetManager, this)
            5 -> R.c(target as F_2, 1)
            8 -> J_2(this)
            else -> S.a_2(target as TaskExecutor)
        }
    }

    override fun <T> deserialize(json: JsonElement?, typeOfT: Type?): T {
        return (target as y1.I_2).c.fromJson(json, typeOfT)
    }

    override fun onResult(valid: Boolean) {
        when (mode) {
            17 -> {
                L1.e.c("激励 关闭2222")
                // Mode 17 opens the screen only for a valid result. Every other mode finishes the
                // activity with RESULT_OK whatever valid is.
                if (valid) {
                    val fragment = target as FEIXIANGXiaoShiPingFragmentV2
                    fragment.d.launch(Intent(fragment.requireContext(), PrivateSpaceActivity::class.java))
                }
            }
            else -> {
                val activity: Activity = target as FEIXIANGCouponActivity
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    override fun f(uri: Uri): com.bumptech.glide.load.data.e {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 1)
    }

    override fun g(
        context: u2.h_2,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): kotlinx.coroutines.flow.e {
        return kotlinx.coroutines.flow.g_2.d(this, context, capacity, onBufferOverflow)
    }

    override fun h(kClass: J2.c, provider: F1.e) {
        val contextualProvider = X2.b(provider)
        (target as kotlinx.serialization.modules.a_2).f(kClass, contextualProvider, true)
    }

    // Copies the input stream into the file using a pooled buffer.
    override fun i(data: Any, file: File, options: L.i_2): Boolean {
        val inputStream = data as InputStream
        val arrayPool = target as O.h_2
        // The buffer is borrowed from the pool and must be handed back in finally, even on
        // failure, or the pool loses it. For example, a 150000-byte stream takes three reads:
        // 65536, 65536 and 18928 bytes.
        val buffer = arrayPool.c(65536, ByteArray::class.java) as ByteArray
        var fos: OutputStream? = null
        var success = false
        try {
            fos = FileOutputStream(file)
            while (true) {
                val bytesRead = inputStream.read(buffer)
                // read returns -1 only at end of stream; a zero-length read keeps looping.
                if (bytesRead == -1) {
                    break
                }
                fos.write(buffer, 0, bytesRead)
            }
            // Closing here lets a flush or close error count as failure, because success is set
            // only after it.
            fos.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // The second close covers the exception path. After a successful close it has no
            // further effect, and its error is ignored so the buffer is still released.
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }
            arrayPool.g(buffer)
        }
        return success
    }

    override fun j(baseClass: J2.c, actualClass: J2.c, serializer: R2.b) {
        (target as kotlinx.serialization.modules.a_2).e(baseClass, actualClass, serializer, true)
    }

    override fun l(baseClass: J2.c, provider: Function1<*, *>) {
        (target as kotlinx.serialization.modules.a_2).d(baseClass, provider, true)
    }

    override fun m(assetManager: AssetManager, assetPath: String): com.bumptech.glide.load.data.e {
        return com.bumptech.glide.load.data.j(assetManager, assetPath, 0)
    }

    override fun n(baseClass: J2.c, provider: Function1<*, *>) {
        (target as kotlinx.serialization.modules.a_2).c(baseClass, provider, true)
    }

    fun lookupCached(
        descriptor: T2.g_2,
        key: kotlinx.serialization.json.internal.l_2,
    ): Any? {
        // Entries are keyed first by descriptor and then by key. A missing descriptor gives null,
        // not an exception.
        @Suppress("UNCHECKED_CAST")
        val map = (target as ConcurrentHashMap<Any?, Any?>)[descriptor] as Map<Any?, Any?>?
        return map?.get(key)
    }

    override fun onDismissed() {
        L1.e.c("插屏 关闭3333")
        L1.i_2.b(
            TaskExecutor(
                target as PrivateSpaceActivity,
                17
            )
        )
    }

    fun printLine(line: Any?) {
        (target as PrintWriter).println(line)
    }

    override fun serialize(src: Any?): JsonElement {
        return (target as y1.I_2).c.toJsonTree(src)
    }

    override fun serialize(src: Any?, typeOfSrc: Type?): JsonElement {
        return (target as y1.I_2).c.toJsonTree(src, typeOfSrc)
    }
}
