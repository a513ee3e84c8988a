/*
 * Exposes KeyModule's constant key-set flag for BackupRestoreViewModel as a Factory, and get()
 * boxes the returned boolean.
 */
package com.telmedex.app.viewmodels;

import dagger.internal.Factory;

public final class BackupRestoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BackupRestoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BackupRestoreViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when create() first touches InstanceHolder, and each create() call returns
   * that same object.
   */
  private static final class InstanceHolder {
    private static final BackupRestoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BackupRestoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
