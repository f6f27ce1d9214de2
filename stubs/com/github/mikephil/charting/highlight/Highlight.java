// Stand-in for MPAndroidChart's Highlight: which value (x, y) of a chart is selected. The chart
// stand-ins have no touch selection, so none is made here.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
