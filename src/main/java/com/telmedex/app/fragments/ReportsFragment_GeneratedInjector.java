/*
 * Declares the one hook for injecting members into a ReportsFragment.
 */
package com.telmedex.app.fragments;

public interface ReportsFragment_GeneratedInjector {
  void injectReportsFragment(ReportsFragment reportsFragment);
}
