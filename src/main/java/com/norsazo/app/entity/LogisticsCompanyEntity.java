package com.norsazo.app.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * A delivery company. express is the code sent with a delivery; name is what the picker shows.
 */
public class LogisticsCompanyEntity implements Serializable, IPickerViewData {

    private String name;
    private String express;

    public String getName() {
        return name;
    }

    public String getExpress() {
        return express;
    }

    /**
     * The picker shows name as the label, null included.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
