/*
 * Hands out a HolidayDao by resolving an AttendanceDatabase from dbProvider on each get() call and
 * passing it through the static helper to AppModule.INSTANCE.provideHolidayDao.
 */
package com.telmedex.app.di;

import com.telmedex.app.dao.HolidayDao;
import com.telmedex.app.database.AttendanceDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHolidayDaoFactory implements Factory<HolidayDao> {
  private final Provider<AttendanceDatabase> dbProvider;

  public AppModule_ProvideHolidayDaoFactory(Provider<AttendanceDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public HolidayDao get() {
    return provideHolidayDao(dbProvider.get());
  }

  public static AppModule_ProvideHolidayDaoFactory create(Provider<AttendanceDatabase> dbProvider) {
    return new AppModule_ProvideHolidayDaoFactory(dbProvider);
  }

  public static HolidayDao provideHolidayDao(AttendanceDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException when AppModule returns null, so get()
    // never yields a null DAO.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHolidayDao(db));
  }
}
