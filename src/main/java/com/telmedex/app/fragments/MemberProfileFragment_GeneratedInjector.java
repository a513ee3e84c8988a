/*
 * Declares the single method that injects members into a MemberProfileFragment.
 */
package com.telmedex.app.fragments;

public interface MemberProfileFragment_GeneratedInjector {
  void injectMemberProfileFragment(MemberProfileFragment memberProfileFragment);
}
