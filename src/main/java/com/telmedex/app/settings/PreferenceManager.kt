/*
 * Reads and writes the app's theme, date and time format, default attendance status, PIN and
 * biometric lock, and language settings in one shared DataStore. Each setting has a key, a Flow
 * that maps every emission of the store to that key's value or a fallback, and a suspend setter
 * that writes the key through edit. After a write, collectors of these flows receive a new
 * emission.
 */
package com.telmedex.app.settings

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.telmedex.app.models.AttendanceStatus
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class PreferenceManager @Inject constructor(@ApplicationContext private val context: Context) {

    private val dataStore = context.dataStore

    /**
     * These names identify stored values, so renaming a key leaves saved data unread and its flow
     * returns the fallback.
     */
    companion object {
        val KEY_THEME = stringPreferencesKey("theme_mode")
        val KEY_DATE_FORMAT = stringPreferencesKey("date_format")
        val KEY_TIME_FORMAT = stringPreferencesKey("time_format")
        val KEY_DEFAULT_STATUS = stringPreferencesKey("default_status")
        val KEY_PIN_ENABLED = booleanPreferencesKey("pin_lock_enabled")
        val KEY_PIN_CODE = stringPreferencesKey("pin_code")
        val KEY_BIOMETRIC_ENABLED = booleanPreferencesKey("biometric_enabled")
        val KEY_LANGUAGE = stringPreferencesKey("language_code")
    }

    // --- Flows ---

    val themeFlow: Flow<String> = dataStore.data.map { preferences -> preferences[KEY_THEME] ?: "system" }
    val dateFormatFlow: Flow<String> = dataStore.data.map { preferences -> preferences[KEY_DATE_FORMAT] ?: "dd/MM/yyyy" }
    val timeFormatFlow: Flow<String> = dataStore.data.map { preferences -> preferences[KEY_TIME_FORMAT] ?: "12h" }
    /**
     * The stored text is the enum name written by setDefaultStatus. If the key is unset or the
     * text matches no constant, the result is PRESENT.
     */
    val defaultStatusFlow: Flow<AttendanceStatus> = dataStore.data.map { preferences -> 
        val str = preferences[KEY_DEFAULT_STATUS] ?: "PRESENT"
        try { AttendanceStatus.valueOf(str) } catch (e: Exception) { AttendanceStatus.PRESENT }
    }
    val pinLockEnabledFlow: Flow<Boolean> = dataStore.data.map { preferences -> preferences[KEY_PIN_ENABLED] ?: false }
    /**
     * No fallback here: null means no PIN was saved, or setPinCode(null) cleared it.
     */
    val pinCodeFlow: Flow<String?> = dataStore.data.map { preferences -> preferences[KEY_PIN_CODE] }
    val biometricEnabledFlow: Flow<Boolean> = dataStore.data.map { preferences -> preferences[KEY_BIOMETRIC_ENABLED] ?: false }
    val languageFlow: Flow<String> = dataStore.data.map { preferences -> preferences[KEY_LANGUAGE] ?: "en" }

    // --- Setters ---

    suspend fun setThemeMode(mode: String) {
        dataStore.edit { preferences -> preferences[KEY_THEME] = mode }
    }

    suspend fun setDateFormat(format: String) {
        dataStore.edit { preferences -> preferences[KEY_DATE_FORMAT] = format }
    }

    suspend fun setTimeFormat(format: String) {
        dataStore.edit { preferences -> preferences[KEY_TIME_FORMAT] = format }
    }

    suspend fun setDefaultStatus(status: AttendanceStatus) {
        // Storing the name rather than the ordinal keeps saved values valid if the constants are
        // reordered.
        dataStore.edit { preferences -> preferences[KEY_DEFAULT_STATUS] = status.name }
    }

    suspend fun setPinLockEnabled(enabled: Boolean) {
        dataStore.edit { preferences -> preferences[KEY_PIN_ENABLED] = enabled }
    }

    /**
     * A null PIN removes the key instead of storing a value. The separate pin-lock flag is left
     * unchanged.
     */
    suspend fun setPinCode(pin: String?) {
        dataStore.edit { preferences -> 
            if (pin == null) preferences.remove(KEY_PIN_CODE) else preferences[KEY_PIN_CODE] = pin 
        }
    }

    suspend fun setBiometricEnabled(enabled: Boolean) {
        dataStore.edit { preferences -> preferences[KEY_BIOMETRIC_ENABLED] = enabled }
    }

    suspend fun setLanguage(languageCode: String) {
        dataStore.edit { preferences -> preferences[KEY_LANGUAGE] = languageCode }
    }
}
