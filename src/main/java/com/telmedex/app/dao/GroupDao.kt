/*
 * Room access to the groups table: insert, update and delete by entity, lookup by id, and
 * name-ordered lists, counts and a substring search, with lists and counts also offered as Flows.
 */
package com.telmedex.app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telmedex.app.entities.GroupEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface GroupDao {
    @Insert
    suspend fun insert(group: GroupEntity): Long

    @Update
    suspend fun update(group: GroupEntity)

    @Delete
    suspend fun delete(group: GroupEntity)

    /**
     * The table name is backquoted because groups clashes with SQL keywords; returns null when no
     * group has this id.
     */
    @Query("SELECT * FROM `groups` WHERE id = :id")
    suspend fun getGroupById(id: Long): GroupEntity?

    @Query("SELECT * FROM `groups` ORDER BY name")
    fun getAllGroupsFlow(): Flow<List<GroupEntity>>

    @Query("SELECT * FROM `groups` ORDER BY name")
    suspend fun getAllGroups(): List<GroupEntity>

    @Query("SELECT COUNT(*) FROM `groups`")
    fun getGroupCountFlow(): Flow<Int>

    @Query("SELECT COUNT(*) FROM `groups`")
    suspend fun getGroupCount(): Int

    /**
     * The query is wrapped in % on both sides, so "art" matches "Smart Club"; SQLite's LIKE
     * ignores ASCII case, and % or _ typed in the query act as wildcards.
     */
    @Query("SELECT * FROM `groups` WHERE name LIKE '%' || :query || '%' ORDER BY name")
    fun searchGroupsFlow(query: String): Flow<List<GroupEntity>>
}
