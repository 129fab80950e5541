/*
 * Pairs a record name with an int id. Neither constructor assigns id, so it reads 0 until setId is
 * called.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class RecordEntity implements Serializable {
  private int id;
  private String recordName;

  public RecordEntity() {}

  public RecordEntity(String recordName) {
    this.recordName = recordName;
  }

  public int getId() {
    return id;
  }

  public String getRecordName() {
    return recordName;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setRecordName(String recordName) {
    this.recordName = recordName;
  }

  @Override
  public String toString() {
    // For id 3 and name "shoes" this yields RecordEntity{id=3, recordName='shoes'}, and a null
    // name prints as 'null' inside the quotes.
    return "RecordEntity{" + "id=" + id + ", recordName='" + recordName + '\'' + '}';
  }
}
