/*
 * Gives typed, non-null handles to five views of the fragment_group_list layout, whose root is a
 * CoordinatorLayout: a search text field and its TextInputLayout, a floating action button, a
 * RecyclerView and a text view. Both inflate overloads build the tree and pass it to bind, which
 * checks each id in turn. bind calls the private constructor only when all five views are found;
 * otherwise it throws a NullPointerException naming the first id that is missing.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmedex.app.R;

public final class FragmentGroupListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Set once by the constructor after bind has confirmed the view is non-null, like the other
   * public fields here.
   */
  @NonNull
  public final TextInputEditText etSearchGroups;

  @NonNull
  public final FloatingActionButton fabAddGroup;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final TextInputLayout tilSearchGroups;

  @NonNull
  public final TextView tvEmptyGroups;

  private FragmentGroupListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText etSearchGroups, @NonNull FloatingActionButton fabAddGroup,
      @NonNull RecyclerView rvGroups, @NonNull TextInputLayout tilSearchGroups,
      @NonNull TextView tvEmptyGroups) {
    this.rootView = rootView;
    this.etSearchGroups = etSearchGroups;
    this.fabAddGroup = fabAddGroup;
    this.rvGroups = rvGroups;
    this.tilSearchGroups = tilSearchGroups;
    this.tvEmptyGroups = tvEmptyGroups;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the root's XML layout attributes have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets its layout params from parent but is attached separately below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Order matters only for the error: if etSearchGroups and tvEmptyGroups are both absent, the
      // message names etSearchGroups.
      id = R.id.etSearchGroups;
      TextInputEditText etSearchGroups = ViewBindings.findChildViewById(rootView, id);
      if (etSearchGroups == null) {
        break missingId;
      }

      id = R.id.fabAddGroup;
      FloatingActionButton fabAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (fabAddGroup == null) {
        break missingId;
      }

      id = R.id.rvGroups;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.tilSearchGroups;
      TextInputLayout tilSearchGroups = ViewBindings.findChildViewById(rootView, id);
      if (tilSearchGroups == null) {
        break missingId;
      }

      id = R.id.tvEmptyGroups;
      TextView tvEmptyGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyGroups == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // CoordinatorLayout.
      return new FragmentGroupListBinding((CoordinatorLayout) rootView, etSearchGroups, fabAddGroup,
          rvGroups, tilSearchGroups, tvEmptyGroups);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
