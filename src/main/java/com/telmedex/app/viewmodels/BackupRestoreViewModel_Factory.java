/*
 * Creates a BackupRestoreViewModel from a BackupManager. get() resolves backupManagerProvider on
 * each call and passes the result to newInstance, which calls the constructor, so every get()
 * returns a new view model.
 */
package com.telmedex.app.viewmodels;

import com.telmedex.app.backup.BackupManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupRestoreViewModel_Factory implements Factory<BackupRestoreViewModel> {
  private final Provider<BackupManager> backupManagerProvider;

  public BackupRestoreViewModel_Factory(Provider<BackupManager> backupManagerProvider) {
    this.backupManagerProvider = backupManagerProvider;
  }

  @Override
  public BackupRestoreViewModel get() {
    return newInstance(backupManagerProvider.get());
  }

  public static BackupRestoreViewModel_Factory create(
      Provider<BackupManager> backupManagerProvider) {
    return new BackupRestoreViewModel_Factory(backupManagerProvider);
  }

  /**
   * Static route for callers already holding a BackupManager, skipping the provider.
   */
  public static BackupRestoreViewModel newInstance(BackupManager backupManager) {
    return new BackupRestoreViewModel(backupManager);
  }
}
