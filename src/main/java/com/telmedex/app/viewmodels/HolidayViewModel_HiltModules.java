/*
 * Registers HolidayViewModel for Hilt's view-model lookup. BindsModule exposes the instance in a
 * ViewModel map keyed by its class, and KeyModule places the same key in a key set.
 */
package com.telmedex.app.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HolidayViewModel_HiltModules {
  private HolidayViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HolidayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HolidayViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the HolidayViewModel class key to the key set; the constant true only marks the entry
     * as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HolidayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
