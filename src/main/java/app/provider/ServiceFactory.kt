/*
 * Acts as a zero-argument supplier table. A caller builds ServiceFactory with an index and calls
 * it to get one object typed only as Any?, so the caller must cast the result to what that index
 * yields. Branches return one of several kinds of value: new adapters or view models, shared
 * values such as the default MMKV instance, CreationExtras.Empty and view-model FACTORY values,
 * JSON serial descriptors, a country code, or a Retrofit VPService. Nothing is cached in the
 * factory, so two invokes with index 8 build two separate HTTP stacks.
 */
package app.provider

import androidx.lifecycle.viewmodel.CreationExtras
import com.google.gson.GsonBuilder
import com.jaldarex.privatehour.AppVP
import com.jaldarex.privatehour.FEIXIANGMainActivity
import com.jaldarex.privatehour.adapter.FEIXIANGChatAdapter
import com.jaldarex.privatehour.adapter.FEIXIANGFeedBackEvidenceAdapter
import com.jaldarex.privatehour.adapter.FEIXIANGHotVideoPreviewAdapter
import com.jaldarex.privatehour.adapter.FEIXIANGMediaAdapter
import com.jaldarex.privatehour.adapter.FEIXIANGVideoBucketAdapter
import com.jaldarex.privatehour.adapter.FEIXIANGVideoFolderAdapter
import com.jaldarex.privatehour.adapter.FEIXIANGVideoListAdapter
import com.jaldarex.privatehour.adapter.FeedBackHistoryAdapter
import com.jaldarex.privatehour.feature.home.amateur.FEIXIANGVideoListActivity
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaPreviewActivity
import com.jaldarex.privatehour.feature.home.hot_video.FEIXIANGHotVideoDetailActivity
import com.jaldarex.privatehour.feature.home.hot_video.FEIXIANGHotVideoListActivity
import com.jaldarex.privatehour.feature.home.private_space.PrivateSpaceActivity
import com.jaldarex.privatehour.feature.mine.FEIXIANGMineViewModel
import com.jaldarex.privatehour.feature.mine.feedback.FEIXIANGFeedbackFormViewModel
import com.jaldarex.privatehour.feature.mine.feedback.FEIXIANGFeedbackHistoryViewModel
import com.jaldarex.privatehour.feature.mine.feedback.FEIXIANGFeedbackSessionViewModel
import com.jaldarex.privatehour.network.VPService
import com.jaldarex.privatehour.utils.FileMoverViewModel
import com.tencent.mmkv.MMKV
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.logging.HttpLoggingInterceptor
import interceptor.PrimaryInterceptor
import interceptor.SecondaryInterceptor
import netconfig.AppProxySelector
import netconfig.NetworkConfig
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import retrofit2.Retrofit
import com.jaldarex.privatehour.utils.AppContextHolder

/**
 * Each index selects one fixed supplier. Constructor branches build a new instance on every
 * invoke. Any index other than 0 to 28, and 11 and 15, fall through to a new FEIXIANGChatAdapter.
 */
