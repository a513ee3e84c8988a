/*
 * Creates an AttendanceViewModel from an AttendanceRepository and a PreferenceManager. get()
 * resolves both providers, repository first, and passes them to newInstance. newInstance calls the
 * constructor, so each get() yields a distinct view model.
 */
package com.telmedex.app.viewmodels;

import com.telmedex.app.repositories.AttendanceRepository;
import com.telmedex.app.settings.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttendanceViewModel_Factory implements Factory<AttendanceViewModel> {
  private final Provider<AttendanceRepository> repositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Only stores the two providers; neither is resolved until get() is called.
   */
  public AttendanceViewModel_Factory(Provider<AttendanceRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public AttendanceViewModel get() {
    return newInstance(repositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static AttendanceViewModel_Factory create(
      Provider<AttendanceRepository> repositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new AttendanceViewModel_Factory(repositoryProvider, preferenceManagerProvider);
  }

  /**
   * Usable without providers when both dependencies are already built; no null check is applied to
   * the arguments here.
   */
  public static AttendanceViewModel newInstance(AttendanceRepository repository,
      PreferenceManager preferenceManager) {
    return new AttendanceViewModel(repository, preferenceManager);
  }
}
