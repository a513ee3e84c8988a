// Stand-in for the chart library com.github.mikephil.charting, which no registry here serves: only what
// StatisticsFragment calls.
package com.github.mikephil.charting.data;

public class PieEntry {
  public final float value;
  public final String label;

  public PieEntry(float value, String label) {
    this.value = value;
    this.label = label;
  }
}
