/*
 * Describes one merchant category as a tree node: its own id, name, parent id and thumbnail, plus
 * child categories of the same type.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Merchant category. A parent category carries its subcategories in child.
 */
public class MerchantClassEntity implements Serializable {

    private String id;
    private String catename;
    private String parentid;
    private String thumb;
    private List<MerchantClassEntity> child;

    public MerchantClassEntity() {
    }

    /**
     * Sets only id and catename; parentid, thumb and child stay null, so getChild on such an entry
     * returns null rather than an empty list.
     */
    public MerchantClassEntity(String id, String catename) {
        this.id = id;
        this.catename = catename;
    }

    public String getId() {
        return id;
    }

    public String getCatename() {
        return catename;
    }

    public String getParentid() {
        return parentid;
    }

    public String getThumb() {
        return thumb;
    }

    public List<MerchantClassEntity> getChild() {
        return child;
    }
}
