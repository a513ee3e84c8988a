/*
 * Room access to the holidays table, with lists ordered by date and single-day lookups by an exact
 * Long date.
 */
package com.telmedex.app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telmedex.app.entities.HolidayEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface HolidayDao {
    @Insert
    suspend fun insert(holiday: HolidayEntity): Long

    @Update
    suspend fun update(holiday: HolidayEntity)

    @Delete
    suspend fun delete(holiday: HolidayEntity)

    @Query("SELECT * FROM holidays ORDER BY date")
    fun getAllHolidaysFlow(): Flow<List<HolidayEntity>>

    @Query("SELECT * FROM holidays ORDER BY date")
    suspend fun getAllHolidays(): List<HolidayEntity>

    /**
     * LIMIT 1 returns one holiday when several share a date, and null when none does.
     */
    @Query("SELECT * FROM holidays WHERE date = :date LIMIT 1")
    suspend fun getHolidayForDate(date: Long): HolidayEntity?

    @Query("SELECT COUNT(*) FROM holidays WHERE date = :date")
    suspend fun isHoliday(date: Long): Int
}
