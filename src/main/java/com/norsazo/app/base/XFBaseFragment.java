package com.norsazo.app.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of the tab fragments. mActivity is the host activity from onAttach on; the loading calls
 * go to the host's progress HUD when the host is an XFBaseActivity.
 */
public class XFBaseFragment extends Fragment {

    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    public void showLoading(String text) {
        if (mActivity instanceof XFBaseActivity) {
            ((XFBaseActivity) mActivity).showLoading(text);
        }
    }

    public void hide(int stringID, String transitionType) {
        if (mActivity instanceof XFBaseActivity) {
            ((XFBaseActivity) mActivity).hide(stringID, transitionType);
        }
    }
}
