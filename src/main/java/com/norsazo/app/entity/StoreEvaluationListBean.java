/*
 * Holds one review ready for display: a constructor takes every field except id at once, and
 * getters and setters expose each field without checks.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

public class StoreEvaluationListBean implements Serializable{
    /**id**/
    private String id;
    /**头像**/
    private String avatar;
    /**昵称**/
    private String userName;
    /**时间**/
    private String evaluationTime;
    /**评分**/
    private int score;
    /**评价内容**/
    private String commentContent;
    /**评价类型**/
    private String evaluationType;
    /**评价图片集合**/
    private List<String> evaluationUrl;

    /**
     * id is not a parameter, so it stays null until setId is called.
     */
    public StoreEvaluationListBean(String avatar, String userName, String evaluationTime, int score,
                                   String commentContent, String evaluationType, List<String> evaluationUrl) {
        this.avatar = avatar;
        this.userName = userName;
        this.evaluationTime = evaluationTime;
        this.score = score;
        this.commentContent = commentContent;
        this.evaluationType = evaluationType;
        // The list is kept by reference, so later changes the caller makes to it appear here too.
        this.evaluationUrl = evaluationUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getEvaluationTime() {
        return evaluationTime;
    }

    public String getEvaluationType() {
        return evaluationType;
    }

    /**
     * Returns the same list object, not a copy, and null if null was passed in.
     */
    public List<String> getEvaluationUrl() {
        return evaluationUrl;
    }

    public String getId() {
        return id;
    }

    /**
     * score is an int with no range check, so values outside any rating scale are kept as given.
     */
    public int getScore() {
        return score;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setEvaluationTime(String evaluationTime) {
        this.evaluationTime = evaluationTime;
    }

    public void setEvaluationType(String evaluationType) {
        this.evaluationType = evaluationType;
    }

    /**
     * Replaces the stored list reference; the old list is no longer held.
     */
    public void setEvaluationUrl(List<String> evaluationUrl) {
        this.evaluationUrl = evaluationUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
