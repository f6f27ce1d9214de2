// Stand-in for MPAndroidChart's Description: the chart's description text, which the stand-in
// charts do not draw; only switched on or off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
