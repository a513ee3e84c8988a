/*
 * Shows the attendance records of one chosen day on a calendar screen. selectDate cuts a timestamp
 * to its start of day, and dateLogs loads that day's attendance, pairs each record with its member
 * and group name, and publishes the list as a StateFlow. Deletion goes to the repository in a
 * coroutine tied to the ViewModel's lifecycle.
 */
package com.telmedex.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telmedex.app.entities.AttendanceEntity
import com.telmedex.app.entities.MemberEntity
import com.telmedex.app.repositories.AttendanceRepository
import com.telmedex.app.utils.DateHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CalendarViewModel @Inject constructor(
    private val repository: AttendanceRepository
) : ViewModel() {

    // Holds the currently selected date (midnight timestamp)
    private val _selectedDate = MutableStateFlow(DateHelper.getStartOfDayTimestamp(System.currentTimeMillis()))
    val selectedDate: StateFlow<Long> = _selectedDate.asStateFlow()

    // Reactively fetches the attendance logs + member info for the selected date
    val dateLogs: StateFlow<List<CalendarLogItem>> = _selectedDate
        .flatMapLatest { timestamp ->
            repository.getAttendanceForDateFlow(timestamp).map { attendances ->
                attendances.mapNotNull { att ->
                    val member = repository.getMemberById(att.memberId)
                    if (member != null) {
                        // A missing group keeps the record under a fallback name, but a missing
                        // member drops it.
                        val group = repository.getGroupById(member.groupId)
                        CalendarLogItem(
                            attendance = att,
                            member = member,
                            groupName = group?.name ?: "Unknown Group"
                        )
                    } else {
                        null // Skip if member no longer exists
                    }
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun selectDate(timestamp: Long) {
        // Two picks on one day, say at 09:00 and 17:30, give the same value, so the StateFlow
        // ignores the repeat and no new query runs.
        _selectedDate.value = DateHelper.getStartOfDayTimestamp(timestamp)
    }

    fun deleteAttendanceRecord(log: AttendanceEntity) {
        viewModelScope.launch {
            repository.deleteAttendance(log)
        }
    }

    data class CalendarLogItem(
        val attendance: AttendanceEntity,
        val member: MemberEntity,
        val groupName: String
    )
}
