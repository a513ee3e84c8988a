/*
 * Builds a BackupManager from an AttendanceDatabase. get pulls a database from the provider and
 * hands it to newInstance, which calls the constructor.
 */
package com.telmedex.app.backup;

import com.telmedex.app.database.AttendanceDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupManager_Factory implements Factory<BackupManager> {
  private final Provider<AttendanceDatabase> databaseProvider;

  public BackupManager_Factory(Provider<AttendanceDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BackupManager get() {
    // The provider is asked for a database on every get, so each call builds a new BackupManager.
    return newInstance(databaseProvider.get());
  }

  public static BackupManager_Factory create(Provider<AttendanceDatabase> databaseProvider) {
    return new BackupManager_Factory(databaseProvider);
  }

  public static BackupManager newInstance(AttendanceDatabase database) {
    return new BackupManager(database);
  }
}
