/*
 * Declares the one method that injects members into an AddEditMemberFragment.
 */
package com.telmedex.app.fragments;

public interface AddEditMemberFragment_GeneratedInjector {
  void injectAddEditMemberFragment(AddEditMemberFragment addEditMemberFragment);
}
