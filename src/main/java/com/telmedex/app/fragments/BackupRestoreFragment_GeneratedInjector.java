/*
 * Declares the one hook that injects members into a BackupRestoreFragment.
 */
package com.telmedex.app.fragments;

public interface BackupRestoreFragment_GeneratedInjector {
  void injectBackupRestoreFragment(BackupRestoreFragment backupRestoreFragment);
}
