/*
 * Tells the singleton component how to build the Room database, its four DAOs and the repository.
 * The database and the repository are scoped @Singleton, so one instance of each serves the whole
 * app. The DAO providers are unscoped, but each fetches its DAO from that one database.
 */
package com.telmedex.app.di

import android.content.Context
import androidx.room.Room
import com.telmedex.app.dao.AttendanceDao
import com.telmedex.app.dao.GroupDao
import com.telmedex.app.dao.HolidayDao
import com.telmedex.app.dao.MemberDao
import com.telmedex.app.database.AttendanceDatabase
import com.telmedex.app.repositories.AttendanceRepository
import com.telmedex.app.settings.PreferenceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The name my_attendance.db fixes the file the data lives in; a different name opens a
     * separate, empty database.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AttendanceDatabase =
        Room.databaseBuilder(context, AttendanceDatabase::class.java, "my_attendance.db").build()

    /**
     * Unscoped, but each call returns the DAO of the single scoped database.
     */
    @Provides
    fun provideGroupDao(db: AttendanceDatabase): GroupDao = db.groupDao()

    @Provides
    fun provideMemberDao(db: AttendanceDatabase): MemberDao = db.memberDao()

    @Provides
    fun provideAttendanceDao(db: AttendanceDatabase): AttendanceDao = db.attendanceDao()

    @Provides
    fun provideHolidayDao(db: AttendanceDatabase): HolidayDao = db.holidayDao()

    @Provides
    @Singleton
    fun provideRepository(
        groupDao: GroupDao,
        memberDao: MemberDao,
        attendanceDao: AttendanceDao,
        holidayDao: HolidayDao,
        preferenceManager: PreferenceManager
    ): AttendanceRepository = AttendanceRepository(groupDao, memberDao, attendanceDao, holidayDao, preferenceManager)
}
