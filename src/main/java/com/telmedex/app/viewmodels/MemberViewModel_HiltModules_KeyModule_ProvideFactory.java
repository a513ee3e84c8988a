/*
 * Wraps MemberViewModel_HiltModules.KeyModule.provide(), which returns true, as a Factory<Boolean>
 * shared through a single lazily created instance.
 */
package com.telmedex.app.viewmodels;

import dagger.internal.Factory;

public final class MemberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MemberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MemberViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initialises InstanceHolder once, on the first create() call, so all callers receive
     * this object.
     */
    private static final MemberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
