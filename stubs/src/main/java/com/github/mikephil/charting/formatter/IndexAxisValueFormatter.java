// Stand-in for the chart library com.github.mikephil.charting, which no registry here serves: only what
// StatisticsFragment calls.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter {
  private final List<String> values;

  public IndexAxisValueFormatter(Collection<String> values) {
    this.values = new ArrayList<>(values);
  }

  /** The label at index (int) value, or "" outside the list. */
  public String getFormattedValue(float value) {
    int index = Math.round(value);
    return index >= 0 && index < values.size() ? values.get(index) : "";
  }
}
