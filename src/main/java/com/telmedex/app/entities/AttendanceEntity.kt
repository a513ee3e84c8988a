package com.telmedex.app.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telmedex.app.models.AttendanceStatus

/**
 * The default id of 0 makes Room assign a fresh key on insert.
 */
@Entity(tableName = "attendance")
data class AttendanceEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val memberId: Long,
    val date: Long,
    val status: AttendanceStatus
)
