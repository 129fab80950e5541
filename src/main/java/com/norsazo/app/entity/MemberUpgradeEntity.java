package com.norsazo.app.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * Member upgrade choices: the current level and the levels on offer.
 */
public class MemberUpgradeEntity implements Serializable {

    /**
     * The user's current level.
     */
    private MemberBean member;
    /**
     * Levels that can be chosen.
     */
    private List<LevelBean> level;

    public MemberBean getMember() {
        return member;
    }

    public List<LevelBean> getLevel() {
        return level;
    }

    public static class MemberBean implements Serializable {

        private String levelname;

        public String getLevelname() {
            return levelname;
        }
    }

    public static class LevelBean implements Serializable, IPickerViewData {

        private String id;
        private String levelname;
        /**
         * Amount to pay, shown and later sent as it is.
         */
        private String paymoney;

        public String getId() {
            return id;
        }

        public String getLevelname() {
            return levelname;
        }

        public String getPaymoney() {
            return paymoney;
        }

        /**
         * The picker shows levelname as the label, null included.
         */
        @Override
        public String getPickerViewText() {
            return levelname;
        }
    }
}
