/*
 * Exports a group's attendance for a date range: it loads the group's members and the range's logs
 * from the repository, keeps only those members' logs, and passes them to a PDF or CSV exporter
 * that writes to the given Uri. Both exports run on the IO dispatcher and return false for an
 * unknown group id, otherwise the exporter's result.
 */
package com.telmedex.app.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telmedex.app.entities.GroupEntity
import com.telmedex.app.exports.CsvExporter
import com.telmedex.app.exports.PdfExporter
import com.telmedex.app.repositories.AttendanceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ReportsViewModel @Inject constructor(
    private val repository: AttendanceRepository
) : ViewModel() {

    /**
     * Stays shared for 5000 ms after the last collector leaves, so brief gaps in collection don't
     * restart the repository flow; holds an empty list until the first emission.
     */
    val groups: StateFlow<List<GroupEntity>> = repository.getAllGroupsFlow().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    suspend fun exportPdf(context: Context, uri: Uri, groupId: Long, startDate: Long, endDate: Long): Boolean {
        return withContext(Dispatchers.IO) {
            val group = repository.getGroupById(groupId) ?: return@withContext false
            val members = repository.getMembersByGroup(groupId)
            // The query takes no group id, so the member-id filter below removes logs of other
            // members.
            val logs = repository.getAttendanceBetweenDates(startDate, endDate)
            val memberIds = members.map { it.id }.toSet()
            val filteredLogs = logs.filter { it.memberId in memberIds }
            PdfExporter.generateAttendanceReport(context, uri, group.name, members, filteredLogs, startDate, endDate)
        }
    }

    suspend fun exportCsv(context: Context, uri: Uri, groupId: Long, startDate: Long, endDate: Long): Boolean {
        return withContext(Dispatchers.IO) {
            val group = repository.getGroupById(groupId) ?: return@withContext false
            val members = repository.getMembersByGroup(groupId)
            val logs = repository.getAttendanceBetweenDates(startDate, endDate)
            val memberIds = members.map { it.id }.toSet()
            val filteredLogs = logs.filter { it.memberId in memberIds }
            // Distinct dates in first-seen order; a date with no kept log is absent from the CSV.
            val dates = filteredLogs.map { it.date }.distinct()
            CsvExporter.exportAttendanceToCsv(context, uri, group.name, members, filteredLogs, dates)
        }
    }
}
