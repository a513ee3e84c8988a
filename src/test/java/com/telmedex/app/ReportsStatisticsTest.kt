/*
 * Tests the reports and statistics screens over attendance records saved straight into the app's
 * repository. setUp launches MainActivity and takes the repository from GroupListFragment, and
 * record uses it to save marks by member name. Report tests pick a date range and a group on the
 * reports screen, then export through a document-creation request. export answers that request
 * with a temporary file and returns the toast text, and the test reads the file back. Chart tests
 * draw the pie and bar views into bitmaps and compare counts of exact-colour pixels, with native
 * graphics mode so real pixels are drawn.
 */
package com.telmedex.app

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.telmedex.app.activities.MainActivity
import com.telmedex.app.entities.AttendanceEntity
import com.telmedex.app.fragments.GroupListFragment
import com.telmedex.app.models.AttendanceStatus
import com.telmedex.app.models.AttendanceStatus.ABSENT
import com.telmedex.app.models.AttendanceStatus.LATE
import com.telmedex.app.models.AttendanceStatus.PRESENT
import com.telmedex.app.repositories.AttendanceRepository
import com.telmedex.app.utils.DateHelper
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
class ReportsStatisticsTest {
    /**
     * Each export writes into a fresh file under this folder, which JUnit removes after the test.
     */
    @get:Rule val folder = TemporaryFolder()
    private lateinit var activity: MainActivity
    private lateinit var repository: AttendanceRepository

    @Before
    fun setUp() {
        activity = launchMain()
        // Taking the fragment's own repository means records saved here are the ones the reports
        // read.
        repository = (activity.open(R.id.groupListFragment) as GroupListFragment).repository
    }

    /**
     * month is 1-based here and Calendar's month is 0-based, so 1 means January; the result is
     * normalised to the start of the day.
     */
    private fun day(year: Int, month: Int, day: Int) =
        DateHelper.getStartOfDayTimestamp(Calendar.getInstance().apply { set(year, month - 1, day) }.timeInMillis)

    private fun record(vararg marks: Triple<String, Long, AttendanceStatus>) = runBlocking {
        // getValue below throws for a name that is not a member, so a typo fails the test instead
        // of saving a record with no member.
        val ids = repository.getAllMembers().associate { it.fullName to it.id }
        marks.forEach { (name, date, status) -> repository.saveAttendance(AttendanceEntity(memberId = ids.getValue(name), date = date, status = status)) }
    }

    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    private fun select(spinner: Int, position: Int) {
        view<Spinner>(spinner).setSelection(position)
        idle()
    }

