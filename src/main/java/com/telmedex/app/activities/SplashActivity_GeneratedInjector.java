/*
 * Declares the one method through which a dependency-injection component fills a SplashActivity.
 */
package com.telmedex.app.activities;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
