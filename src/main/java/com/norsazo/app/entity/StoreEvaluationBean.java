/*
 * Holds one review record as text fields plus an int is_like and a list of sub-comments, and on
 * demand turns its comma-separated thumbs text into a list of full picture URLs. getPictureUrls
 * reads only thumbs and builds its result fresh on each call, so setThumbs must be called before
 * it for pictures to appear.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreEvaluationBean implements Serializable{

    private String id;
    private String uniacid;
    private String deleted_at;
    private String thumb;
    private String comment_id;
    private String openid;
    /**
     * score is text; parse it before any numeric use.
     */
    private String score;
    private String content;
    private String created_at;
    private String updated_at;
    private String user_name;
    private String level;
    private String anonymous;
    private String merchid;
    /**
     * is_like is the only int here; left unset, it reads 0.
     */
    private int is_like;
    private String thumbs;
    /**
     * The element type is unknown (List<?>), so readers must cast each element, and nothing but
     * null can be added through this type.
     */
    private List<?> sub_comments;

    public String getId() {
        return id;
    }

    public String getUniacid() {
        return uniacid;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getThumb() {
        return thumb;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getOpenid() {
        return openid;
    }

    public String getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getLevel() {
        return level;
    }

    public String getAnonymous() {
        return anonymous;
    }

    public String getMerchid() {
        return merchid;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUniacid(String uniacid) {
        this.uniacid = uniacid;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setAnonymous(String anonymous) {
        this.anonymous = anonymous;
    }

    public void setMerchid(String merchid) {
        this.merchid = merchid;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    /**
     * Returns the raw comma-separated text that getPictureUrls splits.
     */
    public String getThumbs() {
        return thumbs;
    }

    /**
     * The review's pictures: thumbs split at its commas, with a relative path joined to the
     * attachment base URL. A new list on each call, so a recycled row never shows an earlier
     * review's pictures; empty thumbs give an empty list.
     */
    public List<String> getPictureUrls() {
        List<String> pictureList = new ArrayList<>();
        // The null check comes first because length() on null would throw NullPointerException.
        if (thumbs != null && thumbs.length() > 0) {
            // split drops trailing empty strings, so "a.jpg," yields one entry, not two.
            for (String url : thumbs.split(",")) {
                pictureList.add(url.startsWith("http://") || url.startsWith("https://") ? url : "http://shop.example/attachment/" + url);
            }
        }
        return pictureList;
    }

    /**
     * Returns the stored list itself, which is null until setSub_comments is called.
     */
    public List<?> getSub_comments() {
        return sub_comments;
    }


    public void setThumbs(String thumbs) {
        this.thumbs = thumbs;
    }

    /**
     * Keeps the caller's list by reference, not a copy.
     */
    public void setSub_comments(List<?> sub_comments) {
        this.sub_comments = sub_comments;
    }

}
