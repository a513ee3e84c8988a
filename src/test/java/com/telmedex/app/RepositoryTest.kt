/*
 * Tests AttendanceRepository over the Room database that AppModule provides, with no screens
 * involved. Each test builds a new repository, and most seed it first with prepopulateIfEmpty,
 * then call the repository's suspend and Flow methods inside runBlocking. The tests cover the
 * conditions under which seeding runs, replacing one group's records for one day, inclusive date
 * ranges, search that ignores case, and holiday lookup. Dates are exact millisecond timestamps
 * built from today and day.
 */
package com.telmedex.app

import com.telmedex.app.di.AppModule
import com.telmedex.app.entities.AttendanceEntity
import com.telmedex.app.entities.GroupEntity
import com.telmedex.app.entities.HolidayEntity
import com.telmedex.app.models.AttendanceStatus
import com.telmedex.app.models.AttendanceStatus.ABSENT
import com.telmedex.app.models.AttendanceStatus.LATE
import com.telmedex.app.models.AttendanceStatus.PRESENT
import com.telmedex.app.repositories.AttendanceRepository
import com.telmedex.app.settings.PreferenceManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** AttendanceRepository over the real Room database, built the way AppModule provides it. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val day = 86_400_000L
    /**
     * A fixed timestamp, so the results never depend on the clock; other dates are whole days away
     * from it.
     */
    private val today = 1_765_584_000_000L

    private val repository: AttendanceRepository = RuntimeEnvironment.getApplication().let { context ->
        val db = AppModule.provideDatabase(context)
        AppModule.provideRepository(
            AppModule.provideGroupDao(db), AppModule.provideMemberDao(db), AppModule.provideAttendanceDao(db),
            AppModule.provideHolidayDao(db), PreferenceManager(context)
        )
    }

    /**
     * Used where a test needs the three seeded groups and four seeded members.
     */
    private fun seeded() = runBlocking { repository.prepopulateIfEmpty() }

    private fun mark(memberId: Long, date: Long, status: AttendanceStatus) =
        AttendanceEntity(memberId = memberId, date = date, status = status)

    @Test
    fun seedRunsOnlyWhenNoGroupExists() = runBlocking {
        repository.prepopulateIfEmpty()
        // The second call adds nothing, because groups already exist.
        repository.prepopulateIfEmpty()
        // Groups come back in name order.
        assertEquals(listOf("Business Admin", "Engineering Alpha", "Staff Members"), repository.getAllGroups().map { it.name })
        assertEquals(4, repository.getMemberCount())
        val engineering = repository.getAllGroups().first { it.name == "Engineering Alpha" }
        assertEquals(listOf("Avery Stone", "Blake Rivers"), repository.getMembersByGroup(engineering.id).map { it.fullName })

        repository.getAllGroups().forEach { repository.deleteGroup(it) }
        repository.insertGroup(GroupEntity(name = "Own", description = "", colorHex = "#000000", iconName = "ic_group"))
        repository.getAllMembers().forEach { repository.deleteMember(it) }
        // One group exists and no members, and seeding is skipped, so the check looks at groups
        // alone.
        repository.prepopulateIfEmpty()
        assertEquals(1, repository.getAllGroups().size)
        assertEquals(0, repository.getMemberCount())
    }

    @Test
    fun savingAGroupDayReplacesOnlyThatGroupsRecords() = runBlocking {
        seeded()
        val (engineering, business) = repository.getAllGroups().let { groups -> groups.first { it.name == "Engineering Alpha" } to groups.first { it.name == "Business Admin" } }
        // The destructuring expects Engineering Alpha to hold at least two members, in the order
        // Avery, Blake.
        val (avery, blake) = repository.getMembersByGroup(engineering.id)
        val casey = repository.getMembersByGroup(business.id).single()
        repository.saveAttendanceList(listOf(mark(avery.id, today, PRESENT), mark(blake.id, today, PRESENT), mark(casey.id, today, ABSENT), mark(avery.id, today - day, ABSENT)))

        // Deleting first and then saving replaces the day's marks for this group only.
        repository.deleteAttendanceForGroupOnDate(engineering.id, today)
        repository.saveAttendanceList(listOf(mark(avery.id, today, LATE), mark(blake.id, today, PRESENT)))

        val saved = repository.getAttendanceForGroupOnDate(engineering.id, today)
        assertEquals(mapOf(avery.id to LATE, blake.id to PRESENT), saved.associate { it.memberId to it.status })
        // Casey's record in the other group, on the same date, survives the delete.
        assertEquals(listOf(ABSENT), repository.getAttendanceForGroupOnDate(business.id, today).map { it.status })
        // Engineering's record on the previous day also survives, since the delete matched only
        // the given date.
        assertEquals(listOf(ABSENT), repository.getAttendanceForGroupOnDate(engineering.id, today - day).map { it.status })
        assertEquals(1, repository.getStatusCountForDateFlow(today, PRESENT).first())
        assertEquals(1, repository.getStatusCountForDate(today, LATE))
        assertEquals(0, repository.getStatusCountForDate(today - day, PRESENT))
        // Traced: Casey today plus Avery the day before gives 2 ABSENT records in all dates.
        assertEquals(2, repository.getTotalStatusCount(ABSENT))
    }

    @Test
    fun recordsBetweenDatesIncludeBothEndsNewestFirst() = runBlocking {
        seeded()
        val avery = repository.getAllMembers().first { it.fullName == "Avery Stone" }
        // Records on each of the four days up to and including today.
        listOf(-3, -2, -1, 0).forEach { repository.saveAttendance(mark(avery.id, today + it * day, PRESENT)) }

        val between = repository.getAttendanceBetweenDates(today - 2 * day, today - day)
        // Both ends of the range are included, and the newest record comes first.
        assertEquals(listOf(today - day, today - 2 * day), between.map { it.date })
        // The limit of 2 keeps the two newest records.
        assertEquals(listOf(today, today - day), repository.getRecentAttendanceFlow(2).first().map { it.date })
    }

    @Test
    fun searchesMatchNameOrIdTextAnyCase() = runBlocking {
        seeded()
        // "eng" matches the ENG- ID text of Avery and Blake, not their names.
        assertEquals(listOf("Avery Stone", "Blake Rivers"), repository.searchMembersFlow("eng").first().map { it.fullName })
        assertEquals(listOf("Casey Moor"), repository.searchMembersFlow("casey").first().map { it.fullName })
        // Group search also ignores case.
        assertEquals(listOf("Staff Members"), repository.searchGroupsFlow("STAFF").first().map { it.name })
        assertTrue(repository.searchGroupsFlow("nothing").first().isEmpty())
    }

    @Test
    fun holidayIsFoundOnlyOnItsDate() = runBlocking {
        repository.insertHoliday(HolidayEntity(name = "Founders Day", date = today))
        assertTrue(repository.isHoliday(today))
        assertEquals("Founders Day", repository.getHolidayForDate(today)?.name)
        // Only the exact stored timestamp matches; a date one day later does not.
        assertFalse(repository.isHoliday(today + day))
        assertEquals(null, repository.getHolidayForDate(today - day))
    }
}
