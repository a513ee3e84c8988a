/*
 * Gives typed, non-null handles to seven views of the fragment_history layout, whose root is a
 * LinearLayout: a button, a search text field, two Spinners, a RecyclerView and two text views.
 * Either inflate overload builds the tree and passes it to bind, and bind can also be called on a
 * tree that already exists. bind resolves the ids in a fixed order and constructs the object only
 * when every one is found, so no public field of a returned instance is null.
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
import com.google.android.material.textfield.TextInputEditText;
import com.telmedex.app.R;

public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnHistoryDateRange;

  @NonNull
  public final TextInputEditText etHistorySearch;

  @NonNull
  public final RecyclerView rvHistoryLogs;

  /**
   * Only a reference is stored; no adapter or selection is set on either Spinner here, so the
   * caller has to supply them.
   */
  @NonNull
  public final Spinner spHistoryGroup;

  @NonNull
  public final Spinner spHistoryStatus;

  @NonNull
  public final TextView tvEmptyHistoryLogs;

  @NonNull
  public final TextView tvHistoryDateRangeLabel;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnHistoryDateRange, @NonNull TextInputEditText etHistorySearch,
      @NonNull RecyclerView rvHistoryLogs, @NonNull Spinner spHistoryGroup,
      @NonNull Spinner spHistoryStatus, @NonNull TextView tvEmptyHistoryLogs,
      @NonNull TextView tvHistoryDateRangeLabel) {
    this.rootView = rootView;
    this.btnHistoryDateRange = btnHistoryDateRange;
    this.etHistorySearch = etHistorySearch;
    this.rvHistoryLogs = rvHistoryLogs;
    this.spHistoryGroup = spHistoryGroup;
    this.spHistoryStatus = spHistoryStatus;
    this.tvEmptyHistoryLogs = tvEmptyHistoryLogs;
    this.tvHistoryDateRangeLabel = tvHistoryDateRangeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and without attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and when attachToParent is true the parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike inflate, this creates no views, so the given tree must already contain all seven ids
   * beneath rootView.
   */
  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Looked up first, so if this view and any later one are both missing, the message names
      // btnHistoryDateRange.
      id = R.id.btnHistoryDateRange;
      MaterialButton btnHistoryDateRange = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryDateRange == null) {
        break missingId;
      }

      id = R.id.etHistorySearch;
      TextInputEditText etHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (etHistorySearch == null) {
        break missingId;
      }

      id = R.id.rvHistoryLogs;
      RecyclerView rvHistoryLogs = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryLogs == null) {
        break missingId;
      }

      id = R.id.spHistoryGroup;
      Spinner spHistoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (spHistoryGroup == null) {
        break missingId;
      }

      id = R.id.spHistoryStatus;
      Spinner spHistoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (spHistoryStatus == null) {
        break missingId;
      }

      id = R.id.tvEmptyHistoryLogs;
      TextView tvEmptyHistoryLogs = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHistoryLogs == null) {
        break missingId;
      }

      id = R.id.tvHistoryDateRangeLabel;
      TextView tvHistoryDateRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDateRangeLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentHistoryBinding((LinearLayout) rootView, btnHistoryDateRange,
          etHistorySearch, rvHistoryLogs, spHistoryGroup, spHistoryStatus, tvEmptyHistoryLogs,
          tvHistoryDateRangeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the lookup that failed, because each break comes right after id is assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
