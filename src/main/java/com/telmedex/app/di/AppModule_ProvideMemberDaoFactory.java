/*
 * Hands out a MemberDao: each get() fetches an AttendanceDatabase from dbProvider and forwards it
 * through the static provideMemberDao to AppModule.INSTANCE.
 */
package com.telmedex.app.di;

import com.telmedex.app.dao.MemberDao;
import com.telmedex.app.database.AttendanceDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMemberDaoFactory implements Factory<MemberDao> {
  private final Provider<AttendanceDatabase> dbProvider;

  public AppModule_ProvideMemberDaoFactory(Provider<AttendanceDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MemberDao get() {
    return provideMemberDao(dbProvider.get());
  }

  public static AppModule_ProvideMemberDaoFactory create(Provider<AttendanceDatabase> dbProvider) {
    return new AppModule_ProvideMemberDaoFactory(dbProvider);
  }

  public static MemberDao provideMemberDao(AttendanceDatabase db) {
    // A null from AppModule becomes a NullPointerException here instead of failing later where the
    // DAO is used.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMemberDao(db));
  }
}
