/*
 * Acts as a one-argument function table: a caller picks a behavior by index, passes one value, and
 * gets back Unit, a Boolean, a String, a serializer or a new view model. Indexes 0, 1, 5, 6 and 11
 * only cast their argument and return Unit. Index 12 records a load id in the shared
 * AdFeatureUtil.reportedLoadIds and logs an ad_show event through ViewUtils.
 */
package app.provider

import app.adinfo.AdDisplayInfo
import app.adinfo.AdError
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass
import android.widget.EditText
import androidx.lifecycle.viewmodel.CreationExtras
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.feature.mine.FEIXIANGMineViewModel
import com.jaldarex.privatehour.feature.mine.feedback.FEIXIANGFeedbackFormViewModel
import com.jaldarex.privatehour.feature.mine.feedback.FEIXIANGFeedbackHistoryViewModel
import com.jaldarex.privatehour.feature.mine.feedback.FEIXIANGFeedbackSessionViewModel
import com.jaldarex.privatehour.utils.AdFeatureUtil
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.ReportUtil.DotAdType
import com.jaldarex.privatehour.utils.ViewUtils
import com.jaldarex.privatehour.widget.PinCodeView
import com.windmill.sdk.models.AdInfo

/**
 * Each index is a fixed mapping of a single argument. A wrong argument type throws
 * ClassCastException. Any index other than 0 to 15, and 8 and 10, builds a
 * FEIXIANGFeedbackSessionViewModel.
 */
@OptIn(InternalSerializationApi::class)
class ValueMapper(val index: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (index) {
            0 -> {
                // The cast targets a non-null type, so a null argument fails just as one of
                // another type does; index 11 instead accepts null.
                val adInfo = p as AdDisplayInfo
                Unit
            }

            1 -> {
                val adError = p as AdError
                Unit
            }

            2 -> {
                // Returns true only for null; every other value, including Unit, gives false.
                p == null
            }
            3 -> {
                val d = p as KClass<Any>
                // A registered serializer wins. The fallback is built only for an interface,
                // otherwise the result is null.
                d.serializerOrNull() ?: if (d.java.isInterface) PolymorphicSerializer(d) else null
            }
            4 -> {
                val d = p as KClass<Any>
                // This is the same lookup as index 3, then wrapped with nullable so the serializer
                // also writes and reads null. Example: String::class gives the String serializer
                // made nullable. An interface with no registered serializer gets a
                // PolymorphicSerializer, and any other class without one gives null.
                val instance = d.serializerOrNull() ?: if (d.java.isInterface) PolymorphicSerializer(d) else null
                if (instance != null) instance.nullable else null
            }
            5 -> {
                p as ClassSerialDescriptorBuilder
                Unit
            }

            6 -> {
                p as ClassSerialDescriptorBuilder
                Unit
            }

            7 -> {
                val editText = p as EditText
                PinCodeView.CODE_LENGTH
                // Returns a snapshot of the current text, so later edits to the field do not
                // change the returned String.
                editText.text.toString()
            }

            9 -> {
                val entry = p as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                builder.append(JsonPrimitive(key))
                // Renders one JsonObject entry as key:value. JsonPrimitive(key) prints the key
                // quoted and escaped, and the value uses its own toString. Example: key a with
                // JsonPrimitive(1) gives "a":1.
                builder.append(':').append(value).toString()
            }
            11 -> {
                val outcomeInfo = p as AdInfo?
                Unit
            }
            12 -> {
                val adInfo = p as AdInfo?
                AdFeatureUtil.reportedLoadIds
                val feature = Feature.MainScreen
                val type = DotAdType.Native
                // 同一次加载只上报一次展示
                if (adInfo != null) {
                    val loadId = adInfo.loadId
                    if (loadId != null) {
                        // The shared collection makes the deduplication last across calls. A null
                        // adInfo or a null loadId skips it, so such impressions are logged every
                        // time.
                        val loadIds = AdFeatureUtil.reportedLoadIds
                        if (loadIds.contains(loadId)) {
                            // This returns from invoke itself, so no event is logged for a
                            // repeated load id.
                            return Unit
                        }
                        loadIds.add(loadId)
                    }
                }
                val entryId = feature.entryId
                // The eCPM arrives as a string, is parsed to Double and divided by 100; a missing
                // or non-numeric value counts as 0. Example: 250 gives 2.5.
                val ecpm = adInfo?.geteCPM() ?: ""
                val pairs = arrayOf<Pair<String, Any>>(
                    Pair("ad_index", entryId),
                    Pair("ad_type", type.description),
                    Pair("ecpm", (ecpm.toDoubleOrNull() ?: 0.0) / 100),
                    Pair("is_auto", false)
                )
                ViewUtils.logEvent("ad_show", mapOf(*pairs))
                Unit
            }
            13 -> {
                val extras = p as CreationExtras
                FEIXIANGMineViewModel.FACTORY
                // Each call builds a new view model on the shared AppContextHolder.feedbackRepository.
                FEIXIANGMineViewModel(AppContextHolder.feedbackRepository)
            }

            14 -> {
                val extras = p as CreationExtras
                FEIXIANGFeedbackFormViewModel.FACTORY
                // Same pattern as index 13, here and in the branches below, for the form, history
                // and session view models.
                FEIXIANGFeedbackFormViewModel(AppContextHolder.feedbackRepository)
            }

            15 -> {
                val extras = p as CreationExtras
                FEIXIANGFeedbackHistoryViewModel.FACTORY
                FEIXIANGFeedbackHistoryViewModel(AppContextHolder.feedbackRepository)
            }
            else -> {
                val extras = p as CreationExtras
                FEIXIANGFeedbackSessionViewModel.FACTORY
                FEIXIANGFeedbackSessionViewModel(AppContextHolder.feedbackRepository)
            }
        }
    }

}
