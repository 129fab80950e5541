/*
 * Models a group order together with its product details and its member list. The outer class
 * holds order-level strings plus a GoodinfoBean and a List of TeamBean. Both nested types are
 * static, so they can be built on their own, filled through setters, and then attached with
 * setGoodinfo and setTeam. No method computes anything; each accessor only stores or returns a
 * field.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every object reachable from these fields to be Serializable, so both
 * nested classes implement it. The team list must also have a serializable runtime class such as
 * ArrayList, because the List type alone does not guarantee it.
 */
public class UserGroupOrderEntity implements Serializable {

    private String goodid;
   private GoodinfoBean goodinfo;
    /**
     * groupnum is kept here and again inside GoodinfoBean. The two copies are independent fields,
     * and nothing keeps them equal.
     */
    private String groupnum;
    private String ordersn;
    private String status;
    /**
     * success and status are strings with no allowed values checked, so callers compare them as
     * text.
     */
    private String success;
    private List<TeamBean> team;
    private String teamid;

    public String getGoodid() {
        return goodid;
    }

    public GoodinfoBean getGoodinfo() {
        return goodinfo;
    }

    public String getGroupnum() {
        return groupnum;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public String getStatus() {
        return status;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * Returns the same list object that was set, not a copy, so adding or removing members through
     * it changes this order. It is null until setTeam runs.
     */
    public List<TeamBean> getTeam() {
        return team;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public void setGoodinfo(GoodinfoBean goodinfo) {
        this.goodinfo = goodinfo;
    }

    public void setGroupnum(String groupnum) {
        this.groupnum = groupnum;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show up in this order too.
     */
    public void setTeam(List<TeamBean> team) {
        this.team = team;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public static class GoodinfoBean implements Serializable{
        private String  discount;
        private String  groupnum;
        /**
         * Prices and discounts here are all Strings, so singleprice and groupsprice must be parsed
         * before comparing or computing. As text, "9.9" and "9.90" are not equal.
         */
        private String groupsprice;
        private String headsdiscount;
        private String headsmoney;
        private String  headstype;
        private String singleprice;
        private String  thumb;
        private String title;
        private String units;

        public String getDiscount() {
            return discount;
        }

        public String getGroupnum() {
            return groupnum;
        }

        public String getGroupsprice() {
            return groupsprice;
        }

        public String getHeadsdiscount() {
            return headsdiscount;
        }

        public String getHeadsmoney() {
            return headsmoney;
        }

        public String getHeadstype() {
            return headstype;
        }

        public String getSingleprice() {
            return singleprice;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getUnits() {
            return units;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setGroupnum(String groupnum) {
            this.groupnum = groupnum;
        }

        public void setGroupsprice(String groupsprice) {
            this.groupsprice = groupsprice;
        }

        public void setHeadsdiscount(String headsdiscount) {
            this.headsdiscount = headsdiscount;
        }

        public void setHeadsmoney(String headsmoney) {
            this.headsmoney = headsmoney;
        }

        public void setHeadstype(String headstype) {
            this.headstype = headstype;
        }

        public void setSingleprice(String singleprice) {
            this.singleprice = singleprice;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnits(String units) {
            this.units = units;
        }
    }

    /**
     * Holds one member as six Strings with no link back to the order, so a member can only be
     * found by scanning the team list.
     */
    public static class TeamBean implements Serializable {
        private String  avatar;
        private String heads;
        private String  mobile;
        private String nickname;
        private String  openid;
        private String realname;

        public String getAvatar() {
            return avatar;
        }

        public String getHeads() {
            return heads;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOpenid() {
            return openid;
        }

        public String getRealname() {
            return realname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setHeads(String heads) {
            this.heads = heads;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }
}
