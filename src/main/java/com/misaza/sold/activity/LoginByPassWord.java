/*
 * Password login screen: it checks a typed phone number and password, sends them through
 * AppApi.passwordLogin, and handles the reply in its own onSuccess and onError, since the activity
 * is the request listener. onCreate must find views first, then build the dialog and keyboard
 * manager and prefill any passed phone, then attach listeners. On success the member is saved to
 * preferences, and uploadClientId reads those values back. Follow data is then cleared, the home
 * fragment is messaged, and the intent may be forwarded before the screen finishes. Two buttons
 * switch to LoginByPhone, carrying the typed phone.
 */
package com.misaza.sold.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.misaza.api.utils.LogUtils;
import com.misaza.sold.R;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.LoginResult;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.dialog.DialogProgress;
import com.misaza.sold.fragment.TabHomeFragment;
import com.misaza.sold.utils.CheckUtil;
import com.misaza.sold.utils.KeepCarTypeUtils;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class LoginByPassWord extends BaseActivity implements View.OnClickListener {
    /**
     * codeNum holds the password on this screen; onClick reads it as pass.
     */
    EditText userPhone, codeNum;
    View delete_number, delete_pass;
    private View goBack, btn_Login, btn_code_Login;
    private DialogProgress dialogProgress;
    private TextView forgetPassClick;
    /**
     * Set in setViews and used by onTouchEvent to hide the soft keyboard.
     */
    private InputMethodManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_login_by_password);
        // Order matters: setViews fills userPhone and shows delete_number, both found here, and
        // setListeners attaches to views that must already be found.
        getViews();
        setViews();
        setListeners();
    }

    @Override
    public void getViews() {
        goBack = findViewById(R.id.back);

        userPhone = (EditText) findViewById(R.id.phone_input);
        codeNum = (EditText) findViewById(R.id.phone_number);
        btn_Login = findViewById(R.id.phone_number_click);
        btn_code_Login = findViewById(R.id.btn_code_login);
        forgetPassClick = (TextView) findViewById(R.id.forget_pass_click);

        delete_number = findViewById(R.id.delete_number);
        delete_pass = findViewById(R.id.delete_pass);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches no child view consumed, so tapping empty space hides the
        // keyboard of whichever view holds focus.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onError(Action action, Object obj) {
        // Only password login failure and network failure are handled; any other action falls
        // through with nothing done.
        switch (action) {
            case PASSWORD_LOGIN_JSON:
                // Shows the server's message when the error carries one, otherwise the generic
                // login-failed text; either way the progress dialog opened on submit is closed.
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

        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Action action, Object obj) {
        switch (action) {
            // 密码登录
            case PASSWORD_LOGIN_JSON:
                // The cast relies on the PASSWORD_LOGIN_JSON response arriving as a CDSMessage
                // wrapping a LoginResult.
                CDSMessage<LoginResult> logincdsMessage = (CDSMessage<LoginResult>) obj;
                LoginResult loginResult = logincdsMessage.getResult();
                LoginResult.MemberEntity memberEntity = loginResult.getMember();
                LogUtils.e(loginResult.toString());

                // These must be written before uploadClientId, which reads user_id and user_phone
                // back from preferences; the + "" turns id and phone into strings.
                SPUtils.putString("user_id", memberEntity.getId() + "");
                SPUtils.putString("user_phone", memberEntity.getPhone() + "");
                SPUtils.putString("user_identy", memberEntity.getSoldIdentify());
                mSession.setSoldIdentify(memberEntity.getSoldIdentify());

                if (dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }

                // 用户登录成功，上传用户ID和ClientID， 用于消息推送
                uploadClientId();

                // 清空关注信息
                KeepCarTypeUtils keep = new KeepCarTypeUtils(mContext);
                keep.clean();

                // The home fragment is reached through its static instance only when one exists;
                // it gets message code 2 on its handler.
                if (TabHomeFragment.homeFargment != null) {
                    Message message = new Message();
                    message.what = 2;
                    TabHomeFragment.homeFargment.handler.sendMessage(message);
                }
                // Runs before finish so any follow-up screen is started from this activity.
                forwardOther(getIntent());

                /* 登录成功 */
                finish();
                break;
        }
    }

    private void forwardOther(Intent intent) {
        /* 判断要去哪里 */
        boolean isModification = intent.getBooleanExtra("isModification", false);
        // type defaults to -1 when absent, so only an explicit 0 or 1, or isModification true,
        // forwards.
        int type = intent.getIntExtra("type", -1);

        if (isModification || type == 0 || type == 1) {
            // The incoming intent is reused and retargeted, so every extra it carried reaches
            // AddMotorcycleTypeActivity.
            intent.setClass(LoginByPassWord.this, AddMotorcycleTypeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 上传用户ID和ClientID, 用户消息推送
     *
     */
    private void uploadClientId() {
        // Upload is skipped when no push client id is stored; null and empty both count as
        // missing.
        String cid = SPUtils.getString("push_client_id", null);
        String userId = SPUtils.getString("user_id", "");
        String phone = SPUtils.getString("user_phone", "");
        if (!TextUtils.isEmpty(cid)) {
            AppApi.uploadPushClientId(this, this, userId, cid, phone);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete_number:
                userPhone.setText("");
                break;
            case R.id.delete_pass:
                codeNum.setText("");
                break;
            case R.id.phone_number_click: /* 登录 */
                String phone = userPhone.getText().toString().trim();
                String pass = codeNum.getText().toString().trim();

                // Checks run in order and stop at the first failure: empty phone, phone under 11
                // characters, phone not starting with 1, empty password, then password length. Any
                // phone of 11 or more characters passes the length test. Example: phone
                // 13800000000 with password abc reaches the final else (3 characters) and shows
                // the length message, while abcdef (6 characters) submits.
                if (phone.length() == 0) {
                    ToastUtil.showToast(this, getResources().getString(R.string.phone_num_null));
                } else if (phone.length() < 11) {
                    ToastUtil.showToast(this, getResources().getString(R.string.phone_num_required) + "");
                } else if (!phone.startsWith("1")) {
                    ToastUtil.showToast(this, getResources().getString(R.string.phone_num_format_error));
                } else if (pass.length() == 0) {
                    ToastUtil.showToast(this, "密码不能为空，请输入");
                } else if (pass.length() > 5) {
                    // Dismissed in onSuccess or onError for PASSWORD_LOGIN_JSON.
                    dialogProgress.show();
                    MobclickAgent.onEvent(this, "login_loginButton_click");
                    AppApi.passwordLogin(mContext, phone, pass, this);
                } else {
                    ToastUtil.showToast(this, getResources().getString(R.string.code_length_two));
                }
                break;
            case R.id.forget_pass_click:
                Intent intent = new Intent(this, LoginByPhone.class);
                // loginBy 1 makes LoginByPhone open with its set-password fields shown and its
                // logo fading.
                intent.putExtra("loginBy", 1);
                if (userPhone.getText().toString().trim().length() != 0) {

                    intent.putExtra("phone", userPhone.getText().toString().trim());
                }
                startActivity(intent);

                overridePendingTransition(R.anim.speed_lift, R.anim.speed_lift);
                // This screen finishes after switching, so pressing back on the code screen does
                // not return here.
                finish();

                break;
            case R.id.btn_code_login:
                intent = new Intent(this, LoginByPhone.class);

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

    @Override
    public void setListeners() {

        goBack.setOnClickListener(this);
        btn_Login.setOnClickListener(this);
        forgetPassClick.setOnClickListener(this);
        btn_code_Login.setOnClickListener(this);
        delete_number.setOnClickListener(this);
        delete_pass.setOnClickListener(this);

        userPhone.addTextChangedListener(new PassLoginPhoneWatcher(this));
        codeNum.addTextChangedListener(new PassLoginCodeWatcher(this));
    }

    @Override
    public void setViews() {
        dialogProgress = new DialogProgress(this, R.style.MyDialog_new);
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        /* 接收回传电话号码 */
        String phone = getIntent().getStringExtra("phone");
        // Prefills a phone passed in by LoginByPhone's password-login button and shows the clear
        // button for it.
        if (!CheckUtil.isEmpty(phone)) {
            userPhone.setText(phone);
            delete_number.setVisibility(View.VISIBLE);
        }
    }

}
