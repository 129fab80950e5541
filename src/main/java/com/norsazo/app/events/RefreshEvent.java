package com.norsazo.app.events;

/**
 * Asks subscribers to reload. The tagged form also carries a picked item: tag ("coupon",
 * "redPackage", "designatedGift"), its id and its name. With the no-argument constructor all three
 * stay null.
 */
public class RefreshEvent {

    private String tag;
    private String mId;
    private String name;

    public RefreshEvent() {
    }

    public RefreshEvent(String tag, String mId, String name) {
        this.tag = tag;
        this.mId = mId;
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public String getmId() {
        return mId;
    }

    public String getName() {
        return name;
    }
}
