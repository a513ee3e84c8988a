/*
 * Declares the single method through which a SettingsFragment receives its members.
 */
package com.telmedex.app.fragments;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
