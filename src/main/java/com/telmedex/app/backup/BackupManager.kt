package com.telmedex.app.backup

import android.content.Context
import android.net.Uri
import androidx.sqlite.db.SimpleSQLiteQuery
import com.telmedex.app.database.AttendanceDatabase
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BackupManager @Inject constructor(
    private val database: AttendanceDatabase
) {
    fun exportDatabase(context: Context, destUri: Uri): Boolean {
        return try {
            // Checkpoint the WAL journal so all data is in the main database file
            val db = database.openHelper.writableDatabase
            // Without the checkpoint, recent writes held in the WAL file would be missing from the
            // copied main file. The pragma runs only when its cursor is stepped.
            db.query(SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).use { it.moveToFirst() }

            val dbFile = context.getDatabasePath("my_attendance.db")
            if (dbFile.exists()) {
                context.contentResolver.openOutputStream(destUri)?.use { output ->
                    FileInputStream(dbFile).use { input ->
                        input.copyTo(output)
                    }
                } ?: return false
                true
            } else false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun restoreDatabase(context: Context, srcUri: Uri): Boolean {
        return try {
            // The backup is copied aside first, so a source that cannot be opened or read in full
            // leaves the live database open and its files in place.
            val restoredFile = context.getDatabasePath("my_attendance.db.restore")
            context.contentResolver.openInputStream(srcUri)?.use { input ->
                FileOutputStream(restoredFile).use { output ->
                    input.copyTo(output)
                }
            } ?: return false
            // Close the database before replacing its files
            if (database.isOpen) {
                // After closing, this database instance is not reopened here; the app must
                // recreate it before use.
                database.close()
            }
            val dbFile = context.getDatabasePath("my_attendance.db")
            val dbShmFile = context.getDatabasePath("my_attendance.db-shm")
            val dbWalFile = context.getDatabasePath("my_attendance.db-wal")

            // The old shm and wal files go too, so stale journal pages are not replayed onto the
            // restored file.
            if (dbFile.exists()) dbFile.delete()
            if (dbShmFile.exists()) dbShmFile.delete()
            if (dbWalFile.exists()) dbWalFile.delete()

            restoredFile.renameTo(dbFile)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
