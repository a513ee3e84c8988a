/*
 * Turns attendance records into summary statistics for one group or for all groups. Calling
 * selectGroup updates a state flow. flatMapLatest then rebuilds the statistics from the repository
 * and cancels any computation still running for the previous selection. Both the statistics and
 * the group list are exposed as StateFlows that stay active for five seconds after the last
 * subscriber leaves.
 */
package com.telmedex.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telmedex.app.entities.GroupEntity
import com.telmedex.app.models.AttendanceStatus
import com.telmedex.app.repositories.AttendanceRepository
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class StatisticsViewModel @Inject constructor(
    private val repository: AttendanceRepository
) : ViewModel() {

    /**
     * The statistics flow checks for -1 to skip filtering by member.
     */
    private val _selectedGroupId = MutableStateFlow<Long>(-1L) // -1 for "All Groups"
    val selectedGroupId: StateFlow<Long> = _selectedGroupId.asStateFlow()

    val groups: StateFlow<List<GroupEntity>> = repository.getAllGroupsFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // Monthly trend data structure
    data class MonthlyTrendItem(val monthLabel: String, val presentRate: Float)
    data class StatsData(
        val presentCount: Float,
        val absentCount: Float,
        val lateCount: Float,
        val leaveCount: Float,
        val monthlyTrend: List<MonthlyTrendItem>
    )

    /**
     * Subscribers see the all-zero StatsData until the first computation emits. Each new group id
     * restarts the work.
     */
    val statisticsState: StateFlow<StatsData> = _selectedGroupId
        .flatMapLatest { groupId ->
            flow {
                val allAttendance = if (groupId == -1L) {
                    repository.getAllAttendance()
                } else {
                    // Filtering happens in memory against a set of member ids, so a group with no
                    // members gives empty logs, zero counts and an empty trend.
                    val members = repository.getMembersByGroup(groupId)
                    val memberIds = members.map { it.id }.toSet()
                    repository.getAllAttendance().filter { it.memberId in memberIds }
                }

                // HALF_DAY counts as present, here and in the monthly rate alike.
                val presentCount = allAttendance.count { 
                    it.status == AttendanceStatus.PRESENT || it.status == AttendanceStatus.HALF_DAY 
                }.toFloat()
                val absentCount = allAttendance.count { 
                    it.status == AttendanceStatus.ABSENT 
                }.toFloat()
                val lateCount = allAttendance.count { 
                    it.status == AttendanceStatus.LATE 
                }.toFloat()
                val leaveCount = allAttendance.count { 
                    it.status == AttendanceStatus.LEAVE 
                }.toFloat()

                // One Calendar is reused for every record and uses the device's default time zone,
                // so month boundaries follow local time.
                val calendar = Calendar.getInstance()
                // Sorting first keeps the month keys in chronological order, because groupBy
                // preserves the order in which keys are first seen.
                val groupedByMonth = allAttendance.sortedBy { it.date }.groupBy {
                    calendar.timeInMillis = it.date
                    Pair(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))
                }

                val monthlyTrend = groupedByMonth.map { (key, logs) ->
                    val totalLogs = logs.size
                    val presentLogs = logs.count { it.status == AttendanceStatus.PRESENT || it.status == AttendanceStatus.HALF_DAY }
                    // groupBy only creates non-empty groups, so the 100f branch is not reached
                    // here. For example, 3 present out of 4 logs gives 75f.
                    val presentRate = if (totalLogs > 0) (presentLogs.toFloat() / totalLogs) * 100f else 100f
                    // Calendar.MONTH is zero-based. Month 2 of a year ending in 24 gives "Mar 24",
                    // and a year ending in 05 gives 5, with no leading zero.
                    val monthLabel = "${getMonthShortName(key.second)} ${key.first % 100}"
                    MonthlyTrendItem(monthLabel, presentRate)
                }

                emit(StatsData(
                    presentCount = presentCount,
                    absentCount = absentCount,
                    lateCount = lateCount,
                    leaveCount = leaveCount,
                    monthlyTrend = monthlyTrend
                ))
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), StatsData(0f, 0f, 0f, 0f, emptyList()))

    fun selectGroup(groupId: Long) {
        _selectedGroupId.value = groupId
    }

    /**
     * Maps a zero-based Calendar month to a short label, and falls back to "Mon" for anything
     * outside 0 to 11.
     */
    private fun getMonthShortName(month: Int): String {
        return when(month) {
            0 -> "Jan"
            1 -> "Feb"
            2 -> "Mar"
            3 -> "Apr"
            4 -> "May"
            5 -> "Jun"
            6 -> "Jul"
            7 -> "Aug"
            8 -> "Sep"
            9 -> "Oct"
            10 -> "Nov"
            11 -> "Dec"
            else -> "Mon"
        }
    }
}
