/*
 * Declares the one hook through which a MemberListFragment receives its members.
 */
package com.telmedex.app.fragments;

public interface MemberListFragment_GeneratedInjector {
  void injectMemberListFragment(MemberListFragment memberListFragment);
}
