/*
 * Drives the PIN screen under Robolectric, using MMKV-backed settings as the store. The first test
 * sets a PIN through the set-PIN layout. It then opens a second screen in verify mode, which must
 * reject a wrong PIN and forward to the startup activity on the right one. The other tests check
 * that a verify screen with no stored PIN offers to set one, and that startup hands off to
 * verification once PW_STATE is 1. Text is typed into the input's EditText and the main looper is
 * drained afterwards, so text-change handling has run before anything is asserted.
 */
package com.jaldarex.privatehour.feature.home

import android.content.Intent
import android.os.Looper
import android.view.View
import com.jaldarex.privatehour.FEIXIANGStartupActivity
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGPlayerEncryptActivity
import com.jaldarex.privatehour.utils.AppContextHolder
import com.jaldarex.privatehour.utils.MmkvSettings
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app PIN: setting it from home, verifying it at launch, and the start asking for it. */
@RunWith(RobolectricTestRunner::class)
class PinLockTest {
    /**
     * A getter rather than a stored value, so every use reads the application Robolectric created
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // MMKV has to be initialized before MmkvSettings or any activity touches the store, and
        // AppContextHolder needs the same application.
        MMKV.initialize(app)
        AppContextHolder.init(app)
    }

    private fun FEIXIANGPlayerEncryptActivity.type(pin: String) {
        // The whole PIN is set in one call. The idle that follows runs any work the text change
        // posted, such as checking the PIN or starting the next screen.
        binding.pwInputView.editText.setText(pin)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Verify mode is chosen only by KEY_VERIFY=true in the launch intent. setup() takes the
     * activity through create, start and resume before get() returns it.
     */
    private fun verifyScreen() = Robolectric.buildActivity(
        FEIXIANGPlayerEncryptActivity::class.java,
        Intent(app, FEIXIANGPlayerEncryptActivity::class.java)
            .putExtra(FEIXIANGPlayerEncryptActivity.KEY_VERIFY, true)
    ).setup().get()

    @Test
    fun settingAPinStoresItAndOnlyTheRightPinOpensTheApp() {
        // Without KEY_VERIFY the screen opens in set-PIN mode, and clicking setPwLay is what
        // starts PIN entry.
        val set = Robolectric.buildActivity(FEIXIANGPlayerEncryptActivity::class.java).setup().get()
        set.binding.setPwLay.performClick()
        set.type("1234")

        // Four digits are enough to commit the PIN: PW_STATE goes to 1, password keeps "1234", and
        // the result text echoes it.
        assertEquals(1, MmkvSettings.getStore().getInt("PW_STATE", 0))
        assertEquals("1234", set.password)
        assertEquals(View.VISIBLE, set.binding.startPwTv.visibility)
        assertTrue(set.binding.setPwResultTv.text.contains("1234"))

        val verify = verifyScreen()
        // A wrong PIN starts nothing and keeps the screen open. It shows the error toast and
        // empties the input so the next attempt starts blank.
        verify.type("0000")
        assertNull(shadowOf(verify).nextStartedActivity)
        assertFalse(verify.isFinishing)
        assertEquals("密码输入有误，请校验后重新输入", ShadowToast.getTextOfLatestToast())
        assertEquals("", verify.binding.pwInputView.editText.text.toString())

        verify.type("1234")
        // The right PIN starts FEIXIANGStartupActivity and finishes the lock screen.
        val next = shadowOf(verify).nextStartedActivity
        assertEquals(FEIXIANGStartupActivity::class.java.name, next.component!!.className)
        assertTrue(verify.isFinishing)
    }

    @Test
    fun withoutAPinTheScreenOffersToSetOne() {
        // PW_STATE was never written here, so even with KEY_VERIFY set the screen shows the set
        // layout and hides the input.
        val screen = verifyScreen()
        assertEquals(View.VISIBLE, screen.binding.setPwLay.visibility)
        assertEquals(View.GONE, screen.binding.pwInputView.visibility)
    }

    @Test
    fun theStartAsksForThePinWhenOneIsSet() {
        // Both values are stored before the launch because startup reads them during setup(). With
        // PW_STATE 1 it must open the PIN screen in verify mode.
        MmkvSettings.putValue(true, "KEY_PRIVACY_AGREE")
        MmkvSettings.putValue(1, "PW_STATE")
        // A MAIN/LAUNCHER intent, as a launch from the home screen would give.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, FEIXIANGStartupActivity::class.java)
        val start = Robolectric.buildActivity(FEIXIANGStartupActivity::class.java, launch).setup().get()

        val next = shadowOf(start).nextStartedActivity
        assertEquals(FEIXIANGPlayerEncryptActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra(FEIXIANGPlayerEncryptActivity.KEY_VERIFY, false))
    }
}
