/*
 * Declares the one method through which a dependency-injection component fills a MainActivity.
 */
package com.telmedex.app.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
