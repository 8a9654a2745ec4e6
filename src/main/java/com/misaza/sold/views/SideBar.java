/*
 * A vertical index bar that splits its height evenly among the given letters and draws each one. A
 * touch is tracked by mapping its y to a letter slot. While the finger is down, each move into a
 * new slot calls the listener, shows that letter in the optional TextView and highlights it.
 * Lifting or cancelling clears the highlight and hides the TextView.
 */
package com.misaza.sold.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条：按住或滑过某个字母时回调该字母，并在提示框里显示它
 */
public class SideBar extends View {

    /**
     * 触摸的字母变化时回调
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final String[] letters;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * The index of the highlighted letter, or -1 when nothing is touched.
     */
    private int choose = -1;
    private final Paint paint = new Paint();
    private TextView mTextDialog;

    public SideBar(Context context, String[] sections) {
        super(context);
        letters = sections;
    }

    /**
     * 触摸时显示当前字母的提示框
     */
    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        if (letters.length == 0) {
            return;
        }
        // Integer division leaves spare pixels at the bottom: a height of 545 with 27 letters
        // gives 20 per slot.
        int singleHeight = height / letters.length;
        float density = getResources().getDisplayMetrics().scaledDensity;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.rgb(102, 102, 102));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(12 * density);
            float xPos = width / 2f - paint.measureText(letters[i]) / 2f;
            // The baseline sits at the bottom of each slot, so letter 0 is drawn at y = 20 for a
            // slot of 20.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            // reset clears every setting, which is why color, typeface, antialiasing and size are
            // set again each pass.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        // Example: y = 210 on a 540-high bar with 27 letters gives 10.5, which truncates to slot
        // 10.
        final int c = (int) (y / getHeight() * letters.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // The listener fires only when the slot changes and stays inside the array, so
                // touches above or below the bar are ignored.
                if (oldChoose != c && c >= 0 && c < letters.length) {
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(letters[c]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(letters[c]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    choose = c;
                    invalidate();
                }
                break;
        }
        // Every event is consumed, and because dispatchTouchEvent itself is overridden, an
        // OnTouchListener set on this view is not called.
        return true;
    }
}
