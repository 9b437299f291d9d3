/*
 * Packs one of several deferred UI actions into a single Function0 object, chosen by an integer
 * case and fed two untyped arguments that each case casts to the types it needs. Case 0 clears a
 * folder entry's selection and refreshes its row and the fragment's selection UI. Case 4 shows a
 * loading window and then an ad, handing the ad call a case-5 instance that cancels pending work
 * and runs the wrapped action. Cases 6 through 11 perform the same retention-dialog close on six
 * subscription screens. Each case must get arguments of the types it casts to, or invoke throws
 * ClassCastException.
 */
package app.encrypt.pin

import ads.AdManagerHolder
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


/**
 * Implementing Function0 lets an instance stand in for a no-argument lambda, as the case-5
 * instance does when it is passed to ViewUtils.showAd.
 */
class CaseAction : Function0<Any?> {
    /**
     * Selects the branch in invoke; a value with no branch makes invoke do nothing and return
     * Unit.
     */
    val caseIndex: Int
    /**
     * first and second are cast per case, so their runtime types must match caseIndex; for
     * example, case 5 needs a BaseActivity and a Function0.
     */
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
     * Every branch yields a value: the UI cases give Unit.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val fragment = first as FEIXIANGMediaFoldersFragment
            val folderAdapter = fragment.folderAdapter
            val selectedEntity = second as MediaEntity
            selectedEntity.select = false
            // Only the changed row is rebound, found by the entity's position in the adapter's
            // current items.
            val selectedIndex = folderAdapter.items.indexOf(selectedEntity)
            folderAdapter.notifyItemChanged(selectedIndex)
            // Runs after the flag is cleared, so the selection UI counts the entity as deselected.
            fragment.refreshSelectionUi()
            Unit
        }

        4 -> {
            val activity = first as FragmentActivity
            // The same object serves as a FragmentActivity for the ad call and as a BaseActivity
            // for the loading window, so the caller must pass an activity that is both.
            val baseActivity = activity as BaseActivity<*>
            // Case 5, passed below, later calls cancelPendingWork on this same activity.
            baseActivity.showLoadingWindow()
            val action = second as Function0<Unit>
            // Both result handlers wrap the same action: AdResultAction gets it along with the
            // activity, and a case-5 CaseAction cancels pending work before running it.
            ViewUtils.showAd(
                AdManagerHolder.adManager,
                activity,
                AdResultAction(action, baseActivity),
                CaseAction(5, baseActivity, action),
            )
            Unit
        }

        // Pending work on the activity is cancelled first, so the wrapped action runs after that
        // cleanup.
        5 -> {
            (first as BaseActivity<*>).cancelPendingWork()
            (second as Function0<*>).invoke()
            Unit
        }

        // Cases 6 to 11 differ only in the activity class cast here. Each one reports a close
        // click on the retention dialog entry with the purchase state and sub config, finishes
        // through the view model with the activity's interceptor and false, and then dismisses the
        // dialog passed as second.
        6 -> {
            val activity = first as JSDSubPay3Activity
            activity.viewModel
            activity.viewModel.reportCloseClick(
                Feature.RetentionDialog.entryId,
                activity.isPurchased,
                activity.subConfig,
            )
            activity.viewModel
            // The dialog is dismissed only after this finish call returns.
            activity.viewModel.finishWithInterceptor(activity, activity.vipInterceptor, false)
            (second as RUYUERetentionDialogFragment).dismiss()
            Unit
        }

        // Same sequence as case 6, for SubPay4Activity.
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

        // Same sequence as case 6, for SubPay5Activity.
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

        // Same sequence as case 6, for SubPay6Activity.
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

        // Same sequence as case 6, for SubPay7Activity.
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

        // Same sequence as case 6, for SubPayActivity.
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

        else -> Unit
    }
}
