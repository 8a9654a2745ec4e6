/*
 * Logout confirmation dialog. Confirm clears the stored user id, phone and identity, logs out the
 * Session, and posts messages to the my-tab and home-tab fragment handlers; cancel only closes it.
 * Both paths close through cancel, so any cancel listener set on the dialog runs in either case.
 */
package com.misaza.sold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.core.Session;
import com.misaza.sold.fragment.TabHomeFragment;
import com.misaza.sold.fragment.TabMyFragment;
import com.misaza.sold.utils.SPUtils;

/**
 * 登出对话框
 */
public class ExitLoginDialog extends Dialog implements View.OnClickListener{

	private Context context;
	private TextView cancelButton;
	private TextView confirmButton;
	
	public ExitLoginDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	/**
	 * Returns null until onCreate has run. The same holds for the getter below.
	 */
	public TextView getCancelButton() {
		return cancelButton;
	}

	public TextView getConfirmButton() {
		return confirmButton;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exit_login_cancel_button:
			cancel();
			break;
		case R.id.exit_login_confirm_button:
			// Writing null over each key is how the saved login fields are cleared, and it happens
			// before the session logout.
			SPUtils.putString("user_id", null);
			SPUtils.putString("user_phone", null);
			SPUtils.putString("user_identy", null);
			Session.getInstance(getContext()).logout();
			// Message 1 goes to the my-tab fragment's handler through its static instance.
			TabMyFragment.myFragment.mHandler.sendEmptyMessage(1);
			// The home tab gets message 2, and only if its static instance exists.
			if(TabHomeFragment.homeFargment!=null){
	            Message message=new Message();
	            message.what=2;
	            TabHomeFragment.homeFargment.handler.sendMessage(message);
			}
			cancel();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_exit_login);
		cancelButton=(TextView) this.findViewById(R.id.exit_login_cancel_button);
		confirmButton=(TextView) this.findViewById(R.id.exit_login_confirm_button);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

}
