/*
 * Shows an about screen. onCreate binds the views, sends clicks on the phone text and back button
 * to this activity, and fills the version line from the installed package's version name. onClick
 * then opens a customer-service dialog or closes the screen.
 */
package com.misaza.sold.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.dialog.CallServiceDialog;

/**
 * Description:关于我们
 */

public class AboutUs extends BaseActivity implements View.OnClickListener {

	private TextView tv_title;
	private ImageButton ib_back;
	private TextView tv_call_customer_phone, tv_current_version;
	private TextView tv_url_show;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);
		tv_title=(TextView) this.findViewById(R.id.tv_title);
		ib_back=(ImageButton) this.findViewById(R.id.ib_back);
		tv_call_customer_phone=(TextView) this.findViewById(R.id.tv_call_customer_phone);
		tv_current_version=(TextView) this.findViewById(R.id.tv_current_version);
		tv_call_customer_phone.setOnClickListener(this);
		ib_back.setOnClickListener(this);
		tv_title.setText("关于我们");
		// Stays null when the package lookup fails, which the check below turns into blank text.
		String version=null;
		try {
		    PackageManager manager = this.getPackageManager();
		    
		    // Looks up this app's own package, so versionName is whatever the installed build
		    // declares.
		    PackageInfo info = manager.getPackageInfo(this.getPackageName(), PackageManager.GET_CONFIGURATIONS);
		    version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		    // 取不到版本号时下面显示空文本
		}

		tv_url_show=(TextView) findViewById(R.id.tv_url_show);
		if("https://mapi.service.example/sold/nativeApp/".contains("https://mapi.service.example/sold/nativeApp")){
			tv_url_show.setVisibility(View.GONE);
		}else{
			tv_url_show.setText("当前域名为：https://mapi.service.example/sold/nativeApp/");
		}
		// isEmpty treats null and "" alike, so a version name of "1.2" shows "当前版本：v1.2".
		if(!TextUtils.isEmpty(version)){
			tv_current_version.setText("当前版本：v"+version);
		}else{
			tv_current_version.setText("");
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view ID fall through and do nothing.
		switch(v.getId()){
		case R.id.tv_call_customer_phone:
			// Opens with the Dialog style and the hotline number string.
			CallServiceDialog dialog = new CallServiceDialog(AboutUs.this, R.style.Dialog, "400-000-0000");
			dialog.show();
			break;
		case R.id.ib_back:
			finish();
			break;
		}
	}
}
