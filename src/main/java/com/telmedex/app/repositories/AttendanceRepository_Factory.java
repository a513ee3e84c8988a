/*
 * Constructs an AttendanceRepository directly through its constructor from four DAOs and a
 * PreferenceManager held as providers. The constructor and create() only store the providers.
 * Every get() resolves all five and passes them to newInstance, so each call produces a new
 * repository object.
 */
package com.telmedex.app.repositories;

import com.telmedex.app.dao.AttendanceDao;
import com.telmedex.app.dao.GroupDao;
import com.telmedex.app.dao.HolidayDao;
import com.telmedex.app.dao.MemberDao;
import com.telmedex.app.settings.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttendanceRepository_Factory implements Factory<AttendanceRepository> {
  private final Provider<GroupDao> groupDaoProvider;

  private final Provider<MemberDao> memberDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private final Provider<HolidayDao> holidayDaoProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public AttendanceRepository_Factory(Provider<GroupDao> groupDaoProvider,
      Provider<MemberDao> memberDaoProvider, Provider<AttendanceDao> attendanceDaoProvider,
      Provider<HolidayDao> holidayDaoProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.groupDaoProvider = groupDaoProvider;
    this.memberDaoProvider = memberDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
    this.holidayDaoProvider = holidayDaoProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public AttendanceRepository get() {
    // Providers are asked in argument order, left to right, and the resolved objects go straight
    // to the constructor with no null check.
    return newInstance(groupDaoProvider.get(), memberDaoProvider.get(), attendanceDaoProvider.get(), holidayDaoProvider.get(), preferenceManagerProvider.get());
  }

  public static AttendanceRepository_Factory create(Provider<GroupDao> groupDaoProvider,
      Provider<MemberDao> memberDaoProvider, Provider<AttendanceDao> attendanceDaoProvider,
      Provider<HolidayDao> holidayDaoProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new AttendanceRepository_Factory(groupDaoProvider, memberDaoProvider, attendanceDaoProvider, holidayDaoProvider, preferenceManagerProvider);
  }

  /**
   * Unlike AppModule_ProvideRepositoryFactory.provideRepository, this calls the constructor
   * directly, so it cannot return null; callers that already hold the dependencies can skip the
   * providers.
   */
  public static AttendanceRepository newInstance(GroupDao groupDao, MemberDao memberDao,
      AttendanceDao attendanceDao, HolidayDao holidayDao, PreferenceManager preferenceManager) {
    return new AttendanceRepository(groupDao, memberDao, attendanceDao, holidayDao, preferenceManager);
  }
}
