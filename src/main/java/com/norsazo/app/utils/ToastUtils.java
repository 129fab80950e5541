/*
 * Keeps one Toast, built on the application context, and reuses it for every message. A new text
 * replaces the one on screen rather than stacking new Toasts.
 */
package com.norsazo.app.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
 
    private static ToastUtils mToastUtils;
    private Toast mToast;

    private ToastUtils(Context context){
 
        mToast = Toast.makeText(context.getApplicationContext(), null, Toast.LENGTH_LONG);  
    }   

    public static synchronized ToastUtils getInstanc(Context context)
    {   
        if (mToastUtils == null) {
            mToastUtils = new ToastUtils(context);
        }
        return mToastUtils;
    }
    /**
     * Clears the static instance, so the next getInstanc call builds a new Toast.
     */
    public void destory() {
    	if (mToast != null) {
    		mToast.cancel();
			mToast = null;
		}
    	mToastUtils = null;
    }
    public void showToast(String str){ 
        mToast.setText(str);   
        mToast.show();
    }
    public void showToast(int resId) {
		mToast.setText(resId);
		mToast.show();
	}
}
