/*
 * Sets up an MPAndroidChart bar chart and fills it with one bar per graph item. initChart sets
 * touch and drawing options and calls the axis and legend helpers. The x axis labels come from a
 * DateValueFormatter built from the dates list. setData then either replaces the entries of the
 * chart's first data set or builds a new, styled one.
 */
package ru.pellaria.utils.extensions

import android.graphics.Color
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import ru.pellaria.model.data.ExerciseItemGraph
import ru.pellaria.utils.DateValueFormatter

fun BarChart.initChart(defaultTitle: String, dates: List<String>) {
    isHardwareAccelerationEnabled = true
    isTouchEnabled = true
    setDrawGridBackground(false)
    setNoDataText(defaultTitle)
    isScaleEnabled = false
    isDragEnabled = false
    isDoubleTapToZoomEnabled = false
    description.isEnabled = false
    contentDescription = ""
    axisLeft.isEnabled = false
    axisRight.isEnabled = false
    xAxis.initXAxis(dates)
    legend.initLegend()
    axisLeft.initYAxisLeft()
    axisRight.initYAxisRight()
    animateY(1000)
    setFitBars(true)
}

fun XAxis.initXAxis(dates: List<String>) {
    textColor = Color.parseColor("#909bae")
    position = XAxis.XAxisPosition.BOTTOM
    setDrawLabels(true)
    // Granularity 1 keeps x labels on whole steps, which matches the integer indexes that setData
    // uses as bar x values.
    granularity = 1f
    valueFormatter = DateValueFormatter(dates)
    setDrawGridLines(false)
    setDrawLimitLinesBehindData(false)
}

fun Legend.initLegend() {
    isEnabled = false
}

fun YAxis.initYAxisLeft() {
    isEnabled = true
    // Bars are measured from zero rather than from the smallest value.
    axisMinimum = 0f
}

fun YAxis.initYAxisRight() {
    isEnabled = false
}

fun Float.mapperToBarEntry(x: Float) = BarEntry(x, this)

fun BarChart.setData(items: List<ExerciseItemGraph>) {
    val values = ArrayList<BarEntry>()

    // Each item's index is its x position, so the third item is drawn at x = 2 with its value as
    // the bar height.
    items.forEachIndexed { index, exerciseItemGraph ->
        values.add(exerciseItemGraph.value.mapperToBarEntry(index.toFloat()))
    }

    // Reusing the existing set keeps its colors and text settings; the cast expects data set 0 to
    // be a BarDataSet.
    if (this.data != null && this.data.dataSetCount > 0) {
        val set1 = this.data.getDataSetByIndex(0) as BarDataSet
        set1.values = values
        // Both the data and the chart are notified, so bounds and axes are recomputed before the
        // redraw.
        this.data.notifyDataChanged()
        this.notifyDataSetChanged()
        this.invalidate()
    } else {
        val set1: BarDataSet

        set1 = BarDataSet(values, "")
        set1.color = Color.parseColor("#ff2550")
        set1.highLightColor = Color.parseColor("#ff4f8b")
        set1.setDrawValues(true)

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)

        val data = BarData(dataSets)
        this.data = data
        // Text size is set after the data is assigned because it applies to the sets held by the
        // current data object.
        this.data.setValueTextSize(13f)

        this.invalidate()
    }
}
