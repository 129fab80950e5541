/*
 * Holds one area with its id, its name and a list of counties, and supplies its name as the text a
 * picker shows for it.
 */
package com.norsazo.app.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class CitiesBean implements Serializable, IPickerViewData {

    /**
     * An int, so an unset id reads 0.
     */
    private int areaId;
    private String areaName;
    private List<CountiesBean> counties;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<CountiesBean> getCounties() {
        return counties;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCounties(List<CountiesBean> counties) {
        this.counties = counties;
    }

    /**
     * Returns areaName as it is, including null when it was never set.
     */
    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
