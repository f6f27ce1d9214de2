// Stand-in for MPAndroidChart's Legend: the chart's legend, which the stand-in charts do not draw;
// only switched on or off.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
