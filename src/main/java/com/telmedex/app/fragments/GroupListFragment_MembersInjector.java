/*
 * Fills the repository field of a GroupListFragment. injectMembers fetches an AttendanceRepository
 * from repositoryProvider and hands it to the static injectRepository, which assigns it directly.
 */
package com.telmedex.app.fragments;

import com.telmedex.app.repositories.AttendanceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupListFragment_MembersInjector implements MembersInjector<GroupListFragment> {
  private final Provider<AttendanceRepository> repositoryProvider;

  public GroupListFragment_MembersInjector(Provider<AttendanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GroupListFragment> create(
      Provider<AttendanceRepository> repositoryProvider) {
    return new GroupListFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(GroupListFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(GroupListFragment instance,
      AttendanceRepository repository) {
    // Direct field write, so repository must be visible from this package; any earlier value is
    // overwritten on each injection.
    instance.repository = repository;
  }
}
