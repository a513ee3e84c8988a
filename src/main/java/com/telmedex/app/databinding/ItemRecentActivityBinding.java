/*
 * Binds the item_recent_activity layout to typed fields: a card root, four text views and a plain
 * View named vStatusIndicator. inflate creates the tree and hands it to bind, which finds all five
 * children by ID and builds the instance only if none is missing. The fields are final, so a
 * caller sets text and the indicator's look through them and places getRoot in its container.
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

import com.google.android.material.card.MaterialCardView;
import com.telmedex.app.R;

public final class ItemRecentActivityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvRecentDate;

  @NonNull
  public final TextView tvRecentGroup;

  @NonNull
  public final TextView tvRecentName;

  @NonNull
  public final TextView tvRecentStatusText;

  /**
   * Typed as a plain View, so only base View properties can be set through it without a cast.
   */
  @NonNull
  public final View vStatusIndicator;

  private ItemRecentActivityBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvRecentDate, @NonNull TextView tvRecentGroup,
      @NonNull TextView tvRecentName, @NonNull TextView tvRecentStatusText,
      @NonNull View vStatusIndicator) {
    this.rootView = rootView;
    this.tvRecentDate = tvRecentDate;
    this.tvRecentGroup = tvRecentGroup;
    this.tvRecentName = tvRecentName;
    this.tvRecentStatusText = tvRecentStatusText;
    this.vStatusIndicator = vStatusIndicator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the card is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the card, which bind needs as its root; the
    // parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_recent_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The five lookups run in field order and stop at the first gap; a missing tvRecentName, for
    // example, leaves id as R.id.tvRecentName and skips the last two searches.
    missingId: {
      id = R.id.tvRecentDate;
      TextView tvRecentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentDate == null) {
        break missingId;
      }

      id = R.id.tvRecentGroup;
      TextView tvRecentGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentGroup == null) {
        break missingId;
      }

      id = R.id.tvRecentName;
      TextView tvRecentName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentName == null) {
        break missingId;
      }

      id = R.id.tvRecentStatusText;
      TextView tvRecentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentStatusText == null) {
        break missingId;
      }

      id = R.id.vStatusIndicator;
      View vStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vStatusIndicator == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root given to bind is a MaterialCardView.
      return new ItemRecentActivityBinding((MaterialCardView) rootView, tvRecentDate, tvRecentGroup,
          tvRecentName, tvRecentStatusText, vStatusIndicator);
    }
    // The numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
