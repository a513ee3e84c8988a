/*
 * Defines the Room row stored in the members table, one per member, each tied to a group by
 * groupId.
 */
package com.telmedex.app.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 0 so Room assigns a new key on insert.
 */
@Entity(tableName = "members")
data class MemberEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val photoPath: String? = null,
    val fullName: String,
    val memberIdText: String,
    val mobileNumber: String,
    val email: String,
    val address: String,
    val notes: String,
    val joinDate: Long,
    val groupId: Long
)
