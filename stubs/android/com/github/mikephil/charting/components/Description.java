// Stand-in for MPAndroidChart's Description: the chart's description label.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;
    /**
     * Empty by default here, while MPAndroidChart's Description starts as "Description Label".
     */
    private String text = "";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
