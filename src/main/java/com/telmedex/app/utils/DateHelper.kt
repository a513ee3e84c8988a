/*
 * Formats epoch milliseconds as dates and cuts them to local midnight, using the device locale and
 * default time zone.
 */
package com.telmedex.app.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateHelper {
    /** The date format chosen in Settings, set by MainActivity from SettingsViewModel.dateFormat. */
    var defaultPattern = "dd/MM/yyyy"

    /**
     * A new formatter on each call means no SimpleDateFormat instance is shared between threads.
     */
    fun formatDate(millis: Long, pattern: String = defaultPattern): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    fun getStartOfDayTimestamp(millis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
