/*
 * Describes one menu entry in one of three shapes, each filled by its own constructor: name and
 * icon; menuName, menuIcon and moduleTag; or id, tag, serviceName and serviceIcon. Fields of the
 * shapes not chosen stay null, or 0 for the int icons. Code that reads an entry must therefore use
 * the getters that match the constructor that built it.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class FunctionMenuBean implements Serializable {

    /**
     * 标识
     */
    private String id;

    private String tag;
    //名称
    private String name;
    //图标
    private int icon;

    private String menuName;
    private int menuIcon;
    private String moduleTag;

    private String serviceName;
    private int serviceIcon;


    /**
     * Leaves every field null or 0, so all values must then come from the setters.
     */
    public FunctionMenuBean() {
    }

    public FunctionMenuBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public FunctionMenuBean(String menuName, int menuIcon, String moduleTag) {
        this.menuName = menuName;
        this.menuIcon = menuIcon;
        this.moduleTag = moduleTag;
    }

    public FunctionMenuBean(String id, String tag, String serviceName, int serviceIcon) {
        this.id = id;
        this.tag = tag;
        this.serviceName = serviceName;
        this.serviceIcon = serviceIcon;
    }

    public int getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getModuleTag() {
        return moduleTag;
    }

    public String getName() {
        return name;
    }

    public int getServiceIcon() {
        return serviceIcon;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setModuleTag(String moduleTag) {
        this.moduleTag = moduleTag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServiceIcon(int serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
