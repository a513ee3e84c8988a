/*
 * Exposes HolidayViewModel_HiltModules.KeyModule.provide() as a Factory, handing every caller of
 * create() one shared instance.
 */
package com.telmedex.app.viewmodels;

import dagger.internal.Factory;

public final class HolidayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HolidayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HolidayViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created on the first create() call, because the JVM initialises InstanceHolder at that point
     * and only once.
     */
    private static final HolidayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HolidayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
