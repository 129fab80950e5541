// Stands in for the MPAndroidChart chart legend; PieChart draws no legend, so turning it off changes nothing.
package com.github.mikephil.charting.components;

public class Legend {
    public void setEnabled(boolean enabled) {
    }
}
