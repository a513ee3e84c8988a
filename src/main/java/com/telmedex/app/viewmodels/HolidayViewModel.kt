/*
 * Exposes the repository's holiday list, and adds or deletes holidays without making the caller
 * wait for the write.
 */
package com.telmedex.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telmedex.app.entities.HolidayEntity
import com.telmedex.app.repositories.AttendanceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class HolidayViewModel @Inject constructor(
    private val repository: AttendanceRepository
) : ViewModel() {

    val holidays: Flow<List<HolidayEntity>> = repository.getAllHolidaysFlow()

    /**
     * Writes run in viewModelScope, so a write still pending when the view model is cleared is
     * cancelled.
     */
    fun add(name: String, date: Long) {
        viewModelScope.launch { repository.insertHoliday(HolidayEntity(name = name, date = date)) }
    }

    fun delete(holiday: HolidayEntity) {
        viewModelScope.launch { repository.deleteHoliday(holiday) }
    }
}
