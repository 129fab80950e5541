package com.norsazo.app.adapter;

import android.content.Context;

import java.util.List;

/**
 * Drop-down list of distances. No row is checked until setCheckItem is called; the checked row
 * shows red text and the others black10.
 */
public class Nearby2Adapter extends NearbyDownAdapter {

    public Nearby2Adapter(Context context, List<String> list) {
        super(context, list);
        setCheckItem(-1);
    }
}
