/*
 * Shows a dialog whose content is the loading2 layout, inflated with the context passed at
 * construction when the dialog is first created.
 */
package com.misaza.sold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.misaza.sold.R;

public class LoadingDialog extends Dialog{

	Context context;
		View mainview;
		
		public LoadingDialog(Context context) {
			// A theme of 0 makes Dialog use the default dialog theme of the context.
			super(context, 0);
			this.context = context;
		}
		
		public LoadingDialog(Context context, int theme){
			super(context, theme);
			this.context = context;
		}
		
		View view;
		@Override
		protected void onCreate(Bundle savedInstanceState){
			super.onCreate(savedInstanceState);
			view = LayoutInflater.from(context).inflate(R.layout.loading2, null);
			setContentView(view);  
		}
		
}
