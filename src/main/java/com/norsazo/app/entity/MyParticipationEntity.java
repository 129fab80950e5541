/*
 * An empty serializable type with no fields or methods, so its instances carry no data.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

public class MyParticipationEntity implements Serializable {
}
