package app.encrypt.pin

import V2.A_2
import V2.B_2

import androidx.fragment.app.FragmentActivity

import com.jaldarex.privatehour.base.BaseActivity
import com.jaldarex.privatehour.bean.Feature
import com.jaldarex.privatehour.bean.MediaEntity
import com.jaldarex.privatehour.feature.home.AdResultAction
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaFoldersFragment
import com.jaldarex.privatehour.feature.subscription.FEIXIANGSubPayViewModel
import com.jaldarex.privatehour.feature.subscription.JSDSubPay3Activity
import com.jaldarex.privatehour.feature.subscription.RUYUERetentionDialogFragment
import com.jaldarex.privatehour.feature.subscription.SubPay4Activity
import com.jaldarex.privatehour.feature.subscription.SubPay5Activity
import com.jaldarex.privatehour.feature.subscription.SubPay6Activity
import com.jaldarex.privatehour.feature.subscription.SubPay7Activity
import com.jaldarex.privatehour.feature.subscription.SubPayActivity
import com.jaldarex.privatehour.utils.ViewUtils

import kotlin.jvm.internal.Ref

import kotlinx.serialization.json.JsonNames

import java.util.Locale

/**
 * Dispatches on caseIndex. Each case casts first and second to the types it expects, so a
 * mismatched pair throws ClassCastException when invoked, not when constructed.
 */
class CaseAction : Function0<Any?> {
    val caseIndex: Int
    val first: Any?
    val second: Any?

