/*
 * Declares the single method for injecting members into a HolidayFragment.
 */
package com.telmedex.app.fragments;

public interface HolidayFragment_GeneratedInjector {
  void injectHolidayFragment(HolidayFragment holidayFragment);
}
