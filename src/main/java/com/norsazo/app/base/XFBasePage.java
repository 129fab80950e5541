package com.norsazo.app.base;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged list of T, as the payload of an XFBaseModel. Only the page's items (list)
 * are read; a page without them leaves list null.
 */
public class XFBasePage<T> implements Serializable {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
