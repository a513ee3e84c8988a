/*
 * Checks the attendance screen of MainActivity through its views and its repository. openScreen
 * reaches the screen from the dashboard button and sets the activity and repository fields that
 * every helper reads, so each test calls it first. chooseGroup and pickDate drive the group
 * spinner and the date dialog. Each check compares what the rows show, from shown, with what was
 * saved, from stored. The tests rely on seeded groups: one with two members and one with a single
 * member.
 */
package com.telmedex.app

import android.app.DatePickerDialog
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.telmedex.app.activities.MainActivity
import com.telmedex.app.databinding.ItemAttendanceMarkBinding
import com.telmedex.app.entities.GroupEntity
import com.telmedex.app.entities.HolidayEntity
import com.telmedex.app.fragments.AttendanceFragment
import com.telmedex.app.fragments.DashboardFragment
import com.telmedex.app.models.AttendanceStatus
import com.telmedex.app.repositories.AttendanceRepository
import com.telmedex.app.settings.PreferenceManager
import com.telmedex.app.utils.DateHelper
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class AttendanceTest {
    /**
     * A getter, so each access reads the application of the current test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private lateinit var repository: AttendanceRepository
    private val today = DateHelper.getStartOfDayTimestamp(System.currentTimeMillis())
    /**
     * Subtracting 12 hours from today's midnight and rounding down lands on the previous day even
     * on a daylight-saving day, where stepping back a flat 24 hours could skip one.
     */
    private val yesterday = DateHelper.getStartOfDayTimestamp(today - 12 * 3600_000L)

    @get:Rule
    val preferences = FreshPreferences()

    private fun openScreen() {
        activity = launchMain()
        repository = activity.repository()
        click(R.id.btnMarkAttendance)
        // Fails at once if the button led to any other fragment.
        assertTrue(activity.currentFragment() is AttendanceFragment)
    }

    /**
     * Looks inside the current fragment's view only; the !! fails when the id is not on that
     * screen.
     */
    private fun view(id: Int): View = activity.currentFragment().requireView().findViewById<View>(id)!!

    private fun click(id: Int) {
        view(id).performClick()
        idle()
    }

    private fun chooseGroup(name: String) {
        val spinner = view(R.id.spAttendanceGroup) as Spinner
        // Picks the adapter position whose item equals the name; first throws when no group has
        // that name.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == name })
        idle()
    }

    private fun pickDate(millis: Long) {
        click(R.id.btnSelectDate)
        val c = Calendar.getInstance().apply { timeInMillis = millis }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Calendar's 0-based month passes straight to updateDate.
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Binds only the rows the RecyclerView has laid out, which covers these small groups.
     */
    private fun rows() = (view(R.id.rvAttendanceList) as RecyclerView).children.map { ItemAttendanceMarkBinding.bind(it) }.toList()

    private fun row(name: String) = rows().first { it.tvMarkName.text.toString() == name }

    /** Each row's highlighted status: the one button drawn with white text. */
    private fun shown(): Map<String, String> {
        // single fails when no button, or more than one, is white; a row whose Late button is
        // white maps to "Late".
        val white = ContextCompat.getColor(context, R.color.white)
        return rows().associate { r ->
            r.tvMarkName.text.toString() to listOf(r.btnPresent, r.btnAbsent, r.btnLate, r.btnLeave, r.btnHalfDay)
                .single { (it as MaterialButton).currentTextColor == white }.text.toString()
        }
    }

    private fun stored(date: Long) = runBlocking {
        // The !! fails for a saved record whose member cannot be found.
        repository.getAttendanceForDate(date).associate { repository.getMemberById(it.memberId)!!.fullName to it.status }
    }

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * Default marks start as Present. One is changed to Late and saved, then checked in storage,
     * in the dashboard counts (1 present, 1 late, 2 recent entries), after reopening from the
     * bottom tab, and on return through the drawer entry.
     */
    @Test
    fun marksGroupSavesAndReloadsFromDashboardAndMenus() {
        openScreen()
        chooseGroup("Engineering Alpha")
        assertEquals(mapOf("Avery Stone" to "Present", "Blake Rivers" to "Present"), shown())
        row("Blake Rivers").btnLate.performClick()
        idle()
        assertEquals(mapOf("Avery Stone" to "Present", "Blake Rivers" to "Late"), shown())
        click(R.id.btnSaveAttendance)
        assertEquals("Attendance saved", ShadowToast.getTextOfLatestToast())
        assertEquals(mapOf("Avery Stone" to AttendanceStatus.PRESENT, "Blake Rivers" to AttendanceStatus.LATE), stored(today))

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.currentFragment() is DashboardFragment)
        assertEquals("1", text(R.id.tvPresentToday))
        assertEquals("1", text(R.id.tvLateToday))
        assertEquals(2, (view(R.id.rvRecentActivity) as RecyclerView).adapter!!.itemCount)

        activity.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = R.id.attendanceFragment
        idle()
        chooseGroup("Engineering Alpha")
        assertEquals(mapOf("Avery Stone" to "Present", "Blake Rivers" to "Late"), shown())
        // Saved at once after switching group, before that group's marks are loaded: the first
        // group's day stays as saved. Casey Moor is Business Admin's own mark, saved if it had loaded.
        row("Blake Rivers").btnAbsent.performClick()
        val spinner = view(R.id.spAttendanceGroup) as Spinner
        // Calls the listener directly instead of setSelection, so the group switch and the save
        // run with no idle between them.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == "Business Admin" }, 0)
        click(R.id.btnSaveAttendance)
        assertEquals(mapOf("Avery Stone" to AttendanceStatus.PRESENT, "Blake Rivers" to AttendanceStatus.LATE), stored(today) - "Casey Moor")

        activity.open(R.id.dashboardFragment)
        // Back on the dashboard, the drawer's attendance entry must open the screen again.
        activity.findViewById<NavigationView>(R.id.navigationView)!!.menu.performIdentifierAction(R.id.attendanceFragment, 0)
        idle()
        assertTrue(activity.currentFragment() is AttendanceFragment)
    }

    /**
     * Saves today with one Absent mark. Picking yesterday shows the holiday suffix and default
     * marks, and picking today again reloads the saved Absent.
     */
    @Test
    fun pickedDateLoadsItsMarksAndAnnouncesAHoliday() {
        openScreen()
        // The holiday falls on yesterday, so only the picked day gains the "(Holiday)" suffix.
        runBlocking { repository.insertHoliday(HolidayEntity(name = "Founders Day", date = yesterday)) }
        chooseGroup("Engineering Alpha")
        row("Blake Rivers").btnAbsent.performClick()
        click(R.id.btnSaveAttendance)
        assertEquals(DateHelper.formatDate(today), text(R.id.tvAttendanceDateDisplay))

        pickDate(yesterday)
        assertEquals(DateHelper.formatDate(yesterday) + " (Holiday)", text(R.id.tvAttendanceDateDisplay))
        assertEquals(mapOf("Avery Stone" to "Present", "Blake Rivers" to "Present"), shown())

        pickDate(today)
        assertEquals(DateHelper.formatDate(today), text(R.id.tvAttendanceDateDisplay))
        assertEquals(mapOf("Avery Stone" to "Present", "Blake Rivers" to "Absent"), shown())
    }

    /**
     * The default status from settings, here Leave, is what rows start with and what Clear All
     * returns to; the bulk buttons override it for every row.
     */
    @Test
    fun bulkButtonsAndClearStartFromTheDefaultStatusOfSettings() {
        // Set before the screen opens, so the first rows already use it.
        runBlocking { PreferenceManager(context).setDefaultStatus(AttendanceStatus.LEAVE) }
        openScreen()
        chooseGroup("Engineering Alpha")
        assertEquals(mapOf("Avery Stone" to "Leave", "Blake Rivers" to "Leave"), shown())
        click(R.id.btnMarkAllAbsent)
        assertEquals(mapOf("Avery Stone" to "Absent", "Blake Rivers" to "Absent"), shown())
        click(R.id.btnMarkAllPresent)
        assertEquals(mapOf("Avery Stone" to "Present", "Blake Rivers" to "Present"), shown())
        click(R.id.btnClearAll)
        assertEquals(mapOf("Avery Stone" to "Leave", "Blake Rivers" to "Leave"), shown())
    }

    /**
     * With no group chosen, or with a group that has no members, the empty text shows and saving
     * stores nothing for today.
     */
    @Test
    fun noGroupOrAnEmptyGroupShowsTheEmptyTextAndSavesNothing() {
        openScreen()
        // Added after the screen opened; chooseGroup finding it shows the spinner lists groups
        // created later.
        runBlocking { repository.insertGroup(GroupEntity(name = "Night Shift", description = "", colorHex = "#000000", iconName = "ic_group")) }
        assertEquals(View.VISIBLE, view(R.id.tvEmptyAttendance).visibility)
        click(R.id.btnSaveAttendance)
        assertEquals(emptyMap<String, AttendanceStatus>(), stored(today))

        chooseGroup("Engineering Alpha")
        assertEquals(View.GONE, view(R.id.tvEmptyAttendance).visibility)
        chooseGroup("Night Shift")
        assertEquals(View.VISIBLE, view(R.id.tvEmptyAttendance).visibility)
        // The list itself is hidden, not just emptied.
        assertEquals(View.GONE, view(R.id.rvAttendanceList).visibility)
    }
}
