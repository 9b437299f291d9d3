// CombinedContext 为 kotlin 标准库内部类
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.encrypt.pin

import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.utils.ReportUtil
import com.jaldarex.privatehour.utils.ViewUtils
import com.windmill.sdk.WindMillError
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.builtins.nullable

/**
 * 2个参数
 */
class DispatchFunction2(private val caseId: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseId) {
        0 -> {
            val w = p1 as Int
            val h = p2 as Int
            w >= h
        }

        1 -> {
            val clazz = p1 as J2.c<Any>
            val types = p2 as List<Nothing>
            val serializers = g1.b.O(X2.g_2.a, types, true)!!
            g1.b.C(clazz, serializers, R2.g_2(types, 0))
        }

        2 -> {
            val clazz = p1 as J2.c<Any>
            val types = p2 as List<Nothing>
            val serializers = g1.b.O(X2.g_2.a, types, true)!!
            val serializer = g1.b.C(clazz, serializers, R2.g_2(types, 1))
            if (serializer != null) serializer.nullable else null
        }

        3 -> {
            // 上报广告加载失败
            val error = p2 as WindMillError?
            val errorCode = error?.errorCode
            val message = error?.message
            val feature = Feature.MainScreen
            val adType = ReportUtil.DotAdType.Native
            val entryId = feature.entryId
            val code = errorCode ?: 0
            val failReason = "CustomAdError(code=" + code + ", message=" + (message ?: "") + ")"
            ViewUtils.trackEvent(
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
            val element = p2 as u2.f_2
            if (acc.length == 0) element.toString() else acc + ", " + element
        }

        else -> {
            // 合并协程上下文，拦截器始终放在最后
            val acc = p1 as u2.h_2
            val element = p2 as u2.f_2
            var result: u2.h_2 = element
            val removed = acc.minusKey(element.key)
            if (removed !== EmptyCoroutineContext) {
                val interceptor = removed.get(u2.d_2.b)
                result = if (interceptor == null) {
                    CombinedContext(removed, element)
                } else {
                    val left = removed.minusKey(u2.d_2.b)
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
