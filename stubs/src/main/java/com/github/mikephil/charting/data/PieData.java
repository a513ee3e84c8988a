// Stand-in for the chart library com.github.mikephil.charting, which no registry here serves: only what
// StatisticsFragment calls.
package com.github.mikephil.charting.data;

public class PieData {
  public final PieDataSet dataSet;

  public PieData(PieDataSet dataSet) {
    this.dataSet = dataSet;
  }
}
