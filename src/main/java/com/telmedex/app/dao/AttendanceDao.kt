/*
 * Room data access for the attendance table. Most read queries come in pairs: a Flow version that
 * emits again whenever the queried tables change, and a suspend version that returns one snapshot.
 * Group filters go through the members table and keep rows whose memberId belongs to a member of
 * that group. Dates are Long values matched with exact equality, so callers must pass them
 * normalized the same way they were stored.
 */
package com.telmedex.app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.telmedex.app.entities.AttendanceEntity
import com.telmedex.app.models.AttendanceStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface AttendanceDao {
    /**
     * Returns the new row id that Room reports for the insert.
     */
    @Insert
    suspend fun insert(attendance: AttendanceEntity): Long

    @Insert
    suspend fun insertAll(attendanceList: List<AttendanceEntity>)

    @Delete
    suspend fun delete(attendance: AttendanceEntity)

    /**
     * The subquery checks group membership when the delete runs, so it removes records by each
     * member's current groupId.
     */
    @Query("DELETE FROM attendance WHERE date = :date AND memberId IN (SELECT id FROM members WHERE groupId = :groupId)")
    suspend fun deleteAttendanceForGroupOnDate(groupId: Long, date: Long)

    @Query("SELECT * FROM attendance WHERE date = :date ORDER BY id")
    fun getAttendanceForDateFlow(date: Long): Flow<List<AttendanceEntity>>

    @Query("SELECT * FROM attendance WHERE date = :date ORDER BY id")
    suspend fun getAttendanceForDate(date: Long): List<AttendanceEntity>

    @Query("SELECT * FROM attendance WHERE date = :date AND memberId IN (SELECT id FROM members WHERE groupId = :groupId) ORDER BY id")
    fun getAttendanceForGroupOnDateFlow(groupId: Long, date: Long): Flow<List<AttendanceEntity>>

    @Query("SELECT * FROM attendance WHERE date = :date AND memberId IN (SELECT id FROM members WHERE groupId = :groupId) ORDER BY id")
    suspend fun getAttendanceForGroupOnDate(groupId: Long, date: Long): List<AttendanceEntity>

    /**
     * Newest date first, and within one date the higher id first.
     */
    @Query("SELECT * FROM attendance WHERE memberId = :memberId ORDER BY date DESC, id DESC")
    fun getAttendanceForMemberFlow(memberId: Long): Flow<List<AttendanceEntity>>

    @Query("SELECT * FROM attendance WHERE memberId = :memberId ORDER BY date DESC, id DESC")
    suspend fun getAttendanceForMember(memberId: Long): List<AttendanceEntity>

    /**
     * limit caps the row count; for example, 10 returns the ten rows newest by date, then by id.
     */
    @Query("SELECT * FROM attendance ORDER BY date DESC, id DESC LIMIT :limit")
    fun getRecentAttendanceFlow(limit: Int): Flow<List<AttendanceEntity>>

    /**
     * Counts one status on one day; the Flow emits a new count after any change to attendance.
     */
    @Query("SELECT COUNT(*) FROM attendance WHERE date = :date AND status = :status")
    fun getStatusCountForDateFlow(date: Long, status: AttendanceStatus): Flow<Int>

    @Query("SELECT COUNT(*) FROM attendance WHERE date = :date AND status = :status")
    suspend fun getStatusCountForDate(date: Long, status: AttendanceStatus): Int

    @Query("SELECT COUNT(*) FROM attendance WHERE status = :status")
    suspend fun getTotalStatusCount(status: AttendanceStatus): Int

    /**
     * BETWEEN includes both ends, so records dated exactly startDate or endDate are returned.
     */
    @Query("SELECT * FROM attendance WHERE date BETWEEN :startDate AND :endDate ORDER BY date DESC, id DESC")
    fun getAttendanceBetweenDatesFlow(startDate: Long, endDate: Long): Flow<List<AttendanceEntity>>

    @Query("SELECT * FROM attendance WHERE date BETWEEN :startDate AND :endDate ORDER BY date DESC, id DESC")
    suspend fun getAttendanceBetweenDates(startDate: Long, endDate: Long): List<AttendanceEntity>

    /**
     * Loads the whole table in one list with no limit.
     */
    @Query("SELECT * FROM attendance ORDER BY date DESC, id DESC")
    suspend fun getAllAttendance(): List<AttendanceEntity>
}
