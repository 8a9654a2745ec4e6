/*
 * Phone login screen that signs in with a 4-character code sent by SMS or voice call, and can set
 * an initial password in the same step. logingBy picks the request on submit: 0 sends
 * phoneCodeLogin, and 1 sends resetPassLogin with the password field. logingBy becomes 1 from the
 * loginBy extra, or when a code response reports hasPwd 0, which also reveals the password fields
 * with a fade and slide. Both login successes go through handleObj, which saves the member, sets
 * result 120, uploads the push client id and finishes.
 */
package com.misaza.sold.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.api.utils.DensityUtil;
import com.misaza.api.utils.LogUtils;
import com.misaza.sold.R;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.LoginResult;
import com.misaza.sold.bean.PhoneCode;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.dialog.DialogProgress;
import com.misaza.sold.fragment.TabHomeFragment;
import com.misaza.sold.utils.CheckUtil;
import com.misaza.sold.utils.CommonUtils;
import com.misaza.sold.utils.KeepCarTypeUtils;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class LoginByPhone extends BaseActivity implements View.OnClickListener {
    /**
     * login_pass_word is the initial password field, used only when logingBy is 1.
     */
    EditText userPhone, login_pass_word;
    private View goBack, btn_Login, btn_pass_login;
    TextView get_code;
    private EditText codeNum;
    private DialogProgress dialogProgress;
    View deleteImage, deletePass;

    private InputMethodManager manager;
    /**
     * Kept so the get-code click can remove this exact watcher from userPhone; setListeners
     * assigns it.
     */
    TextWatcher phoneTextWatcher;
    private TextWatcher codeTextWatcher;
    private LinearLayout ll_voice_hint;
    private TextView loginByVoice;
    private LinearLayout telHint;
    private TextView tv_tel;
    TextView loginByVoiceTime, loginByVoiceClick;
    /**
     * Both timers are built in setViews and started by the voice and SMS code clicks.
     */
    private VoiceCodeTimer voicetime;
    private ResendCodeTimer time;
    /**
     * These four views carry the password-reveal effect: lay_pass_set and line_pass_line become
     * visible while image_logo fades and misaza_translate slides up.
     */
    private View misaza_translate, image_logo, line_pass_line, lay_pass_set;
    private int logingBy = 0;// 0=验证码登录，1=验证码登录并设置密码
    private boolean submitLogin = false;

    @Override
    public void getViews() {
        goBack = findViewById(R.id.back);
        deleteImage = findViewById(R.id.delete_number);
        get_code = (TextView) findViewById(R.id.phone_code_login_code);
        userPhone = (EditText) findViewById(R.id.phone_input);
        codeNum = (EditText) findViewById(R.id.phone_number);
        btn_Login = findViewById(R.id.phone_number_click);
        loginByVoice = (TextView) findViewById(R.id.login_by_voice);
        loginByVoiceClick = (TextView) findViewById(R.id.login_by_voice_click);
        loginByVoiceTime = (TextView) findViewById(R.id.login_by_voice_time);
        ll_voice_hint = (LinearLayout) findViewById(R.id.ll_voice_hint);// 提示语
        telHint = (LinearLayout) findViewById(R.id.tel_hint);// 提示语
        tv_tel = (TextView) findViewById(R.id.tv_tel_hint);// 提示语
        btn_pass_login = findViewById(R.id.btn_pass_login);

        lay_pass_set = findViewById(R.id.lay_pass_set);
        line_pass_line = findViewById(R.id.lay_pass_line);
        misaza_translate = findViewById(R.id.misaza_translate);
        login_pass_word = (EditText) findViewById(R.id.login_pass_word);
        image_logo = findViewById(R.id.iv_logo);

        deletePass = findViewById(R.id.delete_pass);

        // loginBy 1 is sent by LoginByPassWord's forgot-password button. It shows the password
        // fields at once and slides the layout up 80dp, farther than the 60dp used when a code
        // response reveals them.
        logingBy = getIntent().getIntExtra("loginBy", 0);
        if (logingBy == 1) {
            lay_pass_set.setVisibility(View.VISIBLE);
            line_pass_line.setVisibility(View.VISIBLE);

            Alpha_Animator(image_logo);
            Translate_Animator(misaza_translate, -DensityUtil.dpToPx(this, 80));

        }
        /* 接收回传电话号码 */
        String phone = getIntent().getStringExtra("phone");
        if (!CheckUtil.isEmpty(phone)) {
            userPhone.setText(phone);
            deleteImage.setVisibility(View.VISIBLE);

            int len = phone.length();

            // Exactly 11 characters make the get-code text focusable and coloured as active; any
            // other length greys it without changing focusability.
            if (len == 11) {
                get_code.setFocusable(true);
                get_code.setTextColor(Color.parseColor("#c2a275"));

            } else {

                get_code.setTextColor(Color.parseColor("#999999"));
            }
        }
        submitLogin = getIntent().getBooleanExtra("submitLogin", false);
    }

    private void Alpha_Animator(View view) {

        // Fades from fully opaque to invisible over one second; only alpha changes, so the view
        // keeps its layout space.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f);
        alpha.setDuration(1000);
        alpha.start();
    }

    private void Translate_Animator(View view, float distance) {

        // Starts from the current translationY, so a second call moves on from wherever the first
        // left the view; negative distances move it up.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getTranslationY(), distance);
        alpha.setDuration(1000);
        alpha.start();
    }

    private void handleObj(Object obj) {
        // Shared by LOGIN_JSON and RESET_PASS_LOGIN_JSON, so both responses must arrive as a
        // CDSMessage wrapping a LoginResult.
        CDSMessage<LoginResult> cdsMessage = (CDSMessage<LoginResult>) obj;
        LoginResult loginResult = cdsMessage.getResult();
        LoginResult.MemberEntity memberEntity = loginResult.getMember();

        // Written before uploadClientId, which reads user_id and user_phone back from preferences.
        SPUtils.putString("user_id", memberEntity.getId() + "");
        SPUtils.putString("user_phone", memberEntity.getPhone() + "");
        SPUtils.putString("user_identy", memberEntity.getSoldIdentify());
        mSession.setSoldIdentify(memberEntity.getSoldIdentify());

        if (dialogProgress.isShowing()) {
            dialogProgress.dismiss();
        }

        Intent data = new Intent();
        data.putExtra("user_id", memberEntity.getId());
        // Result code 120 with the user id lets a caller that started this screen for a result
        // learn of the login; it is set before finish so it is delivered.
        setResult(120, data);
        // 用户登录成功，上传用户ID和ClientID， 用于消息推送
        uploadClientId();

        // 清空关注信息
        KeepCarTypeUtils keep = new KeepCarTypeUtils(mContext);
        keep.clean();

        if (TabHomeFragment.homeFargment != null) {
            Message message = new Message();
            message.what = 2;
            TabHomeFragment.homeFargment.handler.sendMessage(message);
        }
        forwardOther(getIntent());
        finish();

    }

    private void forwardOther(Intent intent) {
        /* 判断要去哪里 */
        boolean isModification = intent.getBooleanExtra("isModification", false);
        int type = intent.getIntExtra("type", -1);

        // type defaults to -1 when absent, so only an explicit 0 or 1, or isModification true,
        // retargets the incoming intent, with all its extras, to AddMotorcycleTypeActivity.
        if (isModification || type == 0 || type == 1) {
            intent.setClass(LoginByPhone.this, AddMotorcycleTypeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 上传用户ID和ClientID, 用户消息推送
     */
    private void uploadClientId() {
        String cid = SPUtils.getString("push_client_id", null);
        String userId = SPUtils.getString("user_id", "");
        String phone = SPUtils.getString("user_phone", "");
        // No upload happens when no push client id is stored.
        if (!TextUtils.isEmpty(cid)) {
            AppApi.uploadPushClientId(this, this, userId, cid, phone);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs only for touches no child view consumed, hiding the keyboard when empty space is
        // tapped.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(final View v) {

        switch (v.getId()) {
            case R.id.back:// 返回
                finish();
                break;

            case R.id.phone_code_login_code:/* 获取手机验证码 */
                String mobile = userPhone.getText().toString().trim();

                // Input under 11 characters gets checkPhoneNumber's empty or too-short message; 11
                // or more must still pass CommonUtils.isMobileNO.
                if (mobile.length() < 11) {
                    checkPhoneNumber(mobile);
                } else {
                    if (CommonUtils.isMobileNO(mobile)) {
                        // After a code request, later edits to the number no longer reach this
                        // watcher; nothing in this class attaches it again.
                        userPhone.removeTextChangedListener(phoneTextWatcher);
                        ll_voice_hint.setVisibility(View.VISIBLE);
                        // The countdown starts before the request is sent, so it runs even if the
                        // request fails.
                        time.start();
                        MobclickAgent.onEvent(this, "login_captchas_click");

                        AppApi.getPhoneCode(mContext, mobile, this);
                    } else {
                        ToastUtil.showToast(this, getResources().getString(R.string.phone_num_format_error));
                    }
                }
                break;
            case R.id.phone_number_click: /* 登录 */
                String phone = userPhone.getText().toString().trim();
                String phoneCode = codeNum.getText().toString().trim();

                if (phone.length() < 11) {
                    checkPhoneNumber(phone);
                } else if (!CommonUtils.isMobileNO(phone)) {
                    ToastUtil.showToast(this, getResources().getString(R.string.phone_num_format_error));
                } else {
                    // The code must be exactly 4 characters: 0 gets the empty message, and any
                    // other length, such as 3 or 5, gets the wrong-length message.
                    if (phoneCode.length() == 4) {
                        // 友盟统计
                        MobclickAgent.onEvent(this, "login_loginButton_click");

                        // In mode 1 the code and the new password go in one request; success in
                        // either mode ends in handleObj.
                        if (logingBy == 0) {
                            dialogProgress.show();
                            AppApi.phoneCodeLogin(mContext, phone, phoneCode, this);
                        } else if (logingBy == 1) {
                            // Length is measured untrimmed and must be 6 to 20 inclusive: 5 or 21
                            // characters show the length message, while 6 submits. resetPassLogin
                            // is also sent the untrimmed text.
                            int passCode = login_pass_word.getText().toString().length();
                            if (passCode == 0) {
                                ToastUtil.showToast(mContext, "初始密码不能为空，请输入");
                            } else if (passCode < 6 || passCode > 20) {
                                ToastUtil.showToast(mContext, getResources().getString(R.string.code_length_two));
                            } else {
                                dialogProgress.show();

                                AppApi.resetPassLogin(mContext, phone, phoneCode, login_pass_word.getText().toString(), this);

                            }
                        }
                    } else if (phoneCode.length() == 0) {
                        ToastUtil.showToast(this, "验证码不能为空，请输入");
                    } else {
                        ToastUtil.showToast(this, "验证码位数应是4位，请修改");
                    }
                }
                break;
            case R.id.login_by_voice_click:/* 获取语音验证码 */
                String voicePhone = userPhone.getText().toString().trim();

                if (voicePhone.length() < 11) {
                    checkPhoneNumber(voicePhone);
                } else {
                    if (CommonUtils.isMobileNO(voicePhone)) {
                        // Shows the call hint and countdown label, then starts the voice timer
                        // before requesting the call.
                        telHint.setVisibility(View.VISIBLE);
                        loginByVoiceTime.setVisibility(View.VISIBLE);
                        voicetime.start();
                        new AppApi();
                        AppApi.getVoiceCode(mContext, voicePhone, this);
                    } else {
                        ToastUtil.showToast(this, getResources().getString(R.string.phone_num_format_error));
                    }
                }
                break;
            case R.id.delete_number:/* 删除电话号码 */
                userPhone.setText("");
                deleteImage.setVisibility(View.GONE);
                // Clearing the number also makes the get-code text unfocusable again, undoing the
                // state getViews sets for an 11-character phone.
                get_code.setFocusable(false);
                break;
            case R.id.delete_pass:/* 删除密码 */
                login_pass_word.setText("");
                deletePass.setVisibility(View.GONE);
                break;
            case R.id.btn_pass_login:
                // Switches to the password screen with the typed phone and finishes this one, so
                // pressing back does not return here.
                Intent intent = new Intent(this, LoginByPassWord.class);
                if (userPhone.getText().toString().trim().length() != 0) {

                    intent.putExtra("phone", userPhone.getText().toString().trim());
                }
                startActivity(intent);

                overridePendingTransition(R.anim.speed_lift, R.anim.speed_lift);
                finish();
                break;

            default:
                break;
        }

    }

    /**
     * 检查手机号码
     */
    private void checkPhoneNumber(String phone) {
        // Called only with input under 11 characters, so the non-empty branch always means too
        // short.
        if (phone.length() == 0) {
            ToastUtil.showToast(this, getResources().getString(R.string.phone_num_null));
        } else {
            ToastUtil.showToast(this, getResources().getString(R.string.phone_num_required));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_login);
        // getViews also reads the intent extras and may start animations; setListeners comes last
        // so every clicked view and timer already exists.
        getViews();
        setViews();
        setListeners();
    }

    @Override
    public void onError(Action action, Object obj) {
        // Each request action shows the server message when a ResponseErrorMessage arrives, else
        // the generic failure text, and closes the progress dialog. Network failures go to the
        // base class, and other actions do nothing.
        switch (action) {
            case PHONECODE_JSON:
                if (obj instanceof ResponseErrorMessage) {
                    ToastUtil.showToast(mContext, ((ResponseErrorMessage) obj).getMsg());
                } else {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.login_failed));
                }
                if (dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
                break;
            case VOICE_CODE_JSON:
                if (obj instanceof ResponseErrorMessage) {
                    ToastUtil.showToast(mContext, ((ResponseErrorMessage) obj).getMsg());
                } else {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.login_failed));
                }
                if (dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
                break;
            case LOGIN_JSON:
                if (obj instanceof ResponseErrorMessage) {
                    ToastUtil.showToast(mContext, ((ResponseErrorMessage) obj).getMsg());

                } else {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.login_failed));
                }
                if (dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
                break;
            case RESET_PASS_LOGIN_JSON:
                if (obj instanceof ResponseErrorMessage) {
                    ToastUtil.showToast(mContext, ((ResponseErrorMessage) obj).getMsg());

                } else {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.login_failed));
                }
                if (dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
                break;
            case NETWORK_FAILED:
                super.onError(action, obj);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Action action, Object obj) {
        switch (action) {
            case PHONECODE_JSON:
                CDSMessage<PhoneCode> msg = (CDSMessage<PhoneCode>) obj;

                PhoneCode info = msg.getResult();
                LogUtils.i("验证码返回信息： " + info.toString());
                ToastUtil.showToast(this, msg.getMsg());
                // hasPwd 0 reveals the password fields and switches to mode 1, so the next submit
                // sends resetPassLogin and needs a password of 6 to 20 characters.
                if (info.getHasPwd() == 0) {
                    lay_pass_set.setVisibility(View.VISIBLE);

                    line_pass_line.setVisibility(View.VISIBLE);

                    // Animates only when coming from mode 0; in mode 1 getViews has already faded
                    // the logo and moved the layout.
                    if (logingBy == 0) {
                        Alpha_Animator(image_logo);
                        Translate_Animator(misaza_translate, -DensityUtil.dpToPx(this, 60));

                    }
                    logingBy = 1;
                }
                break;
            case VOICE_CODE_JSON:

                CDSMessage<PhoneCode> voiceMsg = (CDSMessage<PhoneCode>) obj;
                PhoneCode voiceInfo = voiceMsg.getResult();

                LogUtils.i("验证码返回信息： " + voiceInfo.toString());
                ToastUtil.showToast(this, voiceMsg.getMsg());
                // Voice code responses follow the same hasPwd rule as SMS ones.
                if (voiceInfo.getHasPwd() == 0) {
                    lay_pass_set.setVisibility(View.VISIBLE);

                    line_pass_line.setVisibility(View.VISIBLE);
                    if (logingBy == 0) {
                        Alpha_Animator(image_logo);
                        Translate_Animator(misaza_translate, -DensityUtil.dpToPx(this, 60));

                    }
                    logingBy = 1;
                }

                break;
            case LOGIN_JSON:

                handleObj(obj);
                break;
            case RESET_PASS_LOGIN_JSON:
                handleObj(obj);
                break;
        }

    }

    @Override
    public void setListeners() {
        get_code.setOnClickListener(this);
        goBack.setOnClickListener(this);
        btn_Login.setOnClickListener(this);
        loginByVoiceClick.setOnClickListener(this);
        deleteImage.setOnClickListener(this);
        btn_pass_login.setOnClickListener(this);
        deletePass.setOnClickListener(this);

        // The assignment inside the call stores the same instance that the get-code click later
        // removes.
        userPhone.addTextChangedListener(phoneTextWatcher = new PhoneInputWatcher(this));
        login_pass_word.addTextChangedListener(new PhoneLoginPasswordWatcher(this));
    }

    @Override
    public void setViews() {
        tv_tel.setText(Html.fromHtml("<font color=#666666>电话拨打中...请留意接听以下来电:\n</font>"
                + "<font color=#ff5722>400-555-0100</font>"));
        dialogProgress = new DialogProgress(this, R.style.MyDialog_new);
        // Both timers are given 90000 and 1000; they are created before setListeners makes the
        // code buttons clickable, which onCreate's order ensures.
        time = new ResendCodeTimer(this, 90000, 1000);
        voicetime = new VoiceCodeTimer(this, 90000, 1000);

        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    }

}
