/*
 * Ties a rewarded ad to one home entry's progress: a reward adds progress to entryId through the
 * home view model, and only dismissal pushes the stored value into the fragment, the window's
 * texts and the bar.
 */
package com.jaldarex.privatehour.feature.home

import app.adinfo.AdDisplayInfo
import app.adinfo.AdError
import android.text.SpannableString
import android.widget.ProgressBar
import app.provider.AdListener
import com.jaldarex.privatehour.R
import com.hjq.window.EasyWindow
import java.text.DecimalFormat

class AdLoadListener(val fragment: FEIXIANGHomeFragment, val entryId: Int, val window: EasyWindow<*>, val progressBar: ProgressBar) : AdListener {
    override fun onAdShown(b: AdDisplayInfo?) {
    }

    override fun onAdClicked(b: AdDisplayInfo?) {
    }

    override fun onAdFailed(a: AdError?) {
    }

    override fun onAdRewarded(b: AdDisplayInfo?) {
        fragment.homeViewModel()
        FEIXIANGHomeViewModel.addProgress(entryId)
    }

    /**
     * With "#.#######" the text keeps up to seven decimals and drops trailing zeros, so 12.5 shows
     * "12.5%" and 42.0 shows "42%" (separator per default locale); toInt truncates, so 42.9 sets
     * the bar to 42.
     */
    override fun onDismissed() {
        fragment.homeViewModel()
        val process = FEIXIANGHomeViewModel.progressOf(entryId)
        val progress = process.progress
        fragment.currentProgress = progress
        val spannableString: SpannableString = fragment.progressTitle(entryId)
        val text = DecimalFormat("#.#######").format(progress) + "%"
        window.setText(R.id.progressText, text)
        window.setText(R.id.title, spannableString)
        // keep the bar just short of full until progress actually reaches 100
        progressBar.setProgress(if (progress >= 99.0 && progress < 100.0) 97 else progress.toInt())
    }
}
