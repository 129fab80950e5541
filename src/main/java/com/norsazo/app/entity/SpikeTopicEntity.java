package com.norsazo.app.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * Flash sale topic or venue, listed in a picker by title.
 */
public class SpikeTopicEntity implements Serializable, IPickerViewData {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getPickerViewText() {
        return title;
    }
}
