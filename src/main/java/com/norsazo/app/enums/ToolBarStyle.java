package com.norsazo.app.enums;

/**
 * Title bar layouts applied by XFBaseActivity.setToolBarStyle. B = back button and previous-page
 * name, T = title, then I = right image or T = right text; TITLE_HIDE hides the bar, TITLE_NONE
 * shows it empty.
 */
public enum ToolBarStyle {
    TITLE_B_T,
    TITLE_B_T_I,
    TITLE_B_T_T,
    TITLE_HIDE,
    TITLE_NONE,
    TITLE_T,
    TITLE_T_I,
    TITLE_T_T
}
