/*
 * Implements a login screen: phone-and-password sign-in, WeChat sign-in through ShareSDK, and
 * links to the agreement, SMS-code login, password reset and registration screens. For password
 * login, check() validates the inputs, the credentials and push device token become one encrypted
 * string via RequestUtils, and login() posts it. For WeChat, isValid() gets user data either from
 * the cached platform database or via showUser and the onComplete callback; isOneLogin() parses it
 * into entity, and autoWechat() posts it. The server reply goes to setWechatAuto(), which either
 * opens a phone-binding screen or completes the login. deviceToken (set in initView) and the
 * isRegistered agreement flag are shared by both paths. Every successful login stores the openid
 * and phone, posts a LoginEvent, calls onBackPressed and opens MainActivity.
 */
package com.norsazo.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.app.AuthTask;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.AgreementBean;
import com.norsazo.app.entity.AlipayAuthorizedEntity;
import com.norsazo.app.entity.AuthResult;
import com.norsazo.app.entity.AutoWechatEntity;
import com.norsazo.app.entity.UserBean;
import com.norsazo.app.entity.WeChatAuthorizaEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.LoginEvent;
import com.norsazo.app.utils.AppManager;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements PlatformActionListener so ShareSDK delivers WeChat authorization results to onCancel,
 * onComplete and onError on this activity, after isValid registers it.
 */
