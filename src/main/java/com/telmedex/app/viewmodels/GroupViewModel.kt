package com.telmedex.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telmedex.app.entities.GroupEntity
import com.telmedex.app.repositories.AttendanceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.shareIn

@HiltViewModel
class GroupViewModel @Inject constructor(
    private val repository: AttendanceRepository
) : ViewModel() {

    /**
     * Each new query cancels the previous search through flatMapLatest. The shared list stays
     * subscribed for 5 seconds after the last collector leaves, so a quick configuration change
     * does not restart the query.
     */
    private val _searchQuery = MutableStateFlow("")

    /**
     * An empty query matches every group. Shared without an initial value, so the list screen
     * never takes a not-yet-loaded list for "no groups".
     */
    val groups: SharedFlow<List<GroupEntity>> = _searchQuery
        .flatMapLatest { repository.searchGroupsFlow(it) }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), replay = 1)

    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    /**
     * Suspends until the row is written, so the caller can leave the screen (and clear this view
     * model) without cancelling the write.
     */
    suspend fun saveGroup(group: GroupEntity) {
        // An id of 0 marks a group not yet stored. Any other id updates that existing row.
        if (group.id == 0L) {
            repository.insertGroup(group)
        } else {
            repository.updateGroup(group)
        }
    }

    suspend fun deleteGroup(group: GroupEntity) {
        repository.deleteGroup(group)
    }

    suspend fun getGroupById(id: Long): GroupEntity? = repository.getGroupById(id)
}
