/*
 * Registration step that collects a phone number and a verification code. Both fields share this
 * activity as their TextWatcher. Each edit re-reads both fields, then enables btn_Next and swaps
 * its background when CheckUtil reports that neither is empty. A 60-second TimeCount built in
 * initViews drives the getCode label: each tick locks it with a seconds countdown, and onFinish
 * restores it. onClick closes the screen when the back arrow is tapped.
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

public class RegistActivity extends BaseActivity implements View.OnClickListener,
TextWatcher{
	private ImageView go_Back;
	private EditText userPhone, userCode;
	private Button btn_Next;
	private TextView getCode;
	/**
	 * Countdown for the getCode label, built with 60000 ms total and 1000 ms ticks.
	 */
	private TimeCount time;
	private String phone, code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_regist_lay);
		initViews();
	}

	private void initViews() {

		time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
		userPhone = (EditText) findViewById(R.id.userPhone3);
		userPhone.addTextChangedListener(this);

		userCode = (EditText) findViewById(R.id.edit_code3);
		userCode.addTextChangedListener(this);

		getCode = (TextView) findViewById(R.id.get_code3);
		getCode.setOnClickListener(this);

		btn_Next = (Button) findViewById(R.id.btn_next3);
		btn_Next.setOnClickListener(this);

		go_Back = (ImageView) findViewById(R.id.go_back);
		go_Back.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Only the back arrow has a case, so taps on getCode and btn_Next match nothing and do
		// nothing.
		switch (v.getId()) {
		case R.id.go_back:
			this.finish();
			break;
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	// s:变化后的所有字符 start:开始调用时的位置 before:被改变的旧字符串长度，一般为0
	// count:变化后新字符串的长度，一般为新增字符的个数
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		phone = userPhone.getText().toString();
		code = userCode.getText().toString();
		if (!CheckUtil.isEmpty(phone) && !CheckUtil.isEmpty(code)) {
			btn_Next.setEnabled(true);
			btn_Next.setBackgroundResource(R.drawable.btn_down);

		} else {
			btn_Next.setEnabled(false);
			btn_Next.setBackgroundResource(R.drawable.btn_down2);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
	
	// onTick在倒计时开始时触动，onFinish在倒计时结束时触动
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			getCode.setText("重新获取");
			getCode.setTextColor(Color.parseColor("#fe5722"));
			// Clickable is restored here, undoing the lock that onTick sets on every interval.
			getCode.setClickable(true);
			getCode.setBackgroundResource(R.drawable.image_circle);

		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			getCode.setClickable(false);
			// Integer division floors the seconds, so 5900 ms left shows as 5.
			getCode.setText(millisUntilFinished / 1000 + "秒后重发");
			getCode.setTextColor(Color.parseColor("#cccccc"));
			getCode.setBackgroundResource(R.drawable.image_circle2);
		}
	}

}
