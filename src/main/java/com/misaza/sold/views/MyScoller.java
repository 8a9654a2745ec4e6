/*
 * An OverScroller whose startScroll logs the requested duration and then runs the scroll for twice
 * that long, so 250 ms becomes 500 ms. No other method is overridden, so every other call behaves
 * exactly as in OverScroller.
 */
package com.misaza.sold.views;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import com.misaza.api.utils.LogUtils;

public class MyScoller extends OverScroller {

    public MyScoller(Context context) {
        super(context);
    }

    public MyScoller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public MyScoller(Context context, Interpolator interpolator, float bounceCoefficientX, float bounceCoefficientY){
        super(context, interpolator, bounceCoefficientX, bounceCoefficientY);

    }

    public MyScoller(Context context, Interpolator interpolator, float bounceCoefficientX, float bounceCoefficientY, boolean flywheel) {
        super(context, interpolator, bounceCoefficientX, bounceCoefficientY, flywheel);
    }



    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        LogUtils.e(duration+"--");
        super.startScroll(startX, startY, dx, dy, duration*2);
    }
}
