/*
 * Binds the camera screen layout to two typed views, a capture button and a CameraX PreviewView,
 * and keeps the FrameLayout root for getRoot. inflate builds R.layout.activity_camera and passes
 * the root to bind, which returns a binding only when both children are present.
 */
package com.telmedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telmedex.app.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnCapture;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityCameraBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton btnCapture, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned and bound. Attaching
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btnCapture is checked before viewFinder, so if both are absent the exception names
      // btnCapture. A view of the wrong class at either id throws ClassCastException at the
      // assignment instead.
      id = R.id.btnCapture;
      FloatingActionButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if rootView is another type. It runs only
      // after both lookups have passed.
      return new ActivityCameraBinding((FrameLayout) rootView, btnCapture, viewFinder);
    }
    // Converts the id left by the break into its resource name, so the message says which view was
    // missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
