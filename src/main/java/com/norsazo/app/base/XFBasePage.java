package com.norsazo.app.base;

import java.io.Serializable;

/**
 * One page of a paged list of T, as the payload of an XFBaseModel. Callers only check the
 * wrapper's code and msg, so no page values are read yet and none are held.
 */
public class XFBasePage<T> implements Serializable {
}
