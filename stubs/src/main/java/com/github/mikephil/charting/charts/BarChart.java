// Stand-in for the chart library com.github.mikephil.charting, which no registry here serves: only what
// StatisticsFragment calls, drawing the values it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import java.util.List;
import java.util.Locale;

public class BarChart extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final XAxis xAxis = new XAxis();
  private BarData data;

  public BarChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BarData getData() {
    return data;
  }

  public void setData(BarData data) {
    this.data = data;
  }

  public XAxis getXAxis() {
    return xAxis;
  }

  /** One equal slot per entry, left to right; bar heights in proportion to the largest value (from 0), the value
   *  above each bar and the x-axis label below it. */
  @Override
  protected void onDraw(Canvas canvas) {
    // Null data draws nothing here; the library's chart shows its no-data text instead.
    if (data == null || data.dataSet.entries.isEmpty()) return;
    List<BarEntry> entries = data.dataSet.entries;
    float dp = getResources().getDisplayMetrics().density;
    float max = 0;
    for (BarEntry e : entries) max = Math.max(max, e.y);
    if (max <= 0) max = 1;
    float top = 24 * dp;
    float bottom = getHeight() - 24 * dp;
    float slot = getWidth() / (float) entries.size();
    paint.setTextSize(12 * dp);
    paint.setTextAlign(Paint.Align.CENTER);
    for (int i = 0; i < entries.size(); i++) {
      BarEntry e = entries.get(i);
      float cx = slot * (i + 0.5f);
      float barTop = bottom - e.y / max * (bottom - top);
      paint.setColor(data.dataSet.getColor());
      canvas.drawRect(cx - slot * 0.3f, barTop, cx + slot * 0.3f, bottom, paint);
      paint.setColor(Color.DKGRAY);
      canvas.drawText(format(e.y), cx, barTop - 6 * dp, paint);
      if (xAxis.getValueFormatter() != null) {
        canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.x), cx, getHeight() - 8 * dp, paint);
      }
    }
  }

  static String format(float value) {
    return value == (int) value ? String.valueOf((int) value) : String.format(Locale.US, "%.1f", value);
  }
}
