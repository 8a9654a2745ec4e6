/*
 * Draws a centred row of num dots inside the padding, with the dot at index selected in opaque
 * white and the others in half-transparent white. SliderViewPager sets the count through setNum
 * and moves the highlight through setSelectedIndex.
 */
package com.misaza.sold.views.sliderviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播的小圆点：num 个圆点，当前页的圆点用选中色
 */
public class DotView extends View {

    private int num;
    private int selected;
    private static final int SELECTED_COLOR = 0xffffffff;
    private static final int UNSELECTED_COLOR = 0x80ffffff;
    private final float radius;
    private final float span;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in pixels and scale with density. For example, at density 2 the radius is 6px
        // and the gap between dots is 12px.
        radius = 3 * density;
        span = 6 * density;
    }

    /**
     * 圆点个数
     */
    void setNum(int num) {
        this.num = num < 0 ? 0 : num;
        // Shrinking the count moves an out-of-range selection back to the first dot. requestLayout
        // is needed because the measured width depends on num.
        if (selected >= this.num) {
            selected = 0;
        }
        requestLayout();
        invalidate();
    }

    /**
     * 选中的圆点
     */
    void setSelectedIndex(int index) {
        // Indexes outside 0..num-1 are ignored, so a selection made before setNum raises the count
        // has no effect.
        if (index >= 0 && index < num && index != selected) {
            selected = index;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 3 dots at density 2, the width is 3*12 + 2*12 = 60px plus padding. resolveSize then
        // fits this within the parent's limits.
        int width = (int) (num * radius * 2 + (num > 0 ? (num - 1) * span : 0)) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (num <= 0) {
            return;
        }
        float total = num * radius * 2 + (num - 1) * span;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < num; i++) {
            paint.setColor(i == selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            // The centre of dot i is left + radius + i*(2*radius + span). With radius 6 and span
            // 12, dot 1 sits at left+24.
            canvas.drawCircle(left + radius + i * (radius * 2 + span), cy, radius, paint);
        }
    }
}
