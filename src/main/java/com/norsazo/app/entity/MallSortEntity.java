package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A mall category, with its subcategories nested the same way.
 */
public class MallSortEntity implements Serializable {

    private String id;
    private String name;
    private String advimg;
    /**
     * Subcategories, each of the same shape.
     */
    private List<MallSortEntity> child;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAdvimg() {
        return advimg;
    }

    public List<MallSortEntity> getChild() {
        return child;
    }
}
