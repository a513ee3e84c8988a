/*
 * Declares the Room database over four entity tables and exposes one DAO per table. Version 1 with
 * exportSchema off means Room writes no schema file.
 */
package com.telmedex.app.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.telmedex.app.dao.AttendanceDao
import com.telmedex.app.dao.GroupDao
import com.telmedex.app.dao.HolidayDao
import com.telmedex.app.dao.MemberDao
import com.telmedex.app.entities.AttendanceEntity
import com.telmedex.app.entities.GroupEntity
import com.telmedex.app.entities.HolidayEntity
import com.telmedex.app.entities.MemberEntity

@Database(
    entities = [GroupEntity::class, MemberEntity::class, AttendanceEntity::class, HolidayEntity::class],
    version = 1,
    exportSchema = false
)
/**
 * Abstract because Room supplies the concrete subclass and the DAO implementations behind these
 * methods.
 */
abstract class AttendanceDatabase : RoomDatabase() {
    abstract fun groupDao(): GroupDao
    abstract fun memberDao(): MemberDao
    abstract fun attendanceDao(): AttendanceDao
    abstract fun holidayDao(): HolidayDao
}
