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
import converter.JsonConverterFactory
import httplog.LoggingInterceptor
import interceptor.PrimaryInterceptor
import interceptor.SecondaryInterceptor
import netconfig.AppProxySelector
import netconfig.LogConfig
import java.lang.reflect.Modifier
import java.net.Proxy
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import retrofit2.Q_2
import retrofit2.J_2
import retrofit2.S_2
import com.jaldarex.privatehour.utils.AppContextHolder

/**
 * Each index selects one fixed supplier. Constructor branches build a new instance on every
 * invoke. Any index other than 0 to 28, and 11 and 15, fall through to a new FEIXIANGChatAdapter.
 */
class ServiceFactory(val index: Int) : () -> Any? {
    override fun invoke(): Any? {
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
                val context = AppContextHolder.getContext()
                val countryCode = try {
                    // An empty country falls back to the default locale's country. Any exception
                    // on the way yields "UNKNOWN".
                    context.resources.configuration.locales[0].country
                        .ifEmpty { java.util.Locale.getDefault().country }
                } catch (e: Exception) {
                    e.printStackTrace()
                    "UNKNOWN"
                }
                countryCode
            }
            8 -> {
                // Connects time out after 30 s, and reads and writes after 60 s. Application
                // interceptors run in the order added, so PrimaryInterceptor sees each request
                // before SecondaryInterceptor.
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
                val logInterceptor = LoggingInterceptor()
                logInterceptor.level = LogConfig.level
                // Logging is added last, so it records the request after both earlier interceptors
                // have changed it.
                clientBuilder.addInterceptor(logInterceptor)

                val client = clientBuilder.build()

                // Retrofit 实例的手工构建
                val converterFactories = ArrayList<Any?>()
                val callAdapterFactories = ArrayList<Any?>()
                val baseUrl = HttpUrl.get("https://api.service.example")
                Objects.requireNonNull(baseUrl, "baseUrl == null")
                val pathSegments = baseUrl.pathSegments()
                if ("" != pathSegments[pathSegments.size - 1]) {
                    val message = "baseUrl must end in /: $baseUrl"
                    throw IllegalArgumentException(message)
                }
                val gson = GsonBuilder().create()
                if (gson == null) {
                    throw NullPointerException("gson == null")
                }
                converterFactories.add(JsonConverterFactory(gson))
                Objects.requireNonNull(client, "client == null")
                val callbackExecutor = J_2.a
                val platform = J_2.c
                // Adapter factories added above go ahead of the platform defaults appended next.
                val adapterFactories = ArrayList(callAdapterFactories)
                val defaultAdapterFactories = platform.a(callbackExecutor)
                adapterFactories.addAll(defaultAdapterFactories)
                val defaultConverterFactories = platform.b()
                val size = defaultConverterFactories.size
                // The capacity is sized exactly: one Gson factory, one leading entry and, say, two
                // defaults make 4 slots.
                val capacity = converterFactories.size + 1 + size
                val allConverterFactories = ArrayList<Any?>(capacity)
                // Lookup takes the first factory that accepts a type. The entry placed here is
                // asked before the Gson factory, and the platform defaults come last, so this
                // order decides which converter wins.
                allConverterFactories.add(retrofit2.b(0))
                allConverterFactories.addAll(converterFactories)
                allConverterFactories.addAll(defaultConverterFactories)
                // Both lists are handed over as read-only views, so callers holding them cannot
                // add or remove factories.
                val unmodifiableConverters = Collections.unmodifiableList(allConverterFactories)
                val unmodifiableAdapters = Collections.unmodifiableList(adapterFactories)
                defaultAdapterFactories.size
                val retrofit = S_2(client, baseUrl, unmodifiableConverters, unmodifiableAdapters, callbackExecutor)

                // 接口声明校验
                if (!VPService::class.java.isInterface) {
                    throw IllegalArgumentException("API declarations must be interfaces.")
                }
                // This is a breadth-first walk over VPService and every superinterface. A type
                // parameter anywhere in that hierarchy is rejected. The message names VPService
                // when the offender is one of its superinterfaces.
                val deque = ArrayDeque<Class<*>>(1)
                deque.add(VPService::class.java)
                while (!deque.isEmpty()) {
                    val candidate = deque.removeFirst()
                    if (candidate.typeParameters.size != 0) {
                        val messageBuilder = StringBuilder("Type parameters are unsupported on ")
                        messageBuilder.append(candidate.name)
                        if (candidate != VPService::class.java) {
                            messageBuilder.append(" which is an interface of ")
                            messageBuilder.append(VPService::class.java.name)
                        }
                        val message = messageBuilder.toString()
                        throw IllegalArgumentException(message)
                    }
                    Collections.addAll(deque, *candidate.interfaces)
                }
                // Only methods declared directly on VPService are visited. Static and synthetic
                // methods, and those matched by the platform check, are skipped.
                if (retrofit.g) {
                    val platformMethods = J_2.b
                    val declaredMethods = VPService::class.java.declaredMethods
                    for (method in declaredMethods) {
                        if (!platformMethods.e(method) && !Modifier.isStatic(method.modifiers) && !method.isSynthetic) {
                            retrofit.b(method)
                        }
                    }
                }
                // Every call on the returned VPService goes through the Q_2 handler. A new client,
                // Retrofit instance and proxy are built each time index 8 is invoked.
                java.lang.reflect.Proxy.newProxyInstance(
                    VPService::class.java.classLoader,
                    arrayOf<Class<*>>(VPService::class.java),
                    Q_2(retrofit)
                ) as VPService
            }

            9 -> JsonPrimitive.serializer().descriptor
            10 -> JsonNull.serializer().descriptor
            12 -> JsonObject.serializer().descriptor
            13 -> JsonArray.serializer().descriptor
            14 -> CreationExtras.Empty
            16 -> {
                AppVP.lazyHolder
                // This throws ClassCastException if the held context is not an AppVP.
                AppContextHolder.getContext() as AppVP
            }
            17 -> {
                FEIXIANGMainActivity.defaultIndex
                Unit
            }
            // Indices 18 and 23 return the same factory.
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
            26 -> FeedBackHistoryAdapter()
            27 -> FEIXIANGFeedbackHistoryViewModel.FACTORY
            28 -> com.jaldarex.privatehour.feature.mine.feedback.FEIXIANGFeedbackSessionViewModel.FACTORY
            else -> FEIXIANGChatAdapter()
        }
    }


}
