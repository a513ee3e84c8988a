// Stand-in for the chart library com.github.mikephil.charting, which no registry here serves: only what
// StatisticsFragment calls.
package com.github.mikephil.charting.data;

public class BarEntry {
  public final float x;
  public final float y;

  public BarEntry(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
