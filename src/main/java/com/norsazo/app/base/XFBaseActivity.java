/*
 * Base activity for subclasses that adds a shared toolbar, a progress HUD, soft-keyboard handling
 * and lifecycle bookkeeping. Each setContentView overload binds the toolbar views with ButterKnife
 * and fills them from the "bundle" extra that intoActivity and intoActivityForResult attach to the
 * launching Intent. It also creates the progressHUD used by the show and hide helpers, so those
 * helpers and getMContext depend on a prior setContentView call. onCreate registers the activity
 * with AppManager and EventBus; onDestroy undoes both and dismisses any visible HUD.
 * dispatchTouchEvent hides the keyboard when a touch lands outside the focused EditText, and
 * getResources pins the font scale to 1.0.
 */
package com.norsazo.app.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsazo.app.R;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.AppManager;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.widget.progress.SVProgressHUD;
import com.jaeger.library.StatusBarUtil;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class XFBaseActivity extends AppCompatActivity {

    @BindView(R.id.ib_back)
    protected ImageView ibBack;
    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.toolbar)
    protected RelativeLayout toolbar;
    @BindView(R.id.iv_title_right_image)
    protected ImageView ivTitleRightImage;
    @BindView(R.id.tv_title_right_text)
    protected TextView tvTitleRightText;
    @BindView(R.id.tv_previous_name)
    protected TextView tvPreviousName;
    @BindView(R.id.toolbar_bottom_line)
    protected View toolbarBottomLine;

    /**
     * HUD dialog shared by the show helpers, hide and setProgressValue; null until a
     * setContentView overload creates it, and replaced by a new one on each later call.
     */
    protected SVProgressHUD progressHUD;
    /**
     * When false, dispatchTouchEvent skips the hide-keyboard check; changed only through
     * setDispatchTouchEvent.
     */
    private boolean isDispatchTouchEvent = true;

    /**
     * Set to this by each setContentView overload, so it is null before that; getMContext and
     * onDestroy read it.
     */
    public Activity mActivity;

    // 隐藏软键盘
    private void hideKeyboard(IBinder token) {
        // A null token means there is no focused window to hide the keyboard from.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 根据View点击的位置，判断是否隐藏键盘；返回true，表示需隐藏键盘
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的 location 位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Returns true when the touch lies outside the EditText's rectangle in window
            // coordinates, with edges counting as outside. Example: a field at (100,200) sized
            // 300x50 spans x 100–400 and y 200–250; a touch at (150,260) fails y < 250, so the
            // keyboard should be hidden.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event
                    .getY() < bottom);
        }
        // Focus on anything but an EditText, or no focus at all, never hides the keyboard; this
        // also keeps dispatchTouchEvent from using a null view.
        return false;
    }

    /**
     * 设置透明状态栏
     *
     * @param activity
     */
    public static void setTranslucent(Activity activity) {
        // Before KitKat nothing is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup mContentView = activity.findViewById(Window.ID_ANDROID_CONTENT);
            // Requires setContentView to have run first: the content frame's first child is the
            // inflated layout, and getChildAt(0) returns null without it.
            ViewGroup mChildView = (ViewGroup) mContentView.getChildAt(0);
            //注意不是设置 ContentView 的 FitsSystemWindows, 而是设置  ContentView 的第一个子 View . 使其不为系统 View 预留空间.
            mChildView.setFitsSystemWindows(true);
            mChildView.setClipToPadding(true);
        }
    }

    public void changeTitle(ChangeTitleEvent changeTitleEvent) {
        if (null != changeTitleEvent) {
            initTitleBar(changeTitleEvent.getBundle());
            setToolBarStyle(changeTitleEvent.getToolBarStyle());
        }
    }

    @Subscribe
    public void publicMethod(String string) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on ACTION_DOWN, before the event reaches any view, so a gesture triggers at
        // most one hide.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isDispatchTouchEvent) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns null until a setContentView overload has set mActivity.
     */
    public Context getMContext() {
        return mActivity;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            // Any system font size other than 1.0 is reset so sp-sized text renders at its
            // designed size; e.g. a user scale of 1.3 becomes 1.0 before the Resources are
            // returned.
            if (res.getConfiguration().fontScale != 1.0f) {
                Configuration config = res.getConfiguration();
                config.fontScale = 1.0f;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    // 隐藏
    public void hide(int stringID, String transitionType) {
        // Only a HUD that is currently showing is dismissed.
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss(stringID, transitionType);
        }
    }

    // 隐藏手机底部虚拟按键
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // From KitKat on, hides the navigation and status bars; IMMERSIVE_STICKY lets a swipe
            // reveal them briefly, after which they hide again on their own.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public void initTitleBar() {
        // Reads the extra stored under "bundle" by intoActivity or intoActivityForResult; with no
        // extra the toolbar keeps its inflated state. The views must already be bound, which the
        // setContentView overloads ensure by binding first.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // A missing BackIcon key reads as 0, which clears the back image.
            ibBack.setImageResource(bundle.getInt("BackIcon"));
            String previousName = bundle.getString("PreviousName");
            if (!TextUtils.isEmpty(previousName)) {
                setPreviousName(previousName);
            } else {
                // GONE frees the label's space, unlike the INVISIBLE used by initTitleBar(Bundle).
                tvPreviousName.setVisibility(View.GONE);
            }
            String titleText = bundle.getString("TitleText");
            if (!TextUtils.isEmpty(titleText)) {
                setTitleText(titleText);
            } else {
                // An empty title is written as "" so text from an earlier call does not remain;
                // the right text is handled the same way.
                setTitleText("");
            }
            String titleRightText = bundle.getString("TitleRightText");
            if (!TextUtils.isEmpty(titleRightText)) {
                setRightText(titleRightText);
            } else {
                setRightText("");
            }
            int titleRightIcon = bundle.getInt("TitleRightIcon", 0);
            // A right icon of 0 leaves the current image as it is rather than clearing it.
            if (0 != titleRightIcon) {
                ivTitleRightImage.setImageResource(titleRightIcon);
            }
            int titleDrawableLeftIcon = bundle.getInt("TitleDrawableLeftIcon", 0);
            if (0 != titleDrawableLeftIcon) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(titleDrawableLeftIcon), null, null, null);
            } else {
                // Without a left icon the compound drawable is removed, so an earlier icon does
                // not linger.
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    /**
     * Same key handling as initTitleBar() but takes the bundle directly, as changeTitle does, and
     * hides an empty previous name with INVISIBLE so it keeps its layout space.
     */
    public void initTitleBar(final Bundle bundle) {
        if (bundle != null) {
            ibBack.setImageResource(bundle.getInt("BackIcon"));
            String previousName = bundle.getString("PreviousName");
            if (!TextUtils.isEmpty(previousName)) {
                setPreviousName(previousName);
            } else {
                tvPreviousName.setVisibility(View.INVISIBLE);
            }
            String titleText = bundle.getString("TitleText");
            if (!TextUtils.isEmpty(titleText)) {
                setTitleText(titleText);
            } else {
                setTitleText("");
            }
            String titleRightText = bundle.getString("TitleRightText");
            if (!TextUtils.isEmpty(titleRightText)) {
                setRightText(titleRightText);
            } else {
                setRightText("");
            }
            int titleRightIcon = bundle.getInt("TitleRightIcon", 0);
            if (0 != titleRightIcon) {
                ivTitleRightImage.setImageResource(titleRightIcon);
            }
            int titleDrawableLeftIcon = bundle.getInt("TitleDrawableLeftIcon", 0);
            if (0 != titleDrawableLeftIcon) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(titleDrawableLeftIcon), null, null, null);
            } else {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    // 普通意图activity跳转
    public void intoActivity(Class<? extends XFBaseActivity> clz, Bundle bundle) {
        // The bundle goes under the "bundle" key that the target's initTitleBar() reads; a null
        // bundle adds no extra, leaving the target's toolbar as inflated.
        Intent intent = new Intent(this, clz);
        if (null != bundle) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    // 带返回的意图activity跳转
    public void intoActivityForResult(Class<? extends XFBaseActivity> clz, Bundle bundle, int requestcode) {
        // Same as intoActivity; the result returns to onActivityResult tagged with requestcode.
        Intent intent = new Intent(this, clz);
        if (null != bundle) {
            intent.putExtra("bundle", bundle);
        }
        startActivityForResult(intent, requestcode);
    }

    /**
     * The public (View) signature fits an android:onClick layout attribute, so a layout's back
     * button can trigger onBackPressed.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 将当前Activity放到栈中
        AppManager.getInstance().addActivity(this);

        StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.red), 0);

        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 将当前Activity从栈中移除
        AppManager.getInstance().finishActivity(this);

        // A HUD still on screen is dismissed so it does not outlive the activity's window.
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss(-1, "");
        }

        // Uses mActivity, which is null if no setContentView overload ran.
        ToastUtils.getInstanc(mActivity).destory();
        // Pairs with the registration in onCreate so EventBus drops its reference to this
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the action bar's Up button; it is handled like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Only logs whether the app is in the background; no state changes.
        if (XFBaseApplication.isApplicationBroughtToBackground(this)) {
            LogUtils.i("========== app当前处于后台 ==========");
        } else {
            LogUtils.i("========== app当前处于前台 ==========");
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears just the translucent status bit, leaving other window flags as they were;
        // setAttributes applies the changed attributes.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        // Binding must follow super.setContentView so the toolbar views exist, and must precede
        // initTitleBar, which writes to them; a layout lacking any of the seven bound ids fails
        // here.
        ButterKnife.bind(this);
        initTitleBar();
        mActivity = this;
        progressHUD = new SVProgressHUD(this);
        // The two View overloads also hide the system bars; the layout-id overload does not call
        // hideBottomUIMenu.
        hideBottomUIMenu();
    }

    @Override
    public void setContentView(View contentView, ViewGroup.LayoutParams params) {
        super.setContentView(contentView, params);
        ButterKnife.bind(this);
        initTitleBar();
        mActivity = this;
        progressHUD = new SVProgressHUD(this);
        hideBottomUIMenu();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        initTitleBar();
        mActivity = this;
        progressHUD = new SVProgressHUD(this);
    }

    /**
     * Pass false to let touches outside an EditText keep the keyboard open.
     */
    public void setDispatchTouchEvent(boolean isDispatchTouchEvent) {
        this.isDispatchTouchEvent = isDispatchTouchEvent;
    }

    /**
     * Both setPreviousName overloads make the label visible, undoing a GONE or INVISIBLE set by
     * initTitleBar or setToolBarStyle; before binding they do nothing.
     */
    protected void setPreviousName(int stringRes) {
        if (null != tvPreviousName) {
            tvPreviousName.setText(getResources().getString(stringRes));
            tvPreviousName.setVisibility(View.VISIBLE);
        }
    }

    protected void setPreviousName(CharSequence name) {
        if (null != tvPreviousName) {
            tvPreviousName.setText(name);
            tvPreviousName.setVisibility(View.VISIBLE);
        }
    }

    // 更新进度
    public void setProgressValue(int progressValue) {
        // Updates only while the bar is below its max, so once progress equals max later values
        // are ignored until showProgress resets it. Example: 40 sets progress 40 and text "进度
        // 40%".
        if (progressHUD != null && progressHUD.getProgressBar().getMax() != progressHUD
                .getProgressBar().getProgress()) {
            // 改变值
            progressHUD.getProgressBar().setProgress(progressValue);
            progressHUD.setText("进度 " + progressValue + "%");
        }
    }

    protected void setRightImage(int drawableRes) {
        if (null != ivTitleRightImage) {
            ivTitleRightImage.setImageResource(drawableRes);
        }
    }

    protected void setRightText(int stringRes) {
        if (null != tvTitleRightText) {
            tvTitleRightText.setText(getResources().getString(stringRes));
        }
    }

    protected void setRightText(CharSequence name) {
        if (null != tvTitleRightText) {
            tvTitleRightText.setText(name);
        }
    }

    protected void setTitleBottomLineVisibility(int visibility) {
        // Unlike the other setters this has no null check, so it needs bound views.
        toolbarBottomLine.setVisibility(visibility);
    }

    protected void setTitleText(int stringRes) {
        if (null != tvTitle) {
            tvTitle.setText(getResources().getString(stringRes));
        }
    }

    protected void setTitleText(CharSequence name) {
        if (null != tvTitle) {
            tvTitle.setText(name);
        }
    }

    protected void setToolBarStyle(ToolBarStyle toolBarStyle) {
        // Every style except TITLE_HIDE sets all six views explicitly, so the result does not
        // depend on earlier calls; TITLE_HIDE changes only the container, leaving child states for
        // a later style. No style touches the bottom line. A null style throws
        // NullPointerException at the switch.
        switch (toolBarStyle) {
            case TITLE_B_T:
                toolbar.setVisibility(View.VISIBLE);
                ibBack.setVisibility(View.VISIBLE);
                // This overrides the GONE or INVISIBLE that initTitleBar sets for an empty
                // previous name, because changeTitle applies the style after the bundle.
                tvPreviousName.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitleRightText.setVisibility(View.GONE);
                ivTitleRightImage.setVisibility(View.GONE);
                break;
            case TITLE_B_T_I:
                toolbar.setVisibility(View.VISIBLE);
                ibBack.setVisibility(View.VISIBLE);
                tvPreviousName.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitleRightText.setVisibility(View.GONE);
                ivTitleRightImage.setVisibility(View.VISIBLE);
                break;
            case TITLE_B_T_T:
                toolbar.setVisibility(View.VISIBLE);
                ibBack.setVisibility(View.VISIBLE);
                tvPreviousName.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitleRightText.setVisibility(View.VISIBLE);
                ivTitleRightImage.setVisibility(View.GONE);
                break;
            case TITLE_HIDE:
                toolbar.setVisibility(View.GONE);
                break;
            case TITLE_NONE:
                toolbar.setVisibility(View.VISIBLE);
                ibBack.setVisibility(View.GONE);
                tvPreviousName.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                tvTitleRightText.setVisibility(View.GONE);
                ivTitleRightImage.setVisibility(View.GONE);
                break;
            case TITLE_T:
                toolbar.setVisibility(View.VISIBLE);
                ibBack.setVisibility(View.GONE);
                tvPreviousName.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitleRightText.setVisibility(View.GONE);
                ivTitleRightImage.setVisibility(View.GONE);
                break;
            case TITLE_T_I:
                toolbar.setVisibility(View.VISIBLE);
                ibBack.setVisibility(View.GONE);
                tvPreviousName.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitleRightText.setVisibility(View.GONE);
                ivTitleRightImage.setVisibility(View.VISIBLE);
                break;
            case TITLE_T_T:
                toolbar.setVisibility(View.VISIBLE);
                ibBack.setVisibility(View.GONE);
                tvPreviousName.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitleRightText.setVisibility(View.VISIBLE);
                ivTitleRightImage.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    // 显示默认的dialog
    public void showDefault() {
        if (progressHUD != null) {
            // Shows the HUD with a black mask and no status text.
            progressHUD.showWithMaskType(SVProgressHUD.SVProgressHUDMaskType.Black);
        }
    }

    // 错误提示
    public void showError(String err) {
        if (progressHUD != null) {
            // A null or empty message falls back to a default error text.
            err = TextUtils.isEmpty(err) ? "出错啦～" : err;
            progressHUD.showErrorWithStatus(err, SVProgressHUD.SVProgressHUDMaskType
                    .Black);
        }
    }

    // 正在加载
    public void showLoading(String err) {
        // Unlike showDefault, this does not check progressHUD, so it must follow a setContentView
        // call; showSuccess has the same requirement.
        err = TextUtils.isEmpty(err) ? "加载中..." : err;
        progressHUD.showWithStatus(err, SVProgressHUD.SVProgressHUDMaskType.Black);
    }

    // 显示进度
    public void showProgress(int style) {
        if (progressHUD != null) {
            // Resetting to 0 before showing re-enables setProgressValue if the previous run ended
            // at max.
            progressHUD.getProgressBar().setProgress(0);
            progressHUD.showWithProgress("进度 0%", SVProgressHUD.SVProgressHUDMaskType.Black);
        }
    }

    // 显示成功
    public void showSuccess(String success) {
        success = TextUtils.isEmpty(success) ? "成功!" : success;
        progressHUD.showSuccessWithStatus(success, SVProgressHUD.SVProgressHUDMaskType
                .Black);
    }

    // 显示警告
    public void showWarning(String warning) {
        if (progressHUD != null) {
            warning = TextUtils.isEmpty(warning) ? "警告" : warning;
            progressHUD.showInfoWithStatus(warning, SVProgressHUD.SVProgressHUDMaskType
                    .Black);
        }
    }
}
