// Stand-in for the chart library com.github.mikephil.charting, which no registry here serves: only what
// StatisticsFragment calls.
package com.github.mikephil.charting.data;

public class BarData {
  /**
   * One data set only; the library's holds several.
   */
  public final BarDataSet dataSet;

  public BarData(BarDataSet dataSet) {
    this.dataSet = dataSet;
  }
}
