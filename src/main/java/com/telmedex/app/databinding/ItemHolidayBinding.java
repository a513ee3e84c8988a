/*
 * Binds the item_holiday layout to typed fields: a card root, one button and two text views.
 * inflate creates the tree and passes it to bind, which finds the three children by ID and builds
 * the instance through the private constructor. The fields are final and set once, and getRoot
 * returns the card for a caller to place in its container.
 */
package com.telmedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.telmedex.app.R;

public final class ItemHolidayBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDeleteHoliday;

  @NonNull
  public final TextView tvHolidayDate;

  @NonNull
  public final TextView tvHolidayName;

  private ItemHolidayBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDeleteHoliday, @NonNull TextView tvHolidayDate,
      @NonNull TextView tvHolidayName) {
    this.rootView = rootView;
    this.btnDeleteHoliday = btnDeleteHoliday;
    this.tvHolidayDate = tvHolidayDate;
    this.tvHolidayName = tvHolidayName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself; the optional attach is done
    // afterwards with addView.
    View root = inflater.inflate(R.layout.item_holiday, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolidayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order; a missing tvHolidayDate, for example, leaves id as
    // R.id.tvHolidayDate and skips the tvHolidayName search.
    missingId: {
      id = R.id.btnDeleteHoliday;
      MaterialButton btnDeleteHoliday = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteHoliday == null) {
        break missingId;
      }

      id = R.id.tvHolidayDate;
      TextView tvHolidayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayDate == null) {
        break missingId;
      }

      id = R.id.tvHolidayName;
      TextView tvHolidayName = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayName == null) {
        break missingId;
      }

      // The root passed to bind must be a MaterialCardView or this cast throws.
      return new ItemHolidayBinding((MaterialCardView) rootView, btnDeleteHoliday, tvHolidayDate,
          tvHolidayName);
    }
    // The ID is turned into its resource name so that the message shows a readable view name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
