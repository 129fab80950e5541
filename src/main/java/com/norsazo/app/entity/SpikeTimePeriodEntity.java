package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Flash sale time slot. Callers only count the returned slots and read no field.
 */
public class SpikeTimePeriodEntity implements Serializable {
}
