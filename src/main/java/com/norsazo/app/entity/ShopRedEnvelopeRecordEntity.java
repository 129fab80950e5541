/*
 * Groups red-envelope records with totals: total and amount strings, an int pages, and a List of
 * DataBean entries, each holding seventeen String properties. The outer amount and each DataBean
 * amount are separate fields, and nothing sums one into the other. The outer figures agree with
 * the entries only if the setters were given matching values. Serializing the outer object also
 * serializes the list and every DataBean in it, so the list must be a serializable implementation.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

public class ShopRedEnvelopeRecordEntity implements Serializable {

    /**
     * total is text, unlike pages, which is an int, so converting total is left to callers.
     */
    private String total;
    private String amount;
    /**
     * This is a primitive int, so an unset value reads 0.
     */
    private int pages;
    /**
     * data may be null until setData is called, and getData hands back the stored list itself
     * rather than a copy.
     */
    private List<DataBean> data;

    public String getAmount() {
        return amount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public String getTotal() {
        return total;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * This is a static nested class, so entries can be built independently of an outer record and
     * added to the list one by one.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String merchid;
        /**
         * ordersn and order_no are separate fields with no rule linking them, and each holds only
         * what its own setter received.
         */
        private String ordersn;
        private String name;
        /**
         * num, got and received are all strings, so comparing them needs numeric parsing first,
         * because as text "10" compares less than "9".
         */
        private String num;
        /**
         * amount and over_amount are text, and the class keeps no relation between them, so any
         * check that they agree is up to the caller.
         */
        private String amount;
        private String got;
        private String received;
        private String order_no;
        private String over_amount;
        /**
         * is_random is a String here as in RedEnvelopeRecordEntity, so its value must be tested as
         * text.
         */
        private String is_random;
        private String about;
        /**
         * deleted_at, created_at and updated_at are kept as unparsed text. A null deleted_at is
         * simply an unset field, and no method here treats any record as removed.
         */
        private String deleted_at;
        private String created_at;
        private String updated_at;
        private String status;
        private String uniacid;

        public String getAbout() {
            return about;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDeleted_at() {
            return deleted_at;
        }

        public String getGot() {
            return got;
        }

        public String getId() {
            return id;
        }

        public String getIs_random() {
            return is_random;
        }

        public String getMerchid() {
            return merchid;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public String getOver_amount() {
            return over_amount;
        }

        public String getReceived() {
            return received;
        }

        public String getStatus() {
            return status;
        }

        public String getUniacid() {
            return uniacid;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDeleted_at(String deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setGot(String got) {
            this.got = got;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_random(String is_random) {
            this.is_random = is_random;
        }

        public void setMerchid(String merchid) {
            this.merchid = merchid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public void setOver_amount(String over_amount) {
            this.over_amount = over_amount;
        }

        public void setReceived(String received) {
            this.received = received;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUniacid(String uniacid) {
            this.uniacid = uniacid;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
