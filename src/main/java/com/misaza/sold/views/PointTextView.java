package com.misaza.sold.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 前面带一个圆点的文字（圆点画在左内边距里）
 */
public class PointTextView extends TextView {

    private Paint pointPaint;

    public PointTextView(Context context) {
        super(context);
        init();
    }

    public PointTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getLayout() == null || getLineCount() == 0) {
            return;
        }
        pointPaint.setColor(getCurrentTextColor());
        float radius = getTextSize() / 6;
        // 圆点在第一行文字的垂直中间，左内边距的正中
        float cy = getCompoundPaddingTop() + (getLayout().getLineTop(0) + getLayout().getLineBottom(0)) / 2f;
        float cx = getPaddingLeft() > 0 ? getPaddingLeft() / 2f : radius;
        canvas.drawCircle(cx, cy, radius, pointPaint);
    }
}
