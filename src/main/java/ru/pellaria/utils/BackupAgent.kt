/*
 * Registers the app database and its write-ahead log file for Android backup and lets callers ask
 * for a new backup.
 */
package ru.pellaria.utils

import android.app.backup.BackupAgentHelper
import android.app.backup.BackupManager
import android.app.backup.FileBackupHelper
import android.content.Context

class BackupAgent : BackupAgentHelper() {

    override fun onCreate() {
        // Helper paths resolve against the app files directory, so ".." reaches the sibling
        // databases folder.
        addHelper("pellaria.db", FileBackupHelper(this, "../databases/pellaria.db"))
        addHelper("pellaria.db-wal", FileBackupHelper(this, "../databases/pellaria.db-wal"))
    }

    companion object {
        fun requestBackup(context: Context) {
            BackupManager(context).dataChanged()
        }
    }
}
