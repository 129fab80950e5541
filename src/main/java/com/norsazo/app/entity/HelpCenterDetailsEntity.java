package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * Details of one help entry. No screen reads it yet, so it holds no values.
 */
public class HelpCenterDetailsEntity implements Serializable {
}
