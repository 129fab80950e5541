package com.norsazo.app.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares through ShareSDK. Call getInstance first: it keeps the application context that the
 * outcome toasts use. Without a listener of its own, a share reports its outcome in a toast.
 */
public class ShareUtils {
    private static ShareUtils instance;
    private static Context mContext;

    private static final PlatformActionListener TOAST_OUTCOME = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            ToastUtils.getInstanc(mContext).showToast("分享成功");
        }

        @Override
        public void onError(Platform platform, int action, Throwable error) {
            ToastUtils.getInstanc(mContext).showToast("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int action) {
            ToastUtils.getInstanc(mContext).showToast("取消分享");
        }
    };

    public static synchronized ShareUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ShareUtils();
        }
        mContext = context.getApplicationContext();
        return instance;
    }

    /**
     * Shares to the platform named by platformName (Wechat.NAME or WechatMoments.NAME). shareType
     * is the ShareSDK share type (4 is a web page); imagePath, imageData and listener may be null.
     */
    public static void shareToWechat(String platformName, int shareType, String title, String text, String url,
                                     String imageUrl, String imagePath, Bitmap imageData,
                                     PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform == null) {
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(shareType);
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        params.setImageUrl(imageUrl);
        params.setImagePath(imagePath);
        params.setImageData(imageData);
        platform.setPlatformActionListener(listener != null ? listener : TOAST_OUTCOME);
        platform.share(params);
    }
}
