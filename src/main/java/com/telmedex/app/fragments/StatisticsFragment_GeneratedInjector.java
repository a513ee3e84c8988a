/*
 * Declares the one hook that injects members into a StatisticsFragment.
 */
package com.telmedex.app.fragments;

public interface StatisticsFragment_GeneratedInjector {
  void injectStatisticsFragment(StatisticsFragment statisticsFragment);
}
