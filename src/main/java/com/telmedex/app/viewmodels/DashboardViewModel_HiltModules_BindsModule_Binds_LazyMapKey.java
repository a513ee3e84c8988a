package com.telmedex.app.viewmodels;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name that Dagger uses as the lazy map key of DashboardViewModel_HiltModules.BindsModule.binds;
 * the field of that type keeps the class under shrinking.
 */
@IdentifierNameString
public final class DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DashboardViewModel keepFieldType;

  /**
   * Must equal DashboardViewModel's fully qualified name, which the annotation lets the shrinker
   * update if the class is renamed.
   */
  public static String lazyClassKeyName = "com.telmedex.app.viewmodels.DashboardViewModel";
}
