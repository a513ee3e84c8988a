/*
 * Gives typed, ready-found references to the views of the fragment_member_list layout, so callers
 * do not have to look each one up. Both inflate overloads build the tree from
 * R.layout.fragment_member_list and pass its root to bind. bind finds all ten child views by id
 * and hands them to the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. Every field is final and set once, so a binding always matches the exact tree it was
 * built from.
 */
package com.telmedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmedex.app.R;

public final class FragmentMemberListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to CoordinatorLayout, so a root of any other
   * type fails with ClassCastException once all lookups have succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This and every other public view field is non-null by construction, because bind throws before
   * reaching the constructor if any one of them is absent.
   */
  @NonNull
  public final ChipGroup cgSorting;

  @NonNull
  public final Chip chipSortDate;

  @NonNull
  public final Chip chipSortId;

  @NonNull
  public final Chip chipSortName;

  @NonNull
  public final TextInputEditText etSearchMembers;

  @NonNull
  public final FloatingActionButton fabAddMember;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final Spinner spGroupFilter;

  @NonNull
  public final TextInputLayout tilSearchMembers;

  @NonNull
  public final TextView tvEmptyMembers;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentMemberListBinding(@NonNull CoordinatorLayout rootView, @NonNull ChipGroup cgSorting,
      @NonNull Chip chipSortDate, @NonNull Chip chipSortId, @NonNull Chip chipSortName,
      @NonNull TextInputEditText etSearchMembers, @NonNull FloatingActionButton fabAddMember,
      @NonNull RecyclerView rvMembers, @NonNull Spinner spGroupFilter,
      @NonNull TextInputLayout tilSearchMembers, @NonNull TextView tvEmptyMembers) {
    this.rootView = rootView;
    this.cgSorting = cgSorting;
    this.chipSortDate = chipSortDate;
    this.chipSortId = chipSortId;
    this.chipSortName = chipSortName;
    this.etSearchMembers = etSearchMembers;
    this.fabAddMember = fabAddMember;
    this.rvMembers = rvMembers;
    this.spGroupFilter = spGroupFilter;
    this.tilSearchMembers = tilSearchMembers;
    this.tvEmptyMembers = tvEmptyMembers;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, so the parent only supplies matching layout
    // params. Attaching afterwards means bind always receives the layout's own root, not the
    // parent. When attachToParent is true, parent must be non-null, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.fragment_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so after any break the id still names the view that
    // was not found. The first absent view in this fixed order is the one reported, even if later
    // ones are also missing.
    missingId: {
      id = R.id.cgSorting;
      // Yields null when no view under rootView carries this id, which jumps past the block to the
      // throw.
      ChipGroup cgSorting = ViewBindings.findChildViewById(rootView, id);
      if (cgSorting == null) {
        break missingId;
      }

      id = R.id.chipSortDate;
      Chip chipSortDate = ViewBindings.findChildViewById(rootView, id);
      if (chipSortDate == null) {
        break missingId;
      }

      id = R.id.chipSortId;
      Chip chipSortId = ViewBindings.findChildViewById(rootView, id);
      if (chipSortId == null) {
        break missingId;
      }

      id = R.id.chipSortName;
      Chip chipSortName = ViewBindings.findChildViewById(rootView, id);
      if (chipSortName == null) {
        break missingId;
      }

      id = R.id.etSearchMembers;
      TextInputEditText etSearchMembers = ViewBindings.findChildViewById(rootView, id);
      if (etSearchMembers == null) {
        break missingId;
      }

      id = R.id.fabAddMember;
      FloatingActionButton fabAddMember = ViewBindings.findChildViewById(rootView, id);
      if (fabAddMember == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.spGroupFilter;
      Spinner spGroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (spGroupFilter == null) {
        break missingId;
      }

      id = R.id.tilSearchMembers;
      TextInputLayout tilSearchMembers = ViewBindings.findChildViewById(rootView, id);
      if (tilSearchMembers == null) {
        break missingId;
      }

      id = R.id.tvEmptyMembers;
      TextView tvEmptyMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMembers == null) {
        break missingId;
      }

      return new FragmentMemberListBinding((CoordinatorLayout) rootView, cgSorting, chipSortDate,
          chipSortId, chipSortName, etSearchMembers, fabAddMember, rvMembers, spGroupFilter,
          tilSearchMembers, tvEmptyMembers);
    }
    // Turns the numeric id into its resource name, for example one ending in id/rvMembers when the
    // list view is absent, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
