/*
 * Binds the add-or-edit group form to typed fields. These are a title, name and description
 * inputs, eight colour views, three icon radio buttons with their RadioGroup, and save and delete
 * buttons, all inside a NestedScrollView root. inflate builds R.layout.fragment_add_edit_group and
 * passes the root to bind, which looks up all seventeen children in declared order and throws at
 * the first one that is missing. A binding therefore exists only with every field non-null.
 */
package com.telmedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telmedex.app.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, which only bind
 * calls.
 */
public final class FragmentAddEditGroupBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnDeleteGroup;

  @NonNull
  public final MaterialButton btnSaveGroup;

  /**
   * The eight colour fields are typed as plain View, so bind accepts any view class at these ids
   * and callers get only the View API.
   */
  @NonNull
  public final View colorBlue;

  @NonNull
  public final View colorGreen;

  @NonNull
  public final View colorIndigo;

  @NonNull
  public final View colorOrange;

  @NonNull
  public final View colorPurple;

  @NonNull
  public final View colorRed;

  @NonNull
  public final View colorTeal;

  @NonNull
  public final View colorYellow;

  /**
   * TextInputEditText lookups assign through the generic findChildViewById, so a view of another
   * class at this id throws ClassCastException during bind.
   */
  @NonNull
  public final TextInputEditText etGroupDesc;

  @NonNull
  public final TextInputEditText etGroupName;

  /**
   * The three icon buttons are bound on their own as well as through rgIcons. bind does not check
   * that they sit inside that group.
   */
  @NonNull
  public final RadioButton rbIconBusiness;

  @NonNull
  public final RadioButton rbIconGroup;

  @NonNull
  public final RadioButton rbIconStaff;

  @NonNull
  public final RadioGroup rgIcons;

  @NonNull
  public final TextView tvTitleGroup;

  /**
   * Stores views that bind has already resolved, with no checks of its own.
   */
  private FragmentAddEditGroupBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnDeleteGroup, @NonNull MaterialButton btnSaveGroup,
      @NonNull View colorBlue, @NonNull View colorGreen, @NonNull View colorIndigo,
      @NonNull View colorOrange, @NonNull View colorPurple, @NonNull View colorRed,
      @NonNull View colorTeal, @NonNull View colorYellow,
      @NonNull TextInputEditText etGroupDesc, @NonNull TextInputEditText etGroupName,
      @NonNull RadioButton rbIconBusiness, @NonNull RadioButton rbIconGroup,
      @NonNull RadioButton rbIconStaff, @NonNull RadioGroup rgIcons,
      @NonNull TextView tvTitleGroup) {
    this.rootView = rootView;
    this.btnDeleteGroup = btnDeleteGroup;
    this.btnSaveGroup = btnSaveGroup;
    this.colorBlue = colorBlue;
    this.colorGreen = colorGreen;
    this.colorIndigo = colorIndigo;
    this.colorOrange = colorOrange;
    this.colorPurple = colorPurple;
    this.colorRed = colorRed;
    this.colorTeal = colorTeal;
    this.colorYellow = colorYellow;
    this.etGroupDesc = etGroupDesc;
    this.etGroupName = etGroupName;
    this.rbIconBusiness = rbIconBusiness;
    this.rbIconGroup = rbIconGroup;
    this.rbIconStaff = rbIconStaff;
    this.rgIcons = rgIcons;
    this.tvTitleGroup = tvTitleGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the NestedScrollView root, not parent, comes back and is bound.
    View root = inflater.inflate(R.layout.fragment_add_edit_group, parent, false);
    // Attaching by hand needs a non-null parent; a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEditGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so the break carries the id of the view that was not found.
      id = R.id.btnDeleteGroup;
      MaterialButton btnDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteGroup == null) {
        break missingId;
      }

      id = R.id.btnSaveGroup;
      MaterialButton btnSaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveGroup == null) {
        break missingId;
      }

      id = R.id.colorBlue;
      View colorBlue = ViewBindings.findChildViewById(rootView, id);
      if (colorBlue == null) {
        break missingId;
      }

      id = R.id.colorGreen;
      View colorGreen = ViewBindings.findChildViewById(rootView, id);
      if (colorGreen == null) {
        break missingId;
      }

      id = R.id.colorIndigo;
      View colorIndigo = ViewBindings.findChildViewById(rootView, id);
      if (colorIndigo == null) {
        break missingId;
      }

      id = R.id.colorOrange;
      View colorOrange = ViewBindings.findChildViewById(rootView, id);
      if (colorOrange == null) {
        break missingId;
      }

      id = R.id.colorPurple;
      View colorPurple = ViewBindings.findChildViewById(rootView, id);
      if (colorPurple == null) {
        break missingId;
      }

      id = R.id.colorRed;
      View colorRed = ViewBindings.findChildViewById(rootView, id);
      if (colorRed == null) {
        break missingId;
      }

      // Example: if the two buttons and colorBlue through colorRed are found but colorTeal is not,
      // id holds R.id.colorTeal when the break fires. colorYellow through tvTitleGroup are never
      // looked up, and the exception names colorTeal.
      id = R.id.colorTeal;
      View colorTeal = ViewBindings.findChildViewById(rootView, id);
      if (colorTeal == null) {
        break missingId;
      }

      id = R.id.colorYellow;
      View colorYellow = ViewBindings.findChildViewById(rootView, id);
      if (colorYellow == null) {
        break missingId;
      }

      id = R.id.etGroupDesc;
      TextInputEditText etGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (etGroupDesc == null) {
        break missingId;
      }

      id = R.id.etGroupName;
      TextInputEditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.rbIconBusiness;
      RadioButton rbIconBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rbIconBusiness == null) {
        break missingId;
      }

      id = R.id.rbIconGroup;
      RadioButton rbIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbIconGroup == null) {
        break missingId;
      }

      id = R.id.rbIconStaff;
      RadioButton rbIconStaff = ViewBindings.findChildViewById(rootView, id);
      if (rbIconStaff == null) {
        break missingId;
      }

      id = R.id.rgIcons;
      RadioGroup rgIcons = ViewBindings.findChildViewById(rootView, id);
      if (rgIcons == null) {
        break missingId;
      }

      id = R.id.tvTitleGroup;
      TextView tvTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGroup == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The NestedScrollView cast then throws
      // ClassCastException if the root is another type.
      return new FragmentAddEditGroupBinding((NestedScrollView) rootView, btnDeleteGroup, btnSaveGroup,
          colorBlue, colorGreen, colorIndigo, colorOrange, colorPurple, colorRed, colorTeal,
          colorYellow, etGroupDesc, etGroupName, rbIconBusiness, rbIconGroup, rbIconStaff, rgIcons,
          tvTitleGroup);
    }
    // Maps the id to its package:type/entry resource name. An id unknown to these resources would
    // raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException whose message names the resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
