/*
 * Exposes the calendar widget, the log list and two text views of the calendar layout through
 * final fields. inflate builds the view tree and passes its root to bind, which finds each child
 * by id in a fixed order and constructs the object only if all four are present. Since the fields
 * are set once, an instance stays bound to the tree it was built from; inflating again yields a
 * separate object.
 */
package com.telmedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmedex.app.R;

public final class FragmentCalendarBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the root to that type, so a different root class
   * fails at the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView rvCalendarLogs;

  @NonNull
  public final TextView tvCalendarSelectedDate;

  @NonNull
  public final TextView tvEmptyCalendarLogs;

  private FragmentCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull RecyclerView rvCalendarLogs,
      @NonNull TextView tvCalendarSelectedDate, @NonNull TextView tvEmptyCalendarLogs) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.rvCalendarLogs = rvCalendarLogs;
    this.tvCalendarSelectedDate = tvCalendarSelectedDate;
    this.tvEmptyCalendarLogs = tvEmptyCalendarLogs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets the parent affect layout
    // params while attaching stays under this method's control; a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps to the code after the block with id still set to the lookup that failed. Order
    // decides what is reported: if rvCalendarLogs and tvEmptyCalendarLogs are both missing, only
    // rvCalendarLogs is named.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.rvCalendarLogs;
      RecyclerView rvCalendarLogs = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendarLogs == null) {
        break missingId;
      }

      id = R.id.tvCalendarSelectedDate;
      TextView tvCalendarSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarSelectedDate == null) {
        break missingId;
      }

      id = R.id.tvEmptyCalendarLogs;
      TextView tvEmptyCalendarLogs = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCalendarLogs == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views.
      return new FragmentCalendarBinding((LinearLayout) rootView, calendarView, rvCalendarLogs,
          tvCalendarSelectedDate, tvEmptyCalendarLogs);
    }
    // Resolves the failing id to its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
