/*
 * Gives typed access to the views of the attendance layout: five buttons, a list, a group spinner
 * and two text views. Callers create an instance through inflate, which inflates the layout and
 * delegates to bind, or by calling bind on a view tree they already inflated. bind resolves every
 * child by id before constructing anything, so a returned instance never holds a null view. The
 * object holds no behaviour of its own; wiring listeners and filling the list is left to whoever
 * uses the references.
 */
package com.telmedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telmedex.app.R;

public final class FragmentAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClearAll;

  @NonNull
  public final MaterialButton btnMarkAllAbsent;

  @NonNull
  public final MaterialButton btnMarkAllPresent;

  @NonNull
  public final MaterialButton btnSaveAttendance;

  @NonNull
  public final MaterialButton btnSelectDate;

  @NonNull
  public final RecyclerView rvAttendanceList;

  @NonNull
  public final Spinner spAttendanceGroup;

  @NonNull
  public final TextView tvAttendanceDateDisplay;

  @NonNull
  public final TextView tvEmptyAttendance;

  /**
   * Private so that bind is the only route in, which guarantees every argument was found before
   * construction.
   */
  private FragmentAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClearAll, @NonNull MaterialButton btnMarkAllAbsent,
      @NonNull MaterialButton btnMarkAllPresent, @NonNull MaterialButton btnSaveAttendance,
      @NonNull MaterialButton btnSelectDate, @NonNull RecyclerView rvAttendanceList,
      @NonNull Spinner spAttendanceGroup, @NonNull TextView tvAttendanceDateDisplay,
      @NonNull TextView tvEmptyAttendance) {
    this.rootView = rootView;
    this.btnClearAll = btnClearAll;
    this.btnMarkAllAbsent = btnMarkAllAbsent;
    this.btnMarkAllPresent = btnMarkAllPresent;
    this.btnSaveAttendance = btnSaveAttendance;
    this.btnSelectDate = btnSelectDate;
    this.rvAttendanceList = rvAttendanceList;
    this.spAttendanceGroup = spAttendanceGroup;
    this.tvAttendanceDateDisplay = tvAttendanceDateDisplay;
    this.tvEmptyAttendance = tvEmptyAttendance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; the parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_attendance, parent, false);
    // A true flag with a null parent fails at addView, because the parent is not checked first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is assigned before each lookup so that, on a break, the code after the block knows
    // which view was missing. Lookups stop at the first null: if rvAttendanceList is absent, the
    // five button lookups succeed and the error names the list.
    missingId: {
      id = R.id.btnClearAll;
      MaterialButton btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.btnMarkAllAbsent;
      MaterialButton btnMarkAllAbsent = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkAllAbsent == null) {
        break missingId;
      }

      id = R.id.btnMarkAllPresent;
      MaterialButton btnMarkAllPresent = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkAllPresent == null) {
        break missingId;
      }

      id = R.id.btnSaveAttendance;
      MaterialButton btnSaveAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAttendance == null) {
        break missingId;
      }

      id = R.id.btnSelectDate;
      MaterialButton btnSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDate == null) {
        break missingId;
      }

      id = R.id.rvAttendanceList;
      RecyclerView rvAttendanceList = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendanceList == null) {
        break missingId;
      }

      id = R.id.spAttendanceGroup;
      Spinner spAttendanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (spAttendanceGroup == null) {
        break missingId;
      }

      id = R.id.tvAttendanceDateDisplay;
      TextView tvAttendanceDateDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceDateDisplay == null) {
        break missingId;
      }

      id = R.id.tvEmptyAttendance;
      TextView tvEmptyAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAttendance == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new FragmentAttendanceBinding((LinearLayout) rootView, btnClearAll, btnMarkAllAbsent,
          btnMarkAllPresent, btnSaveAttendance, btnSelectDate, rvAttendanceList, spAttendanceGroup,
          tvAttendanceDateDisplay, tvEmptyAttendance);
    }
    // Maps the failing id to its resource name for the exception message; the missing view is
    // reported as a NullPointerException rather than surfacing later as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
