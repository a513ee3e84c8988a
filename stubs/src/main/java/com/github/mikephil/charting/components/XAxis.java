// Stand-in for the chart library com.github.mikephil.charting, which no registry here serves: only what
// StatisticsFragment calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class XAxis {
  private IndexAxisValueFormatter valueFormatter;

  public IndexAxisValueFormatter getValueFormatter() {
    // Null until set; the library supplies a default.
    return valueFormatter;
  }

  public void setValueFormatter(IndexAxisValueFormatter valueFormatter) {
    this.valueFormatter = valueFormatter;
  }
}
