/*
 * Holds one record as plain String fields, with a nested goods object and a list of member
 * objects; nothing is computed, validated or converted, so each value comes back from its getter
 * exactly as the setter stored it. The outer class and both nested classes implement Serializable,
 * so a whole instance, its list and its list entries included, can be serialized in one pass.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it and makes instances serialized earlier fail to
 * deserialize.
 */
public class GroupManageBase implements Serializable {

    /**
     * Every field is a String that starts as null, so a getter called before its setter returns
     * null; numeric or flag values must be null-checked and parsed by the caller.
     */
    private String success;
    private String goodid;
    private String teamid;
    private String groupnum;
    private GoodinfoBean goodinfo;
    /**
     * Serializing the outer object also serializes this list, so the list implementation passed in
     * must itself be serializable, as must each TeamBean inside it.
     */
    private List<TeamBean> team;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getGoodid() {
        return goodid;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public String getGroupnum() {
        return groupnum;
    }

    public void setGroupnum(String groupnum) {
        this.groupnum = groupnum;
    }

    public GoodinfoBean getGoodinfo() {
        return goodinfo;
    }

    public void setGoodinfo(GoodinfoBean goodinfo) {
        this.goodinfo = goodinfo;
    }

    public List<TeamBean> getTeam() {
        return team;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getTeam; a null argument is kept as null.
     */
    public void setTeam(List<TeamBean> team) {
        this.team = team;
    }

    /**
     * This static nested type is distinct from GroupOrderDetailsEntity.GoodinfoBean even though it
     * has the same field names, so neither can be assigned to the other. It must stay
     * Serializable, or serializing the outer object throws NotSerializableException whenever
     * goodinfo is non-null.
     */
    public static class GoodinfoBean implements Serializable {

        private String groupsprice;
        private String singleprice;
        private String discount;
        private String headsdiscount;
        private String thumb;
        private String units;
        private String title;
        /**
         * This groupnum is independent of the outer class's groupnum, and setting one never
         * updates the other.
         */
        private String groupnum;
        private String headsmoney;
        private String headstype;

        public String getGroupsprice() {
            return groupsprice;
        }

        public void setGroupsprice(String groupsprice) {
            this.groupsprice = groupsprice;
        }

        public String getSingleprice() {
            return singleprice;
        }

        public void setSingleprice(String singleprice) {
            this.singleprice = singleprice;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getHeadsdiscount() {
            return headsdiscount;
        }

        public void setHeadsdiscount(String headsdiscount) {
            this.headsdiscount = headsdiscount;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGroupnum() {
            return groupnum;
        }

        public void setGroupnum(String groupnum) {
            this.groupnum = groupnum;
        }

        public String getHeadsmoney() {
            return headsmoney;
        }

        public void setHeadsmoney(String headsmoney) {
            this.headsmoney = headsmoney;
        }

        public String getHeadstype() {
            return headstype;
        }

        public void setHeadstype(String headstype) {
            this.headstype = headstype;
        }
    }

    /**
     * Serializable for the same reason as GoodinfoBean: each entry is written out as part of the
     * team list.
     */
    public static class TeamBean implements Serializable {

        private String openid;
        private String avatar;
        private String realname;
        private String mobile;
        private String nickname;
        private String heads;

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeads() {
            return heads;
        }

        public void setHeads(String heads) {
            this.heads = heads;
        }
    }
}
