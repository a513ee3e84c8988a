/*
 * Gives typed references to the five controls of the fragment_settings layout, three Spinners and
 * two SwitchCompat toggles, under a NestedScrollView root. inflate creates the tree from
 * R.layout.fragment_settings and passes the root to bind. bind requires every control to be
 * present, then fills the final fields through the private constructor.
 */
package com.telmedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmedex.app.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The cast in bind ties this to the layout's top element, which must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three Spinners and the two switches are each set by position in the constructor, so
   * swapping two of them in the call would compile unnoticed.
   */
  @NonNull
  public final Spinner spSettingsDateFormat;

  @NonNull
  public final Spinner spSettingsDefaultStatus;

  @NonNull
  public final Spinner spSettingsTheme;

  @NonNull
  public final SwitchCompat switchBiometric;

  @NonNull
  public final SwitchCompat switchPinLock;

  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull Spinner spSettingsDateFormat, @NonNull Spinner spSettingsDefaultStatus,
      @NonNull Spinner spSettingsTheme, @NonNull SwitchCompat switchBiometric,
      @NonNull SwitchCompat switchPinLock) {
    this.rootView = rootView;
    this.spSettingsDateFormat = spSettingsDateFormat;
    this.spSettingsDefaultStatus = spSettingsDefaultStatus;
    this.spSettingsTheme = spSettingsTheme;
    this.switchBiometric = switchBiometric;
    this.switchPinLock = switchPinLock;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind always gets the layout's own root. A null parent combined
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup records its id first, so if any control is missing, the throw below reports
    // that one, and only the first missing one in this order.
    missingId: {
      id = R.id.spSettingsDateFormat;
      Spinner spSettingsDateFormat = ViewBindings.findChildViewById(rootView, id);
      if (spSettingsDateFormat == null) {
        break missingId;
      }

      id = R.id.spSettingsDefaultStatus;
      Spinner spSettingsDefaultStatus = ViewBindings.findChildViewById(rootView, id);
      if (spSettingsDefaultStatus == null) {
        break missingId;
      }

      id = R.id.spSettingsTheme;
      Spinner spSettingsTheme = ViewBindings.findChildViewById(rootView, id);
      if (spSettingsTheme == null) {
        break missingId;
      }

      id = R.id.switchBiometric;
      SwitchCompat switchBiometric = ViewBindings.findChildViewById(rootView, id);
      if (switchBiometric == null) {
        break missingId;
      }

      id = R.id.switchPinLock;
      SwitchCompat switchPinLock = ViewBindings.findChildViewById(rootView, id);
      if (switchPinLock == null) {
        break missingId;
      }

      // All five controls were found, so every field receives a non-null view.
      return new FragmentSettingsBinding((NestedScrollView) rootView, spSettingsDateFormat,
          spSettingsDefaultStatus, spSettingsTheme, switchBiometric, switchPinLock);
    }
    // Replaces the integer id with its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
