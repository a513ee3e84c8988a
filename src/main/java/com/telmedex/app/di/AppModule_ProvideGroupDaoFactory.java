package com.telmedex.app.di;

import com.telmedex.app.dao.GroupDao;
import com.telmedex.app.database.AttendanceDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GroupDao by asking AppModule for it with the database taken from dbProvider.
 */
public final class AppModule_ProvideGroupDaoFactory implements Factory<GroupDao> {
  /**
   * Kept rather than a database instance, so each get() asks the provider afresh.
   */
  private final Provider<AttendanceDatabase> dbProvider;

  public AppModule_ProvideGroupDaoFactory(Provider<AttendanceDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public GroupDao get() {
    // Nothing is cached here: whether callers share one database depends on how dbProvider is
    // scoped.
    return provideGroupDao(dbProvider.get());
  }

  /**
   * Same as calling the constructor.
   */
  public static AppModule_ProvideGroupDaoFactory create(Provider<AttendanceDatabase> dbProvider) {
    return new AppModule_ProvideGroupDaoFactory(dbProvider);
  }

  /**
   * A null from the module method throws here, so consumers never receive a null GroupDao.
   */
  public static GroupDao provideGroupDao(AttendanceDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGroupDao(db));
  }
}
