// Stands in for the citypicker entry point: a dialog listing the located city, then the hot cities; reports the pick.
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private static final CityPicker INSTANCE = new CityPicker();
    private FragmentManager fragmentManager;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener onPickListener;

    public static CityPicker getInstance() {
        return INSTANCE;
    }

    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** The dialog opens without animation, so the switch is not used. */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    /** The dialog opens without animation, so the style is not used. */
    public CityPicker setAnimationStyle(int style) {
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities == null ? new ArrayList<HotCity>() : new ArrayList<>(cities);
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
        return this;
    }

    public void show() {
        new PickerFragment().show(fragmentManager, "CityPicker");
    }

    /** Keeps the located city for the located row; the state code is not used. */
    public void locateComplete(LocatedCity city, int state) {
        locatedCity = city;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        names.add(locatedCity == null ? "定位" : locatedCity.getName());
        for (City city : hotCities) names.add(city.getName());
        return names;
    }

    /** Row 0 is the located city (tapping it before a location asks the app to locate); hot cities follow. */
    private void onRow(int row) {
        if (onPickListener == null) return;
        if (row == 0 && locatedCity == null) {
            onPickListener.onLocate();
        } else {
            onPickListener.onPick(row, row == 0 ? locatedCity : hotCities.get(row - 1));
        }
    }

    public static class PickerFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle("选择城市")
                    .setItems(INSTANCE.names().toArray(new String[0]), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            INSTANCE.onRow(which);
                        }
                    })
                    .create();
        }
    }
}
