/*
 * Checks the history list, the dashboard's present-today card and the calendar screen against five
 * attendance records saved by start. start seeds records for today and for two days ago, then pops
 * back so each test begins on the screen below the group list. rows binds each list through its
 * adapter and turns the rows into sorted "name | group | status | date" lines, so assertions do
 * not depend on list order. tapDay drives the calendar by touch, and answerDate answers the date
 * picker.
 */
package com.telmedex.app

import android.app.DatePickerDialog
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CalendarView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.telmedex.app.activities.MainActivity
import com.telmedex.app.entities.AttendanceEntity
import com.telmedex.app.fragments.GroupListFragment
import com.telmedex.app.models.AttendanceStatus
import com.telmedex.app.models.AttendanceStatus.ABSENT
import com.telmedex.app.models.AttendanceStatus.LATE
import com.telmedex.app.models.AttendanceStatus.PRESENT
import com.telmedex.app.repositories.AttendanceRepository
import com.telmedex.app.utils.DateHelper
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HistoryCalendarTest {
    private val today = DateHelper.getStartOfDayTimestamp(System.currentTimeMillis())
    /**
     * Offsets step back whole calendar days from today's midnight, so they stay on day boundaries
     * across daylight-saving changes; three days ago has no records.
     */
    private val twoDaysAgo = Calendar.getInstance().apply { timeInMillis = today; add(Calendar.DAY_OF_MONTH, -2) }.timeInMillis
    private val threeDaysAgo = Calendar.getInstance().apply { timeInMillis = today; add(Calendar.DAY_OF_MONTH, -3) }.timeInMillis

    private lateinit var activity: MainActivity
    private lateinit var repository: AttendanceRepository

    /** Seeded members: Avery Stone, Blake Rivers (Engineering Alpha), Casey Moor (Business Admin), Drew Lark (Staff). */
    private fun start() {
        activity = launchMain()
        // The group list is opened only to reach its repository.
        repository = (activity.open(R.id.groupListFragment) as GroupListFragment).repository
        runBlocking {
            // Member ids keyed by full name; getValue throws if a seeded name is missing.
            val ids = repository.getAllMembers().associate { it.fullName to it.id }
            suspend fun save(name: String, date: Long, status: AttendanceStatus) =
                repository.saveAttendance(AttendanceEntity(memberId = ids.getValue(name), date = date, status = status))
            save("Avery Stone", today, PRESENT)
            save("Blake Rivers", today, ABSENT)
            save("Casey Moor", today, PRESENT)
            save("Avery Stone", twoDaysAgo, PRESENT)
            save("Drew Lark", twoDaysAgo, LATE)
        }
        // Pops the group list so each test starts on the screen beneath it.
        activity.navHost().navController.popBackStack()
        idle()
    }

    private inline fun <reified T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    /** The list's rows as its adapter binds them (the screen may be too short to lay out all of them). */
    private fun rowViews(id: Int): List<View> {
        val list = view<RecyclerView>(id)
        // A hidden list counts as having no rows, which is how the empty-state checks read it.
        if (list.visibility != View.VISIBLE) return emptyList()
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates and binds a fresh holder with view type 0 for every position, so rows exist even
        // when they are off screen.
        return (0 until adapter.itemCount).map { adapter.createViewHolder(list, 0).also { h -> adapter.bindViewHolder(h, it) }.itemView }
    }

    /**
     * Sorting makes the order of the lines independent of the adapter's order.
     */
    private fun rows(id: Int) = rowViews(id).map {
        listOf(R.id.tvRecentName, R.id.tvRecentGroup, R.id.tvRecentStatusText, R.id.tvRecentDate)
            .joinToString(" | ") { v -> it.findViewById<TextView>(v)!!.text }
    }.sorted()

    private fun answerDate(millis: Long) {
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = Calendar.getInstance().apply { timeInMillis = millis }
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Taps the day's cell of the real calendar, which is what fires its date-change listener. */
    private fun tapDay(millis: Long) {
        val calendar = view<CalendarView>(R.id.calendarView)
        calendar.date = millis
        idle()
        val cell = Rect()
        // getBoundsForDate only finds the cell once date has scrolled the calendar to that day;
        // check fails otherwise.
        check(calendar.getBoundsForDate(millis, cell))
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A down and an up at the same time at the cell's centre make one tap.
            calendar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, cell.exactCenterX(), cell.exactCenterY(), 0))
        idle()
    }

    private fun short(millis: Long) = DateHelper.formatDate(millis, "dd MMM")

    /**
     * With no filters all five records show. The search text keeps the three records of one group;
     * group position 2 with status position 1 leaves that group's two Present records. A range
     * from three days ago to two days ago keeps one record, and status position 3 empties the
     * list.
     */
    @Test
    fun historyListsAllRecordsAndCombinesSearchGroupStatusAndDateRange() {
        start()
        activity.open(R.id.historyFragment)
        assertEquals(5, rows(R.id.rvHistoryLogs).size)
        assertEquals("All dates", view<TextView>(R.id.tvHistoryDateRangeLabel).text)

        view<TextView>(R.id.etHistorySearch).text = "eng-"
        idle()
        assertEquals(listOf("Avery Stone", "Avery Stone", "Blake Rivers"), rows(R.id.rvHistoryLogs).map { it.substringBefore(" |") })

        view<TextView>(R.id.etHistorySearch).text = ""
        view<Spinner>(R.id.spHistoryGroup).setSelection(2)
        view<Spinner>(R.id.spHistoryStatus).setSelection(1)
        idle()
        assertEquals(listOf("Avery Stone | Engineering Alpha | Present | ${short(twoDaysAgo)}",
            "Avery Stone | Engineering Alpha | Present | ${short(today)}"), rows(R.id.rvHistoryLogs))

        view<View>(R.id.btnHistoryDateRange).performClick()
        // The range button asks for the start date and then the end date, in two picker dialogs.
        answerDate(threeDaysAgo)
        answerDate(twoDaysAgo)
        assertEquals(listOf("Avery Stone | Engineering Alpha | Present | ${short(twoDaysAgo)}"), rows(R.id.rvHistoryLogs))
        assertEquals("${DateHelper.formatDate(threeDaysAgo)} - ${DateHelper.formatDate(twoDaysAgo)}",
            view<TextView>(R.id.tvHistoryDateRangeLabel).text)

        view<Spinner>(R.id.spHistoryStatus).setSelection(3)
        idle()
        assertEquals(View.VISIBLE, view<View>(R.id.tvEmptyHistoryLogs).visibility)
        assertEquals(emptyList<String>(), rows(R.id.rvHistoryLogs))
    }

    /**
     * The card opens history filtered to Present over the range today to today, leaving today's
     * two Present records.
     */
    @Test
    fun presentTodayCardOpensHistoryWithTodaysPresentRecords() {
        start()
        view<View>(R.id.cardPresentToday).performClick()
        idle()
        assertEquals("Present", view<Spinner>(R.id.spHistoryStatus).selectedItem)
        assertEquals("${DateHelper.formatDate(today)} - ${DateHelper.formatDate(today)}",
            view<TextView>(R.id.tvHistoryDateRangeLabel).text)
        assertEquals(listOf("Avery Stone | Engineering Alpha | Present | ${short(today)}",
            "Casey Moor | Business Admin | Present | ${short(today)}"), rows(R.id.rvHistoryLogs))
    }

    /**
     * Today lists three records, three days ago lists none, and two days ago lists two. A
     * confirmed delete of one of today's records leaves four in storage.
     */
    @Test
    fun calendarListsPickedDayAndDeletesAConfirmedRecord() {
        start()
        activity.open(R.id.calendarFragment)
        assertEquals(DateHelper.formatDate(today), view<TextView>(R.id.tvCalendarSelectedDate).text)
        assertEquals(listOf("Avery Stone | Engineering Alpha | Present | ${short(today)}",
            "Blake Rivers | Engineering Alpha | Absent | ${short(today)}",
            "Casey Moor | Business Admin | Present | ${short(today)}"), rows(R.id.rvCalendarLogs))

        tapDay(threeDaysAgo)
        assertEquals(DateHelper.formatDate(threeDaysAgo), view<TextView>(R.id.tvCalendarSelectedDate).text)
        assertEquals(View.VISIBLE, view<View>(R.id.tvEmptyCalendarLogs).visibility)
        assertEquals(emptyList<String>(), rows(R.id.rvCalendarLogs))

        tapDay(twoDaysAgo)
        assertEquals(listOf("Avery Stone | Engineering Alpha | Present | ${short(twoDaysAgo)}",
            "Drew Lark | Staff Members | Late | ${short(twoDaysAgo)}"), rows(R.id.rvCalendarLogs))

        tapDay(today)
        val casey = rowViews(R.id.rvCalendarLogs).first { it.findViewById<TextView>(R.id.tvRecentName)!!.text == "Casey Moor" }
        // A row click asks for confirmation before deleting.
        casey.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Delete this record?", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("Avery Stone", "Blake Rivers"), rows(R.id.rvCalendarLogs).map { it.substringBefore(" |") })
        assertEquals(4, runBlocking { repository.getAllAttendance() }.size)

        activity.navHost().navController.popBackStack()
        idle()
        // Today's Present count on the dashboard drops from 2 to 1 after the deletion.
        assertEquals("1", view<TextView>(R.id.tvPresentToday).text)
    }
}
