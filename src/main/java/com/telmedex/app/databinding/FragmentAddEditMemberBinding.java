/*
 * Keeps direct, typed references to the views of the add-or-edit member layout, so callers do not
 * have to look each view up by id again. Either inflate overload inflates the layout and passes
 * its root to bind, or a caller can call bind on a view tree that is already inflated. bind looks
 * up each required child by id and hands them all to the private constructor, so every reference
 * is final and tied to one inflated tree. If any required child is absent, bind throws instead of
 * returning a partly filled object.
 */
package com.telmedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telmedex.app.R;

public final class FragmentAddEditMemberBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnDeleteMember;

  @NonNull
  public final MaterialButton btnSaveMember;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFullName;

  @NonNull
  public final TextInputEditText etMemberId;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etNotes;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final ImageView ivMemberPhoto;

  @NonNull
  public final Spinner spMemberGroup;

  @NonNull
  public final TextView tvTitleMember;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the fields
   * can hold null.
   */
  private FragmentAddEditMemberBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnDeleteMember, @NonNull MaterialButton btnSaveMember,
      @NonNull TextInputEditText etAddress, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFullName, @NonNull TextInputEditText etMemberId,
      @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etNotes,
      @NonNull FloatingActionButton fabCamera, @NonNull ImageView ivMemberPhoto,
      @NonNull Spinner spMemberGroup, @NonNull TextView tvTitleMember) {
    this.rootView = rootView;
    this.btnDeleteMember = btnDeleteMember;
    this.btnSaveMember = btnSaveMember;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etMemberId = etMemberId;
    this.etMobile = etMobile;
    this.etNotes = etNotes;
    this.fabCamera = fabCamera;
    this.ivMemberPhoto = ivMemberPhoto;
    this.spMemberGroup = spMemberGroup;
    this.tvTitleMember = tvTitleMember;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEditMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater builds layout params suited to that container,
    // but attaching is left to the next step because false is passed here.
    View root = inflater.inflate(R.layout.fragment_add_edit_member, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found. The lookups run in the listed order, so only the first missing view is reported. For
    // example, if etEmail is absent, the first three lookups succeed, id holds R.id.etEmail at the
    // break, and the message names that resource.
    missingId: {
      id = R.id.btnDeleteMember;
      MaterialButton btnDeleteMember = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMember == null) {
        break missingId;
      }

      id = R.id.btnSaveMember;
      MaterialButton btnSaveMember = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveMember == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFullName;
      TextInputEditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etMemberId;
      TextInputEditText etMemberId = ViewBindings.findChildViewById(rootView, id);
      if (etMemberId == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etNotes;
      TextInputEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.fabCamera;
      FloatingActionButton fabCamera = ViewBindings.findChildViewById(rootView, id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.ivMemberPhoto;
      ImageView ivMemberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberPhoto == null) {
        break missingId;
      }

      id = R.id.spMemberGroup;
      Spinner spMemberGroup = ViewBindings.findChildViewById(rootView, id);
      if (spMemberGroup == null) {
        break missingId;
      }

      id = R.id.tvTitleMember;
      TextView tvTitleMember = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMember == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new FragmentAddEditMemberBinding((NestedScrollView) rootView, btnDeleteMember,
          btnSaveMember, etAddress, etEmail, etFullName, etMemberId, etMobile, etNotes, fabCamera,
          ivMemberPhoto, spMemberGroup, tvTitleMember);
    }
    // Converts the numeric id left by the failed lookup into its full resource name, so the error
    // identifies the missing view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
