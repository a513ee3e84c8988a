package com.telmedex.app.di;

import android.content.Context;

import com.telmedex.app.database.AttendanceDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AttendanceDatabase by asking AppModule for it with the application context taken from
 * contextProvider.
 */
public final class AppModule_ProvideDatabaseFactory implements Factory<AttendanceDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AttendanceDatabase get() {
    // Each get() builds a new Room database through the module. A single instance depends on this
    // factory being wrapped with the @Singleton scope declared in AppModule.
    return provideDatabase(contextProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    // Same as calling the constructor; this is the entry point used when wiring the graph.
    return new AppModule_ProvideDatabaseFactory(contextProvider);
  }

  /**
   * A null from the module method throws here, so consumers never receive a null
   * AttendanceDatabase.
   */
  public static AttendanceDatabase provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabase(context));
  }
}
