/*
 * Password login screen. initViews looks up the phone and password fields and makes this activity
 * the click listener for the show-password icon, the forgot-password link, the login button and
 * the back arrow. onClick acts on the back arrow alone and closes the screen; other clicks fall
 * through to default.
 */
package com.misaza.sold.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.ui.base.BaseActivity;

public class LoginByPass extends BaseActivity implements View.OnClickListener {
	private ImageView go_Back, showPass;
	private TextView forgetPass;
	private EditText userPhone, passWord;
	private Button btn_login;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginbypass);
		initViews();
	}

	/**
	 * Must run after setContentView, since findViewById searches the loginbypass layout for these
	 * ids.
	 */
	private void initViews() {
		userPhone = (EditText) findViewById(R.id.userPhone2);
		passWord = (EditText) findViewById(R.id.userPass2);
		showPass = (ImageView) findViewById(R.id.showPass2);
		showPass.setOnClickListener(this);

		forgetPass = (TextView) findViewById(R.id.forgetPass2);
		forgetPass.setOnClickListener(this);

		btn_login = (Button) findViewById(R.id.btnLogin2);
		btn_login.setOnClickListener(this);

		go_Back = (ImageView) findViewById(R.id.go_back);
		go_Back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_back:
			this.finish();
			break;
		default:
			break;

		}
	}


}
