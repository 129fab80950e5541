package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Group buying order looked up for write-off; the goods part is in goodinfo. createtime is a
 * String of seconds.
 */
public class WriteOffOrder2Entity implements Serializable {

    private String ordersn;
    private String createtime;
    private GoodinfoBean goodinfo;

    public String getOrdersn() {
        return ordersn;
    }

    public String getCreatetime() {
        return createtime;
    }

    public GoodinfoBean getGoodinfo() {
        return goodinfo;
    }

    public static class GoodinfoBean implements Serializable {

        private String thumb;
        private String title;
        private String groupsprice;

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getGroupsprice() {
            return groupsprice;
        }
    }
}
