package com.norsazo.app.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.allen.library.RxHttpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lzy.imagepicker.ImagePicker;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * The application: points the shop API's calls at its base address, gives the code the
 * application context, and starts the image loaders (the app's and the image picker's).
 */
public class XFBaseApplication extends Application {

    public static final String BASE_URL = "http://shop.example/app/";

    private static XFBaseApplication instance;

    public static XFBaseApplication getInstance() {
        return instance;
    }

    /**
     * True when none of this app's processes is in the foreground.
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RxHttpUtils.getInstance().init(this).config().setBaseUrl(BASE_URL);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The image picker shows picked image files through the loader the app gives it.
        ImagePicker.getInstance().setImageLoader((activity, path, imageView, width, height) ->
                Picasso.with(activity).load(new File(path)).into(imageView));
    }
}
