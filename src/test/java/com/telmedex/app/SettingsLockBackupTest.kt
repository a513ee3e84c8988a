/*
 * Tests holidays, settings, the PIN lock and backup and restore, through the app's screens under
 * Robolectric. The stored settings outlive each test's application, so resetSettings puts each of
 * them back after every test and also resets AppCompat's night mode. Dialogs are answered through
 * ShadowDialog, and the lock and splash flow is followed by building whichever activity the splash
 * starts. Several tests start activities by hand and build the next one from the intent that was
 * recorded, because Robolectric does not start them on its own.
 */
package com.telmedex.app

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.telmedex.app.activities.AppLockActivity
import com.telmedex.app.activities.MainActivity
import com.telmedex.app.activities.SplashActivity
import com.telmedex.app.databinding.ItemHolidayBinding
import com.telmedex.app.entities.MemberEntity
import com.telmedex.app.fragments.GroupListFragment
import com.telmedex.app.fragments.SettingsFragment
import com.telmedex.app.models.AttendanceStatus
import com.telmedex.app.settings.PreferenceManager
import com.telmedex.app.viewmodels.AttendanceViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-mdpi")
class SettingsLockBackupTest {

    // Activities of earlier tests are never destroyed, and AppCompat would recreate them all (with their stale
    // view models) on a night mode change; they are dropped from its list.
    private fun forgetEarlierActivities() {
        // The field is private and static, so reflection with isAccessible is needed, and
        // get(null) reads it with no instance.
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (delegates.get(null) as MutableCollection<*>).clear()
    }

