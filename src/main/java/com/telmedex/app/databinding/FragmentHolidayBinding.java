/*
 * Gives typed, non-null handles to the three child views of the fragment_holiday layout, whose
 * root is a CoordinatorLayout: a floating action button, a RecyclerView and a text view. Both
 * inflate overloads end in bind, which looks each id up in order. bind constructs the object only
 * if all three views exist; otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.telmedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telmedex.app.R;

public final class FragmentHolidayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddHoliday;

  @NonNull
  public final RecyclerView rvHolidays;

  @NonNull
  public final TextView tvEmptyHolidays;

  private FragmentHolidayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabAddHoliday, @NonNull RecyclerView rvHolidays,
      @NonNull TextView tvEmptyHolidays) {
    this.rootView = rootView;
    this.fabAddHoliday = fabAddHoliday;
    this.rvHolidays = rvHolidays;
    this.tvEmptyHolidays = tvEmptyHolidays;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the addView below does the attaching, and a
    // true value with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolidayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // If the layout lacks both fabAddHoliday and tvEmptyHolidays, the message names
      // fabAddHoliday, since it is looked up first.
      id = R.id.fabAddHoliday;
      FloatingActionButton fabAddHoliday = ViewBindings.findChildViewById(rootView, id);
      if (fabAddHoliday == null) {
        break missingId;
      }

      id = R.id.rvHolidays;
      RecyclerView rvHolidays = ViewBindings.findChildViewById(rootView, id);
      if (rvHolidays == null) {
        break missingId;
      }

      id = R.id.tvEmptyHolidays;
      TextView tvEmptyHolidays = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHolidays == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, and the cast throws ClassCastException unless
      // the root is a CoordinatorLayout.
      return new FragmentHolidayBinding((CoordinatorLayout) rootView, fabAddHoliday, rvHolidays,
          tvEmptyHolidays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
