/*
 * Holds the app's remote configuration in one process-wide object: paid-screen settings, ad ids
 * and ad control, entry flow, reward, feedback and payment variants, plus the VIP, tab and
 * organic-traffic flags that screens observe as LiveData. Most getters serve an in-memory copy
 * first, then JSON stored through MmkvSettings, then a bundled raw resource, and cache what they
 * decode. startLoadConfig is the only path that refreshes everything. It asks feedbackRepository
 * for all keys in one request, parses each answer with Gson, replaces the cached bean and writes
 * it back under the key its getter reads. loadConfig and the AdLoadCallback overload of getConfig
 * wrap startLoadConfig with their own retry rules.
 */
package com.jaldarex.privatehour.utils

import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.jaldarex.jinshida_sdk.ad.AdLoadCallback
import com.jaldarex.privatehour.bean.AdStyleBean
import com.jaldarex.privatehour.bean.EnterProcessBean
import com.jaldarex.privatehour.bean.FeedBackBean
import com.jaldarex.privatehour.bean.InterstitialAdBean
import com.jaldarex.privatehour.bean.PaidOpenBean
import com.jaldarex.privatehour.bean.PaidSkuBean
import com.jaldarex.privatehour.bean.PaidStyleBean
import com.jaldarex.privatehour.bean.ParamConfig
import com.jaldarex.privatehour.bean.ParamReportLog
import com.jaldarex.privatehour.bean.PayWayBean
import com.jaldarex.privatehour.bean.RewardAutoAbBean
import com.jaldarex.privatehour.comman.R
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.json.JSONObject
import remoteconfig.RemoteConfigKeys

/**
 * Every field below lives once per process, so anything not written to MmkvSettings is lost on
 * restart.
 */
object ConfigHelper {

    /**
     * Cached beans for the three paid keys; null means not read yet, filled on first getter call
     * or overwritten by startLoadConfig.
     */
    private var paidOpen: PaidOpenBean? = null
    private var paidSku: PaidSkuBean? = null
    private var paidStyle: PaidStyleBean? = null
    /**
     * Set by the setters below or lazily from stored JSON by their getters; startLoadConfig never
     * assigns these two.
     */
    private var paySuccessProduct: PaidSkuBean.Product? = null
    private var paySuccessSubConfig: PaidStyleBean.SubConfig? = null

    /**
     * Decoded lazily by getEnterProcess and replaced whenever an "all_enter_process" answer
     * arrives.
     */
    private var enterProcess: EnterProcessBean? = null
    private var rewardAutoAb: RewardAutoAbBean? = null


    /**
     * Stays null until "config_ad_id_style" decodes or an AD_ID answer is parsed; there is no
     * bundled default for it.
     */
    private var adStyle: AdStyleBean? = null
    /**
     * Starts as a default InterstitialAdBean and is replaced only in memory by an "all_ad_control"
     * answer; it is never written to storage, so each process starts from the default again.
     */
    var adControl: InterstitialAdBean? = InterstitialAdBean()

    /**
     * Cached feedback bean, read by getFeedBack and replaced by the "all_feedbeek" branch.
     */
    private var feedBack: FeedBackBean? = null
    /**
     * Assigned only inside startLoadConfig; no getter here reads KEY_CONFIG_ALL_PAID_WAY, so it
     * stays null until a load returns an "all_paid_way" entry.
     */
    var payWay: PayWayBean? = null

    // 配置文件状态标识：
    private var configSaved = false

    // 用户是否付费的标识：
    val vipState: MutableLiveData<Boolean> =
        MutableLiveData(MmkvSettings.getBoolean("config_is_vip", false))

    // 自然量还是广告量：
    val organicState: MutableLiveData<Boolean> =
        MutableLiveData(
            if (MmkvSettings.getString("config_channel", "")
                    .isNotEmpty()
            ) MmkvSettings.getString("config_channel", "")
                .lowercase() == "organic" else true
        )

    // 已出现格局本tab的标识：
    val showXspState: MutableLiveData<Boolean> =
        MutableLiveData(MmkvSettings.getBoolean("config_is_showxsptab", false))

    // 文件广告id保存成功的标识：
    val adIdSavedState: MutableLiveData<Boolean> = MutableLiveData(false)

