// Stand-in for MPAndroidChart's OnChartValueSelectedListener: told when a chart value is selected
// or the selection cleared (the chart stand-ins have no touch selection, so never called).
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
