/*
 * Creates a HolidayViewModel from an AttendanceRepository. Each get() resolves repositoryProvider
 * again and passes the result to newInstance, which calls the constructor, so no instance is
 * shared between calls.
 */
package com.telmedex.app.viewmodels;

import com.telmedex.app.repositories.AttendanceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HolidayViewModel_Factory implements Factory<HolidayViewModel> {
  private final Provider<AttendanceRepository> repositoryProvider;

  public HolidayViewModel_Factory(Provider<AttendanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HolidayViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static HolidayViewModel_Factory create(Provider<AttendanceRepository> repositoryProvider) {
    return new HolidayViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers already holding a repository, skipping the provider.
   */
  public static HolidayViewModel newInstance(AttendanceRepository repository) {
    return new HolidayViewModel(repository);
  }
}
