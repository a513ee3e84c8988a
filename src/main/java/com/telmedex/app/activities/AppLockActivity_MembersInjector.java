/*
 * Sets the preferenceManager field on an AppLockActivity that already exists, taking the value
 * from a Dagger Provider. injectMembers asks the provider for a value on each call, and create is
 * a static shortcut for the constructor.
 */
package com.telmedex.app.activities;

import com.telmedex.app.settings.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLockActivity_MembersInjector implements MembersInjector<AppLockActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public AppLockActivity_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<AppLockActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new AppLockActivity_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(AppLockActivity instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(AppLockActivity instance,
      PreferenceManager preferenceManager) {
    // The field is written directly, so it cannot be private. This static form lets a caller pass
    // a PreferenceManager it already holds.
    instance.preferenceManager = preferenceManager;
  }
}
