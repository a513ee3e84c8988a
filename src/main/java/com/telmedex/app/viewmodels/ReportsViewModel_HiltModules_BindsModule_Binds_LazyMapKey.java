package com.telmedex.app.viewmodels;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name that Dagger uses as the lazy map key of ReportsViewModel_HiltModules.BindsModule.binds;
 * the field of that type keeps the class under shrinking.
 */
@IdentifierNameString
public final class ReportsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Referencing the type keeps ReportsViewModel from being removed or renamed apart from the
   * string.
   */
  @KeepFieldType
  static ReportsViewModel keepFieldType;

  /**
   * Must match ReportsViewModel's full name; the map is keyed by this string, not the class.
   */
  public static String lazyClassKeyName = "com.telmedex.app.viewmodels.ReportsViewModel";
}
