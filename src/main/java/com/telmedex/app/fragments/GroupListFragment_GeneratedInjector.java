/*
 * Declares the single method through which a GroupListFragment gets its members injected.
 */
package com.telmedex.app.fragments;

public interface GroupListFragment_GeneratedInjector {
  void injectGroupListFragment(GroupListFragment groupListFragment);
}
