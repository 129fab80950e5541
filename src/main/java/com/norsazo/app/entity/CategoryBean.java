/*
 * Holds two lists of the same node type, recommend and cate. Each CateBean can hold child
 * CateBeans in son, giving a tree of any depth. Getters return the live lists, and any list or
 * child list may be null until set.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

//--------------------------【注意事项 start】-----------------------
//
// ****此类为分类界面一级菜单中：分类数据实体类
//
//--------------------------【注意事项 end】----------------------
public class CategoryBean implements Serializable {

    private List<CateBean> recommend;
    private List<CateBean> cate;

    public List<CateBean> getCate() {
        return cate;
    }

    public List<CateBean> getRecommend() {
        return recommend;
    }

    public void setCate(List<CateBean> cate) {
        this.cate = cate;
    }

    public void setRecommend(List<CateBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * The only constructor takes a title, so every CateBean is built with one and all other fields
     * start null; there is no no-argument constructor.
     */
    public static class CateBean implements Serializable {
        public CateBean(String title) {
            this.title = title;
        }

        private String id;
        private String goodsId;
        /**
         * pid is a plain string, and nothing here checks that it matches a parent's id.
         */
        private String pid;
        private String title;
        private String thumb;
        private String banner;
        private String isrec;
        /**
         * Recursive: a leaf has either a null or an empty son list, and code walking the tree must
         * stop on both.
         */
        private List<CateBean> son;

        public String getBanner() {
            return banner;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getId() {
            return id;
        }

        public String getIsrec() {
            return isrec;
        }

        public String getPid() {
            return pid;
        }

        public List<CateBean> getSon() {
            return son;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsrec(String isrec) {
            this.isrec = isrec;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setSon(List<CateBean> son) {
            this.son = son;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