    private fun pickDate(button: Int, year: Int, month: Int, day: Int) {
        view<View>(button).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Same 1-based month as day(), shifted for the date picker.
        picker.updateDate(year, month - 1, day)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Clicks the export button, answers the document picker with [file] and returns the toast. */
    private fun export(button: Int, mime: String, file: File): String {
        // The toast count is noted before the click, so a new toast can be told apart from an
        // older one.
        val toasts = ShadowToast.shownToastCount()
        view<View>(button).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // The action and the MIME type are checked together as one pair.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT to mime, started.intent.action to started.intent.type)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The export finishes after the result arrives, so the loop calls idle, up to 10 times,
        // until a new toast has been shown.
        repeat(10) { if (ShadowToast.shownToastCount() == toasts) idle() }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    @Test
    fun csvExportOfThisMonthForAGroup() {
        // first is the start of day 1 of the current month; on the 1st it equals today.
        val first = DateHelper.getStartOfDayTimestamp(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis)
        val today = DateHelper.getStartOfDayTimestamp(System.currentTimeMillis())
        // Avery's absence on the day before first falls outside this month's default range, and
        // Casey is not in the group exported below.
        record(Triple("Avery Stone", first, PRESENT), Triple("Blake Rivers", today, LATE),
            Triple("Avery Stone", first - 86400000L, ABSENT), Triple("Casey Moor", today, PRESENT))
        activity.open(R.id.reportsFragment)
        // The default range runs from the first of the current month to today.
        assertEquals("${DateHelper.formatDate(first)} - ${DateHelper.formatDate(today)}", view<TextView>(R.id.tvReportsRangeDisplay).text.toString())

        select(R.id.spReportsGroup, 1)
        val csv = folder.newFile("engineering.csv")
        assertEquals("CSV report saved", export(R.id.btnExportCsv, "text/csv", csv))
        // distinct keeps one date column when the test runs on the 1st, where first and today are
        // the same day.
        val dates = listOf(first, today).distinct()
        assertEquals(listOf(
            "Member Name,Member ID" + dates.joinToString("") { "," + DateHelper.formatDate(it, "dd-MMM-yyyy") },
            "Avery Stone,ENG-001" + dates.joinToString("") { if (it == first) ",PRESENT" else ",N/A" },
            "Blake Rivers,ENG-002" + dates.joinToString("") { if (it == today) ",LATE" else ",N/A" }
        ), csv.readLines())

        // Staff Members has no records: its members are still written.
        select(R.id.spReportsGroup, 2)
        val empty = folder.newFile("staff.csv")
        assertEquals("CSV report saved", export(R.id.btnExportCsv, "text/csv", empty))
        // With no records in the range, the header has no date columns and each member line has
        // only the name and ID.
        assertEquals(listOf("Member Name,Member ID", "Drew Lark,STF-990"), empty.readLines())
    }

    @Test
    fun pdfExportOfAPickedRange() {
        // Blake's record on 1 February falls after the end date picked below, so it is left out.
        record(Triple("Avery Stone", day(2025, 1, 10), PRESENT), Triple("Blake Rivers", day(2025, 1, 31), ABSENT),
            Triple("Blake Rivers", day(2025, 2, 1), PRESENT))
        activity.open(R.id.reportsFragment)
        pickDate(R.id.btnReportsStartDate, 2025, 1, 1)
        pickDate(R.id.btnReportsEndDate, 2025, 1, 31)
        // The range label uses the default dd/MM/yyyy format, and the end date is inclusive.
        assertEquals("01/01/2025 - 31/01/2025", view<TextView>(R.id.tvReportsRangeDisplay).text.toString())

        select(R.id.spReportsGroup, 1)
        val pdf = folder.newFile("engineering.pdf")
        assertEquals("PDF report saved", export(R.id.btnExportPdf, "application/pdf", pdf))
        // ISO-8859-1 maps each byte to one character, so the binary parts of the PDF still decode
        // and the text operators can be searched.
        val text = pdf.readText(Charsets.ISO_8859_1)
        assertTrue(text.startsWith("%PDF"))
        // One row per member: name, id, present, absent, late/leave, rate.
        for (row in listOf(listOf("Avery Stone", "ENG-001", "1", "0", "0", "100%"), listOf("Blake Rivers", "ENG-002", "0", "1", "0", "0%"))) {
            // Each cell must appear as a "(text) Tj" operator, and the pattern allows exactly one
            // line break between neighbouring cells. Blake traces to 0 present and 1 absent, since
            // the February record is outside the range.
            assertTrue(row.toString(), Regex(row.joinToString(".*?\n.*?") { "\\(" + Regex.escape(it) + "\\) Tj" }).containsMatchIn(text))
        }
        assertTrue(text.contains("(Period: 01/01/2025 to 31/01/2025) Tj"))
    }

    /** Pixels of exactly [color] in the drawn view, within the horizontal fraction [from, to). */
    private fun View.pixels(color: Int, from: Float = 0f, to: Float = 1f): Int {
        // The view is drawn into a bitmap of its own laid-out size, so it must already be
        // measured.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        val pixels = IntArray(width * height).also { bitmap.getPixels(it, 0, width, 0, 0, width, height) }
        // it % width is the pixel's column; at a width of 360, from 0.5 and to 1 count columns 180
        // to 359.
        return pixels.indices.count { pixels[it] == color && it % width in (from * width).toInt() until (to * width).toInt() }
    }

    @Test
    fun statisticsChartsShowTheCountsAndFollowTheGroup() {
        // Totals traced: 3 PRESENT, 1 ABSENT, 1 LATE, 0 other, so the slice areas should be about
        // 3, 1, 1 and 0.
        record(Triple("Avery Stone", day(2025, 1, 10), PRESENT), Triple("Blake Rivers", day(2025, 1, 10), PRESENT),
            Triple("Avery Stone", day(2025, 2, 3), PRESENT), Triple("Blake Rivers", day(2025, 2, 3), ABSENT),
            Triple("Casey Moor", day(2025, 2, 3), LATE))
        activity.open(R.id.statisticsFragment)
        val pie = view<View>(R.id.pieChart)
        // The destructuring takes the colours in the order present, absent, late, leave.
        val (present, absent, late, leave) = listOf("#2E7D32", "#C62828", "#E65100", "#1565C0").map { pie.pixels(Color.parseColor(it)) }
        // The tolerances allow for edge pixels that are blended and so are not of the exact
        // colour.
        assertEquals(3.0, present.toDouble() / absent, 0.3)
        assertEquals(1.0, late.toDouble() / absent, 0.1)
        assertTrue(leave < absent / 10)
        // Months in calendar order: Jan 100 %, Feb 1 of 3 present.
        val bar = view<View>(R.id.barChart)
        val primary = Color.parseColor("#3F51B5")
        // With equal bar widths, 100% against 1 of 3 gives an area ratio of 100 to 33.3, that is
        // 3, between the left and the right half.
        assertEquals(3.0, bar.pixels(primary, 0f, 0.5f).toDouble() / bar.pixels(primary, 0.5f, 1f), 0.3)

        select(R.id.spStatsGroup, 1) // Business Admin: only Casey's late day
        // Casey's only record is LATE, so after the group change the late slice dwarfs any
        // present-coloured pixels.
        assertTrue(pie.pixels(Color.parseColor("#E65100")) > 10 * pie.pixels(Color.parseColor("#2E7D32")))
    }
}
