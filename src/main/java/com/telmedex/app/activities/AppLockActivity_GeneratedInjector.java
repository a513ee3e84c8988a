/*
 * Declares the one method through which a dependency-injection component fills an AppLockActivity.
 */
package com.telmedex.app.activities;

public interface AppLockActivity_GeneratedInjector {
  void injectAppLockActivity(AppLockActivity appLockActivity);
}
