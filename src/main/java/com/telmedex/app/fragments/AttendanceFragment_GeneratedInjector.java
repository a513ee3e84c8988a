/*
 * Declares the single method used to inject members into an AttendanceFragment.
 */
package com.telmedex.app.fragments;

public interface AttendanceFragment_GeneratedInjector {
  void injectAttendanceFragment(AttendanceFragment attendanceFragment);
}
