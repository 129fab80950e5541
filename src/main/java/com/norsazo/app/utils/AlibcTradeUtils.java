/*
 * Opens a product detail page through the Alibaba trade SDK, choosing the open mode by whether the
 * Taobao or Tmall app is installed. Both public entry points check for an installed package and
 * pass a type key to showDetailPage. That method maps the key to show parameters, fills affiliate
 * parameters from Constants plus a tracking map, and then calls AlibcTrade.show.
 */
package com.norsazo.app.utils;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.norsazo.app.Constants;
import com.norsazo.app.listener.TaobaoCallback;

import java.util.HashMap;
import java.util.Map;

public class AlibcTradeUtils {
    /**
     * Type keys compared with equals, so matching is case-sensitive.
     */
    private static final String AUTO = "auto";
    private static final String TAOBAO = "taobao";
    private static final String TMALL = "tmall";
    private static final String H5 = "H5";

    private static void showDetailPage(Activity activity, String itemId, String type) {
        AlibcShowParams alibcShowParams;
        // type is dereferenced, so it must not be null. An unrecognised key falls through to the
        // same Auto mode as AUTO.
        if (type.equals(H5)) {
            alibcShowParams = new AlibcShowParams(OpenType.H5, false);
        } else if (type.equals(TAOBAO)) {
            alibcShowParams = new AlibcShowParams(OpenType.Native, false);
            // Native mode paired with a client type picks which app's scheme opens the page.
            alibcShowParams.setClientType("taobao_scheme");
        } else if (type.equals(TMALL)) {
            alibcShowParams = new AlibcShowParams(OpenType.Native, false);
            alibcShowParams.setClientType("tmall_scheme");
        } else if (type.equals(AUTO)) {
            alibcShowParams = new AlibcShowParams(OpenType.Auto, false);
        } else {
            alibcShowParams = new AlibcShowParams(OpenType.Auto, false);
        }
        AlibcDetailPage alibcBasePage;
        alibcBasePage = new AlibcDetailPage(itemId);
        HashMap<String, String> trackParam = new HashMap<>();
        trackParam.put("isv_code", "appisvcode");
        AlibcTaokeParams taokeParams = new AlibcTaokeParams();
        taokeParams.adzoneid=Constants.adzoneid;
        taokeParams.pid=Constants.pid;
        // subPid reuses the pid value.
        taokeParams.subPid= Constants.pid;
        Map<String, String> ext = new HashMap<>();
        taokeParams.extraParams = ext;
        taokeParams.extraParams.put("taokeAppkey", Constants.taokeAppkey);
        AlibcTrade.show(activity, alibcBasePage, alibcShowParams, taokeParams, trackParam, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    public static void showTaobaoDetail(Activity activity, String itemId, TaobaoCallback callback) {
        // The Taobao native scheme is chosen only when that package is installed; otherwise Auto
        // mode is passed to the SDK.
        if (VerifyUtils.isApplicationAvilible(activity, "com.taobao.taobao")) {
            showDetailPage(activity, itemId, TAOBAO);
        } else {
            showDetailPage(activity, itemId, AUTO);
        }
    }

    public static void showTmallDetail(Activity activity, String itemId, TaobaoCallback callback) {
        // Same choice as above, keyed on the Tmall package and the TMALL type.
        if (VerifyUtils.isApplicationAvilible(activity, "com.tmall.wireless")) {
            showDetailPage(activity, itemId, TMALL);
        } else {
            showDetailPage(activity, itemId, AUTO);
        }
    }
}