class ServiceFactory(val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        // In branches with two expressions the value is the last one; index 4 therefore yields the
        // same type as index 2, and indexes 18 and 23 return the same FACTORY value.
        return when (index) {
            0 -> Unit
            1 -> MMKV.defaultMMKV()
            2 -> com.jaldarex.privatehour.utils.FileMoverViewModel()
            3 -> FEIXIANGVideoFolderAdapter()
            4 -> {
                FEIXIANGMediaPreviewActivity.DEFAULT_MODE
                com.jaldarex.privatehour.utils.FileMoverViewModel()
            }
            5 -> {
                FEIXIANGMediaPreviewActivity.DEFAULT_MODE
                FEIXIANGVideoBucketAdapter()
            }

            6 -> {
                FEIXIANGMediaPreviewActivity.DEFAULT_MODE
                FEIXIANGMediaAdapter()
            }

            7 -> {
                // Only the locale lookup below sits inside the try, so a failure in getContext
                // itself propagates to the caller.
                val context = AppContextHolder.getContext()
                val countryCode = try {
                    // The country comes from the first configuration locale, and an empty region
                    // falls back to the JVM default locale. Example: en-US gives US, while a bare
                    // en locale gives the default locale's country, which may itself be empty. Any
                    // exception in the lookup prints its stack trace and yields UNKNOWN.
                    context.resources.configuration.locales[0].country
                        .ifEmpty { java.util.Locale.getDefault().country }
                } catch (e: Exception) {
                    e.printStackTrace()
                    "UNKNOWN"
                }
                countryCode
            }
            8 -> {
                // Each invoke builds a new OkHttpClient, so clients from separate calls share no
                // connection pool or dispatcher. Connects wait up to 30 seconds, reads and writes
                // wait up to 60, and failed connections are retried.
                val clientBuilder = OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .proxySelector(AppProxySelector())
                    .proxy(Proxy.NO_PROXY)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(PrimaryInterceptor())
                    .addInterceptor(SecondaryInterceptor())

                // 日志
                val logInterceptor = HttpLoggingInterceptor()
                // The level is copied from NetworkConfig when the client is built, so changing it
                // later does not affect a client already built.
                logInterceptor.level = NetworkConfig.logLevel
                // OkHttp runs application interceptors in the order they were added, so the logger
                // runs last and sees each request after PrimaryInterceptor and
                // SecondaryInterceptor have handled it.
                clientBuilder.addInterceptor(logInterceptor)

                val client = clientBuilder.build()

                // Retrofit 实例的手工构建
                val baseUrl = NetworkConfig.baseUrl.toHttpUrl()
                // toHttpUrl above throws IllegalArgumentException for a malformed baseUrl, and
                // Retrofit's builder rejects a base URL whose path does not end in a slash. Gson
                // is used here with its default settings.
                val gson = GsonBuilder().create()
                // Every call on the returned VPService goes through this one Retrofit instance.
                Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(VPService::class.java)
            }

            // Indexes 9, 10, 12 and 13 return the descriptor of each kotlinx JSON element
            // serializer, not the serializer itself.
            9 -> JsonPrimitive.serializer().descriptor
            10 -> JsonNull.serializer().descriptor
            12 -> JsonObject.serializer().descriptor
            13 -> JsonArray.serializer().descriptor
            14 -> CreationExtras.Empty
            16 -> {
                AppVP.lazyHolder
                // The cast throws ClassCastException when the held context is not an AppVP.
                AppContextHolder.getContext() as AppVP
            }
            17 -> {
                FEIXIANGMainActivity.defaultIndex
                Unit
            }
            18 -> FEIXIANGMineViewModel.FACTORY
            19 -> {
                FEIXIANGVideoListActivity.NO_FLAG
                FEIXIANGVideoListAdapter()
            }
            20 -> {
                FEIXIANGHotVideoDetailActivity.DEFAULT_POSITION
                Unit
            }
            21 -> {
                FEIXIANGHotVideoListActivity.DEFAULT_VIDEO_TYPE
                FEIXIANGHotVideoPreviewAdapter()
            }
            22 -> {
                PrivateSpaceActivity.DEFAULT_FLAG
                Unit
            }
            23 -> FEIXIANGMineViewModel.FACTORY
            24 -> com.jaldarex.privatehour.adapter.FEIXIANGFeedBackEvidenceAdapter()
            25 -> FEIXIANGFeedbackFormViewModel.FACTORY
            // Adapters here and at index 24 are created fresh on every call, while indexes 25, 27
            // and 28 return the companions' FACTORY values.
            26 -> FeedBackHistoryAdapter()
            27 -> FEIXIANGFeedbackHistoryViewModel.FACTORY
            28 -> com.jaldarex.privatehour.feature.mine.feedback.FEIXIANGFeedbackSessionViewModel.FACTORY
            else -> FEIXIANGChatAdapter()
        }
    }


}
