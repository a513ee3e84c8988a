package com.telmedex.app.entities

/**
 * Only id and photoPath have defaults, 0 and null respectively.
 */
data class MemberEntity(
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
