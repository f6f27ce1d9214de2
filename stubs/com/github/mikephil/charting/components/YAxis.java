// Stand-in for MPAndroidChart's YAxis: a vertical axis (left or right) whose lowest value the bar
// chart starts from; the stand-in charts draw no y labels.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency axisDependency;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    /** No y labels are drawn here: nothing to place. */
    public void setPosition(YAxisLabelPosition position) {
    }
}
