/*
 * Holds one product entry as plain strings: an icon, a name, two prices and a participant count.
 * The constructor fills every field except id, so id stays null until setId is called. The getters
 * and setters read and write the fields directly, with no checks or conversion.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class MoreGoodGroupEntity implements Serializable {
    private String fightingPrice;
    private String id;
    private String icon;
    private String productName;
    private String originalPrice;
    private String participantsNumber;

    /**
     * The arguments are not in field-declaration order, since fightingPrice comes third after
     * productName, so a positional caller must follow this signature exactly.
     */
    public MoreGoodGroupEntity(String icon, String productName, String fightingPrice, String originalPrice, String participantsNumber) {
        this.icon = icon;
        this.productName = productName;
        this.fightingPrice = fightingPrice;
        this.originalPrice = originalPrice;
        this.participantsNumber = participantsNumber;
    }

    public String getFightingPrice() {
        return fightingPrice;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns null unless setId has run, because the constructor never assigns id.
     */
    public String getId() {
        return id;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getParticipantsNumber() {
        return participantsNumber;
    }

    public String getProductName() {
        return productName;
    }

    public void setFightingPrice(String fightingPrice) {
        this.fightingPrice = fightingPrice;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setParticipantsNumber(String participantsNumber) {
        this.participantsNumber = participantsNumber;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
