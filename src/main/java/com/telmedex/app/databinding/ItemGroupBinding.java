/*
 * Binds the item_group layout to typed fields: a card root, a nested badge card, an icon and three
 * text views. inflate builds the view tree and hands it to bind, which looks up each child by ID
 * and builds the instance only if none is missing. A caller fills one group card through the
 * public fields and adds getRoot to its container.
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

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvGroupBadge;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupMembersCount;

  @NonNull
  public final TextView tvGroupName;

  private ItemGroupBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvGroupBadge, @NonNull ImageView ivGroupIcon,
      @NonNull TextView tvGroupDesc, @NonNull TextView tvGroupMembersCount,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.cvGroupBadge = cvGroupBadge;
    this.ivGroupIcon = ivGroupIcon;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupMembersCount = tvGroupMembersCount;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card's own layout attributes have no container to resolve
    // LayoutParams against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; with attachToRoot false the returned view is the
    // card itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The break leaves id at the failed lookup; if cvGroupBadge and ivGroupIcon are found but
    // tvGroupDesc is not, the error names tvGroupDesc and the later views are never searched.
    missingId: {
      id = R.id.cvGroupBadge;
      MaterialCardView cvGroupBadge = ViewBindings.findChildViewById(rootView, id);
      if (cvGroupBadge == null) {
        break missingId;
      }

      id = R.id.ivGroupIcon;
      ImageView ivGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.tvGroupDesc;
      TextView tvGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupDesc == null) {
        break missingId;
      }

      id = R.id.tvGroupMembersCount;
      TextView tvGroupMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMembersCount == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // bind needs a MaterialCardView root for this cast to succeed.
      return new ItemGroupBinding((MaterialCardView) rootView, cvGroupBadge, ivGroupIcon,
          tvGroupDesc, tvGroupMembersCount, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
