/*
 * Loading dialog whose layout holds an ImageView with a frame animation. show starts the
 * animation, and dismiss stops it if it is running before closing.
 */
package com.misaza.sold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.misaza.sold.R;

public class DialogProgress extends Dialog {

	AnimationDrawable animation;
	ImageView imageView;

	public DialogProgress(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void dismiss() {
		// The null check covers a dismiss before the first show, when onCreate has not run yet.
		if (animation != null && animation.isRunning()) {
			animation.stop();
		}
		super.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progress_dialog);
		imageView = (ImageView) findViewById(R.id.loading);
		// The image's drawable must be an AnimationDrawable, or this cast throws.
		animation = (AnimationDrawable) imageView.getDrawable();
	}

	@Override
	public void show() {
		super.show();
		// This runs after super.show, which calls onCreate on the first show, so animation is
		// assigned by then.
		animation.start();
	}

}
