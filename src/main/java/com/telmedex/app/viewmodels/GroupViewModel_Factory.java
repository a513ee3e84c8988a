/*
 * Creates a GroupViewModel from an AttendanceRepository. get() asks repositoryProvider on every
 * call and passes the result to newInstance, which always constructs a new view model.
 */
package com.telmedex.app.viewmodels;

import com.telmedex.app.repositories.AttendanceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupViewModel_Factory implements Factory<GroupViewModel> {
  private final Provider<AttendanceRepository> repositoryProvider;

  public GroupViewModel_Factory(Provider<AttendanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GroupViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static GroupViewModel_Factory create(Provider<AttendanceRepository> repositoryProvider) {
    return new GroupViewModel_Factory(repositoryProvider);
  }

  /**
   * Static route for callers that already hold a repository and want to bypass the provider.
   */
  public static GroupViewModel newInstance(AttendanceRepository repository) {
    return new GroupViewModel(repository);
  }
}
