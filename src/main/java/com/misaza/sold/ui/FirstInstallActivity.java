/*
 * Shows a one-time welcome pager on the first launch, then hands off to WebViewShowActivity.
 * onCreate reads the "install" key from the private "first" preferences: if it already holds
 * "uninstall" the activity forwards at once and finishes, otherwise initWidget shows the pager and
 * writes that marker so later launches skip it. Tapping the start image forwards the same way.
 * onViewChange only keeps currentItem in step with the visible page.
 */
package com.misaza.sold.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import com.misaza.sold.R;
import com.misaza.sold.views.time.ScrollLayout;
import com.misaza.sold.views.time.ScrollLayout.OnViewChangeListener;

@SuppressLint("CommitPrefEdits")
public class FirstInstallActivity extends Activity implements OnViewChangeListener, OnClickListener {
	private ScrollLayout scrollLayout;
	private ImageView startImag;
	private int count;
	private int currentItem;
	private SharedPreferences preferences;
	private Button mBtnStart;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = getSharedPreferences("first", MODE_PRIVATE);
		String isFirst = preferences.getString("install", "");
		// A missing key reads as the empty default, which means this is a first run.
		if ("uninstall".equals(isFirst)) {
			Intent intent = new Intent(FirstInstallActivity.this,
					WebViewShowActivity.class);
			startActivity(intent);
			// Finishing removes this activity from the back stack, so Back from the web view does
			// not return here.
			finish();
		} else {
			initWidget();
		}
		
	}
	
	public void initWidget() {
		setContentView(R.layout.aty_welocome_first);
		
		preferences =  getSharedPreferences("first", MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putString("install", "uninstall");
		// The marker is saved as soon as the guide appears, not when the user taps start, so
		// leaving part way through still skips the guide next time.
		editor.commit();
		
		scrollLayout = (ScrollLayout) findViewById(R.id.scrollLayout);
		
		// Each child of the ScrollLayout is one page, so count bounds the valid page indexes.
		count = scrollLayout.getChildCount();
		currentItem = 0;
		scrollLayout.setOnViewChangeLintener(this);
		startImag = (ImageView) findViewById(R.id.startImage);
		startImag.setOnClickListener(this);
	}

	@Override
	public void onViewChange(int postion) {
		// Out-of-range positions are ignored; with 3 pages, position 3 or -1 leaves currentItem
		// unchanged.
		if (postion >= 0 && postion <= count - 1) {
			if (currentItem == postion) {
				return;
			} else {
				currentItem = postion;
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.startImage:
			Intent intent = new Intent(FirstInstallActivity.this,
					WebViewShowActivity.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}
}
