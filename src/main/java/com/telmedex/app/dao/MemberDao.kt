/*
 * Room access to the members table: insert, update and delete by entity, lookup by id, and lists
 * ordered by fullName, either all members or one group's, plus counts and a search. The list and
 * count reads come as both Flow and suspend versions, except the search, which is Flow only.
 */
package com.telmedex.app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telmedex.app.entities.MemberEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MemberDao {
    @Insert
    suspend fun insert(member: MemberEntity): Long

    @Update
    suspend fun update(member: MemberEntity)

    @Delete
    suspend fun delete(member: MemberEntity)

    /**
     * Returns null when no member has this id.
     */
    @Query("SELECT * FROM members WHERE id = :id")
    suspend fun getMemberById(id: Long): MemberEntity?

    @Query("SELECT * FROM members ORDER BY fullName")
    fun getAllMembersFlow(): Flow<List<MemberEntity>>

    @Query("SELECT * FROM members ORDER BY fullName")
    suspend fun getAllMembers(): List<MemberEntity>

    /**
     * Filters on each member's groupId column, so members of other groups never appear.
     */
    @Query("SELECT * FROM members WHERE groupId = :groupId ORDER BY fullName")
    fun getMembersByGroupFlow(groupId: Long): Flow<List<MemberEntity>>

    @Query("SELECT * FROM members WHERE groupId = :groupId ORDER BY fullName")
    suspend fun getMembersByGroup(groupId: Long): List<MemberEntity>

    @Query("SELECT COUNT(*) FROM members")
    fun getMemberCountFlow(): Flow<Int>

    @Query("SELECT COUNT(*) FROM members")
    suspend fun getMemberCount(): Int

    /**
     * Matches the query as a substring of either fullName or memberIdText; for example, "12" finds
     * a member whose memberIdText contains 12 even if the name does not.
     */
    @Query("SELECT * FROM members WHERE fullName LIKE '%' || :query || '%' OR memberIdText LIKE '%' || :query || '%' ORDER BY fullName")
    fun searchMembersFlow(query: String): Flow<List<MemberEntity>>
}
