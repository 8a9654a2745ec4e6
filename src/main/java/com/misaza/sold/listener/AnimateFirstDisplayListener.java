/*
 * Fades in a loaded image for 500 ms the first time its URI finishes loading, and shows later
 * loads of that URI without animation.
 */
package com.misaza.sold.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 加载图片之后执行渐显效果
 */
public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

	/**
	 * Static, so all listener instances share one list of URIs that were already animated.
	 */
	static final List<String> displayedImages = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		// A null bitmap records nothing, so the next successful load still fades in.
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !displayedImages.contains(imageUri);
			if (firstDisplay) {
				//渐变显示
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImages.add(imageUri);
			}
		}
	}
}
