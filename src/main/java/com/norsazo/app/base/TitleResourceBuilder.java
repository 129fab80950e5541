/*
 * Collects title-bar settings through chained setters and turns them into a Bundle in build. Each
 * text can come from a literal string or a string resource id. build prefers the literal when it
 * is non-empty, otherwise resolves the resource through the stored Context, and writes the key
 * only if a non-empty result remains. Icon ids are always written, and the back icon defaults to
 * R.mipmap.icon_back.
 */
package com.norsazo.app.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.norsazo.app.R;

/**
 * Desc: bundle 资源构建器
 */
public class TitleResourceBuilder {

    private Context context;

    /**
     * One Bundle per builder: each build call writes into and returns this same instance, so
     * string keys written by an earlier build stay even if the text is later cleared.
     */
    private Bundle bundle = new Bundle();

    //标题栏返回按钮和文字
    private int backIconRes;
    private String previousName;
    private int previousNameRes;
    //TitleText
    private String titleText;
    private int titleTextRes;

    private int titleDrawableLeft;

    //右侧区域文字和图片
    private String titleRightText;
    private int titleRightTextRes;
    private int titleRightImageRes;

    public TitleResourceBuilder(Context context) {
        this.context = context;
    }

    public Bundle build() {
        //标题栏返回按钮和文字
        bundle.putInt("BackIcon", backIconRes != 0 ? backIconRes : R.mipmap.icon_back);
        // Example: previousName "" with previousNameRes set resolves to the resource text; with
        // both unset the result is null and no PreviousName key is written.
        String previousName_final = !TextUtils.isEmpty(previousName)
                ? previousName
                : (previousNameRes != 0) ? context.getResources().getString(previousNameRes) : null;
        if (!TextUtils.isEmpty(previousName_final)) {
            bundle.putString("PreviousName", previousName_final);
        }
        //TitleText
        String titleText_final = !TextUtils.isEmpty(titleText)
                ? titleText
                : titleTextRes != 0 ? context.getResources().getString(titleTextRes) : null;
        if (!TextUtils.isEmpty(titleText_final)) {
            bundle.putString("TitleText", titleText_final);
        }
        // 标题左侧区域图标
        bundle.putInt("TitleDrawableLeftIcon", titleDrawableLeft);
        //右侧区域文字和图片
        String titleRightText_final = !TextUtils.isEmpty(titleRightText)
                ? titleRightText
                : titleRightTextRes != 0 ? context.getResources().getString(titleRightTextRes) : null;
        if (!TextUtils.isEmpty(titleRightText_final)) {
            bundle.putString("TitleRightText", titleRightText_final);
        }
        // Same rule: TitleRightIcon is 0 when no image was set.
        bundle.putInt("TitleRightIcon", titleRightImageRes);
        return bundle;
    }

    /**
     * Setters only store values and return this; resource lookup waits until build, so call order
     * does not matter.
     */
    public TitleResourceBuilder setBackIconRes(int backIconRes) {
        this.backIconRes = backIconRes;
        return this;
    }

    public TitleResourceBuilder setPreviousName(String previousName) {
        this.previousName = previousName;
        return this;
    }

    public TitleResourceBuilder setPreviousNameRes(int previousNameRes) {
        this.previousNameRes = previousNameRes;
        return this;
    }

    public TitleResourceBuilder setTitleDrawableLeft(int titleDrawableLeft) {
        this.titleDrawableLeft = titleDrawableLeft;
        return this;
    }

    public TitleResourceBuilder setTitleRightImageRes(int titleRightImageRes) {
        this.titleRightImageRes = titleRightImageRes;
        return this;
    }

    public TitleResourceBuilder setTitleRightText(String titleRightText) {
        this.titleRightText = titleRightText;
        return this;
    }

    public TitleResourceBuilder setTitleRightTextRes(int titleRightTextRes) {
        this.titleRightTextRes = titleRightTextRes;
        return this;
    }

    public TitleResourceBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public TitleResourceBuilder setTitleTextRes(int titleTextRes) {
        this.titleTextRes = titleTextRes;
        return this;
    }
}