public class LoginActivity extends XFBaseActivity implements PlatformActionListener {

    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_registered)
    CheckBox cbRegistered;
    @BindView(R.id.tv_registration_agreement)
    TextView tvRegistrationAgreement;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_quick_logon)
    TextView tvQuickLogon;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    private boolean mIsExit;
    /**
     * Push registration id captured in initView and sent as device_token in both the password
     * login and the WeChat request; holds "" when the id is empty.
     */
    private String deviceToken;
    /**
     * Agreement flag: "1" means accepted, "0" not; it starts as "1" and only the checkbox listener
     * changes it, and both login paths refuse to proceed unless it is exactly "1".
     */
    private String isRegistered = "1";
    /**
     * Set just before isOneLogin runs, because isOneLogin reads the platform database export from
     * this field.
     */
    Platform mPlatform;
    /**
     * WeChat profile parsed in isOneLogin; autoWechat reads its fields and thirdAuthLogin forwards
     * it to the binding screen, so it must be set before either runs.
     */
    private WeChatAuthorizaEntity entity;
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must happen before initView or any click handler touches the @BindView fields.
        ButterKnife.bind(this);
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        // The "bundle" extra is optional; without it tag stays null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (!VerifyUtils.isEmpty(bundle)) {
            tag = bundle.getString("tag");
        }
        initView();
    }

    /**
     * 返回键退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //设置返回键的监听
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back exits the whole app through AppManager instead of returning to a previous
            // screen; returning true consumes the key so the superclass never handles it.
            AppManager.getInstance().appExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        ivTitleRightImage.setVisibility(View.GONE);
        // Reads the Umeng push registration id; an empty id is replaced by "" so the request maps
        // always get a String for device_token.
        String string = PushAgent.getInstance(getApplicationContext()).getRegistrationId();
        if (!string.isEmpty()) {
            deviceToken = string;
        } else {
            deviceToken = "";
            LogUtils.e("Get registration fail!");
        }
        // Prefills the phone field with the number saved by the last successful login (login() or
        // setWechatAuto).
        etUserName.setText(SPUtils.getPhoneNo(mActivity));
        // Builds the agreement text from two string resources, the second wrapped in a red font
        // tag and rendered through Html.fromHtml.
        tvRegistrationAgreement.setText(Html.fromHtml(getString(R.string.tv_registration_agreement1)
                + "<font color='#ff0000'>" + getString(R.string.tv_registration_agreement2)
                + "</font>"));
        // Keeps isRegistered in step with the checkbox, which is what check() and the WeChat
        // button actually read.
        cbRegistered.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isRegistered = "1";
                } else {
                    isRegistered = "0";
                }
            }
        });
    }

    /**
     * 检测数据
     */
    private boolean check() {
        // Checks run in a fixed order: phone empty, phone format, password empty, password format,
        // agreement. The first failure toasts and returns false, so only one message shows; e.g.
        // with both fields blank only the phone message appears. Trimmed text is checked, matching
        // what is sent.
        if (VerifyUtils.isEmpty(etUserName.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_name_error_hint));
            return false;
        } else if (!VerifyUtils.isPhoneNumber(etUserName.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_phone_error_hint));
            return false;
        }
        if (VerifyUtils.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_password_error_hint));
            return false;
        } else if (!VerifyUtils.isPassword(etPassword.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_password_format_error_hint));
            return false;
        }
        // Only the exact value "1" counts as accepted; "0" or anything else shows the agreement
        // toast.
        if (!VerifyUtils.isEmpty(isRegistered) && ("1").equals(isRegistered)) {
            // 同意注册协议
            return true;
        } else { //未同意注册协议
            ToastUtils.getInstanc(mActivity).showToast("请先阅读并同意注册协议");
            return false;
        }
    }

    /**
     * 获取注册协议
     *
     * @param type 协议类型
     */
    private void getAgreement(String type) {
        // Every callback path calls hide(-1, "") first, so the loading dialog closes whatever the
        // outcome.
        showLoading("加载中...");
        RxHttpUtils.createApi(ApiService.class)
                .getRegistrationAgreement(type)
                .compose(Transformer.<XFBaseModel<AgreementBean>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<AgreementBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hide(-1, "");
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<AgreementBean> xfBaseModel) {
                        LogUtils.i("====" + xfBaseModel);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(xfBaseModel)) {
                            // Opens BrowsePathActivity only when error is 0 and a protocol is
                            // present; otherwise it toasts the server message, or an empty string
                            // when that message is empty.
                            if (xfBaseModel.getError() == 0) {
                                if (!VerifyUtils.isEmpty(xfBaseModel.getProtocol())) { // 注册协议
                                    Bundle bundle = new TitleResourceBuilder(mActivity)
                                            .setTitleText(getString(R.string.tv_registration_agreement_title))
                                            .setPreviousName(getString(R.string.tv_return))
                                            .build();
                                    bundle.putString("protocol","http://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=article&aid=20");
                                    intoActivity(BrowsePathActivity.class, bundle);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(xfBaseModel.getMessage())
                                            ? "" : xfBaseModel.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(xfBaseModel.getMessage())
                                        ? "" : xfBaseModel.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 支付宝授权获取授权参数
     */
    private void getAlipayAuthorized() {
        // Fetches the Alipay authorization info from the server and, on error 0 with a non-empty
        // alipay object, hands its payinfo string to alipayAuthorizedLogin.
        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils.createApi(ApiService.class)
                .getAlipayAuthorized()
                .compose(Transformer.<BaseModel<AlipayAuthorizedEntity>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<AlipayAuthorizedEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hide(-1, "");
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_login_failed_hint));
                    }

                    @Override
                    protected void onSuccess(BaseModel<AlipayAuthorizedEntity> baseModel) {
                        LogUtils.i("====" + baseModel);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(baseModel)) {
                            if (baseModel.getError() == 0) {
                                if (!VerifyUtils.isEmpty(baseModel.getAlipay())) {
                                    alipayAuthorizedLogin(baseModel.getAlipay().getPayinfo());
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage())
                                            ? "" : baseModel.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage())
                                        ? "" : baseModel.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }


    /**
     * Created as a field while the activity is constructed, so it is bound to the main looper and
     * handleMessage runs on the UI thread, where the result from the Alipay thread can be shown.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what = 2 matches the value set in alipayAuthorizedLogin; any other message is
                // ignored.
                case 2: {
                    // 支付宝授权结果
                    @SuppressWarnings("unchecked")
                    AuthResult result = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = result.getResultStatus();

                    // resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(result.getResultCode(), "200")) {
                        ToastUtils.getInstanc(mActivity).showToast("授权成功\n"
                                + String.format("authCode:%s", result.getAuthCode()));
                        LogUtils.i("授权成功\n" + String.format("authCode:%s", result.getAuthCode()));

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.getInstanc(mActivity).showToast("授权失败"
                                + String.format("authCode:%s", result.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝授权登录
     */
    private void alipayAuthorizedLogin(final String authInfo) {
        // authV2 blocks while the user authorizes, so it runs on a new thread and hands its result
        // map to mHandler with what = 2. An empty authInfo only toasts and starts no thread.
        if (!VerifyUtils.isEmpty(authInfo)) {
            Runnable authRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask(mActivity);
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(authInfo, true);
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 在子线程中执行授权
            Thread authThread = new Thread(authRunnable);
            authThread.start();
        } else {
            ToastUtils.getInstanc(mActivity).showToast("获取信息失败");
        }
    }

    /**
     * 账号登录
     */
    private void login(String string) {
        // The argument is the encrypted credential string built in onViewClicked. Success needs
        // error 0 and a non-empty openid; any other reply toasts the server message or a
        // load-failed text.
        showLoading("登录中...");
        RxHttpUtils.createApi(ApiService.class)
                .login(string)
                .compose(Transformer.<XFBaseModel<UserBean>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<UserBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hide(-1, "");
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_login_failed_hint));
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<UserBean> xfBaseModel) {
                        LogUtils.i("====" + xfBaseModel);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(xfBaseModel)) {
                            if (xfBaseModel.getError() == 0) {
                                if (!VerifyUtils.isEmpty(xfBaseModel.getOpenid())) {
                                    // Openid and phone are stored before the LoginEvent is posted,
                                    // so the saved values are already in place when the event goes
                                    // out.
                                    SPUtils.setOpenid(mActivity, xfBaseModel.getOpenid());
                                    SPUtils.setPhoneNo(mActivity, etUserName.getText().toString().trim());
                                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_login_success_hint));
                                    EventBus.getDefault().post(new LoginEvent());
                                    // onBackPressed is called before MainActivity is opened;
                                    // swapping the two calls changes which screen is left behind.
                                    onBackPressed();
                                    intoActivity(MainActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(xfBaseModel.getMessage())
                                            ? "" : xfBaseModel.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(xfBaseModel.getMessage())
                                        ? "" : xfBaseModel.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }

                    }
                });
    }

    /**
     * One ButterKnife click handler dispatches on the view id for every tappable control listed
     * here.
     */
    @OnClick({R.id.tv_registration_agreement, R.id.btn_login, R.id.tv_quick_logon,
            R.id.tv_forget_pwd, R.id.iv_wechat_login, R.id.iv_alipay_login, R.id.tv_title_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_registration_agreement: // 注册协议
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setTitleText(getString(R.string.tv_registration_agreement_title))
                        .setPreviousName(getString(R.string.tv_return))
                        .build();
                // This link goes to BrowseUrlPathActivity with the address under the key "path",
                // while getAgreement uses BrowsePathActivity and the key "protocol"; each target
                // reads its own key.
                bundle.putString("path","http://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=article&aid=20");
                intoActivity(BrowseUrlPathActivity.class, bundle);
                break;
            case R.id.btn_login: // 登录
                // Builds a map of mobile, password and device_token, which RequestUtils turns into
                // one encrypted string; an empty result is treated as an encryption failure and no
                // request is sent.
                if (check()) {
                    String account = etUserName.getText().toString().trim();
                    String password = etPassword.getText().toString().trim();
                    Map<String, Object> map = new HashMap<>();
                    map.put("mobile", account);
                    map.put("password", password);
                    map.put("device_token", deviceToken);
                    String string = RequestUtils.splicingEncryptionString(mActivity, map);
                    if (!VerifyUtils.isEmpty(string)) {
                        login(string);
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
                    }
                }
                break;
            case R.id.tv_quick_logon: // 快速登录
                Bundle bundle1 = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_back)
                        .setTitleText("验证码登录")
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .build();
                // QuickLogonActivity receives type "appLogin" together with its title bundle.
                bundle1.putString("type", "appLogin");
                intoActivity(QuickLogonActivity.class, bundle1);
                break;
            case R.id.tv_forget_pwd: // 忘记密码
                intoActivity(ForgetPasswordActivity.class, new TitleResourceBuilder(mActivity)
                        .setTitleText(getString(R.string.tv_forget_password_title))
                        .setPreviousName(getString(R.string.tv_return))
                        .build());
                break;
            case R.id.iv_wechat_login: // 微信登录
                // The WeChat path checks only the agreement flag; the phone and password fields
                // are not validated here.
                if (!VerifyUtils.isEmpty(isRegistered) && ("1").equals(isRegistered)) {
                    // 同意注册协议
                    isValid(ShareSDK.getPlatform(Wechat.NAME));
                } else { //未同意注册协议
                    ToastUtils.getInstanc(mActivity).showToast("请先阅读并同意注册协议");
                    // return and break have the same effect here because nothing follows the
                    // switch.
                    return;
                }
                break;
            case R.id.iv_alipay_login: // 支付宝登录
                // The Alipay button only shows an under-construction toast.
                ToastUtils.getInstanc(mActivity).showToast("建设中...");
                break;
            case R.id.tv_title_right_text: // 注册
                Bundle bundle2 = new TitleResourceBuilder(mActivity)
                        .setTitleText(getString(R.string.tv_registered))
                        .setPreviousName(getString(R.string.tv_return))
                        .build();
                // RegistrationActivity receives types "rent" alongside its title bundle.
                bundle2.putString("types", "rent");
                intoActivity(RegistrationActivity.class, bundle2);
                break;
        }
    }

    // 微信登录回调方法

    /**
     * 取消授权回调
     */
    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtils.getInstanc(mActivity).showToast("取消授权登录");
    }

    /**
     * 授权成功回调
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // Only ACTION_USER_INFOR results, which showUser produces, continue to the server login;
        // other actions are ignored.
        if (action == Platform.ACTION_USER_INFOR) {
            mPlatform = platform;
            LogUtils.i("username === " + platform.getDb().getUserName());
            isOneLogin();
        }
    }

    /**
     * 授权失败回调
     */
    @Override
    public void onError(Platform platform, int action, Throwable error) {
        // The error is logged twice under different prefixes, and the user sees only a generic
        // failure toast.
        LogUtils.e("onError ==== " + error.toString());
        LogUtils.e("===== 登录失败 =====" + error.toString());
        ToastUtils.getInstanc(mActivity).showToast("授权登录失败");
    }

    /**
     * 检测授权以及获取用户信息
     */
    private void isValid(Platform platform) {
        // The listener is registered first so showUser results reach this activity. If the
        // platform is already authorized and its database holds a user id, the cached data is used
        // directly; otherwise showUser fetches the user and onComplete continues. A null platform
        // does nothing.
        if (!VerifyUtils.isEmpty(platform)) {
            platform.setPlatformActionListener(this);
            if (platform.isAuthValid()) { // 判断指定平台是否已经完成授权
                if (!VerifyUtils.isEmpty(platform.getDb().getUserId())) {
                    mPlatform = platform;
                    isOneLogin();
                } else {
                    // 已经授权，获取用户信息
                    platform.showUser(null);
                }
            } else { // 未授权，获取用户信息
                platform.showUser(null);
            }
        }
    }

    /**
     * 第三方授权登录，获取到用户资料传递服务器获取是否绑定过手机号，没有绑定过手机号进入绑定界面
     */
    private void isOneLogin() {
        // exportData returns JSON that Gson maps onto WeChatAuthorizaEntity, so its field names
        // must match the exported keys.
        entity = new Gson().fromJson(mPlatform.getDb().exportData(), WeChatAuthorizaEntity.class);
        autoWechat();
    }

    /**
     * 进入绑定手机号界面
     *
     * @param openid openid
     */
    public void thirdAuthLogin(String openid) {
        // Opens the phone-binding screen with the parsed profile under "entity" and the server
        // openid under "mOpenid"; it relies on entity having been set by isOneLogin.
        Bundle bundle = new TitleResourceBuilder(mActivity)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText("绑定手机号")
                .setPreviousName(mActivity.getString(R.string.tv_return))
                .build();
        bundle.putSerializable("entity", entity);
        bundle.putString("mOpenid", openid);
        intoActivity(ThirdPartyLoginConfirmActivity.class, bundle);
    }

    /**
     * 第三方登录是否需要输入手机号
     */
    private void autoWechat() {
        // Sends the profile fields plus deviceToken, encrypted the same way as the password login;
        // an empty encrypted string toasts an encryption error and sends nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("unionid", entity.getUnionid());
        map.put("openid", entity.getOpenid());
        map.put("nickname", entity.getNickname());
        map.put("icon", entity.getIcon());
        map.put("gender", entity.getGender());
        map.put("province", entity.getProvince());
        map.put("city", entity.getCity());
        map.put("device_token", deviceToken);
        String string = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(string)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class)
                    .autoWechat(string)
                    .compose(Transformer.<BaseModel<AutoWechatEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<AutoWechatEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            // Unlike login(), the raw error message is shown to the user instead
                            // of a fixed resource string.
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<AutoWechatEntity> baseModel) {
                            hide(-1, "");
                            LogUtils.i("====" + baseModel);
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                // Both error 0 and non-empty data are required; otherwise the
                                // server message is toasted.
                                if (baseModel.getError() == 0
                                        && !VerifyUtils.isEmpty(baseModel.getData())) {
                                    setWechatAuto(baseModel.getData());
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 微信授权登录成功保存数据
     */
    private void setWechatAuto(AutoWechatEntity bean) {
        if (!VerifyUtils.isEmpty(bean)) {
            // An empty mobile means the account has no bound phone yet, so the user goes to the
            // binding screen; otherwise the login completes as in login(). A null bean does
            // nothing.
            if (VerifyUtils.isEmpty(bean.getMobile())) {
                thirdAuthLogin(bean.getOpenid());
            } else {
                SPUtils.setOpenid(mActivity, bean.getOpenid());
                // The stored phone number is the account's mobile from bean.
                SPUtils.setPhoneNo(mActivity, bean.getMobile());
                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_login_success_hint));
                EventBus.getDefault().post(new LoginEvent());
                onBackPressed();
                intoActivity(MainActivity.class, null);
            }
        }
    }
}
