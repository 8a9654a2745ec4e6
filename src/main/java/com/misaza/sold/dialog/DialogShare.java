/*
 * Share prompt that shows a title and body text. Clicks on its confirm button and cancel view go
 * to ShareConfirmClickListener and ShareCloseClickListener, each given this dialog. The Share
 * callback is kept in a package-visible field, so those listeners in the same package can reach
 * it.
 */
package com.misaza.sold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.misaza.sold.R;

public class DialogShare extends Dialog{
	private TextView titleView,contentView;
	private Button confirmButton;
	private String title,content;
	private View cancelView;
	/**
	 * Package-visible, so the click listeners created in onCreate can read it through the dialog.
	 */
	Share shareCallback;
	public DialogShare(Context context, int theme,String title,String content,Share share) {
		super(context, theme);
		this.title=title;
		this.content=content;
		this.shareCallback = share;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_word);
		titleView=(TextView) this.findViewById(R.id.tv_title);
		contentView=(TextView) this.findViewById(R.id.tv_content);
		confirmButton=(Button) this.findViewById(R.id.weixin);
		cancelView=this.findViewById(R.id.cacel_button);
		
		titleView.setText(title);
		contentView.setText(content);
		confirmButton.setOnClickListener(new ShareConfirmClickListener(this));
		cancelView.setOnClickListener(new ShareCloseClickListener(this));
	}
	
	/**
	 * Callback with a single Click method, held as shareCallback.
	 */
	public interface Share {
		public void Click();
	}
	
}
