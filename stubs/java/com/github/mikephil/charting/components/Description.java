// Stands in for the MPAndroidChart chart description; PieChart draws no description, so turning it off changes nothing.
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
