/*
 * Tests the main screen's home and mine tabs against the shared BackendServer by clicking each
 * entry and checking the intent it starts. VIP state is set through ConfigHelper.setVip and run
 * off the main looper before the activity is built, because gated entries depend on it. current()
 * reaches the visible tab fragment through the nav host's child fragment manager.
 * clickAndGetStarted clicks a view, runs the looper and takes the next started intent, which is
 * null when nothing started.
 */
package com.jaldarex.privatehour.feature

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import androidx.fragment.app.Fragment
import com.jaldarex.privatehour.FEIXIANGMainActivity
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.databinding.FragmentHomeBinding
import com.jaldarex.privatehour.databinding.FragmentMineBinding
import com.jaldarex.privatehour.feature.home.FEIXIANGHomeFragment
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaFoldersActivity
import com.jaldarex.privatehour.feature.home.hot_video.FEIXIANGHotVideoListActivity
import com.jaldarex.privatehour.feature.mine.FEIXIANGEMineFragment
import com.jaldarex.privatehour.utils.ConfigHelper
import com.jaldarex.privatehour.utils.H5Activity
import com.jaldarex.privatehour.utils.MmkvSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class HomeAndMineTest {
    // The app runs with its backend: its base URL is read once, so it must point here first.
    @Before
    fun setUp() {
        // The returned server is not kept, since these tests only need it running.
        BackendServer.startShared()
    }

    private fun start(): ActivityController<FEIXIANGMainActivity> =
        Robolectric.buildActivity(FEIXIANGMainActivity::class.java).setup()

    /**
     * Tabs live in the nav host's child fragment manager, and the primary navigation fragment is
     * the tab on screen; both !! fail when none is shown.
     */
    private fun current(activity: FEIXIANGMainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment!!

    /** The main screen on its home tab, for a VIP user or not. */
    private fun home(vip: Boolean): Pair<FEIXIANGMainActivity, FragmentHomeBinding> {
        ConfigHelper.setVip(vip)
        // Runs what setVip posted, so the activity sees the new state when it is created.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = start().get()
        return activity to (current(activity) as FEIXIANGHomeFragment).binding as FragmentHomeBinding
    }

    private fun clickAndGetStarted(activity: FEIXIANGMainActivity, view: View) =
        view.performClick().let { shadowOf(Looper.getMainLooper()).idle(); shadowOf(activity).nextStartedActivity }

    @Test
    fun homeEntriesOpenTheirScreensForVip() {
        val (activity, binding) = home(vip = true)

        val folders = clickAndGetStarted(activity, binding.privacyGalleryLayout)
        assertEquals(FEIXIANGMediaFoldersActivity::class.java.name, folders.component?.className)
        // Every privacy entry opens the same folders screen; only the media_type extra tells them
        // apart.
        assertEquals("gallery_privacy", folders.getStringExtra("media_type"))
        assertEquals("film_privacy", clickAndGetStarted(activity, binding.privacyFilmLayout).getStringExtra("media_type"))
        assertEquals("audio_privacy", clickAndGetStarted(activity, binding.llAudioHide).getStringExtra("media_type"))
        assertEquals("doc_and_txt_privacy", clickAndGetStarted(activity, binding.llFileHid).getStringExtra("media_type"))
        assertEquals(
            FEIXIANGHotVideoListActivity::class.java.name,
            clickAndGetStarted(activity, binding.llHot).component?.className
        )
    }

    @Test
    fun theChosenHotVideoTabIsTheTypeTheVideoListEntryOpens() {
        val (activity, binding) = home(vip = true)
        val tabs = binding.rvHotVideoTab
        // The three tabs appear in this order: recommended, newest, hottest.
        assertEquals(listOf("推荐", "最新", "最热"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })

        tabs.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the clicked tab is selected, and that selection is what the video list entry passes
        // on.
        assertEquals(listOf(false, true, false), (0 until tabs.childCount).map { tabs.getChildAt(it).isSelected })
        val list = clickAndGetStarted(activity, binding.IvVideoList)
        // Tab index 1 becomes video_type 1, and the list built from that intent holds items with
        // ids 3 and 4.
        assertEquals(1, list.getIntExtra("video_type", -1))
        val grid = Robolectric.buildActivity(FEIXIANGHotVideoListActivity::class.java, list).setup().get()
        assertEquals(listOf(3, 4), grid.adapter.items.map { it.id })
    }

    @Test
    fun gatedEntryOpensTheVipPageForNonVip() {
        val (activity, binding) = home(vip = false)
        val started = clickAndGetStarted(activity, binding.privacyGalleryLayout)
        // Only the target is checked: a non-VIP user is sent somewhere other than the folders
        // screen.
        assertNotEquals(FEIXIANGMediaFoldersActivity::class.java.name, started.component?.className)
    }

    @Test
    fun pickedIconIsAppliedWhenTheAppGoesToTheBackground() {
        ConfigHelper.setVip(true)
        shadowOf(Looper.getMainLooper()).idle()
        val controller = start()
        val activity = controller.get()
        val binding = (current(activity) as FEIXIANGHomeFragment).binding as FragmentHomeBinding
        binding.replaceAppIconLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Item 2 of the icon dialog picks the LogoTwoActivityJSD alias, stored under
        // change_logo_name as its full class name.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        val alias = "com.jaldarex.privatehour.feature.home.icon_replacement.LogoTwoActivityJSD"
        assertEquals(alias, MmkvSettings.getString("change_logo_name", ""))

        // The component states are read only after pause and stop, the point at which the picked
        // icon is applied.
        controller.pause().stop()
        val pm = activity.packageManager
        assertEquals(
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            pm.getComponentEnabledSetting(ComponentName(activity, alias))
        )
        // The MainLogoActivityJSD alias is disabled as the picked one is enabled.
        assertEquals(
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            pm.getComponentEnabledSetting(
                ComponentName(activity, "com.jaldarex.privatehour.feature.home.icon_replacement.MainLogoActivityJSD")
            )
        )
    }

    @Test
    fun mineRowsOpenTheirPages() {
        val activity = start().get()
        activity.binding.navView.selectedItemId = R.id.navigation_mine
        shadowOf(Looper.getMainLooper()).idle()
        val binding = (current(activity) as FEIXIANGEMineFragment).binding as FragmentMineBinding

        val agreement = clickAndGetStarted(activity, binding.agreementLayout)
        assertEquals(H5Activity::class.java.name, agreement.component?.className)
        // Agreement and privacy both open H5Activity and differ only in url_type.
        assertEquals("USER_AGREEMENT", agreement.getStringExtra("url_type"))
        val privacy = clickAndGetStarted(activity, binding.privacyLayout)
        assertEquals("PRIVACY_POLICY", privacy.getStringExtra("url_type"))
        val feedback = clickAndGetStarted(activity, binding.feedbackLayout)
        assertEquals(
            "com.jaldarex.privatehour.feature.mine.feedback.FEIXIANGFeedbackActivity",
            feedback.component?.className
        )
    }
}
