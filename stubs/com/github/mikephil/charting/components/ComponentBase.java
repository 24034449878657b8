// Stand-in for MPAndroidChart (com.github.mikephil.charting): the on/off switch shared by the chart's parts.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
