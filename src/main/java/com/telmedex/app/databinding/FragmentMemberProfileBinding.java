/*
 * Gives typed references to the twenty views of the fragment_member_profile layout: a
 * NestedScrollView root, a button, two card views, an image, a list and fifteen text views.
 * inflate creates the tree from R.layout.fragment_member_profile, optionally attaches it to a
 * parent, and then delegates to bind. bind searches the tree for each required id in turn and
 * builds the binding only when every view is present. If any view is absent, bind throws instead
 * of returning a partial object. The fields are final, so each binding stays tied to the tree it
 * was built from.
 */
package com.telmedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentMemberProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. The cast in bind requires the layout's top
   * element to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnEditProfile;

  /**
   * Both card fields have the same type, so only their distinct ids in bind keep them from being
   * confused.
   */
  @NonNull
  public final MaterialCardView cvProfilePhotoContainer;

  @NonNull
  public final MaterialCardView cvProfilePhotoEdit;

  @NonNull
  public final ImageView ivProfilePhoto;

  @NonNull
  public final RecyclerView rvProfileHistory;

  /**
   * Like every public view field here, this one is set once in the constructor and is never null
   * after bind returns.
   */
  @NonNull
  public final TextView tvEmptyProfileHistory;

  @NonNull
  public final TextView tvProfileAbsentCount;

  @NonNull
  public final TextView tvProfileAddress;

  @NonNull
  public final TextView tvProfileEmail;

  @NonNull
  public final TextView tvProfileGroup;

  @NonNull
  public final TextView tvProfileId;

  @NonNull
  public final TextView tvProfileJoinDate;

  @NonNull
  public final TextView tvProfileLateCount;

  @NonNull
  public final TextView tvProfileLeaveCount;

  @NonNull
  public final TextView tvProfileMobile;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvProfileNotes;

  @NonNull
  public final TextView tvProfilePercentage;

  @NonNull
  public final TextView tvProfilePresentCount;

  /**
   * Sixteen of these parameters share a view type with another parameter, including fifteen
   * TextViews and two MaterialCardViews. Because arguments are matched by position, passing two of
   * them in swapped order would still compile and would silently wire the wrong views. The
   * argument list in bind must therefore follow this exact order.
   */
  private FragmentMemberProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnEditProfile, @NonNull MaterialCardView cvProfilePhotoContainer,
      @NonNull MaterialCardView cvProfilePhotoEdit, @NonNull ImageView ivProfilePhoto,
      @NonNull RecyclerView rvProfileHistory, @NonNull TextView tvEmptyProfileHistory,
      @NonNull TextView tvProfileAbsentCount, @NonNull TextView tvProfileAddress,
      @NonNull TextView tvProfileEmail, @NonNull TextView tvProfileGroup,
      @NonNull TextView tvProfileId, @NonNull TextView tvProfileJoinDate,
      @NonNull TextView tvProfileLateCount, @NonNull TextView tvProfileLeaveCount,
      @NonNull TextView tvProfileMobile, @NonNull TextView tvProfileName,
      @NonNull TextView tvProfileNotes, @NonNull TextView tvProfilePercentage,
      @NonNull TextView tvProfilePresentCount) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.cvProfilePhotoContainer = cvProfilePhotoContainer;
    this.cvProfilePhotoEdit = cvProfilePhotoEdit;
    this.ivProfilePhoto = ivProfilePhoto;
    this.rvProfileHistory = rvProfileHistory;
    this.tvEmptyProfileHistory = tvEmptyProfileHistory;
    this.tvProfileAbsentCount = tvProfileAbsentCount;
    this.tvProfileAddress = tvProfileAddress;
    this.tvProfileEmail = tvProfileEmail;
    this.tvProfileGroup = tvProfileGroup;
    this.tvProfileId = tvProfileId;
    this.tvProfileJoinDate = tvProfileJoinDate;
    this.tvProfileLateCount = tvProfileLateCount;
    this.tvProfileLeaveCount = tvProfileLeaveCount;
    this.tvProfileMobile = tvProfileMobile;
    this.tvProfileName = tvProfileName;
    this.tvProfileNotes = tvProfileNotes;
    this.tvProfilePercentage = tvProfilePercentage;
    this.tvProfilePresentCount = tvProfilePresentCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the root of the layout, not the parent, is what bind
    // receives. The parent, if given, is used only to produce layout params. With attachToParent
    // true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_member_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup leave with a single break while id still holds the
    // value that failed. Lookups run in a fixed order, so a layout missing both btnEditProfile and
    // tvProfileName reports only btnEditProfile.
    missingId: {
      id = R.id.btnEditProfile;
      MaterialButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.cvProfilePhotoContainer;
      // Found by its own id, separate from cvProfilePhotoEdit below, even though both are
      // MaterialCardViews.
      MaterialCardView cvProfilePhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvProfilePhotoContainer == null) {
        break missingId;
      }

      id = R.id.cvProfilePhotoEdit;
      MaterialCardView cvProfilePhotoEdit = ViewBindings.findChildViewById(rootView, id);
      if (cvProfilePhotoEdit == null) {
        break missingId;
      }

      id = R.id.ivProfilePhoto;
      ImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.rvProfileHistory;
      RecyclerView rvProfileHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileHistory == null) {
        break missingId;
      }

      id = R.id.tvEmptyProfileHistory;
      TextView tvEmptyProfileHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyProfileHistory == null) {
        break missingId;
      }

      id = R.id.tvProfileAbsentCount;
      // The text views are looked up one by one with no shared helper, so adding a view to the
      // layout means adding a field, a constructor parameter, an assignment and a block like this
      // one.
      TextView tvProfileAbsentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAbsentCount == null) {
        break missingId;
      }

      id = R.id.tvProfileAddress;
      TextView tvProfileAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAddress == null) {
        break missingId;
      }

      id = R.id.tvProfileEmail;
      TextView tvProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEmail == null) {
        break missingId;
      }

      id = R.id.tvProfileGroup;
      TextView tvProfileGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileGroup == null) {
        break missingId;
      }

      id = R.id.tvProfileId;
      TextView tvProfileId = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileId == null) {
        break missingId;
      }

      id = R.id.tvProfileJoinDate;
      TextView tvProfileJoinDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileJoinDate == null) {
        break missingId;
      }

      id = R.id.tvProfileLateCount;
      TextView tvProfileLateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileLateCount == null) {
        break missingId;
      }

      id = R.id.tvProfileLeaveCount;
      TextView tvProfileLeaveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileLeaveCount == null) {
        break missingId;
      }

      id = R.id.tvProfileMobile;
      TextView tvProfileMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMobile == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvProfileNotes;
      TextView tvProfileNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileNotes == null) {
        break missingId;
      }

      id = R.id.tvProfilePercentage;
      TextView tvProfilePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePercentage == null) {
        break missingId;
      }

      // Last check. Passing it means all nineteen child views were found.
      id = R.id.tvProfilePresentCount;
      TextView tvProfilePresentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePresentCount == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order position by position. Any edit must
      // keep the two lists aligned.
      return new FragmentMemberProfileBinding((NestedScrollView) rootView, btnEditProfile,
          cvProfilePhotoContainer, cvProfilePhotoEdit, ivProfilePhoto, rvProfileHistory, tvEmptyProfileHistory,
          tvProfileAbsentCount, tvProfileAddress, tvProfileEmail, tvProfileGroup, tvProfileId, tvProfileJoinDate,
          tvProfileLateCount, tvProfileLeaveCount, tvProfileMobile, tvProfileName, tvProfileNotes, tvProfilePercentage,
          tvProfilePresentCount);
    }
    // The resource name, not the raw integer, goes into the message, so a failure names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
