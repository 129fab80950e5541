/*
 * Describes one menu entry by an int icon value and a name. It also has a String id that the
 * constructor does not set, so id stays null until setId is called.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class SecondaryMenuBean implements Serializable {
  /**
   * moduleIcon is an int and is passed straight through the constructor and setter with no range
   * check.
   */
  private int moduleIcon;
  private String moduleName;
  private String id;

  public SecondaryMenuBean(int moduleIcon, String moduleName) {
    this.moduleIcon = moduleIcon;
    this.moduleName = moduleName;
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

  public void setId(String id) {
    this.id = id;
  }

  public void setModuleIcon(int moduleIcon) {
    this.moduleIcon = moduleIcon;
  }

  public void setModuleName(String moduleName) {
    this.moduleName = moduleName;
  }
}
