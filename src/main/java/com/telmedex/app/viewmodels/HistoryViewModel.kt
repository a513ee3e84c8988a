/*
 * Builds a filtered attendance history for the UI from four filter flows: a search text, a group
 * id, a status and a date range. Any change to a filter re-runs the pipeline, which asks the
 * repository for attendance in the date range. Each row is then joined with its member and group
 * and kept only if it passes every filter. The setters are the only way to change the filters, and
 * `historyLogs` and `groups` are shared while the UI observes them.
 */
package com.telmedex.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telmedex.app.entities.AttendanceEntity
import com.telmedex.app.entities.GroupEntity
import com.telmedex.app.entities.MemberEntity
import com.telmedex.app.models.AttendanceStatus
import com.telmedex.app.repositories.AttendanceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val repository: AttendanceRepository
) : ViewModel() {

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    /**
     * -1 means all groups: `historyLogs` skips the group check while this holds -1.
     */
    private val _filterGroupId = MutableStateFlow<Long>(-1L)
    val filterGroupId: StateFlow<Long> = _filterGroupId.asStateFlow()

    private val _filterStatus = MutableStateFlow<AttendanceStatus?>(null)
    val filterStatus: StateFlow<AttendanceStatus?> = _filterStatus.asStateFlow()

    // Date range (start, end); a null bound means unbounded
    private val _dateRange = MutableStateFlow<Pair<Long?, Long?>>(null to null)
    val dateRange: StateFlow<Pair<Long?, Long?>> = _dateRange.asStateFlow()

    /**
     * Starts as an empty list until the repository emits, and stops collecting 5 seconds after the
     * last subscriber leaves.
     */
    val groups: StateFlow<List<GroupEntity>> = repository.getAllGroupsFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // Main history log with compounded filters
    data class HistoryLogItem(
        val attendance: AttendanceEntity,
        val member: MemberEntity,
        val groupName: String
    )

    /**
     * `combine` emits with the latest value of all four filters whenever one of them changes.
     * `flatMapLatest` then cancels the previous repository query before starting the new one.
     */
    val historyLogs: StateFlow<List<HistoryLogItem>> = combine(
        _searchQuery,
        _filterGroupId,
        _filterStatus,
        _dateRange
    ) { query, groupId, status, dates ->
        Quadruple(query, groupId, status, dates)
    }.flatMapLatest { (query, groupId, status, dates) ->
        val start = dates.first ?: 0L
        // A null bound widens the query, so a range of (null, 1000) asks for 0 through 1000.
        val end = dates.second ?: Long.MAX_VALUE
        
        repository.getAttendanceBetweenDatesFlow(start, end).transform { attendanceList ->
            val result = mutableListOf<HistoryLogItem>()
            for (attendance in attendanceList) {
                // Rows whose member or group lookup returns null are dropped rather than shown
                // without a group name.
                val member = repository.getMemberById(attendance.memberId) ?: continue
                val group = repository.getGroupById(member.groupId) ?: continue

                // Filter by Group
                if (groupId != -1L && member.groupId != groupId) continue
                
                // Filter by Status
                if (status != null && attendance.status != status) continue
                
                // Filter by Search Query (Member name or ID text matching)
                if (query.isNotEmpty()) {
                    // This is a case-insensitive substring match, so the query "ANN" matches a
                    // name "Joanna". An empty query skips the name and code check entirely.
                    val matchName = member.fullName.lowercase().contains(query.lowercase())
                    val matchCode = member.memberIdText.lowercase().contains(query.lowercase())
                    if (!matchName && !matchCode) continue
                }

                result.add(HistoryLogItem(attendance, member, group.name))
            }
            // Emits one complete list, possibly empty, for each list the repository emits.
            emit(result)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Setting the same value again does not re-query, because `MutableStateFlow` ignores
     * assignments equal to its current value.
     */
    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun setFilterGroup(groupId: Long) {
        _filterGroupId.value = groupId
    }

    fun setFilterStatus(status: AttendanceStatus?) {
        _filterStatus.value = status
    }

    fun setDateRange(startDate: Long?, endDate: Long?) {
        _dateRange.value = startDate to endDate
    }
}
