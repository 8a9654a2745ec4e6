/*
 * Login screen that signs in with a phone number and a verification code. initViews registers this
 * activity as the TextWatcher for both input fields and as the click listener for the tappable
 * views. Every edit re-reads both fields, and the login button is enabled when CheckUtil reports
 * that neither is empty. Tapping the get-code label with a phone of at least 11 characters starts
 * a 60-second TimeCount. Each tick locks that label and shows the seconds left, and onFinish
 * unlocks it again.
 */
package com.misaza.sold.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.ui.base.BaseActivity;
import com.misaza.sold.utils.CheckUtil;
import com.misaza.sold.utils.ToastUtil;

public class LoginActivity extends BaseActivity implements View.OnClickListener,
		TextWatcher {
	private EditText userPhone, codeNum;
	private TextView get_code, loginByPass, registNow;
	private Button btn_Login;
	private ImageView go_Back;
	/**
	 * Single countdown shared by the get-code click, which starts it, and the inner class
	 * callbacks, which repaint get_code.
	 */
	private TimeCount time;
	/**
	 * Snapshots of the field text, refreshed on each click or edit rather than kept continuously
	 * in sync.
	 */
	private String phone, code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_lay);
		initViews();
	}

	/**
	 * 初始化界面并设置初始按钮设置按钮监听事件等
	 */
	private void initViews() {

		// 60000 ms total with a tick every 1000 ms, so the label counts down roughly from 60 to 1
		// before onFinish runs.
		time = new TimeCount(60000, 1000);// 构造CountDownTimer对象

		userPhone = (EditText) findViewById(R.id.login_phone);
		userPhone.addTextChangedListener(this);

		get_code = (TextView) findViewById(R.id.get_code);
		get_code.setOnClickListener(this);

		codeNum = (EditText) findViewById(R.id.edit_code);
		codeNum.addTextChangedListener(this);

		btn_Login = (Button) findViewById(R.id.btn_login);
		// Starts disabled because onTextChanged only runs after an edit, and before any edit both
		// fields are empty.
		btn_Login.setEnabled(false);
		btn_Login.setOnClickListener(this);

		loginByPass = (TextView) findViewById(R.id.loginByPass);
		loginByPass.setOnClickListener(this);

		registNow = (TextView) findViewById(R.id.regist_now);
		registNow.setOnClickListener(this);

		go_Back = (ImageView) findViewById(R.id.go_back);
		go_Back.setOnClickListener(this);
	}

	// onTick在倒计时开始时触动，onFinish在倒计时结束时触动
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			get_code.setText("重新获取");
			get_code.setTextColor(Color.parseColor("#fe5722"));
			get_code.setClickable(true);
			get_code.setBackgroundResource(R.drawable.image_circle);

		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// The label is made unclickable on every tick, so a second tap cannot restart the
			// countdown while it is running.
			get_code.setClickable(false);
			// Integer division floors the remaining time, so 42500 ms left shows as 42.
			get_code.setText(millisUntilFinished / 1000 + "秒后重发");
			get_code.setTextColor(Color.parseColor("#cccccc"));
			get_code.setBackgroundResource(R.drawable.image_circle2);
		}
	}

	/**
	 * 按钮的点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.go_back:
			this.finish();
			break;
		// 获取验证码
		case R.id.get_code:
			phone = userPhone.getText().toString();
			// Only the length is checked; fewer than 11 characters shows a toast and leaves the
			// timer idle.
			if (phone.length() < 11) {
				ToastUtil.showToast(LoginActivity.this, "请输入正确的手机号");
			} else {
				time.start();// 开始计时

			}
			break;
		// 密码登录
		case R.id.loginByPass:
			this.openActivity(LoginByPass.class);
			break;
		// 立即注册
		case R.id.regist_now:
			this.openActivity(RegistActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * 监听输入变化，设置按钮的可用性
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Both fields are re-read whichever one fired, because one watcher is shared by the phone
		// and code fields.
		phone = userPhone.getText().toString();
		code = codeNum.getText().toString();
		if (!CheckUtil.isEmpty(phone) && !CheckUtil.isEmpty(code)) {
			btn_Login.setEnabled(true);
			btn_Login.setBackgroundResource(R.drawable.btn_down);
		} else {
			btn_Login.setEnabled(false);
			btn_Login.setBackgroundResource(R.drawable.btn_down2);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
