package com.telmedex.app.viewmodels;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name that Dagger uses as the lazy map key of HolidayViewModel_HiltModules.KeyModule.provide;
 * the field of that type keeps the class under shrinking.
 */
@IdentifierNameString
public final class HolidayViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static HolidayViewModel keepFieldType;

  /**
   * Must equal HolidayViewModel's fully qualified name, which the annotation lets the shrinker
   * update if the class is renamed.
   */
  public static String lazyClassKeyName = "com.telmedex.app.viewmodels.HolidayViewModel";
}
