package com.norsazo.app.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * A county in the bundled region data, the third column of the address picker.
 */
public class CountiesBean implements Serializable, IPickerViewData {

    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    /**
     * The picker shows areaName as the label, null included.
     */
    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
