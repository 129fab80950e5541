// Stand-in for ShareSDK: a social platform (WeChat here). Fetching the user (sign-in) signs in the
// one stand-in WeChat account (see PlatformDb) and reports onComplete; the WeChat app is not
// installed, so sharing reports onError. Both reach the listener on the main looper.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    /** What to share. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private String imagePath;
        private Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        db.signIn();
        report(ACTION_USER_INFOR, null);
    }

    public void share(ShareParams params) {
        report(ACTION_SHARE, new IllegalStateException(name + ": the client app is not installed"));
    }

    /** onComplete without an error, else onError. */
    private void report(final int action, final Throwable error) {
        final PlatformActionListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null && error == null) {
                    target.onComplete(Platform.this, action, new HashMap<String, Object>());
                } else if (target != null) {
                    target.onError(Platform.this, action, error);
                }
            }
        });
    }
}
