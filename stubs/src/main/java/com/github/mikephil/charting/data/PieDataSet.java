// Stand-in for the chart library com.github.mikephil.charting, which no registry here serves: only what
// StatisticsFragment calls.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
  public final List<PieEntry> entries;
  /**
   * Null until setColors; the library starts with a default list.
   */
  private List<Integer> colors;

  public PieDataSet(List<PieEntry> entries, String label) {
    this.entries = entries;
  }

  public List<Integer> getColors() {
    return colors;
  }

  public void setColors(List<Integer> colors) {
    this.colors = colors;
  }
}
