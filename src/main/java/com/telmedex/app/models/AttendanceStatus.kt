/*
 * Fixed attendance states, each carrying a label for display.
 */
package com.telmedex.app.models

enum class AttendanceStatus(val displayName: String) {
    PRESENT("Present"),
    ABSENT("Absent"),
    LATE("Late"),
    LEAVE("Leave"),
    HALF_DAY("Half Day")
}
