/*
 * Holds a review listing: a judge string alongside a list of JudgeListBean entries, each keeping
 * seven text fields. The accessors only read and assign, so the list is shared by reference with
 * whoever set or fetched it. Both top-level fields stay null until they are set.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

public class ProductReviewsListBean implements Serializable {

    /**
     * Kept apart from judgeList, and nothing here derives one from the other, so the two can
     * disagree.
     */
    private String judge;
    private List<JudgeListBean> judgeList;
    /**
     * A different type from ProductDetailsBean.JudgeListBean despite having identical fields, so a
     * list of one cannot be passed where the other is expected.
     */
    public static class JudgeListBean  implements Serializable{
        private String createtime;
        private String goodsId;
        private String message;
        private String mobile;
        /**
         * star and starNum are both text with no range check.
         */
        private String star;
        private String starNum;
        private String uid;

        public String getCreatetime() {
            return createtime;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getMessage() {
            return message;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStar() {
            return star;
        }

        public String getStarNum() {
            return starNum;
        }

        public String getUid() {
            return uid;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public void setStarNum(String starNum) {
            this.starNum = starNum;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    public String getJudge() {
        return judge;
    }

    public List<JudgeListBean> getJudgeList() {
        return judgeList;
    }

    public void setJudge(String judge) {
        this.judge = judge;
    }

    public void setJudgeList(List<JudgeListBean> judgeList) {
        this.judgeList = judgeList;
    }
}