    constructor(
        caseIndex: Int,
        first: Any?,
        second: Any?,
    ) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
    }

    /**
     * Always selects case 2. That case reads first as a String, so it is fixed to "kotlin.Unit"
     * and second holds the given B_2.
     */
    constructor(second: B_2<*>) {
        this.caseIndex = 2
        this.first = "kotlin.Unit"
        this.second = second
    }

    /**
     * Every branch yields a value: the UI cases give Unit, case 1 the A_2 it built, and the else
     * branch a map.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val fragment = first as FEIXIANGMediaFoldersFragment
            val folderAdapter = fragment.folderAdapter
            val selectedEntity = second as MediaEntity
            selectedEntity.select = false
            // indexOf returns -1 when the entity is not among the adapter's items.
            val selectedIndex = folderAdapter.items.indexOf(selectedEntity)
            folderAdapter.notifyItemChanged(selectedIndex)
            fragment.refreshSelectionUi()
            Unit
        }

        1 -> {
            // Every enum constant name is registered in declaration order, each with false as the
            // second argument to k.
            val entries = (first as B_2<*>).c as Array<out Enum<*>>
            val descriptor = A_2(second as String, entries.size)
            for (entry in entries) descriptor.k(entry.name, false)
            descriptor
        }

        2 -> e2.b.h(
            first as String,
            T2.l_2.e,
            arrayOf<T2.g_2>(),
            R2.c(second as B_2<*>, 2),
        )

        3 -> {
            // W(true) is called only while the flag is still false; once element is true, invoking
            // again does nothing.
            if (!(first as Ref.BooleanRef).element) {
                (second as kotlinx.coroutines.n_2<Boolean>).W(true)
            }
            Unit
        }

        // The loading window is shown before the ad. The same action goes both to AdResultAction
        // and to a case-5 CaseAction, which clears pending work before running it.
        4 -> {
            val activity = first as FragmentActivity
            val baseActivity = activity as BaseActivity<*>
            baseActivity.showLoadingWindow()
            val action = second as Function0<Unit>
            ViewUtils.showAd(
                com.bumptech.glide.c.c,
                activity,
                AdResultAction(action, baseActivity),
                CaseAction(5, baseActivity, action),
            )
            Unit
        }

        // Pending work on the activity is cancelled before the action runs, never after.
        5 -> {
            (first as BaseActivity<*>).cancelPendingWork()
            (second as Function0<*>).invoke()
            Unit
        }

        // Cases 6 to 11 repeat the same steps for different subscription activities: report the
        // close click, finish through the interceptor with false, then dismiss the retention
        // dialog. Keep the copies in step.
        6 -> {
            val activity = first as JSDSubPay3Activity
            activity.viewModel
            activity.viewModel.reportCloseClick(
                Feature.RetentionDialog.entryId,
                activity.isPurchased,
                activity.subConfig,
            )
            activity.viewModel
            activity.viewModel.finishWithInterceptor(activity, activity.vipInterceptor, false)
            (second as RUYUERetentionDialogFragment).dismiss()
            Unit
        }

        7 -> {
            val activity = first as SubPay4Activity
            activity.viewModel
            activity.viewModel.reportCloseClick(
                Feature.RetentionDialog.entryId,
                activity.isPurchased,
                activity.subConfig,
            )
            activity.viewModel
            activity.viewModel.finishWithInterceptor(activity, activity.vipInterceptor, false)
            (second as RUYUERetentionDialogFragment).dismiss()
            Unit
        }

        8 -> {
            val activity = first as SubPay5Activity
            activity.viewModel
            activity.viewModel.reportCloseClick(
                Feature.RetentionDialog.entryId,
                activity.isPurchased,
                activity.subConfig,
            )
            activity.viewModel
            activity.viewModel.finishWithInterceptor(activity, activity.vipInterceptor, false)
            (second as RUYUERetentionDialogFragment).dismiss()
            Unit
        }

        9 -> {
            val activity = first as SubPay6Activity
            activity.viewModel
            activity.viewModel.reportCloseClick(
                Feature.RetentionDialog.entryId,
                activity.isPurchased,
                activity.subConfig,
            )
            activity.viewModel
            activity.viewModel.finishWithInterceptor(activity, activity.vipInterceptor, false)
            (second as RUYUERetentionDialogFragment).dismiss()
            Unit
        }

        10 -> {
            val activity = first as SubPay7Activity
            activity.viewModel
            activity.viewModel.reportCloseClick(
                Feature.RetentionDialog.entryId,
                activity.isPurchased,
                activity.subConfig,
            )
            activity.viewModel
            activity.viewModel.finishWithInterceptor(activity, activity.vipInterceptor, false)
            (second as RUYUERetentionDialogFragment).dismiss()
            Unit
        }

        11 -> {
            val activity = first as SubPayActivity
            activity.viewModel
            activity.viewModel.reportCloseClick(
                Feature.RetentionDialog.entryId,
                activity.isPurchased,
                activity.subConfig,
            )
            activity.viewModel
            activity.viewModel.finishWithInterceptor(activity, activity.vipInterceptor, false)
            (second as RUYUERetentionDialogFragment).dismiss()
            Unit
        }

        else -> {
            // Builds a name-to-index map over the descriptor's elements, keeping insertion order.
            val result = LinkedHashMap<String, Int>()
            val parser = second as W2.a_2
            val descriptor = first as T2.g_2
            // Lowercasing applies only when parser.a.m is set and the descriptor's d() equals
            // T2.k_2.b.
            val useLowerCase =
                parser.a.m && descriptor.d() == T2.k_2.b
            kotlinx.serialization.json.internal.k_2.p(descriptor, parser)
            repeat(descriptor.e()) { index ->
                // only a single @JsonNames annotation on the element is taken into account
                val alternativeNames = (descriptor.g(index) as Iterable<*>)
                    .filterIsInstance<JsonNames>()
                    .singleOrNull()
                    ?.names
                alternativeNames?.forEach { rawName ->
                    val key = if (useLowerCase) rawName.lowercase(Locale.ROOT) else rawName
                    kotlinx.serialization.json.internal.k_2.g(result, descriptor, key, index)
                }
                // When lowercasing, the element's own name is added too, after its alternative
                // names.
                if (useLowerCase) {
                    val lowerName = descriptor.f(index).lowercase(Locale.ROOT)
                    kotlinx.serialization.json.internal.k_2.g(result, descriptor, lowerName, index)
                }
            }
            // An empty result is replaced by emptyMap(), so the empty LinkedHashMap is not
            // returned.
            result.ifEmpty { emptyMap<String, Int>() }
        }
    }
}
