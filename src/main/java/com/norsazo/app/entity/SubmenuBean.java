/*
 * Groups two category lists, main and rate, whose element types carry the same id, catename and
 * thumb fields. MainBean can only be built with all three values. RateBean also has a no-arg and a
 * two-arg constructor and implements IPickerViewData, so a picker from that library shows each
 * RateBean by its catename.
 */
package com.norsazo.app.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class SubmenuBean implements Serializable {

    private List<MainBean> main;
    private List<RateBean> rate;

    public List<MainBean> getMain() {
        return main;
    }

    public List<RateBean> getRate() {
        return rate;
    }

    public void setMain(List<MainBean> main) {
        this.main = main;
    }

    public void setRate(List<RateBean> rate) {
        this.rate = rate;
    }

    public static class MainBean implements Serializable {

        private String id;
        private String catename;
        private String thumb;

        /**
         * This is MainBean's only constructor, so there is no way to create an empty MainBean and
         * fill it through the setters alone.
         */
        public MainBean(String id, String catename, String thumb) {
            this.id = id;
            this.catename = catename;
            this.thumb = thumb;
        }

        public String getCatename() {
            return catename;
        }

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public void setCatename(String catename) {
            this.catename = catename;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }

    public static class RateBean implements Serializable, IPickerViewData {

        private String id;
        private String catename;
        private String thumb;

        public RateBean() {

        }

        /**
         * Leaves thumb null, so getThumb returns null for entries built this way.
         */
        public RateBean(String id, String catename) {
            this.id = id;
            this.catename = catename;
        }

        public RateBean(String id, String catename, String thumb) {
            this.id = id;
            this.catename = catename;
            this.thumb = thumb;
        }

        public String getCatename() {
            return catename;
        }

        public String getId() {
            return id;
        }

        /**
         * Supplies the picker label directly from catename, so an entry whose catename was never
         * set yields null as its text.
         */
        @Override
        public String getPickerViewText() {
            return catename;
        }

        public String getThumb() {
            return thumb;
        }

        public void setCatename(String catename) {
            this.catename = catename;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }

}
