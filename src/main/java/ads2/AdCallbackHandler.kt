/*
 * Listens for interstitial and reward-video ad events and turns them into logs, analytics events
 * and updates to the shared state in AdManager and RewardAdManager. The type value picks between
 * the two behaviours of each interstitial callback and of the logging helpers. Reward-video
 * callbacks go through one cycle: load success may show the ad at once, load failure schedules
 * timed retries, the reward sets a flag, and closing reports that flag, resets every field and
 * loads the next ad. The companion object holds static helpers for placing a view in a container,
 * a byte-level binary search over sorted lines, and mapping java.util.logging levels to Android
 * log priorities.
 */
package ads2

import adevent.AdEventListener

import adext.toAdReportData

import admanager.AdLoadCallback
import admanager.AdManager
import admanager.InterstitialCallback
import admanager.RetryTask
import admanager.RewardAdManager
import admanager.RewardCallback

import app.adinfo.AdError

import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.utils.AdFeatureUtil
import com.jaldarex.privatehour.utils.ReportUtil
import com.jaldarex.privatehour.utils.ViewUtils
import com.windmill.sdk.WindMillError
import com.windmill.sdk.interstitial.WMInterstitialAdListener
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.reward.WMRewardAdListener
import com.windmill.sdk.reward.WMRewardInfo

import java.nio.charset.StandardCharsets
import java.util.Timer
import java.util.logging.Level

