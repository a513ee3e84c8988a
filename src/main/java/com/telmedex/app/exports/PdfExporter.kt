/*
 * Draws a per-member attendance summary table into an A4 PdfDocument and writes it to the given
 * content URI, returning whether that succeeded. One shared Paint, a canvas variable and a
 * yPosition cursor are used by two local drawing helpers, and each drawn element moves the cursor
 * down the page. When the cursor passes 60 points above the bottom edge, the current page is
 * finished, a new page is started, the canvas is rebound and the table header is drawn again. Each
 * member's counts come from filtering the whole attendance list by member id. The document is
 * closed on both the success and the failure paths.
 */
package com.telmedex.app.exports

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import com.telmedex.app.entities.AttendanceEntity
import com.telmedex.app.entities.MemberEntity
import com.telmedex.app.models.AttendanceStatus
import com.telmedex.app.utils.DateHelper
import java.io.FileNotFoundException

object PdfExporter {

    /**
     * startDate and endDate are only printed in the period line. The records are counted as given,
     * with no date filtering here.
     */
    fun generateAttendanceReport(
        context: Context,
        uri: Uri,
        groupName: String,
        members: List<MemberEntity>,
        attendanceList: List<AttendanceEntity>,
        startDate: Long,
        endDate: Long
    ): Boolean {
        val pdfDocument = PdfDocument()
        val pageWidth = 595 // A4 Standard Width (Points)
        val pageHeight = 842 // A4 Standard Height (Points)
        
        var pageNumber = 1
        var pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create()
        var page = pdfDocument.startPage(pageInfo)
        var canvas: Canvas = page.canvas

        val paint = Paint()

        // Text is drawn with y as its baseline, so this cursor is the baseline of the next
        // element, in points from the top.
        var yPosition = 50f

        // The lambda reads the canvas variable when it is called, not when it is created, so lines
        // drawn after a page break land on the new page.
        val drawLine: (Float, Float, Float, Float, Float, Int) -> Unit = { xStart, yStart, xEnd, yEnd, stroke, color ->
            paint.color = color
            paint.strokeWidth = stroke
            canvas.drawLine(xStart, yStart, xEnd, yEnd, paint)
        }

        // The style is reset on every call because the same Paint is also used for lines and row
        // backgrounds.
        fun drawText(
            text: String,
            x: Float,
            y: Float,
            size: Float,
            isBold: Boolean,
            color: Int,
            maxWidth: Float = 0f
        ) {
            paint.color = color
            paint.textSize = size
            paint.typeface = if (isBold) Typeface.create(Typeface.DEFAULT, Typeface.BOLD) else Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            
            var displayText = text
            // A maxWidth of 0 turns trimming off. Otherwise characters are dropped until the text
            // plus "..." fits. If nothing fits, "..." is drawn on its own even though it is wider
            // than the limit.
            if (maxWidth > 0f) {
                val testWidth = paint.measureText(displayText)
                if (testWidth > maxWidth) {
                    // Trim text with ellipsis
                    while (displayText.length > 0 && paint.measureText("$displayText...") > maxWidth) {
                        displayText = displayText.dropLast(1)
                    }
                    displayText = "$displayText..."
                }
            }
            canvas.drawText(displayText, x, y, paint)
        }

        val colorGreen = Color.parseColor("#2E7D32")
        val colorRed = Color.parseColor("#C62828")
        val colorOrange = Color.parseColor("#EF6C00")

        // Title
        drawText("MY ATTENDANCE REPORT", 40f, yPosition, 20f, true, Color.parseColor("#0F52BA"))
        yPosition += 25f

        // Accent Line
        drawLine(40f, yPosition, 555f, yPosition, 2f, Color.parseColor("#0F52BA"))
        yPosition += 25f

        // Subtitle/Group Name
        drawText("Group: $groupName", 40f, yPosition, 12f, true, Color.BLACK)
        
        // Date/Time Details on the right
        val dateStr = "Date: ${DateHelper.formatDate(System.currentTimeMillis())}"
        drawText(dateStr, 400f, yPosition, 10f, false, Color.GRAY)
        yPosition += 18f

        // Date Range
        val rangeStr = "Period: ${DateHelper.formatDate(startDate)} to ${DateHelper.formatDate(endDate)}"
        drawText(rangeStr, 40f, yPosition, 11f, false, Color.DKGRAY)
        yPosition += 35f

        drawLine(40f, yPosition, 555f, yPosition, 1f, Color.LTGRAY)
        yPosition += 15f

        // Table Header
        drawText("Member Name", 45f, yPosition, 11f, true, Color.BLACK)
        drawText("ID", 200f, yPosition, 11f, true, Color.BLACK)
        drawText("Present", 300f, yPosition, 11f, true, Color.BLACK)
        drawText("Absent", 360f, yPosition, 11f, true, Color.BLACK)
        drawText("Late/Leave", 420f, yPosition, 11f, true, Color.BLACK)
        drawText("Rate %", 500f, yPosition, 11f, true, Color.BLACK)
        yPosition += 8f

        drawLine(40f, yPosition, 555f, yPosition, 1f, Color.LTGRAY)
        yPosition += 20f

        // The page check runs before each row is drawn. The threshold is 842 - 60 = 782, so a row
        // at 780 still fits, and the next row, at 800, moves to a new page.
        members.forEachIndexed { index, member ->
            // If member space exceeds page height limit (Leave 60px for footer)
            if (yPosition > pageHeight - 60f) {
                pdfDocument.finishPage(page)
                pageNumber++
                pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create()
                page = pdfDocument.startPage(pageInfo)
                canvas = page.canvas
                // Continuation pages restart at 50 and show only the table header, not the title
                // block.
                yPosition = 50f

                // Repeat Table Header on next page
                drawLine(40f, yPosition, 555f, yPosition, 1f, Color.LTGRAY)
                yPosition += 15f
                drawText("Member Name", 45f, yPosition, 11f, true, Color.BLACK)
                drawText("ID", 200f, yPosition, 11f, true, Color.BLACK)
                drawText("Present", 300f, yPosition, 11f, true, Color.BLACK)
                drawText("Absent", 360f, yPosition, 11f, true, Color.BLACK)
                drawText("Late/Leave", 420f, yPosition, 11f, true, Color.BLACK)
                drawText("Rate %", 500f, yPosition, 11f, true, Color.BLACK)
                yPosition += 8f
                drawLine(40f, yPosition, 555f, yPosition, 1f, Color.LTGRAY)
                yPosition += 20f
            }

            // Compile metrics for this specific member
            val memberRecords = attendanceList.filter { it.memberId == member.id }
            // HALF_DAY counts as present, and LATE and LEAVE share one column. A status that
            // matches none of these still counts toward the total.
            val present = memberRecords.count { it.status == AttendanceStatus.PRESENT || it.status == AttendanceStatus.HALF_DAY }
            val absent = memberRecords.count { it.status == AttendanceStatus.ABSENT }
            val late = memberRecords.count { it.status == AttendanceStatus.LATE || it.status == AttendanceStatus.LEAVE }
            
            // Percentage based on tracked records
            val total = memberRecords.size
            // The result is truncated, not rounded. For example, 2 present out of 3 gives 66.67,
            // which becomes 66. A member with no records gets 100 and is shown in the top colour
            // band.
            val rate = if (total > 0) {
                ((present / total.toFloat()) * 100).toInt()
            } else {
                100
            }

            // Draw Zebra Row Background Color
            if (index % 2 == 0) {
                paint.color = Color.parseColor("#F5F5F5")
                // The band spans 14 points above the baseline to 6 points below it, which covers
                // the 10-point row text.
                canvas.drawRect(40f, yPosition - 14f, 555f, yPosition + 6f, paint)
            }

            // The width limits keep the name before the ID column (45 + 140 = 185 < 200) and the
            // ID before the Present column (200 + 85 = 285 < 300).
            drawText(member.fullName, 45f, yPosition, 10f, false, Color.BLACK, 140f)
            drawText(member.memberIdText, 200f, yPosition, 10f, false, Color.DKGRAY, 85f)
            drawText(present.toString(), 300f, yPosition, 10f, false, Color.BLACK)
            drawText(absent.toString(), 360f, yPosition, 10f, false, Color.BLACK)
            drawText(late.toString(), 420f, yPosition, 10f, false, Color.BLACK)

            // Rates of 85 and above use the first colour, 75 to 84 the second, and anything lower
            // the third.
            val rateColor = when {
                rate >= 85 -> colorGreen
                rate >= 75 -> colorOrange
                else -> colorRed
            }
            drawText("$rate%", 500f, yPosition, 10f, true, rateColor)

            yPosition += 20f
        }

        // Footer Details
        yPosition += 10f
        drawLine(40f, yPosition, 555f, yPosition, 1f, Color.LTGRAY)
        yPosition += 20f
        drawText("Generated by My Attendance App (Offline Edition)", 40f, yPosition, 9f, false, Color.GRAY)

        // Every page must be finished before writeTo is called.
        pdfDocument.finishPage(page)

        // Write document file stream
        try {
            (context.contentResolver.openOutputStream(uri) ?: throw FileNotFoundException(uri.toString())).use {
                pdfDocument.writeTo(it)
            }
        } catch (e: Exception) {
            pdfDocument.close()
            e.printStackTrace()
            return false
        }

        // Closing gets its own try, so a failure during close still returns false.
        return try {
            pdfDocument.close()
            true
        } catch (e: Exception) {
            pdfDocument.close()
            e.printStackTrace()
            false
        }
    }
}
