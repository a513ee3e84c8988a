/*
 * Binds the item_member layout to typed fields: a card root, an image and two text views. Both
 * inflate overloads end in bind, which finds each child by ID beneath the root and builds the
 * instance only when all three exist. A caller writes member data into the public fields and adds
 * getRoot to its container.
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

import com.google.android.material.card.MaterialCardView;
import com.telmedex.app.R;

public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivMemberItemPhoto;

  @NonNull
  public final TextView tvMemberItemInfo;

  @NonNull
  public final TextView tvMemberItemName;

  private ItemMemberBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivMemberItemPhoto, @NonNull TextView tvMemberItemInfo,
      @NonNull TextView tvMemberItemName) {
    this.rootView = rootView;
    this.ivMemberItemPhoto = ivMemberItemPhoto;
    this.tvMemberItemInfo = tvMemberItemInfo;
    this.tvMemberItemName = tvMemberItemName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card gets no LayoutParams from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the card, not the parent, is the view handed to bind.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // After a break, id still holds the failed ID; with ivMemberItemPhoto found and
    // tvMemberItemInfo missing, the message names tvMemberItemInfo.
    missingId: {
      id = R.id.ivMemberItemPhoto;
      ImageView ivMemberItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberItemPhoto == null) {
        break missingId;
      }

      id = R.id.tvMemberItemInfo;
      TextView tvMemberItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberItemInfo == null) {
        break missingId;
      }

      id = R.id.tvMemberItemName;
      TextView tvMemberItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberItemName == null) {
        break missingId;
      }

      // bind's root must be a MaterialCardView, since this cast checks the type at run time.
      return new ItemMemberBinding((MaterialCardView) rootView, ivMemberItemPhoto, tvMemberItemInfo,
          tvMemberItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
