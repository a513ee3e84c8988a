/*
 * Runs database export and restore through BackupManager and reports their progress as
 * BackupStatus events. Each call launches in viewModelScope and emits LOADING first. It then emits
 * a success or ERROR value, chosen from the Boolean that the manager returns.
 */
package com.telmedex.app.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telmedex.app.backup.BackupManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackupRestoreViewModel @Inject constructor(
    private val backupManager: BackupManager
) : ViewModel() {

    /**
     * With no replay, events emitted while nothing collects are dropped, and a collector that
     * subscribes later never sees them.
     */
    private val _backupStatus = MutableSharedFlow<BackupStatus>()
    val backupStatus: SharedFlow<BackupStatus> = _backupStatus.asSharedFlow()

    sealed class BackupStatus {
        object LOADING : BackupStatus()
        object EXPORT_SUCCESS : BackupStatus()
        object IMPORT_SUCCESS : BackupStatus()
        data class ERROR(val msg: String) : BackupStatus()
    }

    fun exportDatabase(context: Context, destUri: Uri) {
        viewModelScope.launch {
            _backupStatus.emit(BackupStatus.LOADING)
            // Only the manager call runs on Dispatchers.IO; the emits stay on the scope's own
            // dispatcher, and a false result becomes ERROR.
            val success = withContext(Dispatchers.IO) {
                backupManager.exportDatabase(context, destUri)
            }
            if (success) {
                _backupStatus.emit(BackupStatus.EXPORT_SUCCESS)
            } else {
                _backupStatus.emit(BackupStatus.ERROR("Failed to write database file to storage."))
            }
        }
    }

    fun restoreDatabase(context: Context, srcUri: Uri) {
        viewModelScope.launch {
            _backupStatus.emit(BackupStatus.LOADING)
            // Same sequence as export; only the success event and the error text differ.
            val success = withContext(Dispatchers.IO) {
                backupManager.restoreDatabase(context, srcUri)
            }
            if (success) {
                _backupStatus.emit(BackupStatus.IMPORT_SUCCESS)
            } else {
                _backupStatus.emit(BackupStatus.ERROR("Failed to read database file from backup."))
            }
        }
    }
}
