package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Delivery address of a shop order. Nothing reads its values yet, so it holds none.
 */
public class AddressBean implements Serializable {
}
