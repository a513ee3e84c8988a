/*
 * Builds MemberViewModel objects for the dependency graph: get() pulls an AttendanceRepository
 * from the stored provider and passes it to newInstance, which calls the constructor.
 */
package com.telmedex.app.viewmodels;

import com.telmedex.app.repositories.AttendanceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberViewModel_Factory implements Factory<MemberViewModel> {
  private final Provider<AttendanceRepository> repositoryProvider;

  public MemberViewModel_Factory(Provider<AttendanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MemberViewModel get() {
    // Each call asks the provider again and constructs a fresh MemberViewModel; no instance is
    // cached here.
    return newInstance(repositoryProvider.get());
  }

  public static MemberViewModel_Factory create(Provider<AttendanceRepository> repositoryProvider) {
    return new MemberViewModel_Factory(repositoryProvider);
  }

  public static MemberViewModel newInstance(AttendanceRepository repository) {
    return new MemberViewModel(repository);
  }
}
