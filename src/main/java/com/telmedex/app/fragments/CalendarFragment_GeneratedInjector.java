/*
 * Declares the single method for injecting members into a CalendarFragment.
 */
package com.telmedex.app.fragments;

public interface CalendarFragment_GeneratedInjector {
  void injectCalendarFragment(CalendarFragment calendarFragment);
}
