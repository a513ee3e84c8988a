package com.telmedex.app.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The group form writes colorHex as "#RRGGBB", and id 0 inserts a new row.
 */
@Entity(tableName = "groups")
data class GroupEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val description: String,
    val colorHex: String,
    val iconName: String
)
