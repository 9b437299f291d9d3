// CombinedContext 为 kotlin 标准库内部类
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.encrypt.pin

import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.utils.ReportUtil
import com.jaldarex.privatehour.utils.ViewUtils
import com.windmill.sdk.WindMillError
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 2个参数
 */
class DispatchFunction2(private val caseId: Int) : (Any?, Any?) -> Any? {
    /**
     * Each case casts both arguments to its own types, so wrong types throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseId) {
        0 -> {
            // Equal values count as true: (1920, 1080) and (500, 500) give true, (720, 1280) gives
            // false.
            val w = p1 as Int
            val h = p2 as Int
            w >= h
        }

        3 -> {
            // 上报广告加载失败
            val error = p2 as WindMillError?
            val errorCode = error?.errorCode
            val message = error?.message
            val feature = Feature.MainScreen
            val adType = ReportUtil.DotAdType.Native
            val entryId = feature.entryId
            // A null error falls back to code 0 and an empty message, so code 40 without a message
            // gives CustomAdError(code=40, message=).
            val code = errorCode ?: 0
            val failReason = "CustomAdError(code=" + code + ", message=" + (message ?: "") + ")"
            ViewUtils.logEvent(
                "ad_fail",
                mapOf(
                    "ad_index" to entryId,
                    "ad_type" to adType.description,
                    "fail_reason" to failReason,
                ),
            )
            Unit
        }

        4 -> {
            // 拼接上下文元素的字符串表示
            val acc = p1 as String
            val element = p2 as CoroutineContext.Element
            // An empty accumulator means this is the first element, so no separator is added:
            // folding A then B from "" gives "A", then "A, B".
            if (acc.length == 0) element.toString() else acc + ", " + element
        }

        else -> {
            // 合并协程上下文，拦截器始终放在最后
            val acc = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            var result: CoroutineContext = element
            // Removing the element's key first replaces any element with the same key in acc; if
            // nothing remains, the element alone is the result.
            val removed = acc.minusKey(element.key)
            if (removed !== EmptyCoroutineContext) {
                // An interceptor left in the rest is moved to the end: acc [A, I] plus B gives
                // ((A, B), I), and acc [I] plus B gives (B, I).
                val interceptor = removed.get(ContinuationInterceptor.Key)
                result = if (interceptor == null) {
                    CombinedContext(removed, element)
                } else {
                    val left = removed.minusKey(ContinuationInterceptor.Key)
                    if (left === EmptyCoroutineContext) {
                        CombinedContext(element, interceptor)
                    } else {
                        CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
            result
        }
    }
}
