/*
 * Collects feedback text and, for guests, an optional phone number, then sends them through
 * AppApi.feedBack with this activity as the listener for the reply. onCreate binds the views,
 * reads the stored user id and phone, wires the listeners, and wraps the scroll view in a
 * DynamicBox that shows a loading layout while a request is pending. The submit button is made
 * unclickable when tapped. It becomes clickable again on each validation failure, in onError, and
 * on a successful CDSMessage reply, so repeated taps do not send a second request while one is
 * pending. A successful reply also posts message 1 to FeedBackHandler after two seconds.
 */
package com.misaza.sold.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.core.ApiRequestListener;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.dialog.CallServiceDialog;
import com.misaza.sold.utils.CommonUtils;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.utils.Tools;
import com.misaza.sold.utils.Validator;
import com.misaza.sold.views.DynamicBox;

/**
 * 意见与反馈
 */
public class FeedBackActivity extends BaseActivity implements TextWatcher, OnClickListener, ApiRequestListener {
    private ImageView iv_back;
    private TextView tv_service;
    private ScrollView ll_view;
    private EditText et_feed_back_content, tv_phone;
    private Button btn_submit_feed_back;
    private String userId;
    private String userPhone;
    private TextView tv_input_listener;
    /**
     * Receives the message with what=1 that is posted two seconds after a successful submit.
     */
    private Handler mHandler = new FeedBackHandler(this);

    /**
     * Reads the logged-in user's id and phone from SPUtils, or null when absent; onClick uses them
     * only on the logged-in path, where the id must parse as an int.
     */
    private void getUserInfo() {
        userId = SPUtils.getString("user_id", null);
        userPhone = SPUtils.getString("user_phone", null);

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts the whole content rather than the edited slice s, so 120 characters shows
        // "120/500字"; at 500 or more a toast is shown instead, and the counter keeps its last
        // value below 500.
        int number = et_feed_back_content.getText().length();
        if (number >= 500) {
            ToastUtil.showToast(this, "亲！你的评论已经超过了上限！");
        } else {
            tv_input_listener.setText(number+"/500字");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void getViews() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_service = (TextView) findViewById(R.id.tv_service);
        ll_view = (ScrollView) findViewById(R.id.ll_view);
        et_feed_back_content = (EditText) findViewById(R.id.et_feed_back_content);
        btn_submit_feed_back = (Button) findViewById(R.id.btn_submit_feed_back);
        tv_phone = (EditText) findViewById(R.id.tv_phone);
        tv_input_listener = (TextView) findViewById(R.id.tv_input_listener);//字数

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_back:
            this.finish();
            break;
        case R.id.tv_service:
            new CallServiceDialog(FeedBackActivity.this, R.style.call_service_dialog, "400-0000-000").show();
            break;
        case R.id.btn_submit_feed_back:
            // Locked before validation so a second tap cannot send a duplicate request; every
            // failing branch below unlocks it again.
            btn_submit_feed_back.setClickable(false);
            // Feedback made only of whitespace counts as empty and is rejected with a toast.
            if (!"".equals(et_feed_back_content.getText().toString().trim())) {
                // Logged-in users skip the phone check; a guest may leave the phone empty or must
                // enter one that passes Validator.phoneValidation.
                if (SPUtils.isLosgined() || Tools.isNull(tv_phone.getText().toString())
                        || Validator.phoneValidation(tv_phone.getText().toString().trim())) {
                    if (SPUtils.isLosgined()) {
                        box.showLoadingLayout();
                        // Sends the stored phone and user id instead of the typed phone;
                        // Integer.parseInt needs userId to be a decimal string such as "42".
                        new AppApi().feedBack(this, et_feed_back_content.getText().toString(), userPhone,
                                Integer.parseInt(userId), this);
                    } else {
                        box.showLoadingLayout();
                        // Guests are sent with user id 0 and the trimmed typed phone, which may be
                        // empty.
                        new AppApi().feedBack(this, et_feed_back_content.getText().toString(), tv_phone.getText().toString().trim(), 0, this);
                    }
                } else {
                    ToastUtil.showToast(this, "亲！手机号不正确哟");
                    btn_submit_feed_back.setClickable(true);
                    break;
                }

            } else {
                ToastUtil.showToast(this, "请首先填写对本次服务的评价内容！");
                btn_submit_feed_back.setClickable(true);
                break;
            }
            break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Views are bound first because setListeners and the DynamicBox below read those fields.
        getViews();
        setViews();
        getUserInfo();
        setListeners();
        box = new DynamicBox(FeedBackActivity.this, ll_view);
    }

    @Override
    public void onError(Action action, Object responseObj) {
        // Unlocks submit so the user can retry after any failure.
        btn_submit_feed_back.setClickable(true);
        // Both toasts can appear: a network hint when offline and the server message when the
        // response is a ResponseErrorMessage.
        if (!CommonUtils.isNetworkAvailable(this))
            ToastUtil.showToast(this, getResources().getString(R.string.error_net_hint));
        if (null != responseObj && responseObj instanceof ResponseErrorMessage) {
            ToastUtil.showToast(this, ((ResponseErrorMessage) responseObj).getMsg());
        }
        box.hideAll();
    }

    @Override
    public void onSuccess(Action action, Object t) {
        switch (action) {
        case FEED_BACK_JSON:
            if (null != t && t instanceof CDSMessage) {
                ToastUtil.showToast(this, "提交成功");
                btn_submit_feed_back.setClickable(true);
                // Message 1 is delivered to mHandler after 2000 ms.
                mHandler.sendEmptyMessageDelayed(1, 2000);
                box.hideAll();
            }
            break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void setListeners() {
        iv_back.setOnClickListener(this);
        tv_service.setOnClickListener(this);
        btn_submit_feed_back.setOnClickListener(this);
        et_feed_back_content.addTextChangedListener(this);
    }

    @Override
    public void setViews() {
    }

}
