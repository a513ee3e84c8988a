/*
 * Gives typed references to a bar chart, a pie chart and a Spinner in the fragment_statistics
 * layout, whose root is a NestedScrollView. inflate builds the tree, attaching it to a parent only
 * when asked, and bind finds the three views by id. bind either returns a complete binding or
 * throws, naming the first view that is absent.
 */
package com.telmedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.telmedex.app.R;

public final class FragmentStatisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires a NestedScrollView root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final Spinner spStatsGroup;

  /**
   * Private, so every instance comes through bind with all three views already found.
   */
  private FragmentStatisticsBinding(@NonNull NestedScrollView rootView, @NonNull BarChart barChart,
      @NonNull PieChart pieChart, @NonNull Spinner spStatsGroup) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.pieChart = pieChart;
    this.spStatsGroup = spStatsGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root. A parent is required when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that a break leaves it naming the missing view.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.spStatsGroup;
      Spinner spStatsGroup = ViewBindings.findChildViewById(rootView, id);
      if (spStatsGroup == null) {
        break missingId;
      }

      // Reached only when both charts and the Spinner were found.
      return new FragmentStatisticsBinding((NestedScrollView) rootView, barChart, pieChart,
          spStatsGroup);
    }
    // The resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