    // The DataStore outlives each test's application, so every setting goes back to its default.
    @After
    fun resetSettings() {
        forgetEarlierActivities()
        // The default night mode is process-wide, so a dark theme chosen in one test would
        // otherwise carry into the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        val preferences = PreferenceManager(RuntimeEnvironment.getApplication())
        runBlocking {
            preferences.setThemeMode("system")
            preferences.setDateFormat("dd/MM/yyyy")
            preferences.setDefaultStatus(AttendanceStatus.PRESENT)
            preferences.setPinLockEnabled(false)
            preferences.setPinCode(null)
            preferences.setBiometricEnabled(false)
        }
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /**
     * Whichever dialog was shown last; the cast fails if it is not an AppCompat AlertDialog.
     */
    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun answerDialog(text: String) {
        // The name or PIN prompt holds its EditText under android.R.id.edit; the dialog is fetched
        // again for each step.
        alert().findViewById<EditText>(android.R.id.edit)!!.setText(text)
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun addHoliday(main: MainActivity, year: Int, month: Int, day: Int, name: String) {
        main.view<View>(R.id.fabAddHoliday).performClick()
        idle()
        // Clicking the add button shows the date picker first, and the name prompt comes after the
        // date is confirmed.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month - 1, day)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        idle()
        answerDialog(name)
    }

    private fun holidays(main: MainActivity) =
        main.view<RecyclerView>(R.id.rvHolidays).children.map { ItemHolidayBinding.bind(it) }.toList()

    @Test
    fun holidaysAreAddedWithNameAndDateRefusedWithoutNameAndDeleted() {
        val main = launchMain()
        main.open(R.id.holidayFragment)
        assertEquals(View.VISIBLE, main.view<View>(R.id.tvEmptyHolidays).visibility)
        addHoliday(main, 2026, 1, 2, "Winter Break")
        addHoliday(main, 2025, 12, 25, "")
        // An empty name leaves the prompt open, so the same dialog is answered again.
        assertTrue(alert().isShowing)
        answerDialog("Founders Day")
        // Holidays are listed by date, not by the order they were added, with dates shown as
        // dd-MMM-yyyy.
        assertEquals(
            listOf("Founders Day" to "25-Dec-2025", "Winter Break" to "02-Jan-2026"),
            holidays(main).map { it.tvHolidayName.text.toString() to it.tvHolidayDate.text.toString() }
        )
        holidays(main)[0].btnDeleteHoliday.performClick()
        idle()
        assertEquals(listOf("Winter Break"), holidays(main).map { it.tvHolidayName.text.toString() })
    }

    @Test
    fun themeAndDefaultStatusApplyFromSettings() {
        forgetEarlierActivities()
        // Built through a controller so that controller.get() returns the new instance after the
        // activity is recreated.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val light = controller.get()
        light.open(R.id.settingsFragment)
        light.view<Spinner>(R.id.spSettingsTheme).setSelection(2)
        // The stored mode reaches MainActivity, whose night mode recreates it dark on the settings screen.
        repeat(10) { if (controller.get() === light) idle() }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val main = controller.get()
        assertTrue(main.currentFragment() is SettingsFragment)
        // The recreated activity's own configuration is checked, not only the global mode.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertEquals(2, main.view<Spinner>(R.id.spSettingsTheme).selectedItemPosition)
        // Positions in this spinner follow the enum's ordinal order.
        main.view<Spinner>(R.id.spSettingsDefaultStatus).setSelection(AttendanceStatus.ABSENT.ordinal)
        idle()

        val attendance = main.open(R.id.attendanceFragment)
        main.view<Spinner>(R.id.spAttendanceGroup).setSelection(1)
        idle()
        val marked = ViewModelProvider(attendance)[AttendanceViewModel::class.java].currentAttendanceState.value
        // Every member of the selected group starts marked with the default status that was just
        // chosen.
        assertEquals(setOf(AttendanceStatus.ABSENT), marked.values.toSet())
    }

    @Test
    fun chosenDateFormatShowsOnScreensOpenedAfterItAndAfterARestart() {
        fun choose(main: MainActivity, position: Int) {
            main.open(R.id.settingsFragment)
            main.view<Spinner>(R.id.spSettingsDateFormat).setSelection(position)
            idle()
        }
        fun attendanceDate(main: MainActivity): String {
            main.open(R.id.attendanceFragment)
            return main.view<TextView>(R.id.tvAttendanceDateDisplay).text.toString()
        }
        // A second launchMain after the choice stands in for an app restart, since the setting
        // must be read back from storage.
        choose(launchMain(), 2)
        val restarted = launchMain()
        // Today's date is formatted with the JVM's default locale, as the expected text.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), attendanceDate(restarted))
        choose(restarted, 1)
        // Position 1 takes effect on the next screen opened, without another restart.
        assertEquals(SimpleDateFormat("MM/dd/yyyy").format(Date()), attendanceDate(restarted))
    }

    private fun start(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // The splash decides where to go, and the started intent names MainActivity or the lock
        // screen.
        val next = shadowOf(splash).nextStartedActivity
        // The target is built with the splash's intent so that it receives the same extras.
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
    }

    private fun AppLockActivity.press(vararg keys: Int) {
        keys.forEach { view<View>(it).performClick() }
        idle()
    }

    @Test
    fun pinLockAsksForFourDigitsLocksTheStartAndTurnsOff() {
        val main = launchMain()
        main.open(R.id.settingsFragment)
        val pinSwitch = main.view<SwitchCompat>(R.id.switchPinLock)
        val bioSwitch = main.view<SwitchCompat>(R.id.switchBiometric)
        // The biometric switch stays disabled until a PIN is set.
        assertFalse(bioSwitch.isEnabled)
        pinSwitch.performClick()
        answerDialog("12")
        // "12" is refused, the switch stays off and the app still starts unlocked.
        assertEquals("The PIN must be 4 digits", ShadowToast.getTextOfLatestToast())
        assertFalse(pinSwitch.isChecked)
        assertTrue(start() is MainActivity)

        pinSwitch.performClick()
        answerDialog("1234")
        assertTrue(pinSwitch.isChecked && bioSwitch.isEnabled)
        val lock = start() as AppLockActivity
        // The biometric key is hidden while biometrics are off, but INVISIBLE keeps its place in
        // the keypad layout.
        assertEquals(View.INVISIBLE, lock.view<View>(R.id.btnKeyBio).visibility)
        lock.press(R.id.btnKey1, R.id.btnKey1, R.id.btnKey1, R.id.btnKey1)
        assertEquals("Wrong PIN", lock.view<TextView>(R.id.tvLockHint).text.toString())
        // A wrong PIN opens nothing.
        assertNull(shadowOf(lock).nextStartedActivity)
        // Traced: 1, 2, 9, then delete removes the 9, then 3 and 4, giving 1234.
        lock.press(R.id.btnKey1, R.id.btnKey2, R.id.btnKey9, R.id.btnKeyDel, R.id.btnKey3, R.id.btnKey4)
        assertEquals(MainActivity::class.java.name, shadowOf(lock).nextStartedActivity.component!!.className)
        assertTrue(lock.isFinishing)

        bioSwitch.performClick()
        idle()
        val bioLock = start() as AppLockActivity
        assertEquals(View.VISIBLE, bioLock.view<View>(R.id.btnKeyBio).visibility)
        bioLock.press(R.id.btnKeyBio)
        // Pressing the biometric key shows androidx.biometric's prompt fragment, found by its
        // class name.
        assertTrue(bioLock.supportFragmentManager.fragments.any { it.javaClass.simpleName == "BiometricFragment" })

        pinSwitch.performClick()
        idle()
        assertFalse(bioSwitch.isEnabled)
        // Turning the PIN off also clears the stored PIN code, not just the switch.
        assertNull(runBlocking { lock.preferenceManager.pinCodeFlow.first() })
        assertTrue(start() is MainActivity)
    }

    @Test
    fun restoreBringsBackTheBackedUpMembers() {
        val main = launchMain()
        // Serves both as the target of the backup and as the source of the restore.
        val file = File.createTempFile("backup", ".db")
        fun pick(button: Int, picked: File = file) {
            main.open(R.id.backupRestoreFragment)
            main.view<View>(button).performClick()
            val started = shadowOf(main).nextStartedActivityForResult
            // Both buttons start a document request, answered here with the chosen file.
            shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            idle()
        }
        pick(R.id.btnCreateBackup)
        assertEquals("Backup saved", ShadowToast.getTextOfLatestToast())
        val repository = (main.open(R.id.groupListFragment) as GroupListFragment).repository
        runBlocking {
            // Added after the backup was taken, so a working restore should remove it.
            repository.insertMember(MemberEntity(fullName = "Late Joiner", memberIdText = "NEW-1", mobileNumber = "", email = "",
                address = "", notes = "", joinDate = 0, groupId = 1))
        }
        main.open(R.id.dashboardFragment)
        assertEquals("5", main.view<TextView>(R.id.tvTotalMembers).text.toString())
        // A backup that cannot be opened leaves the data as it is.
        pick(R.id.btnRestoreBackup, File(file.path + ".missing"))
        assertEquals("Failed to read database file from backup.", ShadowToast.getTextOfLatestToast())
        assertEquals(5, runBlocking { repository.getAllMembers().size })

        pick(R.id.btnRestoreBackup)
        val next = shadowOf(main).nextStartedActivity
        // A successful restore restarts MainActivity with a cleared task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val reopened = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        // The count is back to 4, the members present when the backup was made.
        assertEquals("4", reopened.view<TextView>(R.id.tvTotalMembers).text.toString())
    }
}
