package com.jaldarex.privatehour

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.jaldarex.privatehour.utils.MmkvSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartupActivityTest {

    private fun start() = Robolectric.buildActivity(FEIXIANGStartupActivity::class.java).setup().get()

    private fun FEIXIANGStartupActivity.windowView(id: Int): View? = window.decorView.findViewById(id)

    @Test
    fun firstStartShowsPrivacyDialogAndAgreeStoresConsentAndStartsProgress() {
        val activity = start()
        val submit = activity.windowView(R.id.submitTv)!!
        assertEquals(View.INVISIBLE, activity.binding.progressBar.visibility)

        submit.performClick()

        assertTrue(MmkvSettings.getBoolean("KEY_PRIVACY_AGREE", false))
        assertEquals(View.VISIBLE, activity.binding.progressBar.visibility)
        assertNull(activity.windowView(R.id.submitTv))
    }

    @Test
    fun declineClosesTheAppAndStoresNothing() {
        val activity = start()
        activity.windowView(R.id.cancelTv)!!.performClick()

        assertTrue(activity.isFinishing)
        assertFalse(MmkvSettings.getBoolean("KEY_PRIVACY_AGREE", false))
    }

    @Test
    fun eachLinkOpensTheTermsPageWithItsType() {
        val activity = start()
        val text = (activity.windowView(R.id.desTv) as TextView).text as Spanned
        val types = listOf("《用户协议》" to 0, "《隐私政策》" to 1).map { (link, _) ->
            val at = text.toString().indexOf(link)
            text.getSpans(at, at + 1, ClickableSpan::class.java).first().onClick(activity.binding.root)
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(FEIXIANGPrivacyTermPageActivity::class.java.name, next.component!!.className)
            assertTrue(next.hasExtra("url"))
            next.getIntExtra("type", -1)
        }
        assertEquals(listOf(0, 1), types)
    }

    @Test
    fun secondStartSkipsTheDialogAndTheProgressEndsOnTheMainScreen() {
        MmkvSettings.putValue(true, "KEY_PRIVACY_AGREE")
        val activity = start()
        assertNull(activity.windowView(R.id.submitTv))

        ShadowLooper.idleMainLooper(7, java.util.concurrent.TimeUnit.SECONDS)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FEIXIANGMainActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
