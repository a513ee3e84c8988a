/*
 * Exposes stored preferences to the UI as StateFlows and forwards edits to PreferenceManager. Each
 * property wraps a manager flow with stateIn, holding a default until the store emits. Each setter
 * launches a write in viewModelScope, and the new value returns through those same flows rather
 * than being set here.
 */
package com.telmedex.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telmedex.app.models.AttendanceStatus
import com.telmedex.app.settings.PreferenceManager
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    private val preferenceManager: PreferenceManager
) : ViewModel() {

    /**
     * WhileSubscribed(5000) keeps collecting for 5 seconds after the last subscriber leaves, so a
     * brief gap such as a configuration change doesn't restart the upstream flow.
     */
    val themeMode = preferenceManager.themeFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "system")

    val dateFormat = preferenceManager.dateFormatFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "dd/MM/yyyy")

    val timeFormat = preferenceManager.timeFormatFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "12h")

    val defaultStatus = preferenceManager.defaultStatusFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AttendanceStatus.PRESENT)

    val pinLockEnabled = preferenceManager.pinLockEnabledFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val biometricEnabled = preferenceManager.biometricEnabledFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val pinCode = preferenceManager.pinCodeFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    fun setThemeMode(mode: String) {
        viewModelScope.launch { preferenceManager.setThemeMode(mode) }
    }

    fun setDateFormat(format: String) {
        viewModelScope.launch { preferenceManager.setDateFormat(format) }
    }

    fun setDefaultStatus(status: AttendanceStatus) {
        viewModelScope.launch { preferenceManager.setDefaultStatus(status) }
    }

    fun setPinLockEnabled(enabled: Boolean) {
        viewModelScope.launch {
            // Both writes share one coroutine, so the PIN is cleared only after the flag write
            // completes.
            preferenceManager.setPinLockEnabled(enabled)
            // Turning the lock off also clears the stored PIN
            if (!enabled) {
                preferenceManager.setPinCode(null)
            }
        }
    }

    fun setPinCode(pin: String?) {
        viewModelScope.launch { preferenceManager.setPinCode(pin) }
    }

    fun setBiometricEnabled(enabled: Boolean) {
        viewModelScope.launch { preferenceManager.setBiometricEnabled(enabled) }
    }
}
