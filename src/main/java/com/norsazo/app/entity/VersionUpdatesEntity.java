package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Latest app version. versions is compared as text with the installed version name; app_package is the download URL.
 */
public class VersionUpdatesEntity implements Serializable {

    private String versions;
    private String desc;
    private String app_package;

    public String getVersions() {
        return versions;
    }

    public String getDesc() {
        return desc;
    }

    public String getApp_package() {
        return app_package;
    }
}
