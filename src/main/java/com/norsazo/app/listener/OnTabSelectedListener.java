/*
 * Single-method callback that receives a Tab instance through onTabSelected.
 */
package com.norsazo.app.listener;

import com.norsazo.app.widget.Tab;

public interface OnTabSelectedListener {
    void onTabSelected(Tab tab);
}
