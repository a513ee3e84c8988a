package com.telmedex.app.di;

import com.telmedex.app.dao.AttendanceDao;
import com.telmedex.app.database.AttendanceDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AttendanceDao by asking AppModule for it with the database taken from dbProvider.
 */
public final class AppModule_ProvideAttendanceDaoFactory implements Factory<AttendanceDao> {
  private final Provider<AttendanceDatabase> dbProvider;

  public AppModule_ProvideAttendanceDaoFactory(Provider<AttendanceDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AttendanceDao get() {
    // The database is fetched on every get(). The DAO is therefore only as shared as the instance
    // that provider returns.
    return provideAttendanceDao(dbProvider.get());
  }

  /**
   * Same as calling the constructor; this is the entry point used when wiring the graph.
   */
  public static AppModule_ProvideAttendanceDaoFactory create(
      Provider<AttendanceDatabase> dbProvider) {
    return new AppModule_ProvideAttendanceDaoFactory(dbProvider);
  }

  /**
   * A null from the module method throws here, so consumers never receive a null AttendanceDao.
   */
  public static AttendanceDao provideAttendanceDao(AttendanceDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAttendanceDao(db));
  }
}
