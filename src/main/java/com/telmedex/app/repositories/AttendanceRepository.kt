/*
 * Acts as the single injected entry point for groups, members, attendance records and holidays,
 * forwarding each call to the matching DAO. Most reads come in pairs: a non-suspending function
 * returning a Flow for callers that collect over time, and a suspend function returning one list
 * or value. Its only logic of its own turns a holiday count into a Boolean and seeds sample data.
 * Seeding inserts groups first so that their returned ids can be attached to the members placed in
 * them.
 */
package com.telmedex.app.repositories

import com.telmedex.app.dao.AttendanceDao
import com.telmedex.app.dao.GroupDao
import com.telmedex.app.dao.HolidayDao
import com.telmedex.app.dao.MemberDao
import com.telmedex.app.entities.AttendanceEntity
import com.telmedex.app.entities.GroupEntity
import com.telmedex.app.entities.HolidayEntity
import com.telmedex.app.entities.MemberEntity
import com.telmedex.app.models.AttendanceStatus
import com.telmedex.app.settings.PreferenceManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Singleton scope lets every injection site share one instance and the same DAO references.
 */
@Singleton
class AttendanceRepository @Inject constructor(
    private val groupDao: GroupDao,
    private val memberDao: MemberDao,
    private val attendanceDao: AttendanceDao,
    private val holidayDao: HolidayDao,
    private val preferenceManager: PreferenceManager
) {

    // --- GROUPS ---
    suspend fun insertGroup(group: GroupEntity): Long = groupDao.insert(group)
    suspend fun updateGroup(group: GroupEntity) {
        groupDao.update(group)
    }
    suspend fun deleteGroup(group: GroupEntity) {
        groupDao.delete(group)
    }
    /**
     * The return type is inferred from the DAO call, so it follows any change to that DAO
     * signature.
     */
    suspend fun getGroupById(id: Long) = groupDao.getGroupById(id)
    fun getAllGroupsFlow(): Flow<List<GroupEntity>> = groupDao.getAllGroupsFlow()
    suspend fun getAllGroups(): List<GroupEntity> = groupDao.getAllGroups()
    fun getGroupCountFlow(): Flow<Int> = groupDao.getGroupCountFlow()
    /**
     * The query string is handed on unchanged, so any trimming or wildcard handling has to happen
     * in the caller or the DAO.
     */
    fun searchGroupsFlow(query: String): Flow<List<GroupEntity>> = groupDao.searchGroupsFlow(query)

    // --- MEMBERS ---
    suspend fun insertMember(member: MemberEntity): Long = memberDao.insert(member)
    suspend fun updateMember(member: MemberEntity) {
        memberDao.update(member)
    }
    suspend fun deleteMember(member: MemberEntity) {
        memberDao.delete(member)
    }
    suspend fun getMemberById(id: Long) = memberDao.getMemberById(id)
    fun getAllMembersFlow(): Flow<List<MemberEntity>> = memberDao.getAllMembersFlow()
    suspend fun getAllMembers(): List<MemberEntity> = memberDao.getAllMembers()
    /**
     * Flow counterpart of getMembersByGroup below, for callers that keep observing one group's
     * members.
     */
    fun getMembersByGroupFlow(groupId: Long): Flow<List<MemberEntity>> = memberDao.getMembersByGroupFlow(groupId)
    suspend fun getMembersByGroup(groupId: Long): List<MemberEntity> = memberDao.getMembersByGroup(groupId)
    fun getMemberCountFlow(): Flow<Int> = memberDao.getMemberCountFlow()
    suspend fun getMemberCount(): Int = memberDao.getMemberCount()
    fun searchMembersFlow(query: String): Flow<List<MemberEntity>> = memberDao.searchMembersFlow(query)

    // --- ATTENDANCE ---
    suspend fun saveAttendance(attendance: AttendanceEntity): Long = attendanceDao.insert(attendance)
    suspend fun deleteAttendance(attendance: AttendanceEntity) {
        attendanceDao.delete(attendance)
    }

    /**
     * Passes the whole list in one DAO call rather than looping over saveAttendance, and an empty
     * list is forwarded as is.
     */
    suspend fun saveAttendanceList(attendanceList: List<AttendanceEntity>) {
        attendanceDao.insertAll(attendanceList)
    }

    /**
     * Narrowed by both group id and date, so any other group's records for the same date fall
     * outside this call's arguments.
     */
    suspend fun deleteAttendanceForGroupOnDate(groupId: Long, date: Long) {
        attendanceDao.deleteAttendanceForGroupOnDate(groupId, date)
    }

    /**
     * Dates here and in the other date-keyed methods are raw Long values, so a caller must
     * normalise a day the same way when writing and when querying it.
     */
    fun getAttendanceForDateFlow(date: Long): Flow<List<AttendanceEntity>> = attendanceDao.getAttendanceForDateFlow(date)
    suspend fun getAttendanceForDate(date: Long): List<AttendanceEntity> = attendanceDao.getAttendanceForDate(date)

    fun getAttendanceForGroupOnDateFlow(groupId: Long, date: Long): Flow<List<AttendanceEntity>> = attendanceDao.getAttendanceForGroupOnDateFlow(groupId, date)
    suspend fun getAttendanceForGroupOnDate(groupId: Long, date: Long): List<AttendanceEntity> = attendanceDao.getAttendanceForGroupOnDate(groupId, date)

    fun getAttendanceForMemberFlow(memberId: Long): Flow<List<AttendanceEntity>> = attendanceDao.getAttendanceForMemberFlow(memberId)
    suspend fun getAttendanceForMember(memberId: Long): List<AttendanceEntity> = attendanceDao.getAttendanceForMember(memberId)

    /**
     * The limit goes straight to the DAO, so any handling of zero or negative values is left to
     * the DAO.
     */
    fun getRecentAttendanceFlow(limit: Int): Flow<List<AttendanceEntity>> = attendanceDao.getRecentAttendanceFlow(limit)

    /**
     * The enum is passed to the DAO as is, and the DAO decides how a status is stored and
     * compared.
     */
    fun getStatusCountForDateFlow(date: Long, status: AttendanceStatus): Flow<Int> = attendanceDao.getStatusCountForDateFlow(date, status)
    suspend fun getStatusCountForDate(date: Long, status: AttendanceStatus): Int = attendanceDao.getStatusCountForDate(date, status)
    suspend fun getTotalStatusCount(status: AttendanceStatus): Int = attendanceDao.getTotalStatusCount(status)

    /**
     * Whether startDate and endDate are inclusive is decided by the DAO query, not here.
     */
    fun getAttendanceBetweenDatesFlow(startDate: Long, endDate: Long): Flow<List<AttendanceEntity>> = attendanceDao.getAttendanceBetweenDatesFlow(startDate, endDate)
    suspend fun getAttendanceBetweenDates(startDate: Long, endDate: Long): List<AttendanceEntity> = attendanceDao.getAttendanceBetweenDates(startDate, endDate)
    suspend fun getAllAttendance(): List<AttendanceEntity> = attendanceDao.getAllAttendance()

    // --- HOLIDAYS ---
    suspend fun insertHoliday(holiday: HolidayEntity): Long = holidayDao.insert(holiday)
    suspend fun updateHoliday(holiday: HolidayEntity) {
        holidayDao.update(holiday)
    }
    suspend fun deleteHoliday(holiday: HolidayEntity) {
        holidayDao.delete(holiday)
    }
    fun getAllHolidaysFlow(): Flow<List<HolidayEntity>> = holidayDao.getAllHolidaysFlow()
    suspend fun getAllHolidays(): List<HolidayEntity> = holidayDao.getAllHolidays()
    /**
     * Nullable, for a date with no holiday entry.
     */
    suspend fun getHolidayForDate(date: Long): HolidayEntity? = holidayDao.getHolidayForDate(date)
    /**
     * Turns the DAO's count into a Boolean, so a count of 2 yields true and a count of 0 yields
     * false.
     */
    suspend fun isHoliday(date: Long): Boolean = holidayDao.isHoliday(date) > 0

    // --- DATABASE POPULATION ---
    suspend fun prepopulateIfEmpty() {
        // Only the group count gates seeding: existing groups with no members add nothing, while
        // deleting every group makes the next call seed all sample data again.
        if (groupDao.getGroupCount() == 0) {
            // Seed groups
            val sampleGroups = listOf(
                GroupEntity(name = "Engineering Alpha", description = "Undergraduate engineering batch", colorHex = "#EF5350", iconName = "ic_group"),
                GroupEntity(name = "Business Admin", description = "MBA marketing class", colorHex = "#42A5F5", iconName = "ic_business"),
                GroupEntity(name = "Staff Members", description = "Office and administrative staff", colorHex = "#66BB6A", iconName = "ic_staff")
            )
            // The map inserts the groups one at a time in list order, so groupIds[0], [1] and [2]
            // are the ids of the three groups above, in that order, and the members index into
            // them.
            val groupIds = sampleGroups.map { groupDao.insert(it) }

            // Seed members
            val sampleMembers = listOf(
                MemberEntity(fullName = "Avery Stone", memberIdText = "ENG-001", mobileNumber = "+15550100001", email = "avery.stone@campus.example", address = "123 Campus Lane, City", notes = "Class representative", joinDate = System.currentTimeMillis() - 86400000L * 30, groupId = groupIds[0]),
                MemberEntity(fullName = "Blake Rivers", memberIdText = "ENG-002", mobileNumber = "+15550100002", email = "blake.rivers@campus.example", address = "456 Dormitory West, City", notes = "Prefers email contact", joinDate = System.currentTimeMillis() - 86400000L * 28, groupId = groupIds[0]),
                MemberEntity(fullName = "Casey Moor", memberIdText = "MKT-101", mobileNumber = "+15550100003", email = "casey.moor@school.example", address = "789 City Plaza Suite, City", notes = "Part-time student", joinDate = System.currentTimeMillis() - 86400000L * 15, groupId = groupIds[1]),
                MemberEntity(fullName = "Drew Lark", memberIdText = "STF-990", mobileNumber = "+15550100004", email = "drew.l@office.example", address = "101 Office HQ Way, City", notes = "Operations manager", joinDate = System.currentTimeMillis() - 86400000L * 365, groupId = groupIds[2])
            )
            // Each joinDate is the current time minus days times 86,400,000 milliseconds, so 30
            // days places it 2,592,000,000 ms in the past, and the member ids returned by insert
            // are discarded.
            sampleMembers.forEach { memberDao.insert(it) }
        }
    }
}
