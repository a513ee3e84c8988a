/*
 * Builds SettingsViewModel objects: get() reads a PreferenceManager from the injected provider and
 * passes it to newInstance, which invokes the constructor.
 */
package com.telmedex.app.viewmodels;

import com.telmedex.app.settings.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public SettingsViewModel_Factory(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Nothing is cached, so each call yields a new SettingsViewModel built around whatever the
    // provider returns.
    return newInstance(preferenceManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new SettingsViewModel_Factory(preferenceManagerProvider);
  }

  public static SettingsViewModel newInstance(PreferenceManager preferenceManager) {
    return new SettingsViewModel(preferenceManager);
  }
}
