/*
 * Holds one group's attendance sheet for one day. The selected group id and start-of-day date feed
 * a collector that rebuilds a member-id-to-status map from stored records. Edit methods replace
 * that map with changed copies so observers see each change, and saveAttendance writes the map
 * back to storage. loadedFor records which group and date the current map was built for. The
 * member list and holiday flag are derived from the same two selections.
 */
package com.telmedex.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telmedex.app.entities.AttendanceEntity
import com.telmedex.app.entities.GroupEntity
import com.telmedex.app.entities.MemberEntity
import com.telmedex.app.models.AttendanceStatus
import com.telmedex.app.repositories.AttendanceRepository
import com.telmedex.app.settings.PreferenceManager
import com.telmedex.app.utils.DateHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AttendanceViewModel @Inject constructor(
    private val repository: AttendanceRepository,
    private val preferenceManager: PreferenceManager
) : ViewModel() {

    // UI state
    private val _selectedGroupId = MutableStateFlow<Long>(-1L)
    /**
     * A value of -1 means no group is chosen; membersList then emits an empty list and the rebuild
     * collector skips that selection.
     */
    val selectedGroupId: StateFlow<Long> = _selectedGroupId.asStateFlow()

    /**
     * The date is cut to start of day here and in selectDate, so the loadedFor comparison and the
     * repository queries see matching timestamps.
     */
    private val _selectedDate = MutableStateFlow(DateHelper.getStartOfDayTimestamp(System.currentTimeMillis()))
    val selectedDate: StateFlow<Long> = _selectedDate.asStateFlow()

    // Available groups
    val groups: StateFlow<List<GroupEntity>> = repository.getAllGroupsFlow().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // Daily Attendance Mapping
    private val _currentAttendanceState = MutableStateFlow<Map<Long, AttendanceStatus>>(emptyMap())
    val currentAttendanceState: StateFlow<Map<Long, AttendanceStatus>> = _currentAttendanceState.asStateFlow()
    // The group and date that the map was last built for.
    private var loadedFor = Pair(-1L, 0L)

    /**
     * flatMapLatest drops a lookup still running for an older date. As a plain Flow, each
     * collector runs its own isHoliday call.
     */
    val isHolidayToday: Flow<Boolean> = _selectedDate.flatMapLatest { date ->
        flow { emit(repository.isHoliday(date)) }
    }

    // Filtered members for the selected group
    val membersList: StateFlow<List<MemberEntity>> = _selectedGroupId.flatMapLatest { groupId ->
        if (groupId == -1L) flowOf(emptyList())
        else repository.getMembersByGroupFlow(groupId)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    init {
        // Automatically fetch existing markings when group or date changes
        viewModelScope.launch {
            // Emits once both flows hold a value and again whenever either changes, so picking a
            // group or a date rebuilds the map.
            combine(_selectedGroupId, _selectedDate) { groupId, date ->
                Pair(groupId, date)
            }.collect { (groupId, date) ->
                if (groupId != -1L) {
                    // Records are fetched once; each member is then matched by a linear search.
                    // Records for ids outside the member list are ignored.
                    val records = repository.getAttendanceForGroupOnDate(groupId, date)
                    val defaultStatus = preferenceManager.defaultStatusFlow.first()
                    
                    val members = repository.getMembersByGroup(groupId)
                    val map = mutableMapOf<Long, AttendanceStatus>()
                    for (m in members) {
                        val existing = records.find { it.memberId == m.id }
                        // Example: member 7 has a stored ABSENT record and keeps ABSENT; member 8
                        // has no record and gets the preferred default.
                        map[m.id] = existing?.status ?: defaultStatus
                    }
                    _currentAttendanceState.value = map
                    // Set only after the map is published, so a save that passes the loadedFor
                    // check always sees the map for that selection.
                    loadedFor = Pair(groupId, date)
                }
            }
        }
    }

    fun selectGroup(groupId: Long) {
        _selectedGroupId.value = groupId
    }

    fun selectDate(timestamp: Long) {
        _selectedDate.value = DateHelper.getStartOfDayTimestamp(timestamp)
    }

    fun updateStatus(memberId: Long, status: AttendanceStatus) {
        val currentMap = _currentAttendanceState.value.toMutableMap()
        // An id that is not yet in the map is added and will be included in the next save.
        currentMap[memberId] = status
        _currentAttendanceState.value = currentMap
    }

    fun markAllPresent() {
        val currentMap = _currentAttendanceState.value.toMutableMap()
        // Only members already in the map change; an empty map stays empty. Replacing values under
        // existing keys does not change the key set during iteration.
        for (m in currentMap.keys) {
            currentMap[m] = AttendanceStatus.PRESENT
        }
        _currentAttendanceState.value = currentMap
    }

    fun markAllAbsent() {
        val currentMap = _currentAttendanceState.value.toMutableMap()
        for (m in currentMap.keys) {
            currentMap[m] = AttendanceStatus.ABSENT
        }
        _currentAttendanceState.value = currentMap
    }

    /**
     * Runs asynchronously because the default status is read from preferences. Storage is
     * unchanged until saveAttendance runs.
     */
    fun clearAll() {
        viewModelScope.launch {
            val defaultStatus = preferenceManager.defaultStatusFlow.first()
            val currentMap = _currentAttendanceState.value.toMutableMap()
            for (m in currentMap.keys) {
                currentMap[m] = defaultStatus
            }
            _currentAttendanceState.value = currentMap
        }
    }

    fun saveAttendance() {
        viewModelScope.launch {
            val gid = _selectedGroupId.value
            val date = _selectedDate.value
            // Reads the selection at launch time, which lets a save run with no group chosen, or
            // before the map is rebuilt for a new group or date, return without touching storage.
            if (gid == -1L || loadedFor != Pair(gid, date)) return@launch
            val marks = _currentAttendanceState.value

            // The group's records for that day are deleted first, so the insert below replaces
            // them rather than adding duplicates.
            repository.deleteAttendanceForGroupOnDate(gid, date)

            // Produces one entity per map entry; for example, {1: PRESENT, 2: ABSENT} yields two
            // records, both stamped with the selected date.
            val withTimestamp = marks.map { (memberId, status) ->
                AttendanceEntity(
                    memberId = memberId,
                    date = date,
                    status = status
                )
            }
            repository.saveAttendanceList(withTimestamp)
        }
    }
}
