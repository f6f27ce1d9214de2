// Stand-in for MPAndroidChart's MarkerImage: the image shown at a selected value. The stand-in charts
// have no selection, so it is accepted but never drawn.
package com.github.mikephil.charting.components;

import android.content.Context;

import com.github.mikephil.charting.utils.MPPointF;

public class MarkerImage {

    public MarkerImage(Context context, int drawableResourceId) {
    }

    public void setOffset(MPPointF offset) {
    }
}
