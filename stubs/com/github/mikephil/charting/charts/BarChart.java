// Stand-in for MPAndroidChart's BarChart: a View that draws its bars as filled rects scaled to the
// highest value (from the left axis minimum, else 0), values above them and x labels (through the
// x axis formatter) below them; the "no data" text when it has no bars. No animation, no touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends Chart<BarData> {

    private boolean hardwareAccelerationEnabled = true;
    private boolean touchEnabled = true;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isHardwareAccelerationEnabled() {
        return hardwareAccelerationEnabled;
    }

    /**
     * Only stored here, whereas the library's chart switches its view's layer type with it.
     */
    public void setHardwareAccelerationEnabled(boolean enabled) {
        this.hardwareAccelerationEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /**
     * Only stored, because this stub handles no touch at all.
     */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /** Bars always fill their slots here: nothing to switch. */
    public void setFitBars(boolean enabled) {
    }

    /** No animation here: the bars are drawn at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /**
     * Invalidating is enough here because onDraw works out every range anew from the data on each
     * draw.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<IBarDataSet> sets = new ArrayList<>();
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (data != null) {
            for (IBarDataSet set : data.getDataSets()) {
                if (set.getValues() == null || set.getValues().isEmpty()) {
                    continue;
                }
                sets.add(set);
                for (BarEntry e : set.getValues()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        if (sets.isEmpty()) {
            drawNoData(canvas);
            return;
        }
        // Of the y axes, only the left axis minimum is read, no axis lines or y labels are drawn,
        // and the legend and description are never drawn.
        float base = Float.isNaN(axisLeft.getAxisMinimum()) ? Math.min(0f, minY) : axisLeft.getAxisMinimum();
        float highest = Math.max(maxY, base);
        if (highest <= base) {
            highest = base + 1f;
        }

        boolean labels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean labelsOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float labelSize = dp(xAxis.getTextSize());
        float labelSpace = labels ? labelSize * 1.6f : 0f;
        float valueSize = dp(data.getValueTextSize());
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + valueSize * 1.5f + (labelsOnTop ? labelSpace : 0f);
        float bottom = getHeight() - getPaddingBottom() - (labelsOnTop ? 0f : labelSpace);
        // One slot per whole x step, for example x from 0 to 4 on a 500 px wide chart with no
        // padding gives 5 slots of 100 px, so the bar at x 2 is centred at 250 and spans 210 to
        // 290. The data's own bar width is not read.
        int slots = Math.round(maxX - minX) + 1;
        float slot = (right - left) / slots;

        if (drawGridBackground) {
            canvas.drawRect(left, top, right, bottom, gridBackgroundPaint);
        }
        textPaint.setTextSize(valueSize);
        for (IBarDataSet set : sets) {
            barPaint.setColor(set.getColor());
            textPaint.setColor(set.getColor());
            for (BarEntry e : set.getValues()) {
                float cx = left + (e.getX() - minX + 0.5f) * slot;
                float y = bottom - (e.getY() - base) / (highest - base) * (bottom - top);
                canvas.drawRect(cx - slot * 0.4f, Math.min(y, bottom), cx + slot * 0.4f, Math.max(y, bottom), barPaint);
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(format(e.getY()), cx, Math.min(y, bottom) - valueSize * 0.4f, textPaint);
                }
            }
        }
        if (labels) {
            ValueFormatter formatter = xAxis.getValueFormatter();
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextSize(labelSize);
            float labelY = labelsOnTop ? getPaddingTop() + labelSize : bottom + labelSize * 1.2f;
            for (int i = 0; i < slots; i++) {
                float x = minX + i;
                String label = formatter != null ? formatter.getFormattedValue(x) : format(x);
                canvas.drawText(label, left + (i + 0.5f) * slot, labelY, textPaint);
            }
        }
    }
}