    // 如果请求失败上报过的话情况下标识：
    private var requestFailReported = false

    /**
     * Writes storage and posts only when the value differs from the LiveData's current value.
     * postValue delivers on the main thread later, so a second call made before a pending post
     * lands still compares against the old value and writes again.
     */
    fun setVip(vip: Boolean) {
        if (vipState.value != vip) {
            MmkvSettings.putValue(vip, "config_is_vip")
            vipState.postValue(vip)
        }
    }

    /**
     * Same rule as setVip for the tab flag; storage is written before the post, so a restart sees
     * the new value even if observers have not yet received it.
     */
    fun setShowXspTab(showXsp: Boolean) {
        if (showXspState.value != showXsp) {
            MmkvSettings.putValue(showXsp, "config_is_showxsptab")
            showXspState.postValue(showXsp)
        }
    }

    /**
     * Lightweight refresh that asks only for the two user tags, with an empty config list. A tag
     * of 1 means true and any other value false. A null answer leaves both flags as they were, and
     * exceptions are printed and swallowed, so callers never see a failure.
     */
    suspend fun checkVipState() {
        try {
            // Only tags the start and end log lines so that one call's pair can be matched.
            val id = UUID.randomUUID()
            Log.d("DEBUG_SLOT", "start checkVipState: isVip: ${vipState}, flag: $id")
            val param = ParamConfig("", "userVipTag,userShowXspTag")
            val config = AppContextHolder.feedbackRepository.getConfig(config = param)
            if (config != null) {
                setVip(config.extendJson.userVipTag == 1)
                val isShowXsp = config.extendJson.userShowXspTag == 1
                setShowXspTab(isShowXsp)
            }
            Log.d("DEBUG_SLOT", "end checkVipState: isVip: ${vipState}, flag: $id")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * If the stored string fails to parse, the bundled json_sku resource is parsed as a single
     * Product instead. A null result is not cached, so the next call reads storage again.
     */
    fun getPaySuccessProduct(): PaidSkuBean.Product? {
        if (paySuccessProduct == null) {
            paySuccessProduct = try {
                ViewUtils.fromJson(
                    PaidSkuBean.Product::class.java,
                    MmkvSettings.getString("KEY_SAVE_PAY_SUCCESS_PRODUCT", "")
                )
            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtils.fromJson(
                    PaidSkuBean.Product::class.java,
                    ViewUtils.readRaw(
                        /* context = */ AppContextHolder.getContext(),
                        /* id = */ R.raw.json_sku
                    )
                )
            }
        }
        return paySuccessProduct
    }

    /**
     * Same lookup as getPaySuccessProduct for the sub-style, falling back to the bundled
     * json_style resource.
     */
    fun getPaySuccessSubConfig(): PaidStyleBean.SubConfig? {
        if (paySuccessSubConfig == null) {
            paySuccessSubConfig = try {
                ViewUtils.fromJson(
                    PaidStyleBean.SubConfig::class.java,
                    MmkvSettings.getString("KEY_SAVE_PAY_SUCCESS_SUB_CONFIG", "")
                )
            } catch (e: Exception) {
                e.printStackTrace()
                ViewUtils.fromJson(
                    PaidStyleBean.SubConfig::class.java,
                    ViewUtils.readRaw(
                        /* context = */ AppContextHolder.getContext(),
                        /* id = */ R.raw.json_style
                    )
                )
            }
        }
        return paySuccessSubConfig
    }

    /**
     * Replaces only the in-memory copy; nothing is written to storage here, so after a restart the
     * getter reads whatever KEY_SAVE_PAY_SUCCESS_PRODUCT holds.
     */
    fun setPaySuccessProduct(product: PaidSkuBean.Product) {
        paySuccessProduct = product
    }

    fun setPaySuccessSubConfig(subConfig: PaidStyleBean.SubConfig) {
        paySuccessSubConfig = subConfig
    }

    /**
     * The bundled resource is read as the default argument each time the cache is empty, even when
     * a stored value exists. Decode errors are not caught here; they reach the caller and leave
     * the field null.
     */
    fun getRewardAutoAb(): RewardAutoAbBean? {
        if (rewardAutoAb == null) {
            val json = MmkvSettings.getString(
                "config_reward_auto_ab",
                ViewUtils.readRaw(AppContextHolder.getContext(), R.raw.json_video_auto)
            )
            rewardAutoAb = Json.decodeFromString(RewardAutoAbBean.serializer(), json)
        }
        return rewardAutoAb
    }

    /**
     * Caches only a true value: once true it is never re-read, while a false re-reads
     * "config_save" on every call, so a later write is picked up.
     */
    fun isConfigSaved(): Boolean {
        if (!configSaved) {
            configSaved = MmkvSettings.getBoolean("config_save", false)
        }
        return configSaved
    }

    /**
     * Only the first ad_id entry's reward is examined. For example, two entries whose first reward
     * is empty give false even if the second has one; a null adStyle also gives false.
     */
    fun hasRewardAdId(): Boolean {
        return getAdStyle()?.ad_id?.isNotEmpty() == true
                && getAdStyle()?.ad_id?.get(0)?.reward?.isNotEmpty() == true
    }

    /**
     * Both must hold: the discount-dialog flag is stored as true and sub_style lies in 1..7
     * inclusive. So 7 gives true, 0 or 8 give false, and a null subConfig gives a null sub_style,
     * which is not in the range.
     */
    fun isDiscountStyle(subConfig: PaidStyleBean.SubConfig?): Boolean {
        return MmkvSettings.getBoolean("KEY_SAVA_SHOWED_GET_DISCOUNT_DIALOG", false)
                && subConfig?.sub_style in 1..7
    }

    /**
     * A null jsonObject sends nothing; request errors are printed and swallowed.
     */
    suspend fun reportLog(callBackUrl: String?, jsonObject: JSONObject?) {
        try {
            jsonObject?.let {
                val paramReportLog = ParamReportLog(callBackUrl, jsonObject = jsonObject)
                AppContextHolder.feedbackRepository.api.postReportLog(paramReportLog)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lookup order is the cache, then "config_paid_open" (defaulting to json_open), and on any
     * decode error the resource alone. The `!!` requires a non-null result, so if the resource
     * also decodes to JSON null, a NullPointerException reaches the caller.
     */
    fun getPaidOpen(): PaidOpenBean {
        if (paidOpen == null) {
            paidOpen = try {
                val json = MmkvSettings.getString(
                    "config_paid_open",
                    ViewUtils.readRaw(AppContextHolder.getContext(), R.raw.json_open)
                )
                Json.decodeFromString(PaidOpenBean.serializer().nullable, json)
            } catch (e: Exception) {
                e.printStackTrace()
                val json =
                    ViewUtils.readRaw(AppContextHolder.getContext(), R.raw.json_open)
                Json.decodeFromString(PaidOpenBean.serializer().nullable, json)
            }
        }
        return paidOpen!!
    }

    /**
     * Same lookup order and non-null rule as getPaidOpen, using "config_paid_sku" and json_sku.
     */
    fun getPaidSku(): PaidSkuBean {
        if (paidSku == null) {
            paidSku = try {
                val json = MmkvSettings.getString(
                    "config_paid_sku",
                    ViewUtils.readRaw(AppContextHolder.getContext(), R.raw.json_sku)
                )
                Json.decodeFromString(PaidSkuBean.serializer().nullable, json)
            } catch (e: Exception) {
                e.printStackTrace()
                val json =
                    ViewUtils.readRaw(AppContextHolder.getContext(), R.raw.json_sku)
                Json.decodeFromString(PaidSkuBean.serializer().nullable, json)
            }
        }
        return paidSku!!
    }

    /**
     * Same lookup order and non-null rule as getPaidOpen, using "config_paid_style" and
     * json_style.
     */
    fun getPaidStyle(): PaidStyleBean {
        if (paidStyle == null) {
            paidStyle = try {
                val json = MmkvSettings.getString(
                    "config_paid_style",
                    ViewUtils.readRaw(AppContextHolder.getContext(), R.raw.json_style)
                )
                Json.decodeFromString(PaidStyleBean.serializer().nullable, json)
            } catch (e: Exception) {
                e.printStackTrace()
                val json =
                    ViewUtils.readRaw(AppContextHolder.getContext(), R.raw.json_style)
                Json.decodeFromString(PaidStyleBean.serializer().nullable, json)
            }
        }
        return paidStyle!!
    }

    /**
     * Unlike the paid getters there is no second attempt: a stored string that fails to decode
     * throws to the caller.
     */
    fun getEnterProcess(): EnterProcessBean? {
        if (enterProcess == null) {
            val json = MmkvSettings.getString(
                "config_enter_process",
                ViewUtils.readRaw(AppContextHolder.getContext(), R.raw.json_enter_process)
            )
            enterProcess = Json.decodeFromString(EnterProcessBean.serializer(), json)
        }
        return enterProcess
    }

    /**
     * Parsed with ViewUtils.fromJson rather than kotlinx serialization, matching the
     * ViewUtils.toJson form that startLoadConfig stores.
     */
    fun getFeedBack(): FeedBackBean? {
        if (feedBack == null) {
            val string = MmkvSettings.getString(
                "KEY_CONFIG_FEEDBACK",
                ViewUtils.readRaw(AppContextHolder.getContext(), R.raw.json_feedback)
            )
            feedBack = ViewUtils.fromJson(
                jsonClass = FeedBackBean::class.java,
                json = string
            )
        }
        return feedBack
    }

    /**
     * With nothing stored, the default is an empty string, which kotlinx Json rejects. The catch
     * then yields the still-null field, so this returns null, and retries the decode on each call,
     * until an AD_ID answer has been saved.
     */
    fun getAdStyle(): AdStyleBean? {
        if (adStyle == null) {
            adStyle = try {
                val json = MmkvSettings.getString("config_ad_id_style", "")
                Json.decodeFromString(AdStyleBean.serializer().nullable, json)
            } catch (e: Exception) {
                e.printStackTrace()
                adStyle
            }
        }
        return adStyle
    }

    /**
     * Runs the retry loop below on the app scope; the callback gets the result on the main thread.
     */
    fun loadConfig(callback: ((success: Boolean) -> Unit)?) {
        // Returns at once; the callback runs later, after all attempts.
        AppContextHolder.appScope.launch {
            getConfig(callback)
        }
    }

    // Retries loading the config up to four times with growing delays, then reports the result on the main thread.
    private suspend fun CoroutineScope.getConfig(callback: ((success: Boolean) -> Unit)?) {
        // Each async is awaited immediately, so attempts run strictly one after another on
        // appScope's dispatcher.
        var configCall = async { startLoadConfig(false) }.await()
        if (!configCall) {
            // startLoadConfig returns true only when the channel was stored or force was set, so
            // an answer with an organic or empty channel also counts as a failure here and
            // triggers the next retry.
            val delayTime = 1000L
            Log.d(
                "DEBUG_SLOT",
                "getConfig failed ,delayTime $delayTime ---> retryTime 1"
            )
            delay(delayTime)
            configCall = async { startLoadConfig(false) }.await()
        }
        if (!configCall) {
            val delayTime = 3000L
            Log.d(
                "DEBUG_SLOT",
                "getConfig failed ,delayTime $delayTime ---> retryTime 2"
            )
            delay(delayTime)
            configCall = async { startLoadConfig(false) }.await()
        }
        if (!configCall) {
            val delayTime = 5000L
            Log.d(
                "DEBUG_SLOT",
                "getConfig failed ,delayTime $delayTime ---> retryTime 3"
            )
            delay(delayTime)
            configCall = async { startLoadConfig(false) }.await()
        }
        if (!configCall) {
            // The fourth retry waits 1000 or 2000 ms at random and is the only attempt with force
            // true, so an organic channel is accepted here. If every attempt fails there are five
            // requests, with waits adding up to 10 or 11 seconds.
            val delayTime = (1..2).random() * 1000L
            Log.d(
                "DEBUG_SLOT",
                "getConfig failed ,delayTime $delayTime ---> retryTime 4"
            )
            delay(delayTime)
            configCall = async { startLoadConfig(true) }.await()
        }
        // The callback receives the last attempt's result and always runs on the main thread.
        withContext(Dispatchers.Main) {
            callback?.invoke(configCall)
        }
    }

    /**
     * Cancelling the previous job means only the latest call keeps running, including any pending
     * 10-second retry of an earlier call.
     */
    fun getConfig(callback: AdLoadCallback) {
        configJob?.cancel(null)
        configJob = AppContextHolder.appScope.launch {
            // With ad ids already cached, the callback fires before any request, on appScope's
            // dispatcher rather than the main thread. It may fire again after the request, so
            // onAdIdReady can be called twice in one run.
            if (getAdStyle()?.ad_id?.isNotEmpty() == true) {
                callback.onAdIdReady()
            }
            try {
                // startLoadConfig turns request errors into false itself; this try covers
                // exceptions from its branches and from the callback.
                val mustRetry: Boolean = startLoadConfig(false)
                withContext(Dispatchers.Main) {
                    if (getAdStyle()?.ad_id?.isNotEmpty() == true) callback.onAdIdReady()
                }
                // True when a non-organic channel was stored (force is false here). For example,
                // channel "paid" gives true, so one more load runs after 10 seconds and its result
                // is ignored.
                if (mustRetry) {
                    delay(10000L)
                    startLoadConfig(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Holds the latest job from getConfig; it is replaced on each call and never cleared.
     */
    private var configJob: Job? = null

    /**
     * Returns false when the request fails and otherwise force || channel stored. Each recognised
     * config id updates its cache and storage, and the user flags, user id and campaign are taken
     * from extendJson of the same response.
     */
    suspend fun startLoadConfig(force: Boolean): Boolean {
        var allSavedSuccess: Boolean
        if (isConfigSaved()) {
            MmkvSettings.getString("config_channel", "")
        }
        Log.d("DEBUG_SLOT", "getConfig start request")
        // All ids go out as one comma-separated list; the second ParamConfig argument names the
        // extend fields whose values come back on config.extendJson.
        val allConfig =
            "${RemoteConfigKeys.PAID_OPEN},${RemoteConfigKeys.PAID_SKU},${RemoteConfigKeys.PAID_STYLE},${RemoteConfigKeys.AD_ID}," +
                    "all_ad_control," +
                    "all_enter_process," +
                    "all_reward_auto_ab," +
                    "all_feedbeek," +
                    "all_paid_way"
        // Exceptions become null so that every failure goes through the same else-branch.
        val config = try {
            AppContextHolder.feedbackRepository.getConfig(
                config = ParamConfig(
                    allConfig,
                    "appUser.channel,appUser.userId,appUser.campaign,userVipTag,userShowXspTag"
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return if (config != null) {
            Log.d("DEBUG_SLOT", "getConfig success")
            // Becomes true as soon as any one bean has content, whether or not its id is
            // recognised or parses. For example, answers "{}", "" and one real JSON give true.
            allSavedSuccess = false
            config.configBeans.forEach { configBean ->
                if (configBean.jsonContent.isNotEmpty() && configBean.jsonContent != "{}") {
                    Log.d("DEBUG_SLOT", "save success:${configBean.jsonContent}")
                    allSavedSuccess = true
                    when (configBean.id) {
                        RemoteConfigKeys.PAID_OPEN -> {
                            try {
                                Log.d("DEBUG_SLOT", "save success PAID_OPEN保存了:${configBean.jsonContent}")
                                // Gson parses the server text, then kotlinx serialization
                                // re-encodes the bean, so the stored form is what getPaidOpen's
                                // decoder reads back. A parse failure leaves both cache and
                                // storage unchanged.
                                val gson = Gson()
                                val bean: PaidOpenBean = gson.fromJson(
                                    configBean.jsonContent,
                                    PaidOpenBean::class.java
                                )
                                paidOpen = bean
                                MmkvSettings.putValue(
                                    Json.encodeToString(
                                        PaidOpenBean.serializer(),
                                        bean
                                    ), "config_paid_open"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        RemoteConfigKeys.PAID_SKU -> {
                            try {
                                Log.d("DEBUG_SLOT", "save success PAID_SKU保存了:${configBean.jsonContent}")
                                val gson = Gson()
                                val bean: PaidSkuBean =
                                    gson.fromJson(configBean.jsonContent, PaidSkuBean::class.java)
                                // Cache and storage are replaced together, so getPaidSku sees the
                                // new value in this process and after a restart.
                                paidSku = bean
                                MmkvSettings.putValue(
                                    Json.encodeToString(
                                        PaidSkuBean.serializer(),
                                        bean
                                    ), "config_paid_sku"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        RemoteConfigKeys.PAID_STYLE -> {
                            try {
                                Log.d("DEBUG_SLOT", "save success PAID_STYLE保存了:${configBean.jsonContent}")
                                val gson = Gson()
                                val bean: PaidStyleBean =
                                    gson.fromJson(
                                        configBean.jsonContent,
                                        PaidStyleBean::class.java
                                    )
                                // Same pattern as PAID_OPEN; the stored key is the one
                                // getPaidStyle reads first.
                                paidStyle = bean
                                MmkvSettings.putValue(
                                    Json.encodeToString(
                                        PaidStyleBean.serializer(),
                                        bean
                                    ), "config_paid_style"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "all_enter_process" -> {
                            try {
                                Log.d("DEBUG_SLOT", "save success ENTER_PROCESS保存了:${configBean.jsonContent}")
                                val gson = Gson()
                                // Stored through the nullable serializer, so a body Gson maps to
                                // null is written as JSON null.
                                enterProcess =
                                    gson.fromJson(
                                        configBean.jsonContent,
                                        EnterProcessBean::class.java
                                    )
                                MmkvSettings.putValue(
                                    Json.encodeToString(
                                        EnterProcessBean.serializer().nullable,
                                        enterProcess
                                    ), "config_enter_process"
                                )
                                JSONObject(
                                    mapOf(
                                        Pair("enterpage_ab", getEnterProcess()?.enterpage_ab)
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "all_reward_auto_ab" -> {
                            try {
                                Log.d("DEBUG_SLOT", "save success REWARD_AUTO_AB保存了:${configBean.jsonContent}")
                                val gson = Gson()
                                val rewardAutoAbBea =
                                    gson.fromJson(
                                        configBean.jsonContent,
                                        RewardAutoAbBean::class.java
                                    )
                                // Gson yields null for a literal null body, which passes the
                                // emptiness filter; the guard keeps the previous value in that
                                // case.
                                if (rewardAutoAbBea != null) {
                                    rewardAutoAb = rewardAutoAbBea
                                    MmkvSettings.putValue(
                                        Json.encodeToString(
                                            RewardAutoAbBean.serializer(),
                                            rewardAutoAbBea
                                        ), "config_reward_auto_ab"
                                    )
                                }
                                JSONObject(
                                    mapOf(
                                        Pair(
                                            "reward_auto_ab",
                                            getRewardAutoAb()?.reward_auto_ab
                                        )
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Posting true lets observers of adIdSavedState know fresh ad ids are in
                        // memory and in storage.
                        RemoteConfigKeys.AD_ID -> {
                            try {
                                val gson = Gson()
                                // Stored through the nullable serializer, matching the nullable
                                // decode in getAdStyle.
                                adStyle =
                                    gson.fromJson(configBean.jsonContent, AdStyleBean::class.java)
                                MmkvSettings.putValue(
                                    Json.encodeToString(
                                        AdStyleBean.serializer().nullable,
                                        adStyle
                                    ), "config_ad_id_style"
                                )
                                Log.d("DEBUG_SLOT", "save success AD_ID本次保存了:${configBean.jsonContent}")
                                // ConfigLiveDataHolder receives the raw server text, not the
                                // re-encoded form.
                                ConfigLiveDataHolder.post(configBean.jsonContent)
                                adIdSavedState.postValue(true)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "all_ad_control" -> {
                            try {
                                val gson = Gson()
                                val bean: InterstitialAdBean =
                                    gson.fromJson(
                                        configBean.jsonContent,
                                        InterstitialAdBean::class.java
                                    )
                                // Memory only; unlike the branches above nothing is stored, so the
                                // default bean returns on restart.
                                adControl = bean
                                Log.d("DEBUG_SLOT", "save success ad_control本次保存了:${configBean.jsonContent}")
                                JSONObject(
                                    mapOf(
                                        Pair("ad_control_ab", adControl?.ad_control_ab)
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        "all_feedbeek" -> {
                            // This branch and "all_paid_way" catch nothing here, so any exception
                            // thrown in them ends startLoadConfig and reaches its caller.
                            Log.d("DEBUG_SLOT", "save success feedback:${configBean.jsonContent}")
                            feedBack = ViewUtils.fromJson(
                                FeedBackBean::class.java,
                                json = configBean.jsonContent
                            )
                            // A null parse result is stored as an empty string.
                            MmkvSettings.putValue(
                                ViewUtils.toJson(feedBack) ?: "",
                                "KEY_CONFIG_FEEDBACK"
                            )
                            JSONObject(
                                mapOf(
                                    Pair(
                                        "feedback_ab",
                                        getFeedBack()?.feedback_ab
                                    )
                                )
                            )
                        }

                        "all_paid_way" -> {
                            payWay = ViewUtils.fromJson(
                                PayWayBean::class.java,
                                json = configBean.jsonContent
                            )
                            MmkvSettings.putValue(
                                ViewUtils.toJson(payWay) ?: "",
                                "KEY_CONFIG_ALL_PAID_WAY"
                            )
                            // When the server text parsed to null, the key is read again with the
                            // bundled json_all_pay_way resource as its default.
                            if (payWay == null) {
                                payWay = ViewUtils.fromJson(
                                    PayWayBean::class.java,
                                    json = MmkvSettings.getString(
                                        "KEY_CONFIG_ALL_PAID_WAY",
                                        ViewUtils.readRaw(
                                            AppContextHolder.getContext(),
                                            R.raw.json_all_pay_way
                                        )
                                    )
                                )
                            }
                            JSONObject(
                                mapOf(
                                    Pair("paid_way_ab", payWay?.paid_way_ab)
                                )
                            )
                        }
                    }
                }
            }
            // "config_save" is written once, the first time any answer has content, and never
            // reset to false here.
            if (!isConfigSaved() && allSavedSuccess) {
                configSaved = true
                MmkvSettings.putValue(true, "config_save")
            }

            var isSaveChannelSuccess = false
            // A channel is stored only if it is non-empty and either not organic or forced. For
            // example, "Paid" is stored, posts organic false and returns true; "organic" without
            // force is not stored, leaves organicState and returns false; with force it is stored
            // and posts true.
            if (config.extendJson.channel.isNotEmpty()
                && (config.extendJson.channel.lowercase() != "organic" || force)
            ) {
                isSaveChannelSuccess = true
                Log.d("DEBUG_SLOT", "save success channel:${config.extendJson.channel}")
                MmkvSettings.putValue(config.extendJson.channel, "config_channel")
                organicState.postValue(config.extendJson.channel.lowercase() == "organic")

                // First write wins: a campaign is stored only while none is saved yet.
                if (MmkvSettings.getString("config_campaign", "").isEmpty()
                    && config.extendJson.campaign.isNotEmpty()
                ) {
                    Log.d("DEBUG_SLOT", "save success campaign:${config.extendJson.campaign}")
                    MmkvSettings.putValue(config.extendJson.campaign, "config_campaign")
                }
            }

            JSONObject(
                mapOf(
                    Pair(
                        "device_brand",
                        Build.BRAND
                    ),
                )
            )

            // Logged on every successful response, even when the channel is empty.
            ViewUtils.logEvent(
                "request_success",
                mapOf(
                    Pair(
                        "channel",
                        config.extendJson.channel
                    ),
                )
            )

            // First write wins, as for the campaign.
            if (MmkvSettings.getString("config_user_id", "").isEmpty()
                && config.extendJson.userId.isNotEmpty()
            ) {
                Log.d("DEBUG_SLOT", "save success userId:${config.extendJson.userId}")
                MmkvSettings.putValue(config.extendJson.userId, "config_user_id")
            }
            // Going through the setters means storage and LiveData change only when a flag
            // actually differs.
            setVip(config.extendJson.userVipTag == 1)
            setShowXspTab(config.extendJson.userShowXspTag == 1)
            // On success the result depends only on force and the channel, not on whether any
            // config bean was saved.
            force || isSaveChannelSuccess
        } else {
            Log.d("DEBUG_SLOT", "getConfig failed")
            // request_fail is logged at most once per process; the flag is never reset, even after
            // a later success.
            if (!requestFailReported) {
                requestFailReported = true
                ViewUtils.logEvent(
                    "request_fail",
                    mapOf(
                        Pair(
                            "config_name", allConfig
                        )
                    )
                )
            }
            false
        }
    }
}
