package com.norsazo.app;

import com.lzy.imagepicker.bean.ImageItem;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.base.XFBaseApplication;
import com.norsazo.app.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

/**
 * Uploads picked images to the shop's util.upload route as a multipart form, each file under
 * "file", with the user's openid. The callback gets the reply text: a BaseModel whose files list
 * holds one stored filename per uploaded image, in order.
 */
public class HttpConnect {

    public static final String UPLOAD_URL = XFBaseApplication.BASE_URL + ApiService.basePath + "r=util.upload";

    public static void uploadImage(String path, StringCallback callback) {
        File file = new File(path);
        form().addFile("file", file.getName(), file).build().execute(callback);
    }

    public static void uploadImages(List<ImageItem> images, StringCallback callback) {
        OkHttpUtils.PostFormBuilder builder = form();
        for (ImageItem image : images) {
            File file = new File(image.path);
            builder.addFile("file", file.getName(), file);
        }
        builder.build().execute(callback);
    }

    private static OkHttpUtils.PostFormBuilder form() {
        XFBaseApplication app = XFBaseApplication.getInstance();
        return OkHttpUtils.post().url(UPLOAD_URL)
                .addParams("openid", app == null ? "" : SPUtils.getOpenid(app))
                .addHeader("token", app == null ? "" : SPUtils.getCookie(app));
    }
}
