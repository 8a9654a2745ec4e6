/*
 * Draws a sale tag: a bitmap scaled to a square the size of the view's height at the top-left,
 * with bold white sale text written along a diagonal across it. setsSale stores the text and
 * invalidates, so each change redraws; null or empty text leaves only the bitmap.
 */
package com.misaza.sold.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.misaza.api.utils.DensityUtil;
import com.misaza.api.utils.LogUtils;
import com.misaza.sold.R;

public class TcSaleView extends View {
	private String saleText;
	Paint paint;

	public TcSaleView(Context context) {
		this(context, null);
	}

	public TcSaleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		initPaint();
	}

	/**
	 * Static, so every instance shares it, and each construction overwrites it with 14sp in
	 * pixels.
	 */
	public static int textSize;

	private void initPaint() {
		textSize = DensityUtil.spToPx(getContext(), 14);
		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
	}

	public TcSaleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint();

	}

	public String getsSale() {
		return saleText;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Bitmap backgroundBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.new_dynamic_myview_icon_tag);
		backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap,
				getHeight(), getHeight(), true);
		canvas.drawBitmap(backgroundBitmap, 0, 0, null);

		Path path = new Path();
		// Computed in integers before widening: a width of 100 gives l = 75, and the path rises
		// from (0, 75) to (75, 0).
		float l = getWidth() * 3 / 4;
		LogUtils.e("l==" + l);
		path.moveTo(0, l);// 设置Path的起点
		path.lineTo(l, 0);
		if (!TextUtils.isEmpty(saleText)) {
			LogUtils.e("ondraw");
			// The path is l/sin45 long, about 106 for l = 75, so text 60 px wide starts about 23
			// px in to sit centred.
			float hoffset = paint.measureText(saleText);

			// centre the text along the 45-degree diagonal
			float voffset = (float) ((l / Math.sin(Math.toRadians(45)) - hoffset) / 2);
			LogUtils.e("voffset==" + voffset);
			LogUtils.e("hoffset==" + l / 3);
			// A positive vertical offset of a third of the text size pushes the glyphs below the
			// diagonal.
			canvas.drawTextOnPath(saleText, path, voffset, textSize / 3, paint);
		}
	}

	public void setsSale(String saleText) {
		this.saleText = saleText;
		invalidate();
	}
}
