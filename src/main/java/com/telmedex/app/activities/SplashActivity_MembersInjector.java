/*
 * Sets the preferenceManager field on a SplashActivity that already exists, taking the value from
 * a Dagger Provider. injectMembers asks the provider for a value on each call, and create is a
 * static shortcut for the constructor.
 */
package com.telmedex.app.activities;

import com.telmedex.app.settings.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public SplashActivity_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new SplashActivity_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(SplashActivity instance,
      PreferenceManager preferenceManager) {
    // The field is written directly, so it cannot be private. This static form lets a caller pass
    // a PreferenceManager it already holds.
    instance.preferenceManager = preferenceManager;
  }
}
