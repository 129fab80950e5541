/*
 * Bundles an Android Bundle with a ToolBarStyle value in one mutable holder. The no-argument
 * constructor leaves both fields null until the setters fill them.
 */
package com.norsazo.app.events;

import android.os.Bundle;

import com.norsazo.app.enums.ToolBarStyle;

public class ChangeTitleEvent {

    private Bundle bundle;
    private ToolBarStyle toolBarStyle;

    public ChangeTitleEvent() {
    }

    public ChangeTitleEvent(Bundle bundle, ToolBarStyle toolBarStyle) {
        this.bundle = bundle;
        this.toolBarStyle = toolBarStyle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public ToolBarStyle getToolBarStyle() {
        return toolBarStyle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setToolBarStyle(ToolBarStyle toolBarStyle) {
        this.toolBarStyle = toolBarStyle;
    }
}
