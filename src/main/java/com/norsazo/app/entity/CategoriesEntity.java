package com.norsazo.app.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * A goods category. The two-argument constructor builds the local "全部" entry with id "0".
 */
public class CategoriesEntity implements Serializable, IPickerViewData {

    private String id;
    private String name;

    public CategoriesEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The picker shows name as the label, null included.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
