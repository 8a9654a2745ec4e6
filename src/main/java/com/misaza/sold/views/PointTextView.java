/*
 * A TextView that, after drawing its text, draws a filled dot in the current text color beside the
 * first line.
 */
package com.misaza.sold.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * 前面带一个圆点的文字（圆点画在左内边距里）
 */
public class PointTextView extends TextView {

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before a layout exists or when there are no lines, only the text is drawn.
        if (getLayout() == null || getLineCount() == 0) {
            return;
        }
        pointPaint.setColor(getCurrentTextColor());
        // The dot scales with the text: a 36 px text size gives a radius of 6.
        float radius = getTextSize() / 6;
        // 圆点在第一行文字的垂直中间，左内边距的正中
        float cy = getCompoundPaddingTop() + (getLayout().getLineTop(0) + getLayout().getLineBottom(0)) / 2f;
        // Without left padding, the center sits one radius in, so the dot touches the left edge
        // and may overlap the text.
        float cx = getPaddingLeft() > 0 ? getPaddingLeft() / 2f : radius;
        canvas.drawCircle(cx, cy, radius, pointPaint);
    }
}
