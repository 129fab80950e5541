/*
 * Groups a CountBean of summary figures, a List of MembersBean entries and an int pages value.
 * Both nested types are static and Serializable, which Java serialization of the outer object
 * requires, and the members list must also be a serializable List implementation. None of the
 * accessors compute anything. The relation between pages, the size of members and the figures in
 * CountBean is whatever the setters were given.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

public class ShopMemberBean implements Serializable {

    private CountBean count;
    /**
     * members may be null until setMembers is called. getMembers returns the stored list itself,
     * so callers that modify it change this object's state.
     */
    private List<MembersBean> members;
    /**
     * pages is a primitive int, so an unset value reads 0, which callers cannot tell apart from an
     * explicit zero.
     */
    private int pages;

    public CountBean getCount() {
        return count;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    public int getPages() {
        return pages;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Keeps counts as strings and the three scale values as floats, so each count must be parsed
     * before it is combined with a scale.
     */
    public static class CountBean implements Serializable {

        private String total;
        private String share;
        private String scan;
        private String online;
        /**
         * The scales are primitive floats defaulting to 0.0f, and the class never derives them
         * from the counts. For example, the ratio of scan "50" to total "200" is 0.25, yet
         * scan_scale holds only what setScan_scale last stored.
         */
        private float scan_scale;
        /**
         * onlinescale is spelled without an underscore, unlike scan_scale and share_scale, and its
         * accessors getOnlinescale and setOnlinescale follow that spelling exactly.
         */
        private float onlinescale;
        private float share_scale;

        public String getShare() {
            return share;
        }

        public String getOnline() {
            return online;
        }

        public float getOnlinescale() {
            return onlinescale;
        }

        public String getScan() {
            return scan;
        }

        public float getScan_scale() {
            return scan_scale;
        }

        public float getShare_scale() {
            return share_scale;
        }

        public String getTotal() {
            return total;
        }

        public void setOnline(String online) {
            this.online = online;
        }

        public void setOnlinescale(float onlinescale) {
            this.onlinescale = onlinescale;
        }

        public void setScan(String scan) {
            this.scan = scan;
        }

        public void setScan_scale(float scan_scale) {
            this.scan_scale = scan_scale;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public void setShare_scale(float share_scale) {
            this.share_scale = share_scale;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * One member entry with nine String properties. Its createtime is text rather than the long
     * used in ShopMallOrderEntity, so times from the two classes need conversion before they can
     * be compared.
     */
    public static class MembersBean implements Serializable {

        private String id;
        private String avatar;
        private String openid;
        private String realname;
        private String mobile;
        private String weixin;
        /**
         * salecount is text, so ranking members by it needs numeric parsing, because as text "12"
         * sorts before "9".
         */
        private String salecount;
        private String source;
        private String createtime;

        public String getAvatar() {
            return avatar;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOpenid() {
            return openid;
        }

        public String getRealname() {
            return realname;
        }

        public String getSalecount() {
            return salecount;
        }

        public String getSource() {
            return source;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setSalecount(String salecount) {
            this.salecount = salecount;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }
    }
}
