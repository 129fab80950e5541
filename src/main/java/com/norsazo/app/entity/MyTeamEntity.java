/*
 * Holds one team member: ids, a level name, an avatar, a nickname, a flag string, contact fields,
 * a creation time and a real name, all stored as strings. Only the implicit no-argument
 * constructor exists, so every field is null until its setter is called. The setters appear before
 * the getters, but no accessor depends on another or on call order.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class MyTeamEntity implements Serializable {

    private String id;
    private String agentid;
    private String levelname;
    private String avatar;
    private String nickname;
    private String is_mercher;
    private String openid;
    private String mobile;
    private String createtime;
    private String realname;

    /**
     * The setters assign the argument unchanged, so an empty or null string is stored as given.
     */
    public void setId(String id){
        this.id=id;
    }
    public void setAgentid(String agentid){
        this.agentid=agentid;
    }
    public void setLevelname(String levelname){
        this.levelname=levelname;
    }
    public void setAvatar(String avatar){
        this.avatar=avatar;
    }
    public void setNickname(String nickname){
        this.nickname=nickname;
    }
    /**
     * Each accessor name mirrors its field's spelling, is_mercher included, so renaming a field or
     * accessor changes the property name that name-based binding uses.
     */
    public void setIs_mercher(String is_mercher){
        this.is_mercher=is_mercher;
    }
    public void setOpenid(String openid){
        this.openid=openid;
    }
    public void setMobile(String mobile){
        this.mobile=mobile;
    }
    public void setCreatetime(String createtime){
        this.createtime=createtime;
    }
    public void setRealname(String realname){
        this.realname=realname;
    }
    public String getId(){
        return id;
    }
    public String getAgentid(){
        return agentid;
    }
    public String getLevelname(){
        return levelname;
    }
    public String getAvatar(){
        return avatar;
    }
    public String getNickname(){
        return nickname;
    }
    public String getIs_mercher(){
        return is_mercher;
    }
    public String getOpenid(){
        return openid;
    }
    public String getMobile(){
        return mobile;
    }
    /**
     * createtime is returned as raw text, and any date handling is left to the caller.
     */
    public String getCreatetime(){
        return createtime;
    }
    public String getRealname(){
        return realname;
    }
}
