// Stand-in for the multi-type row interface of the com.chad.library quick adapter.
package com.chad.library.adapter.base.entity;

/**
 * A row of a multi-type list; the adapter picks the row layout by this type.
 */
public interface MultiItemEntity {

    int getItemType();
}
