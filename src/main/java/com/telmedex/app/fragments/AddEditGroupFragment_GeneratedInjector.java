/*
 * Declares the single hook through which an AddEditGroupFragment receives its injected members.
 */
package com.telmedex.app.fragments;

public interface AddEditGroupFragment_GeneratedInjector {
  void injectAddEditGroupFragment(AddEditGroupFragment addEditGroupFragment);
}