// type selects which of the combined behaviours the callbacks follow.
class AdCallbackHandler(@JvmField val type: Int) : WMInterstitialAdListener, WMRewardAdListener,
    AdEventListener, RewardCallback, InterstitialCallback, AdLoadCallback {

    /**
     * When type is 2 the click is only logged; any other type also reports it through
     * AdFeatureUtil as an interstitial event.
     */
    override fun onInterstitialAdClicked(adInfo: AdInfo?) {
        when (type) {
            2 -> {
                Log.i("zhbad", "插屏广告被点击: adInfo = $adInfo")
            }

            else -> {
                // 广告点击埋点
                Log.i("zhbad", "插屏广告被点击: adInfo = $adInfo")
                // A null adInfo gives a null adData, which is still passed to the report call.
                val adData = adInfo?.toAdReportData()
                AdFeatureUtil.reportAdEvent(
                    adData,
                    Feature.Xiao_ShiPing,
                    ReportUtil.DotAdType.Interstitial,
                    false
                )
            }
        }
    }

    /**
     * The reverse of the click handler: here type 2 reports the play start, and other types only
     * log it.
     */
    override fun onInterstitialAdPlayStart(adInfo: AdInfo?) {
        when (type) {
            2 -> {
                Log.i("zhbad", "插屏广告开始展示: adInfo = $adInfo")
                val adData = adInfo?.toAdReportData()
                AdFeatureUtil.reportAdEvent(
                    adData,
                    Feature.Xiao_ShiPing,
                    ReportUtil.DotAdType.Interstitial,
                    false
                )
            }

            else -> Log.i("zhbad", "插屏广告开始展示: adInfo = $adInfo")
        }
    }

    /**
     * Both branches call afterInterstitialClosed; only the non-2 branch reports the close event
     * before it.
     */
    override fun onInterstitialAdClosed(adInfo: AdInfo?) {
        when (type) {
            2 -> {
                Log.i("zhbad", "插屏广告关闭: adInfo = $adInfo")
                AdManager.afterInterstitialClosed()
            }

            else -> {
                Log.i("zhbad", "插屏广告关闭: adInfo = $adInfo")
                val adData = adInfo?.toAdReportData()
                AdFeatureUtil.reportAdEvent(
                    adData,
                    Feature.Xiao_ShiPing,
                    ReportUtil.DotAdType.Interstitial,
                    false
                )
                AdManager.afterInterstitialClosed()
            }
        }
    }

    override fun onInterstitialAdLoadSuccess(placementId: String) {
        when (type) {
            2 -> {
                // The success counter is raised before updateLoadState, so the recomputed state
                // can take the new count into account.
                AdManager.loadSuccessCount++
                AdManager.updateLoadState()
                Log.i("zhbad", "插屏广告加载成功: placementId = $placementId")
                return
            }

            else -> {
                AdManager.loadSuccessCount++
                AdManager.updateLoadState()
                Log.i("zhbad", "插屏广告加载成功: placementId = $placementId")
            }
        }
    }

    /**
     * Only type 2 records an ad_fail event, with the feature entry id, the ad type description and
     * the error message; other types just log.
     */
    override fun onInterstitialAdPlayError(error: WindMillError, placementId: String) {
        when (type) {
            2 -> {
                Log.i("zhbad", "插屏广告播放失败: error = $error, placementId = $placementId")
                val errorMsg = error.message
                val errorMsgStr: String = errorMsg
                val feature = Feature.Xiao_ShiPing
                val adType = ReportUtil.DotAdType.Interstitial
                ViewUtils.logEvent(
                    "ad_fail", mapOf(
                        "ad_index" to feature.entryId,
                        "ad_type" to adType.description,
                        "fail_reason" to errorMsgStr,
                    )
                )
            }

            else -> {
                Log.i("zhbad", "插屏广告播放失败: error = $error, placementId = $placementId")
            }
        }
    }

    /**
     * Both branches write the same log line.
     */
    override fun onInterstitialAdPlayEnd(adInfo: AdInfo?) {
        when (type) {
            2 -> Log.i("zhbad", "插屏广告播放结束: adInfo = $adInfo")
            else -> Log.i("zhbad", "插屏广告播放结束: adInfo = $adInfo")
        }
    }

    /**
     * Both branches do the same work: an ad_fail event, then the fail counter is raised before
     * updateLoadState, as on the success path.
     */
    override fun onInterstitialAdLoadError(error: WindMillError, placementId: String) {
        when (type) {
            2 -> {
                Log.i("zhbad", "插屏广告加载失败: error = $error, placementId = $placementId")

                val errorMsg = error.message

                val errorMsgStr: String = errorMsg

                val feature = Feature.Xiao_ShiPing
                val adType = ReportUtil.DotAdType.Interstitial
                ViewUtils.logEvent(
                    "ad_fail", mapOf(
                        "ad_index" to feature.entryId,
                        "ad_type" to adType.description,
                        "fail_reason" to errorMsgStr,
                    )
                )
                AdManager.loadFailCount++

                AdManager.updateLoadState()
                return
            }

            else -> {
                Log.i("zhbad", "插屏广告加载失败: error = $error, placementId = $placementId")

                val errorMsg = error.message

                val errorMsgStr: String = errorMsg

                val feature = Feature.Xiao_ShiPing
                val adType = ReportUtil.DotAdType.Interstitial
                ViewUtils.logEvent(
                    "ad_fail", mapOf(
                        "ad_index" to feature.entryId,
                        "ad_type" to adType.description,
                        "fail_reason" to errorMsgStr,
                    )
                )
                AdManager.loadFailCount++

                AdManager.updateLoadState()
            }
        }
        // 加载失败，增加失败次数
    }

    /**
     * The isReward argument is ignored; every call closes through AdManager with the same label.
     */
    override fun onRewardChanged(isReward: Boolean) {
        AdManager.onAdClosed("激励 关闭11111111")
    }

    override fun onDismissed() {
        AdManager.onAdClosed("插屏 关闭3333")
    }

    override fun onVideoAdClicked(adInfo: AdInfo?) {
        Log.i("zhbad", "激励广告被点击: adInfo = $adInfo")
        adInfo?.toAdReportData()
    }

    override fun onVideoAdClosed(adInfo: AdInfo?) {
        // The callback gets the rewarded flag before the reset below clears it; reversing the
        // order would always report false.
        RewardAdManager.rewardCallback?.onRewardChanged(RewardAdManager.rewarded)

        if (RewardAdManager.rewarded) {
            Log.i("zhbad", "激励广告关闭 并且已经得到了奖励")
        }
        // 重置状态和重试计数
        RewardAdManager.loadState = 0
        // Clearing pendingShow stops the next load success from showing an ad on its own, and
        // resetting autoRetry and retryCount gives the next load a full retry budget.
        RewardAdManager.pendingShow = false
        RewardAdManager.rewarded = false
        RewardAdManager.rewardAd = null
        RewardAdManager.autoRetry = true
        RewardAdManager.retryCount = 0

        // A new reward ad starts loading right after the close, reusing this handler's load
        // callbacks.
        RewardAdManager.loadAd()
    }

    /**
     * The failure is recorded in loadState, a retry may be scheduled, a waiting user is told, and
     * an ad_fail event is logged, in that order.
     */
    override fun onVideoAdLoadError(error: WindMillError?, placementId: String?) {
        // 标记激励广告加载失败
        RewardAdManager.loadState = 1
        if (RewardAdManager.autoRetry) {
            // Gives up once retryCount is above 1. When autoRetry is false, nothing is scheduled.
            if (RewardAdManager.retryCount > 1) {
                // With retryCount starting at 0, the first failure schedules a retry (count 1),
                // the second schedules another (count 2), and the third arrives here; each retry
                // runs 2000 ms after its failure.
                RewardAdManager.onRetriesExhausted()
            } else {
                // The timer is created once and reused; each retry is one task on it.
                if (RewardAdManager.retryTimer == null) {
                    RewardAdManager.retryTimer = Timer()
                }
                RewardAdManager.retryCount++

                // 安排定时任务，2秒后重试一次
                RewardAdManager.retryTimer?.schedule(RetryTask(1), 2000)
            }

        }
        // 加载失败，如果正在显示则提示用户
        Log.i("zhbad", "激励广告加载失败11: error = $error, placementId = $placementId")

        // The toast and callback depend only on userWaiting, so they fire even when a retry was
        // just scheduled; the callback gets the current rewarded flag, which is not cleared here.
        if (RewardAdManager.userWaiting) {
            Toast.makeText(RewardAdManager.activity, "广告加载失败，请稍后重试", Toast.LENGTH_LONG)
                .show()
            RewardAdManager.rewardCallback?.onRewardChanged(RewardAdManager.rewarded)
        }
        val errorMsg = error?.message
        // A null error or message becomes an empty fail_reason.
        val errorMsgStr = errorMsg.orEmpty()

        val feature = Feature.Xiao_ShiPing
        val adType = ReportUtil.DotAdType.Reward
        ViewUtils.logEvent(
            "ad_fail", mapOf(
                "ad_index" to feature.entryId,
                "ad_type" to adType.description,
                "fail_reason" to errorMsgStr,
            )
        )
    }

    /**
     * loadState goes 0 after a close, 1 on failure and 2 here on success.
     */
    override fun onVideoAdLoadSuccess(placementId: String?) {
        // 标记激励广告加载成功
        RewardAdManager.loadState = 2

        // 如果当前正在显示加载状态，则显示广告
        if (RewardAdManager.pendingShow) {
            // When pendingShow is true, rewardAd must already be set, or the !! throws; the ad is
            // shown with the shared AdManager.showOptions.
            RewardAdManager.rewardAd!!.show(RewardAdManager.activity, AdManager.showOptions)
        }
        Log.i("zhbad", "激励广告加载成功: placementId = $placementId ${RewardAdManager.pendingShow}")
    }


    override fun onVideoAdPlayEnd(adInfo: AdInfo?) {
    }

    /**
     * A play error is only logged as an ad_fail event with the reward type; load state and retries
     * are left alone.
     */
    override fun onVideoAdPlayError(error: WindMillError?, placementId: String?) {
        Log.i("zhbad", "激励广告播放失败: error = $error, placementId = $placementId")
        val errorMsg = error?.message
        val errorMsgStr = errorMsg.orEmpty()
        val feature = Feature.Xiao_ShiPing
        val adType = ReportUtil.DotAdType.Reward
        ViewUtils.logEvent(
            "ad_fail", mapOf(
                "ad_index" to feature.entryId,
                "ad_type" to adType.description,
                "fail_reason" to errorMsgStr,
            )
        )
    }

    /**
     * The eCPM is read with a null-safe call, so a null adInfo logs null instead of failing.
     */
    override fun onVideoAdPlayStart(adInfo: AdInfo?) {
        Log.i("zhbad", "激励广告开始展示: adInfo = $adInfo" + "adInfo=${adInfo?.geteCPM()}")
        val adData = adInfo?.toAdReportData()
        AdFeatureUtil.reportAdEvent(
            adData,
            Feature.Xiao_ShiPing,
            ReportUtil.DotAdType.Reward,
            false
        )
    }


    override fun onVideoRewarded(adInfo: AdInfo?, rewardInfo: WMRewardInfo?) {
        // This flag stays true until onVideoAdClosed passes it to the callback and resets it.
        RewardAdManager.rewarded = true
        Log.i("zhbad", "激励广告发放奖励: adInfo = $adInfo, rewardInfo = $rewardInfo")
        adInfo?.toAdReportData()
    }

    /**
     * When type is 28, output goes to standard output and error must be non-null for the stack
     * trace; otherwise it goes to the Android log under the EventBus tag with the stack trace
     * appended.
     */
    fun logError(level: Level, text: String, error: Throwable?) {
        when (type) {
            28 -> {
                val stream = System.out
                stream.println("[$level] $text")
                error!!.printStackTrace(stream)
            }

            else -> if (level != Level.OFF) {
                // Level.OFF is skipped because its maximum int value would otherwise be mapped to
                // ERROR.
                Log.println(
                    toAndroidLogLevel(level),
                    "EventBus",
                    text + "\n" + Log.getStackTraceString(error)
                )
            }
        }
    }

    /**
     * Same routing as logError, without a stack trace.
     */
    fun logMessage(level: Level, text: String) {
        when (type) {
            28 -> println("[$level] $text")
            else -> if (level != Level.OFF) {
                Log.println(toAndroidLogLevel(level), "EventBus", text)
            }
        }
    }

    override fun onAdShown(error: AdError?) {
    }

    private fun onInitializationFinished(error: AdError) {
    }

    override fun onLoaded() {
    }

    private fun onPreload(error: AdError) {
    }

    private fun onPause() {
    }

    private fun onResume() {
    }

    override fun onAdStatus(status: Int) {
    }

    companion object {
        @JvmField
        var instance: AdCallbackHandler? = null

        /**
         * A null view empties the container; a container already holding only that view is left as
         * it is; otherwise the view replaces all current children.
         */
        @JvmStatic
        fun attachView(container: ViewGroup, view: View?) {
            if (view == null) {
                container.removeAllViews()
            } else if (container.childCount != 1 || container.getChildAt(0) != view) {
                // The view is detached from its old parent first, because addView throws
                // IllegalStateException for a view that already has a parent.
                val parentView = view.parent
                if (parentView is ViewGroup) {
                    parentView.removeView(view)
                }
                // Existing layout params are kept; only a view without any gets centred
                // WRAP_CONTENT FrameLayout params.
                if (view.layoutParams == null) {
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.gravity = Gravity.CENTER
                    view.layoutParams = params
                }
                container.removeAllViews()
                container.addView(view)
            }
        }

        /**
         * Binary search over newline-separated sorted entries in [sortedEntries] for the labels of [target],
         * starting at label [firstLabel] and joined by '.'. Returns the matching entry or null.
         */
        @JvmStatic
        fun findLineInSorted(sortedEntries: ByteArray, target: Array<ByteArray>, firstLabel: Int): String? {
            var lineLo = 0
            var lineHi = sortedEntries.size
            // Binary search over byte offsets, not entry indexes. Each midpoint is widened to the
            // whole entry around it. sortedEntries must end with a newline, and every entry must be non-empty
            // and sorted by unsigned byte order.
            while (lineLo < lineHi) {
                // Step back from the middle to the newline ending the previous entry.
                var floor = (lineLo + lineHi) / 2
                // When the middle lies in the first entry, no newline is found and floor stops at
                // -1, so lineCeil becomes 0.
                while (floor > -1 && sortedEntries[floor].toInt() != 10) {
                    floor--
                }
                val lineCeil = floor + 1
                // Step forward to the newline ending this entry.
                var pos = 1
                // Scanning starts at pos 1 because entries are non-empty, so the first byte of an
                // entry is never the newline.
                while (sortedEntries[lineCeil + pos].toInt() != 10) {
                    pos++
                }
                val lineEnd = lineCeil + pos
                val lineLength = lineEnd - lineCeil

                var labelIndex = firstLabel
                var wasDot = false
                var byteIndexInTargets = 0
                var byteWithinLine = 0
                var diff: Int
                while (true) {
                    // After a label is used up, a '.' (46) is compared before the next label. For
                    // example, target ["b","c"] with firstLabel 0 is matched against "b.c".
                    val targetByte = if (wasDot) {
                        wasDot = false
                        46
                    } else {
                        // Bytes are masked to 0..255 so the order is unsigned and agrees with how
                        // the entries are sorted. Each target label must be non-empty and firstLabel must
                        // be a valid index.
                        target[labelIndex][byteIndexInTargets].toInt() and 255
                    }
                    // Example: sortedEntries "a.b\nb.c\n" with target ["b","c"] and firstLabel 0;
                    // the first midpoint 4 widens to the entry at offset 4, length 3, and 'b',
                    // '.', 'c' all match, leaving diff 0.
                    diff = targetByte - (sortedEntries[lineCeil + byteWithinLine].toInt() and 255)
                    if (diff != 0) break

                    // The loop stops when the entry runs out; the leftover lengths are compared
                    // after the loop.
                    byteWithinLine++
                    byteIndexInTargets++
                    if (byteWithinLine == lineLength) break
                    if (target[labelIndex].size != byteIndexInTargets) continue
                    // After the last label's final byte the loop stops, even if the entry has more
                    // bytes.
                    if (labelIndex == target.size - 1) break
                    labelIndex += 1
                    wasDot = true
                    // Starting at -1 offsets the increment done in the dot step, so the next label
                    // is read from its byte 0.
                    byteIndexInTargets = -1
                }

                // A lower target byte searches entries ending at or before this entry's leading
                // newline; a higher one searches from the byte after this entry's newline.
                if (diff < 0) {
                    lineHi = floor
                } else if (diff > 0) {
                    lineLo = lineEnd + 1
                } else {
                    // With the compared prefix equal, leftover lengths decide the order. Example:
                    // target ["b"] against "b.c" leaves 2 entry bytes and 0 target bytes, so the
                    // search moves below; in the "b.c" example both are 0 and the entry is
                    // returned.
                    val lineMinusPos = lineLength - byteWithinLine
                    var lineBytesTotal = target[labelIndex].size - byteIndexInTargets
                    for (i in labelIndex + 1 until target.size) lineBytesTotal += target[i].size
                    if (lineBytesTotal < lineMinusPos) lineHi = floor
                    else if (lineBytesTotal > lineMinusPos) lineLo = lineEnd + 1
                    else return String(sortedEntries, lineCeil, lineLength, StandardCharsets.UTF_8)
                }
            }
            // null means the search range emptied without an entry of equal bytes and length.
            return null
        }

        /**
         * With the standard level values, FINEST and FINER map to VERBOSE, FINE and CONFIG to
         * DEBUG, INFO to INFO, WARNING to WARN, and SEVERE or higher to ERROR.
         */
        @JvmStatic
        fun toAndroidLogLevel(level: Level): Int {
            val intValue = level.intValue()
            if (intValue < Level.INFO.intValue()) {
                return if (intValue < Level.FINE.intValue()) {
                    Log.VERBOSE
                } else {
                    Log.DEBUG
                }
            }
            if (intValue < Level.WARNING.intValue()) {
                return Log.INFO
            }
            if (intValue < Level.SEVERE.intValue()) {
                return Log.WARN
            }
            return Log.ERROR
        }
    }
}
