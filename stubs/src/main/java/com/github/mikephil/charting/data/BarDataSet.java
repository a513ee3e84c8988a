// Stand-in for the chart library com.github.mikephil.charting, which no registry here serves: only what
// StatisticsFragment calls.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
  public final List<BarEntry> entries;
  /**
   * Starts at 0, transparent; the library's sets start with a default colour.
   */
  private int color;

  public BarDataSet(List<BarEntry> entries, String label) {
    this.entries = entries;
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }
}
