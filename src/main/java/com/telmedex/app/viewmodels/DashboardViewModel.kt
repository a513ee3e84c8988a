/*
 * Turns AttendanceRepository flows into StateFlows for a dashboard: group and member totals,
 * today's per-status attendance counts, and a list of recent attendance joined with member and
 * group data. Each flow stays active while collected and for 5 seconds after its last collector
 * leaves, then restarts from the repository on the next collection.
 */
package com.telmedex.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telmedex.app.adapters.RecentActivityAdapter
import com.telmedex.app.models.AttendanceStatus
import com.telmedex.app.repositories.AttendanceRepository
import com.telmedex.app.utils.DateHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val repository: AttendanceRepository
) : ViewModel() {

    /**
     * Property initializers below run after this block, but the launched seeding is asynchronous,
     * so the flows may be created before seeding finishes.
     */
    init {
        // Prepopulate data if empty
        viewModelScope.launch {
            repository.prepopulateIfEmpty()
        }
    }

    /**
     * Collectors see 0 until the repository's first emission.
     */
    val totalGroups: StateFlow<Int> = repository.getGroupCountFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    val totalMembers: StateFlow<Int> = repository.getMemberCountFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    /**
     * The day is fixed when the view model is built, so this and the three counts below keep
     * counting that day for the view model's lifetime.
     */
    val presentToday: StateFlow<Int> = repository.getStatusCountForDateFlow(getTodayStart(), AttendanceStatus.PRESENT)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    val absentToday: StateFlow<Int> = repository.getStatusCountForDateFlow(getTodayStart(), AttendanceStatus.ABSENT)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    val lateToday: StateFlow<Int> = repository.getStatusCountForDateFlow(getTodayStart(), AttendanceStatus.LATE)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    val leaveToday: StateFlow<Int> = repository.getStatusCountForDateFlow(getTodayStart(), AttendanceStatus.LEAVE)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    /**
     * When the 25 newest records change, flatMapLatest cancels any lookup still running for the
     * previous list.
     */
    val recentActivity: StateFlow<List<RecentActivityAdapter.LogItem>> =
        repository.getRecentAttendanceFlow(25).flatMapLatest { attendances ->
            flow {
                // Each record costs a member lookup and possibly a group lookup, so up to 50
                // suspending calls per emission.
                emit(attendances.mapNotNull { attendance ->
                    val member = repository.getMemberById(attendance.memberId)
                    // A record whose member is not found is dropped, so the list can hold fewer
                    // than 25 items.
                    if (member != null) {
                        // A missing group keeps the row and shows "Unknown Group" instead.
                        val group = repository.getGroupById(member.groupId)
                        RecentActivityAdapter.LogItem(
                            log = attendance,
                            member = member,
                            groupName = group?.name ?: "Unknown Group"
                        )
                    } else null
                })
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Computed anew on each call; the four status fields above call it once each.
     */
    private fun getTodayStart(): Long = DateHelper.getStartOfDayTimestamp(System.currentTimeMillis())
}
