/*
 * Gives typed references to the views of the fragment_reports layout: a LinearLayout root, four
 * buttons, a Spinner and a TextView. inflate builds the tree and passes its root to bind. bind
 * looks up each of the six child views by id and either returns a complete binding or throws,
 * naming the first view it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telmedex.app.R;

public final class FragmentReportsBinding implements ViewBinding {
  /**
   * getRoot returns this. bind's cast requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four buttons share one type, so the order of the constructor arguments is all that ties
   * each field to its view.
   */
  @NonNull
  public final MaterialButton btnExportCsv;

  @NonNull
  public final MaterialButton btnExportPdf;

  @NonNull
  public final MaterialButton btnReportsEndDate;

  @NonNull
  public final MaterialButton btnReportsStartDate;

  @NonNull
  public final Spinner spReportsGroup;

  @NonNull
  public final TextView tvReportsRangeDisplay;

  private FragmentReportsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnExportCsv, @NonNull MaterialButton btnExportPdf,
      @NonNull MaterialButton btnReportsEndDate, @NonNull MaterialButton btnReportsStartDate,
      @NonNull Spinner spReportsGroup, @NonNull TextView tvReportsRangeDisplay) {
    this.rootView = rootView;
    this.btnExportCsv = btnExportCsv;
    this.btnExportPdf = btnExportPdf;
    this.btnReportsEndDate = btnReportsEndDate;
    this.btnReportsStartDate = btnReportsStartDate;
    this.spReportsGroup = spReportsGroup;
    this.tvReportsRangeDisplay = tvReportsRangeDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the following lines, so that bind receives the layout's root whether
    // or not it is attached. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break at any step leaves it naming the view that was
    // not found.
    missingId: {
      id = R.id.btnExportCsv;
      MaterialButton btnExportCsv = ViewBindings.findChildViewById(rootView, id);
      if (btnExportCsv == null) {
        break missingId;
      }

      id = R.id.btnExportPdf;
      MaterialButton btnExportPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnExportPdf == null) {
        break missingId;
      }

      id = R.id.btnReportsEndDate;
      MaterialButton btnReportsEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnReportsEndDate == null) {
        break missingId;
      }

      id = R.id.btnReportsStartDate;
      MaterialButton btnReportsStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnReportsStartDate == null) {
        break missingId;
      }

      id = R.id.spReportsGroup;
      Spinner spReportsGroup = ViewBindings.findChildViewById(rootView, id);
      if (spReportsGroup == null) {
        break missingId;
      }

      id = R.id.tvReportsRangeDisplay;
      TextView tvReportsRangeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReportsRangeDisplay == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null.
      return new FragmentReportsBinding((LinearLayout) rootView, btnExportCsv, btnExportPdf,
          btnReportsEndDate, btnReportsStartDate, spReportsGroup, tvReportsRangeDisplay);
    }
    // Converts the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
