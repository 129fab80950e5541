/*
 * Shows the splash layout for two seconds, then opens MainActivity and closes itself. A
 * constant-alpha animation serves as the timer, and its end callback drives the navigation.
 */
package com.norsazo.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;

import com.norsazo.app.R;
import com.norsazo.app.utils.SPUtils;
import com.jaeger.library.StatusBarUtil;

public class SplashActivity extends AppCompatActivity implements Animation.AnimationListener {
    @BindView(R.id.iv_splash)
    ImageView ivSplash;

    private Context mContext;
    private AlphaAnimation animation;

    private void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        View view = View.inflate(this, R.layout.activity_splash, null);
        setContentView(view);

        // 透明度不变的动画，仅用于计时
        animation = new AlphaAnimation(1.0f, 1.0f);
        animation.setDuration(2000); // 变化时长为2000ms
        view.startAnimation(animation);
        // This activity is its own listener; onAnimationEnd calls gotoActivity once the 2000 ms
        // run finishes.
        animation.setAnimationListener(this);
        mContext = SplashActivity.this;
        initView();
    }

    private void gotoActivity() {
        SPUtils.getAppNumbaer(this);
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // Leaving through the back-press path finishes the splash, so pressing back in
        // MainActivity does not return here.
        onBackPressed();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        gotoActivity();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
