/*
 * Writes a group's attendance grid to a CSV document chosen by content Uri, and reads member rows
 * from such a document back into MemberEntity objects. Export builds one header of sorted dates,
 * then for each member looks up that member's record for every date and writes one row. Import
 * drops the first line, splits each later line on commas outside quotes and fills missing optional
 * columns with empty text. Neither method throws on failure: export returns false and import
 * returns an empty list.
 */
package com.telmedex.app.exports

import android.content.Context
import android.net.Uri
import com.telmedex.app.entities.AttendanceEntity
import com.telmedex.app.entities.MemberEntity
import com.telmedex.app.utils.DateHelper
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader

object CsvExporter {

    /**
     * Returns true only after every row has been written and flushed; a null stream from the
     * resolver or any exception gives false.
     */
    fun exportAttendanceToCsv(
        context: Context,
        uri: Uri,
        groupName: String,
        members: List<MemberEntity>,
        attendanceList: List<AttendanceEntity>,
        dates: List<Long>
    ): Boolean {
        var writer: BufferedWriter? = null
        return try {
            val out = context.contentResolver.openOutputStream(uri) ?: return false
            writer = out.bufferedWriter()
            // Build CSV Header column definitions
            val header = StringBuilder("Member Name,Member ID")
            // Dates are sorted once so the header columns and every row's status cells share one
            // order, e.g. dates [300, 100] give columns for 100 then 300.
            val sortedDates = dates.sorted()
            for (millis in sortedDates) {
                header.append(",").append(DateHelper.formatDate(millis, "dd-MMM-yyyy"))
            }
            writer.write(header.toString())
            writer.newLine()

            // Fill out row entries
            for (member in members) {
                val row = StringBuilder()
                row.append(escapeCsvField(member.fullName)).append(",")
                row.append(escapeCsvField(member.memberIdText))

                for (millis in sortedDates) {
                    // The search runs once per member and date, and the first record whose member
                    // id and millis both match exactly wins, so a record stored at another time of
                    // the same day is not found.
                    val record = attendanceList.find {
                        it.memberId == member.id && it.date == millis
                    }
                    // The status enum's name is written without escaping, and a date with no
                    // record becomes N/A.
                    val status = record?.status?.name ?: "N/A"
                    row.append(",").append(status)
                }
                writer.write(row.toString())
                writer.newLine()
            }
            writer.flush()
            writer.close()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            writer?.close()
        }
    }

    /**
     * The parsed members keep id 0 and get the current time as joinDate, so they are new rows that
     * have not been stored yet.
     */
    fun importMembersFromCsv(context: Context, uri: Uri, groupId: Long): List<MemberEntity> {
        val parsedMembers = mutableListOf<MemberEntity>()
        var reader: BufferedReader? = null
        try {
            val input = context.contentResolver.openInputStream(uri) ?: return emptyList()
            reader = BufferedReader(InputStreamReader(input))
            // The first line is discarded whatever it holds, so a file without a header loses its
            // first member.
            reader.readLine() // Skip Header Row

            var line = reader.readLine()
            while (line != null) {
                // Columns past the second are optional and default to empty; rows with under two
                // columns or a blank name are skipped. A comma inside a quoted field stays in it.
                val columns = line.split(Regex(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)"))
                    .map { it.trim().removeSurrounding("\"").replace("\"\"", "\"") }
                // Example: "Smith, J",M12 splits into two columns, because the inner comma has an
                // odd number of quotes after it and is not a split point; the outer quotes are
                // then removed, leaving Smith, J.
                if (columns.size >= 2) {
                    val fullName = columns[0].trim()
                    val memberIdText = columns[1].trim()
                    val mobileNumber = if (columns.size > 2) columns[2].trim() else ""
                    val email = if (columns.size > 3) columns[3].trim() else ""
                    val address = if (columns.size > 4) columns[4].trim() else ""
                    val notes = if (columns.size > 5) columns[5].trim() else ""

                    // Only the name is required; memberIdText may be empty.
                    if (fullName.isNotEmpty()) {
                        parsedMembers.add(
                            MemberEntity(
                                fullName = fullName,
                                memberIdText = memberIdText,
                                mobileNumber = mobileNumber,
                                email = email,
                                address = address,
                                notes = notes,
                                joinDate = System.currentTimeMillis(),
                                groupId = groupId
                            )
                        )
                    }
                }
                line = reader.readLine()
            }
            reader.close()
            return parsedMembers
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            reader?.close()
        }
        // A read error part way imports nothing, not the rows read before it.
        return emptyList()
    }

    /**
     * Doubles each quote and wraps the field in quotes when it holds a comma, newline or quote,
     * e.g. Ann "Jo" becomes "Ann ""Jo""".
     */
    private fun escapeCsvField(field: String): String {
        val escaped = field.replace("\"", "\"\"")
        return if (escaped.contains(",") || escaped.contains("\n") || escaped.contains("\"")) {
            "\"$escaped\""
        } else {
            escaped
        }
    }
}
