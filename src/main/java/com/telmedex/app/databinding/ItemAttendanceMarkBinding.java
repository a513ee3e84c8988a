/*
 * Binds the item_attendance_mark layout to typed fields: a card root, five buttons, one image and
 * two text views. Either inflate overload builds the view tree and passes it to bind, which finds
 * each child by ID and calls the private constructor only when all eight are found. The fields are
 * final, so one instance serves one card for its lifetime, and getRoot returns the card to place
 * in a container.
 */
package com.telmedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telmedex.app.R;

public final class ItemAttendanceMarkBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAbsent;

  @NonNull
  public final MaterialButton btnHalfDay;

  @NonNull
  public final MaterialButton btnLate;

  @NonNull
  public final MaterialButton btnLeave;

  @NonNull
  public final MaterialButton btnPresent;

  @NonNull
  public final ImageView ivMarkPhoto;

  @NonNull
  public final TextView tvMarkId;

  @NonNull
  public final TextView tvMarkName;

  private ItemAttendanceMarkBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAbsent, @NonNull MaterialButton btnHalfDay,
      @NonNull MaterialButton btnLate, @NonNull MaterialButton btnLeave,
      @NonNull MaterialButton btnPresent, @NonNull ImageView ivMarkPhoto,
      @NonNull TextView tvMarkId, @NonNull TextView tvMarkName) {
    this.rootView = rootView;
    this.btnAbsent = btnAbsent;
    this.btnHalfDay = btnHalfDay;
    this.btnLate = btnLate;
    this.btnLeave = btnLeave;
    this.btnPresent = btnPresent;
    this.ivMarkPhoto = ivMarkPhoto;
    this.tvMarkId = tvMarkId;
    this.tvMarkName = tvMarkName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the card rather than the parent;
    // parent only supplies LayoutParams for the card's layout attributes, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_attendance_mark, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceMarkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is declared outside the block so that, after any break, it still holds the ID whose
    // lookup failed; for example, with btnAbsent found and btnHalfDay missing, id is left as
    // R.id.btnHalfDay and the message names that view.
    missingId: {
      id = R.id.btnAbsent;
      MaterialButton btnAbsent = ViewBindings.findChildViewById(rootView, id);
      if (btnAbsent == null) {
        break missingId;
      }

      id = R.id.btnHalfDay;
      MaterialButton btnHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (btnHalfDay == null) {
        break missingId;
      }

      id = R.id.btnLate;
      MaterialButton btnLate = ViewBindings.findChildViewById(rootView, id);
      if (btnLate == null) {
        break missingId;
      }

      id = R.id.btnLeave;
      MaterialButton btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btnPresent;
      MaterialButton btnPresent = ViewBindings.findChildViewById(rootView, id);
      if (btnPresent == null) {
        break missingId;
      }

      id = R.id.ivMarkPhoto;
      ImageView ivMarkPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkPhoto == null) {
        break missingId;
      }

      id = R.id.tvMarkId;
      TextView tvMarkId = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkId == null) {
        break missingId;
      }

      id = R.id.tvMarkName;
      TextView tvMarkName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkName == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a MaterialCardView; any other root type
      // throws ClassCastException even when every child was found.
      return new ItemAttendanceMarkBinding((MaterialCardView) rootView, btnAbsent, btnHalfDay,
          btnLate, btnLeave, btnPresent, ivMarkPhoto, tvMarkId, tvMarkName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
