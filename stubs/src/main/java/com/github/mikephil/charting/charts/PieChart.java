// Stand-in for the chart library com.github.mikephil.charting, which no registry here serves: only what
// StatisticsFragment calls, drawing the values it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import java.util.List;

public class PieChart extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private PieData data;

  public PieChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PieData getData() {
    return data;
  }

  public void setData(PieData data) {
    this.data = data;
  }

  /** Slices in proportion to the values, clockwise from 12 o'clock; beside the pie a legend: colour, label, value. */
  @Override
  protected void onDraw(Canvas canvas) {
    // With null data this stub draws nothing, where the library's chart draws its no-data text; it
    // also draws solid wedges with no centre hole.
    if (data == null) return;
    List<PieEntry> entries = data.dataSet.entries;
    List<Integer> colors = data.dataSet.getColors();
    float dp = getResources().getDisplayMetrics().density;
    float total = 0;
    for (PieEntry e : entries) total += e.value;
    float size = Math.min(getWidth() - 140 * dp, getHeight()) - 16 * dp;
    RectF oval = new RectF(8 * dp, (getHeight() - size) / 2, 8 * dp + size, (getHeight() + size) / 2);
    paint.setTextSize(14 * dp);
    float start = -90;
    for (int i = 0; i < entries.size(); i++) {
      PieEntry e = entries.get(i);
      float sweep = total > 0 ? e.value / total * 360 : 0;
      paint.setColor(colors.get(i % colors.size()));
      if (sweep > 0) canvas.drawArc(oval, start, sweep, true, paint);
      start += sweep;
      float x = oval.right + 16 * dp;
      float y = oval.top + (i + 1) * 24 * dp;
      canvas.drawRect(x, y - 12 * dp, x + 12 * dp, y, paint);
      paint.setColor(Color.DKGRAY);
      canvas.drawText(e.label + ": " + BarChart.format(e.value), x + 18 * dp, y, paint);
    }
  }
}
