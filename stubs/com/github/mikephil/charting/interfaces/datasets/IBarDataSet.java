// Stand-in for MPAndroidChart's IBarDataSet: what a BarChart reads from a bar data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {
    List<BarEntry> getValues();

    int getColor();

    boolean isDrawValuesEnabled();
}
