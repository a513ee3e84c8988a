/*
 * Builds an AttendanceRepository from four DAOs and a PreferenceManager by delegating to
 * AppModule.INSTANCE.provideRepository. The constructor and create() only store the five
 * providers, so nothing is resolved until get() runs. Each get() resolves all five afresh and
 * passes the results to the static provideRepository, which rejects a null result from AppModule.
 */
package com.telmedex.app.di;

import com.telmedex.app.dao.AttendanceDao;
import com.telmedex.app.dao.GroupDao;
import com.telmedex.app.dao.HolidayDao;
import com.telmedex.app.dao.MemberDao;
import com.telmedex.app.repositories.AttendanceRepository;
import com.telmedex.app.settings.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRepositoryFactory implements Factory<AttendanceRepository> {
  private final Provider<GroupDao> groupDaoProvider;

  private final Provider<MemberDao> memberDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private final Provider<HolidayDao> holidayDaoProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public AppModule_ProvideRepositoryFactory(Provider<GroupDao> groupDaoProvider,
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
    // Java evaluates arguments left to right, so the providers are asked in the order group,
    // member, attendance, holiday, preferences; if one throws, the providers after it are never
    // asked.
    return provideRepository(groupDaoProvider.get(), memberDaoProvider.get(), attendanceDaoProvider.get(), holidayDaoProvider.get(), preferenceManagerProvider.get());
  }

  public static AppModule_ProvideRepositoryFactory create(Provider<GroupDao> groupDaoProvider,
      Provider<MemberDao> memberDaoProvider, Provider<AttendanceDao> attendanceDaoProvider,
      Provider<HolidayDao> holidayDaoProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new AppModule_ProvideRepositoryFactory(groupDaoProvider, memberDaoProvider, attendanceDaoProvider, holidayDaoProvider, preferenceManagerProvider);
  }

  /**
   * Static entry point for callers that already hold the five dependencies and want AppModule's
   * binding without going through providers.
   */
  public static AttendanceRepository provideRepository(GroupDao groupDao, MemberDao memberDao,
      AttendanceDao attendanceDao, HolidayDao holidayDao, PreferenceManager preferenceManager) {
    // A null returned by AppModule surfaces here as a NullPointerException rather than at a later
    // use site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRepository(groupDao, memberDao, attendanceDao, holidayDao, preferenceManager));
  }
}
