/*
 * Gives a fragment typed, non-null handles to the twenty child views of the fragment_dashboard
 * layout, whose root is a NestedScrollView: five buttons, six cards, a FrameLayout, a RecyclerView
 * and seven text views. Callers start with either inflate overload, which builds the view tree and
 * hands it to bind, or they call bind directly on a tree that already exists. bind looks up each
 * id in a fixed order and runs the private constructor only after every lookup has returned a
 * view, so a returned object never holds a null field. The object keeps no state beyond these
 * final references and the root that getRoot returns.
 */
package com.telmedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telmedex.app.R;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and set once by the constructor, and bind rejects any null lookup
   * before that point, so callers can use these fields without a null check.
   */
  @NonNull
  public final MaterialButton btnAddGroup;

  @NonNull
  public final MaterialButton btnAddMember;

  @NonNull
  public final MaterialButton btnCalendar;

  @NonNull
  public final MaterialButton btnMarkAttendance;

  @NonNull
  public final MaterialButton btnReports;

  @NonNull
  public final MaterialCardView cardAbsentToday;

  @NonNull
  public final MaterialCardView cardLateToday;

  @NonNull
  public final MaterialCardView cardLeaveToday;

  @NonNull
  public final MaterialCardView cardPresentToday;

  @NonNull
  public final MaterialCardView cardTotalGroups;

  @NonNull
  public final MaterialCardView cardTotalMembers;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final RecyclerView rvRecentActivity;

  @NonNull
  public final TextView tvAbsentToday;

  @NonNull
  public final TextView tvEmptyRecent;

  @NonNull
  public final TextView tvLateToday;

  @NonNull
  public final TextView tvLeaveToday;

  @NonNull
  public final TextView tvPresentToday;

  @NonNull
  public final TextView tvTotalGroups;

  @NonNull
  public final TextView tvTotalMembers;

  /**
   * Private, so bind is the only way in, and bind passes each argument only after it has been
   * found under its own layout id.
   */
  private FragmentDashboardBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnAddGroup, @NonNull MaterialButton btnAddMember,
      @NonNull MaterialButton btnCalendar, @NonNull MaterialButton btnMarkAttendance,
      @NonNull MaterialButton btnReports, @NonNull MaterialCardView cardAbsentToday,
      @NonNull MaterialCardView cardLateToday, @NonNull MaterialCardView cardLeaveToday,
      @NonNull MaterialCardView cardPresentToday, @NonNull MaterialCardView cardTotalGroups,
      @NonNull MaterialCardView cardTotalMembers, @NonNull FrameLayout iconContainer,
      @NonNull RecyclerView rvRecentActivity, @NonNull TextView tvAbsentToday,
      @NonNull TextView tvEmptyRecent, @NonNull TextView tvLateToday,
      @NonNull TextView tvLeaveToday, @NonNull TextView tvPresentToday,
      @NonNull TextView tvTotalGroups, @NonNull TextView tvTotalMembers) {
    this.rootView = rootView;
    this.btnAddGroup = btnAddGroup;
    this.btnAddMember = btnAddMember;
    this.btnCalendar = btnCalendar;
    this.btnMarkAttendance = btnMarkAttendance;
    this.btnReports = btnReports;
    this.cardAbsentToday = cardAbsentToday;
    this.cardLateToday = cardLateToday;
    this.cardLeaveToday = cardLeaveToday;
    this.cardPresentToday = cardPresentToday;
    this.cardTotalGroups = cardTotalGroups;
    this.cardTotalMembers = cardTotalMembers;
    this.iconContainer = iconContainer;
    this.rvRecentActivity = rvRecentActivity;
    this.tvAbsentToday = tvAbsentToday;
    this.tvEmptyRecent = tvEmptyRecent;
    this.tvLateToday = tvLateToday;
    this.tvLeaveToday = tvLeaveToday;
    this.tvPresentToday = tvPresentToday;
    this.tvTotalGroups = tvTotalGroups;
    this.tvTotalMembers = tvTotalMembers;
  }

  /**
   * Returns the same root instance that was passed into bind, on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML's root layout attributes have no container to apply to,
   * and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach, so the parent supplies layout
    // params for the root while the attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks any required id fails here rather
    // than at some later use of a field.
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first missing view, and the cast at the end throws
   * ClassCastException if rootView is not a NestedScrollView.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookups run in the order listed, so when several views are absent the message names
      // the earliest one: with btnCalendar and tvTotalMembers both missing, the error reports
      // btnCalendar and tvTotalMembers is never searched.
      id = R.id.btnAddGroup;
      MaterialButton btnAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGroup == null) {
        break missingId;
      }

      id = R.id.btnAddMember;
      MaterialButton btnAddMember = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMember == null) {
        break missingId;
      }

      id = R.id.btnCalendar;
      MaterialButton btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btnMarkAttendance;
      MaterialButton btnMarkAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkAttendance == null) {
        break missingId;
      }

      id = R.id.btnReports;
      MaterialButton btnReports = ViewBindings.findChildViewById(rootView, id);
      if (btnReports == null) {
        break missingId;
      }

      id = R.id.cardAbsentToday;
      MaterialCardView cardAbsentToday = ViewBindings.findChildViewById(rootView, id);
      if (cardAbsentToday == null) {
        break missingId;
      }

      id = R.id.cardLateToday;
      MaterialCardView cardLateToday = ViewBindings.findChildViewById(rootView, id);
      if (cardLateToday == null) {
        break missingId;
      }

      id = R.id.cardLeaveToday;
      MaterialCardView cardLeaveToday = ViewBindings.findChildViewById(rootView, id);
      if (cardLeaveToday == null) {
        break missingId;
      }

      id = R.id.cardPresentToday;
      MaterialCardView cardPresentToday = ViewBindings.findChildViewById(rootView, id);
      if (cardPresentToday == null) {
        break missingId;
      }

      id = R.id.cardTotalGroups;
      MaterialCardView cardTotalGroups = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalGroups == null) {
        break missingId;
      }

      id = R.id.cardTotalMembers;
      MaterialCardView cardTotalMembers = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalMembers == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.rvRecentActivity;
      RecyclerView rvRecentActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentActivity == null) {
        break missingId;
      }

      id = R.id.tvAbsentToday;
      TextView tvAbsentToday = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentToday == null) {
        break missingId;
      }

      id = R.id.tvEmptyRecent;
      TextView tvEmptyRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyRecent == null) {
        break missingId;
      }

      id = R.id.tvLateToday;
      TextView tvLateToday = ViewBindings.findChildViewById(rootView, id);
      if (tvLateToday == null) {
        break missingId;
      }

      id = R.id.tvLeaveToday;
      TextView tvLeaveToday = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveToday == null) {
        break missingId;
      }

      id = R.id.tvPresentToday;
      TextView tvPresentToday = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentToday == null) {
        break missingId;
      }

      id = R.id.tvTotalGroups;
      TextView tvTotalGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGroups == null) {
        break missingId;
      }

      id = R.id.tvTotalMembers;
      TextView tvTotalMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMembers == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed, and the cast relies on the tree's root
      // being a NestedScrollView.
      return new FragmentDashboardBinding((NestedScrollView) rootView, btnAddGroup, btnAddMember,
          btnCalendar, btnMarkAttendance, btnReports, cardAbsentToday, cardLateToday,
          cardLeaveToday, cardPresentToday, cardTotalGroups, cardTotalMembers, iconContainer,
          rvRecentActivity, tvAbsentToday, tvEmptyRecent, tvLateToday, tvLeaveToday, tvPresentToday,
          tvTotalGroups, tvTotalMembers);
    }
    // Converts the numeric id into its resource name for the message, e.g. a package-qualified id
    // such as "com.telmedex.app:id/tvLateToday".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, which always follows the assignment of the id that failed; the
    // exception is unchecked, so callers need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
