/*
 * Robolectric tests of how the app starts. Each test either follows the launcher intent into
 * SplashActivity, lets background work settle with idle() and reads which activity the splash
 * started next, or opens MainActivity and checks its dashboard and navigation. The
 * FreshPreferences rule clears DataStore before each test, so PIN settings from one test do not
 * carry into the next.
 */
package com.telmedex.app

import android.widget.TextView
import com.telmedex.app.activities.AppLockActivity
import com.telmedex.app.activities.MainActivity
import com.telmedex.app.activities.SplashActivity
import com.telmedex.app.settings.PreferenceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val freshPreferences = FreshPreferences()
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns the class name of the activity the splash started, or null if it started none, after
     * asserting that the launcher intent targets SplashActivity.
     */
    private fun startedBySplash(): String? {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        idle()
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun launcherOpensTheDashboardWithTheSeededTotals() {
        assertEquals(MainActivity::class.java.name, startedBySplash())
        val main = launchMain()
        assertEquals("3", main.requireViewById<TextView>(R.id.tvTotalGroups).text)
        assertEquals("4", main.requireViewById<TextView>(R.id.tvTotalMembers).text)
        assertEquals("0", main.requireViewById<TextView>(R.id.tvPresentToday).text)
    }

    @Test
    fun pinLockWithAStoredPinOpensTheLockScreen() {
        runBlocking { PreferenceManager(context).setPinLockEnabled(true) }
        assertEquals(MainActivity::class.java.name, startedBySplash())
        // With the lock on but no PIN stored, the splash still went to MainActivity; storing a PIN
        // switches it to AppLockActivity.
        runBlocking { PreferenceManager(context).setPinCode("1234") }
        assertEquals(AppLockActivity::class.java.name, startedBySplash())
    }

    @Test
    fun totalGroupsCardOpensTheGroupList() {
        val main = launchMain()
        main.requireViewById<android.view.View>(R.id.cardTotalGroups).performClick()
        idle()
        assertEquals(R.id.groupListFragment, main.navHost().navController.currentDestination!!.id)
    }
}
