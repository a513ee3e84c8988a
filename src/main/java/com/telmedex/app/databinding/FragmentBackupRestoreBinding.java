/*
 * Holds the two buttons of the backup-and-restore layout together with its scrolling root. inflate
 * creates the view tree and hands it to bind, which finds both buttons by id and constructs the
 * object only if both exist. A missing button makes bind throw with the name of the absent id.
 */
package com.telmedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telmedex.app.R;

public final class FragmentBackupRestoreBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnCreateBackup;

  @NonNull
  public final MaterialButton btnRestoreBackup;

  private FragmentBackupRestoreBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnCreateBackup, @NonNull MaterialButton btnRestoreBackup) {
    this.rootView = rootView;
    this.btnCreateBackup = btnCreateBackup;
    this.btnRestoreBackup = btnRestoreBackup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the root to the parent happens below, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_backup_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupRestoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The create button is looked up first, so if both buttons are missing, the error names
    // btnCreateBackup.
    missingId: {
      id = R.id.btnCreateBackup;
      MaterialButton btnCreateBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateBackup == null) {
        break missingId;
      }

      id = R.id.btnRestoreBackup;
      MaterialButton btnRestoreBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnRestoreBackup == null) {
        break missingId;
      }

      // Casting here requires the layout's root to be a NestedScrollView; any other root class
      // throws ClassCastException.
      return new FragmentBackupRestoreBinding((NestedScrollView) rootView, btnCreateBackup,
          btnRestoreBackup);
    }
    // id still holds the id of the lookup that returned null, which is turned into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
