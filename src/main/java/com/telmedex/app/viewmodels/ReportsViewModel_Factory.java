/*
 * Builds ReportsViewModel objects for the dependency graph: get() takes an AttendanceRepository
 * from the provider given at construction and hands it to newInstance, which runs the constructor.
 */
package com.telmedex.app.viewmodels;

import com.telmedex.app.repositories.AttendanceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportsViewModel_Factory implements Factory<ReportsViewModel> {
  private final Provider<AttendanceRepository> repositoryProvider;

  public ReportsViewModel_Factory(Provider<AttendanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportsViewModel get() {
    // Queries the provider on every call, so each get() returns a new ReportsViewModel.
    return newInstance(repositoryProvider.get());
  }

  public static ReportsViewModel_Factory create(
      Provider<AttendanceRepository> repositoryProvider) {
    return new ReportsViewModel_Factory(repositoryProvider);
  }

  public static ReportsViewModel newInstance(AttendanceRepository repository) {
    return new ReportsViewModel(repository);
  }
}
