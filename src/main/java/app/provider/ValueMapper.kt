package app.provider

import app.adinfo.AdDisplayInfo
import app.adinfo.AdError
import serializers.FallbackSerializer
import typeinfo.ClassRef
import descriptors.DescriptorBuilder
import platform.TypeChecks
import lookup.SerializerLookup
import jsonserial.ArraySerializer
import jsonserial.DeferredDescriptor
import jsonserial.JsonValue
import jsonserial.LiteralSerializer
import jsonserial.NullSerializer
import jsonserial.ObjectSerializer
import jsonserial.PrimitiveSerializer
import android.widget.EditText
import androidx.lifecycle.viewmodel.CreationExtras
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.feature.mine.FEIXIANGMineViewModel
import com.jaldarex.privatehour.feature.mine.feedback.FEIXIANGFeedbackFormViewModel
import com.jaldarex.privatehour.feature.mine.feedback.FEIXIANGFeedbackHistoryViewModel
import com.jaldarex.privatehour.feature.mine.feedback.FEIXIANGFeedbackSessionViewModel
import com.jaldarex.privatehour.utils.AdFeatureUtil
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.EventReporter
import com.jaldarex.privatehour.utils.ReportUtil.DotAdType
import com.jaldarex.privatehour.widget.PinCodeView
import com.windmill.sdk.models.AdInfo
import result.EmptyResult
import androidx.savedstate.serialization.SavedStateConfig_androidKt
import kotlinx.serialization.json.internal.z
import kotlinx.serialization.builtins.nullable

/**
 * Each index is a fixed mapping of a single argument. A wrong argument type throws
 * ClassCastException. Any index other than 0 to 15 builds a FEIXIANGFeedbackSessionViewModel.
 */
class ValueMapper(val index: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (index) {
            0 -> {
                val adInfo = p as AdDisplayInfo
                EmptyResult.INSTANCE
            }

            1 -> {
                val adError = p as AdError
                EmptyResult.INSTANCE
            }

            2 -> {
                // This is true only for a null argument.
                p == null
            }
            3 -> {
                val d = p as ClassRef
                // A registered serializer wins. The fallback is built only when TypeChecks allows
                // it, otherwise the result is null.
                SerializerLookup.find(d) ?: if (TypeChecks.canUseFallback(d)) FallbackSerializer(d) else null
            }
            4 -> {
                val d = p as ClassRef
                val instance = SerializerLookup.find(d) ?: if (TypeChecks.canUseFallback(d)) FallbackSerializer(d) else null
                // A null result is returned as is, without being passed on.
                if (instance != null) instance.nullable else null
            }
            5 -> {
                p as DescriptorBuilder
                EmptyResult.INSTANCE
            }

            6 -> {
                p as DescriptorBuilder
                EmptyResult.INSTANCE
            }

            7 -> {
                val editText = p as EditText
                PinCodeView.CODE_LENGTH
                editText.text.toString()
            }

            8 -> {
                p as DescriptorBuilder
                // Element order fixes each index: 0 is JsonPrimitive and 4 is JsonArray. Each
                // descriptor is wrapped so it is read only when first needed, not while this
                // builder runs.
                DescriptorBuilder.element(p, "JsonPrimitive", DeferredDescriptor {
                    PrimitiveSerializer.descriptor
                })
                DescriptorBuilder.element(p, "JsonNull", DeferredDescriptor {
                    NullSerializer.descriptor
                })
                DescriptorBuilder.element(p, "JsonLiteral", DeferredDescriptor {
                    LiteralSerializer.descriptor
                })
                DescriptorBuilder.element(p, "JsonObject", DeferredDescriptor {
                    ObjectSerializer.descriptor
                })
                DescriptorBuilder.element(p, "JsonArray", DeferredDescriptor {
                    ArraySerializer.descriptor
                })
                EmptyResult.INSTANCE
            }
            9 -> {
                val entry = p as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonValue
                val builder = StringBuilder()
                // The key is written first, so the text reads key, colon, then the value's
                // toString.
                z.a(builder, key)
                builder.append(':').append(value).toString()
            }
            10 -> {
                SavedStateConfig_androidKt.a(p as List<*>)
            }

            11 -> {
                val outcomeInfo = p as AdInfo?
                EmptyResult.INSTANCE
            }
            12 -> {
                val adInfo = p as AdInfo?
                AdFeatureUtil.reportedLoadIds
                val feature = Feature.MainScreen
                val type = DotAdType.Native
                // 同一次加载只上报一次展示
                if (adInfo != null) {
                    // Without adInfo or a loadId, the show is always reported. A loadId already in
                    // the set returns before reporting, and a new one is recorded first.
                    val loadId = adInfo.loadId
                    if (loadId != null) {
                        val loadIds = AdFeatureUtil.reportedLoadIds
                        if (loadIds.contains(loadId)) {
                            return EmptyResult.INSTANCE
                        }
                        loadIds.add(loadId)
                    }
                }
                val entryId = feature.entryId
                // A missing eCPM becomes "" and is reported as 0.0, as is any non-numeric text.
                // The value is divided by 100, so "250" becomes 2.5.
                val ecpm = adInfo?.geteCPM() ?: ""
                val pairs = arrayOf<Pair<String, Any>>(
                    Pair("ad_index", entryId),
                    Pair("ad_type", type.description),
                    Pair("ecpm", (ecpm.toDoubleOrNull() ?: 0.0) / 100),
                    Pair("is_auto", false)
                )
                EventReporter.report("ad_show", mapOf(*pairs))
                EmptyResult.INSTANCE
            }
            13 -> {
                val extras = p as CreationExtras
                FEIXIANGMineViewModel.FACTORY
                // Each call builds a new view model on the shared AppContextHolder.repository.
                FEIXIANGMineViewModel(AppContextHolder.repository)
            }

            14 -> {
                val extras = p as CreationExtras
                FEIXIANGFeedbackFormViewModel.FACTORY
                FEIXIANGFeedbackFormViewModel(AppContextHolder.repository)
            }

            15 -> {
                val extras = p as CreationExtras
                FEIXIANGFeedbackHistoryViewModel.FACTORY
                FEIXIANGFeedbackHistoryViewModel(AppContextHolder.repository)
            }
            else -> {
                val extras = p as CreationExtras
                FEIXIANGFeedbackSessionViewModel.FACTORY
                FEIXIANGFeedbackSessionViewModel(AppContextHolder.repository)
            }
        }
    }

}
