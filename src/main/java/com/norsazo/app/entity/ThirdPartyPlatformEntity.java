/*
 * Describes one module entry by an int icon, a name, an id and a URL, with three constructors that
 * each fill a different subset of these fields.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class ThirdPartyPlatformEntity implements Serializable {
    private int moduleIcon;
    private String moduleName;
    private String id;
    private String moduleUrl;

    public ThirdPartyPlatformEntity() {

    }

    /**
     * Leaves id and moduleUrl null; only this constructor sets moduleIcon, so the other two leave
     * it at 0.
     */
    public ThirdPartyPlatformEntity(int moduleIcon, String moduleName) {
        this.moduleIcon = moduleIcon;
        this.moduleName = moduleName;
    }

    /**
     * Sets only moduleUrl; moduleName and id stay null and moduleIcon stays 0 until set.
     */
    public ThirdPartyPlatformEntity(String moduleUrl) {
        this.moduleUrl = moduleUrl;
    }

    public String getId() {
        return id;
    }

    public int getModuleIcon() {
        return moduleIcon;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleUrl() {
        return moduleUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModuleIcon(int moduleIcon) {
        this.moduleIcon = moduleIcon;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleUrl(String moduleUrl) {
        this.moduleUrl = moduleUrl;
    }
}
