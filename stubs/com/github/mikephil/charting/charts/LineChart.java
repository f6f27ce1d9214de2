// Stand-in for MPAndroidChart's LineChart: a View that draws each data set as a plain polyline (its
// colour and width, circles at the points if enabled) scaled to the data's range, on the grid
// background if enabled; the "no data" text when empty. No animation, touch, selection or marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.MarkerImage;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart<LineData> {

    /** setPaint(paint, PAINT_GRID_BACKGROUND) sets the grid background paint. */
    public static final int PAINT_GRID_BACKGROUND = 4;

    private float dragDecelerationFrictionCoef = 0.9f;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = coef;
    }

    /** No gestures here: nothing to switch. */
    public void setPinchZoom(boolean enabled) {
    }

    /** No gestures here: nothing to switch. */
    public void enableScroll() {
    }

    /** The whole data range is always shown here. */
    public void setVisibleXRangeMaximum(float maxXRange) {
    }

    /** The whole data range is always shown here. */
    public void setVisibleYRangeMaximum(float maxYRange, YAxis.AxisDependency axis) {
    }

    public void setPaint(Paint paint, int which) {
        if (which == PAINT_GRID_BACKGROUND) {
            gridBackgroundPaint = paint;
        }
    }

    /** No selection here, so the marker is never shown. */
    public void setMarker(MarkerImage marker) {
    }

    /** No selection here, so the listener is never called. */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    /** No animation here: the line is drawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<LineDataSet> sets = new ArrayList<>();
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        if (data != null) {
            for (LineDataSet set : data.getDataSets()) {
                if (set.getValues() == null || set.getValues().isEmpty()) {
                    continue;
                }
                sets.add(set);
                for (Entry e : set.getValues()) {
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
        if (maxX <= minX) {
            maxX = minX + 1f;
        }
        if (maxY <= minY) {
            maxY = minY + 1f;
        }
        float margin = dp(8f);
        float left = getPaddingLeft() + margin;
        float right = getWidth() - getPaddingRight() - margin;
        float top = getPaddingTop() + margin;
        float bottom = getHeight() - getPaddingBottom() - margin;
        if (drawGridBackground) {
            canvas.drawRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom(), gridBackgroundPaint);
        }
        for (LineDataSet set : sets) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getValues()) {
                float x = left + (e.getX() - minX) / (maxX - minX) * (right - left);
                float y = bottom - (e.getY() - minY) / (maxY - minY) * (bottom - top);
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            linePaint.setColor(set.getColor());
            canvas.drawPath(path, linePaint);
            if (set.isDrawCirclesEnabled()) {
                linePaint.setStyle(Paint.Style.FILL);
                for (Entry e : set.getValues()) {
                    float x = left + (e.getX() - minX) / (maxX - minX) * (right - left);
                    float y = bottom - (e.getY() - minY) / (maxY - minY) * (bottom - top);
                    linePaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), linePaint);
                    linePaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, linePaint);
                }
            }
        }
    }
}
