/*
 * Holds the member list screen's state: search text, a group filter and a sort key, each in its
 * own StateFlow. Any change to the three re-runs the repository query, and the result is narrowed
 * by group and sorted before the screen gets it. Member writes run in viewModelScope without
 * waiting for a result. A separate flow turns one member's attendance logs into counts and a
 * percentage.
 */
package com.telmedex.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telmedex.app.entities.AttendanceEntity
import com.telmedex.app.entities.GroupEntity
import com.telmedex.app.entities.MemberEntity
import com.telmedex.app.models.AttendanceStatus
import com.telmedex.app.repositories.AttendanceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MemberViewModel @Inject constructor(
    private val repository: AttendanceRepository
) : ViewModel() {

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    /**
     * -1L means no group filter; both the query choice and the later post-filter test for it.
     */
    private val _filterGroupId = MutableStateFlow<Long>(-1L)
    val filterGroupId: StateFlow<Long> = _filterGroupId.asStateFlow()

    /**
     * Only "Date" and "ID" are matched; any other value falls back to a case-insensitive name
     * sort.
     */
    private val _sortBy = MutableStateFlow("Name")
    val sortBy: StateFlow<String> = _sortBy.asStateFlow()

    /**
     * WhileSubscribed(5000) keeps the upstream query alive for 5 seconds after the last collector
     * leaves, so a quick resubscribe does not restart it.
     */
    val groups: StateFlow<List<GroupEntity>> = repository.getAllGroupsFlow().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptyList()
    )

    val members: StateFlow<List<MemberEntity>>

    init {
        // flatMapLatest cancels the previous repository flow whenever any input changes, so
        // results from an old query or filter are never emitted.
        members = combine(
            _searchQuery,
            _filterGroupId,
            _sortBy
        ) { query, groupId, sort ->
            Triple(query, groupId, sort)
        }.flatMapLatest { (query, groupId, sort) ->
            val baseFlow = if (query.isEmpty()) {
                if (groupId == -1L) {
                    repository.getAllMembersFlow()
                } else {
                    repository.getMembersByGroupFlow(groupId)
                }
            } else {
                // A search does not narrow by group in the query itself; the group is applied in
                // the map below.
                repository.searchMembersFlow(query)
            }

            baseFlow.map { list ->
                // Further filter by group if a search query was performed and groupId is specified
                val filteredByGroup = if (query.isNotEmpty() && groupId != -1L) {
                    // For example, query "ann" with groupId 3 takes searchMembersFlow("ann") and
                    // keeps only rows whose groupId is 3.
                    list.filter { it.groupId == groupId }
                } else {
                    list
                }

                // Sort items based on selected criteria
                when (sort) {
                    "Date" -> filteredByGroup.sortedByDescending { it.joinDate }
                    "ID" -> filteredByGroup.sortedBy { it.memberIdText }
                    else -> filteredByGroup.sortedBy { it.fullName.lowercase() }
                }
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )
    }

    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun setFilterGroup(groupId: Long) {
        _filterGroupId.value = groupId
    }

    fun setSortBy(sort: String) {
        _sortBy.value = sort
    }

    fun saveMember(member: MemberEntity) {
        viewModelScope.launch {
            // An id of 0 is taken as a member not yet stored, so it is inserted; any other id
            // updates the existing row.
            if (member.id == 0L) {
                repository.insertMember(member)
            } else {
                repository.updateMember(member)
            }
        }
    }

    fun deleteMember(member: MemberEntity) {
        viewModelScope.launch {
            repository.deleteMember(member)
        }
    }

    /**
     * A one-shot read; later changes to the member are not observed.
     */
    suspend fun getMemberById(id: Long): MemberEntity? {
        return repository.getMemberById(id)
    }

    // Specific member attendance history & percentage/metrics
    fun getMemberAttendanceStats(memberId: Long): Flow<MemberStats> = flow {
        // Collecting inside the flow builder re-emits fresh stats each time the member's
        // attendance list changes.
        repository.getAttendanceForMemberFlow(memberId).collect { logs ->
            val total = logs.size
            // HALF_DAY counts as present. The rate is truncated by toInt: 3 present-or-half-day
            // out of 7 gives 42.857, reported as 42.
            val pCount = logs.count { it.status == AttendanceStatus.PRESENT || it.status == AttendanceStatus.HALF_DAY }
            val aCount = logs.count { it.status == AttendanceStatus.ABSENT }
            val lCount = logs.count { it.status == AttendanceStatus.LATE }
            val vCount = logs.count { it.status == AttendanceStatus.LEAVE }
            val attnRate = if (total > 0) {
                ((pCount.toFloat() / total) * 100).toInt()
            } else {
                100 // default 100 if no tracked history
            }
            emit(
                MemberStats(
                    rate = attnRate,
                    presentCount = pCount,
                    absentCount = aCount,
                    lateCount = lCount,
                    leaveCount = vCount,
                    history = logs
                )
            )
        }
    }

    /**
     * Bundles one member's computed counts with the raw logs they came from, so the screen can
     * show both.
     */
    data class MemberStats(
        val rate: Int,
        val presentCount: Int,
        val absentCount: Int,
        val lateCount: Int,
        val leaveCount: Int,
        val history: List<AttendanceEntity>
    )
}
