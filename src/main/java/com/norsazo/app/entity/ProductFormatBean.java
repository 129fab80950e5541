/*
 * Holds a product's option data as two lists: sku entries, each with an int id, an int
 * inventoryCount and a list of spec strings, and spec entries, each pairing a specName with its
 * specValue list. The beans only store and return references, so nothing here checks that a sku's
 * spec strings appear in any SpecBean's values.
 */
package com.norsazo.app.entity;

import java.io.Serializable;
import java.util.List;

public class ProductFormatBean implements Serializable {
    private List<SkuBean> sku;
    private List<SpecBean> spec;

    public static class SkuBean implements Serializable {
        private int id;
        /**
         * An int, so an unset count reads 0, the same as an explicit zero.
         */
        private int inventoryCount;
        private List<String> spec;

        public int getId() {
            return id;
        }

        public int getInventoryCount() {
            return inventoryCount;
        }

        public List<String> getSpec() {
            return spec;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInventoryCount(int inventoryCount) {
            this.inventoryCount = inventoryCount;
        }

        public void setSpec(List<String> spec) {
            this.spec = spec;
        }
    }

    public static class SpecBean implements Serializable {
        private String specName;
        private List<String> specValue;

        public String getSpecName() {
            return specName;
        }

        public List<String> getSpecValue() {
            return specValue;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public void setSpecValue(List<String> specValue) {
            this.specValue = specValue;
        }
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    /**
     * Returns List<SpecBean>, whereas SkuBean.getSpec returns List<String> despite the shared
     * name.
     */
    public List<SpecBean> getSpec() {
        return spec;
    }

    public void setSku(List<SkuBean> sku) {
        this.sku = sku;
    }

    public void setSpec(List<SpecBean> spec) {
        this.spec = spec;
    }
}
