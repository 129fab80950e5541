/*
 * Holds one goods record and a list of team records as plain mutable data, with a getter and
 * setter per field and no logic of its own. An instance starts empty, is filled through the
 * setters and is read back through the getters. Nothing here validates, copies or derives a value,
 * so each field keeps its default (null for references, 0 for ints) until it is set. The outer
 * class and both nested classes implement Serializable, so a whole instance, nested records
 * included, can go through Java serialization as one object graph.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding or
 * removing a field changes it, and instances serialized before such a change no longer read back.
 */
public class ParticipationEntity implements Serializable {

    /**
     * Null until setGoods is called, so callers must check it before reading any goods field.
     */
    private GoodsBean goods;
    /**
     * Serializing the entity also serializes this list, which succeeds only if the list instance
     * passed to setTeams is itself serializable.
     */
    private List<TeamsBean> teams;

    public GoodsBean getGoods() {
        return goods;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes teams
     * changes this entity's state.
     */
    public List<TeamsBean> getTeams() {
        return teams;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up here.
     */
    public void setTeams(List<TeamsBean> teams) {
        this.teams = teams;
    }

    /**
     * Must stay Serializable because the outer class holds one in a field; otherwise serializing
     * the outer object throws NotSerializableException.
     */
    public static class GoodsBean implements Serializable {

        private String id;
        private String title;
        /**
         * Price values are text, so arithmetic needs a parse first: "12.50" parses to 12.5, but an
         * empty value makes Double.parseDouble throw NumberFormatException and a null one throws
         * NullPointerException.
         */
        private String price;
        private String units;
        private String groupnum;
        private String thumb;
        /**
         * An unset fightnum reads 0, which cannot be told apart from an explicit 0.
         */
        private int fightnum;
        private String groupsprice;

        public int getFightnum() {
            return fightnum;
        }

        public String getGroupnum() {
            return groupnum;
        }

        public String getGroupsprice() {
            return groupsprice;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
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

        public void setFightnum(int fightnum) {
            this.fightnum = fightnum;
        }

        public void setGroupnum(String groupnum) {
            this.groupnum = groupnum;
        }

        public void setGroupsprice(String groupsprice) {
            this.groupsprice = groupsprice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice(String price) {
            this.price = price;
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
     * Instances are held as list elements of the outer class, so this class must stay Serializable
     * for the outer object to serialize.
     */
    public static class TeamsBean implements Serializable {

        private String id;
        private String realname;
        private String mobile;
        private String groupnum;
        private String goodid;
        private String avatar;
        private String options_id;
        private String more_spec;
        /**
         * second, hour and minite are independent ints; nothing here derives them from
         * residualtime or endtime, so a caller that changes one must update the others itself.
         */
        private int second;
        private String paytime;
        private int hour;
        private int minite;
        private String nickname;
        private int num;
        private String teamid;
        private String endtime;
        private String thumb_url;
        private int residualtime;
        private String ladder_id;
        /**
         * is_ladder is text rather than a boolean, so tests must compare strings and should allow
         * for null.
         */
        private String is_ladder;

        public String getAvatar() {
            return avatar;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getGoodid() {
            return goodid;
        }

        public String getGroupnum() {
            return groupnum;
        }

        public int getHour() {
            return hour;
        }

        public String getId() {
            return id;
        }

        public String getIs_ladder() {
            return is_ladder;
        }

        public String getLadder_id() {
            return ladder_id;
        }

        public int getMinite() {
            return minite;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMore_spec() {
            return more_spec;
        }

        public String getNickname() {
            return nickname;
        }

        public int getNum() {
            return num;
        }

        public String getOptions_id() {
            return options_id;
        }

        public String getPaytime() {
            return paytime;
        }

        public String getRealname() {
            return realname;
        }

        public int getResidualtime() {
            return residualtime;
        }

        public int getSecond() {
            return second;
        }

        public String getTeamid() {
            return teamid;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setGoodid(String goodid) {
            this.goodid = goodid;
        }

        public void setGroupnum(String groupnum) {
            this.groupnum = groupnum;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_ladder(String is_ladder) {
            this.is_ladder = is_ladder;
        }

        public void setLadder_id(String ladder_id) {
            this.ladder_id = ladder_id;
        }

        public void setMinite(int minite) {
            this.minite = minite;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMore_spec(String more_spec) {
            this.more_spec = more_spec;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOptions_id(String options_id) {
            this.options_id = options_id;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        /**
         * Stores the value as given, accepting negative numbers without clamping.
         */
        public void setResidualtime(int residualtime) {
            this.residualtime = residualtime;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public void setTeamid(String teamid) {
            this.teamid = teamid;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }
    }
}
