package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Stored real-name certification. The photo fields are file names under the attachment host; a non-empty hand_front_photo marks a finished certification.
 */
public class VerifiedEntity implements Serializable {

    private String realname;
    private String identity_id;
    private String front_photo;
    private String back_photo;
    private String hand_front_photo;

    public String getRealname() {
        return realname;
    }

    public String getIdentity_id() {
        return identity_id;
    }

    public String getFront_photo() {
        return front_photo;
    }

    public String getBack_photo() {
        return back_photo;
    }

    public String getHand_front_photo() {
        return hand_front_photo;
    }
}
