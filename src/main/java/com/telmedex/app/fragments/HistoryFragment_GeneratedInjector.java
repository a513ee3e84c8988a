/*
 * Declares the one hook that injects members into a HistoryFragment.
 */
package com.telmedex.app.fragments;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
