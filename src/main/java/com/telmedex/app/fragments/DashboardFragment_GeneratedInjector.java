/*
 * Declares the one hook that injects members into a DashboardFragment.
 */
package com.telmedex.app.fragments;

public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
