/*
 * Holds one province for a picker: its id, its name and its list of CitiesBean. getPickerViewText
 * returns the name, which is how the IPickerViewData contract gets the text to display.
 */
package com.norsazo.app.adapter;

import com.norsazo.app.entity.CitiesBean;
import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class ProvinceBean implements Serializable, IPickerViewData {

    private int areaId;
    private String areaName;

    /**
     * Stays null until setCities is called, so callers of getCities must handle null.
     */
    private List<CitiesBean> cities;

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }

    //Picker必须实现getPickerViewText函数，显示在选择器文字
    @Override
    public String getPickerViewText() {
        // Returns null when areaName was never set.
        return areaName;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }
}
