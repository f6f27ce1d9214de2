/*
 * Configures line charts of exercise history. setupChart applies the look, scrolling, axes and a
 * centered marker image once. setChartData turns graph items into entries, styles their data set
 * through styleDataSet, attaches the selection listener and animates the result. setChartData
 * changes no axis or scroll settings, so those come only from setupChart.
 */
package ru.pellaria.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerImage
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF

import ru.pellaria.R
import ru.pellaria.model.data.ExerciseItemGraph

fun setupChart(context: Context, chart: LineChart) {
    // An empty string keeps the chart blank instead of showing a message before data arrives.
    chart.setNoDataText("")

    val description = chart.description
    description.isEnabled = false

    val legend = chart.legend
    legend.isEnabled = false

    chart.isDoubleTapToZoomEnabled = false
    chart.isDragEnabled = true
    chart.setScaleEnabled(false)
    chart.setPinchZoom(false)
    chart.enableScroll()
    chart.dragDecelerationFrictionCoef = 0.9f
    chart.setDrawGridBackground(true)

    val xAxis = chart.xAxis
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    xAxis.textColor = ContextCompat.getColor(context, R.color.lightGray)
    xAxis.textSize = 12f
    xAxis.setDrawLabels(true)
    xAxis.setDrawGridLines(true)

    // With x set to the list index, at most six consecutive entries are visible at once; since
    // scaling is off, the rest is reached only by dragging.
    chart.setVisibleXRangeMaximum(6f)

    val yAxis = chart.axisLeft
    yAxis.textColor = ContextCompat.getColor(context, R.color.lightGray)
    yAxis.textSize = 12f
    yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)

    yAxis.setDrawLabels(true)
    yAxis.setDrawGridLines(true)
    yAxis.isGranularityEnabled = true
    // Lets y label steps go as small as 0.001, so narrow value ranges still get distinct labels.
    yAxis.granularity = 0.001f

    chart.setVisibleYRangeMaximum(6f, yAxis.axisDependency)

    val axisRight = chart.axisRight
    axisRight.isEnabled = false

    val paint = Paint()
    paint.color = Color.WHITE
    chart.setPaint(paint, 4)

    // Center the marker image on the selected point
    val mv = MarkerImage(context, R.drawable.marker)
    // The !! throws if the drawable cannot be loaded; its intrinsic size gives the offset, e.g. a
    // 24x24 marker shifts by (-12, -12) so its center sits on the point.
    val drawable = ContextCompat.getDrawable(context, R.drawable.marker)!!
    mv.setOffset(MPPointF(-(drawable.intrinsicWidth / 2f),
            -(drawable.intrinsicHeight / 2f)))
    chart.setMarker(mv)

    chart.invalidate()
}

fun setChartData(context: Context, chart: LineChart, data: List<ExerciseItemGraph>, label: String, valueSelectedListener: OnChartValueSelectedListener) {
    // X is the position in the list rather than the date, so points are evenly spaced; the date is
    // carried in the entry's data field for the selection listener to read.
    val value = data.mapIndexed { index, item -> Entry(index.toFloat(), item.value, item.date) }

    val set = LineDataSet(value, label)

    styleDataSet(context, set)

    chart.data = LineData(set)

    chart.setOnChartValueSelectedListener(valueSelectedListener)
    // Draws the line in along the x axis over 3000 ms.
    chart.animateX(3000)
    chart.invalidate()

}

/**
 * Circles are switched off, so the radius and circle colors set here only show if circles are
 * enabled again; the highlight draws only its vertical line.
 */
fun styleDataSet(context: Context, dataSet: LineDataSet) {
    dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
    dataSet.cubicIntensity = 0.05f
    dataSet.setDrawCircles(false)

    dataSet.lineWidth = 4f
    dataSet.circleRadius = 4f

    dataSet.setCircleColor(ContextCompat.getColor(context, R.color.text_color_red))
    dataSet.circleHoleColor = ContextCompat.getColor(context, R.color.colorPrimary)

    dataSet.highLightColor = ContextCompat.getColor(context, R.color.text_color_red)
    dataSet.setDrawHorizontalHighlightIndicator(false)
    dataSet.color = ContextCompat.getColor(context, R.color.text_color_red)
    dataSet.setDrawFilled(false)
    dataSet.setDrawValues(false)
}
