/*
 * Shows a five-image guide in a SliderViewPager and, only between the last two pages, cross-fades
 * the dot indicator and the start image as the user swipes. onCreate binds the views, feeds the
 * image IDs to the adapter and registers this activity as page and click listener. onPageScrolled
 * compares each offset with the previous one, stored in lastOffset, to tell swipe direction and
 * picks a fade through fadeView. Tapping enterButton saves first-run flags through SPUtils and
 * finishes.
 */
package com.misaza.sold.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.misaza.sold.R;
import com.misaza.sold.adapter.GuideDataAdapter;
import com.misaza.sold.core.Session;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.views.sliderviewpager.DotView;
import com.misaza.sold.views.sliderviewpager.SliderViewPager;

/**
 * 首次使用应用时进入的引导页面
 */
public class GuideActivity extends Activity implements OnPageChangeListener, OnClickListener {
    /** 引导图片滑动窗口 **/
    private SliderViewPager viewPager;
    /** 引导图片上的圆点圈 **/
    private DotView dotView;
    private GuideDataAdapter guideAdapter;
    /** 引导图片资源ID **/
    private int[] guideImages = { R.drawable.guide01, R.drawable.guide02, R.drawable.guide03, R.drawable.guide04,
            R.drawable.guide05 };
    private ImageView startImage, enterButton;
    /**
     * Previous scroll offset, used to tell forward from backward swipes; set to 1 on reaching the
     * last page so a swipe back reads as decreasing.
     */
    private float lastOffset = 0;

    /**
     * 方法描述：绑定所需要的视图
     */
    private void bindViews() {
        viewPager = (SliderViewPager) findViewById(R.id.viewPager);
        dotView = (DotView) findViewById(R.id.dotView);
        startImage = (ImageView) findViewById(R.id.startImage);
        enterButton = (ImageView) findViewById(R.id.enterButton);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.guide_activity);

        // 绑定视图控件
        bindViews();

        guideAdapter = new GuideDataAdapter(this);
        guideAdapter.setImageIds(guideImages);

        viewPager.setAdapter(guideAdapter);
        viewPager.setDotNum(guideImages.length);
        viewPager.setOnPageChangeListener(this);
        enterButton.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        finish();
        super.onDestroy();
    }

    /**
     * 方法功能说明：重写事件监听方法--按键时间监听，不处理任何按键
     * 
     * @参数：@param keyCode
     * @参数：@param event
     * @参数：@return
     * @return：boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called, so the Activity's default key handling is skipped for every key.
        return false;
    }

    /**
     * 功能描述：当滑动某一个引导图片时，圆点的切换和最后一个引导图的"进入应用"按钮的显示
     * 
     * 1.除倒数第二张外，进入应用按钮始终不显示 2.当滑动到倒数第二张时，按钮不显示，圆点显示，当滑动到最后一张时，按钮渐显
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // With five images this matches only when resting on position 4 with no partial offset.
        if (position == guideImages.length - 1 && positionOffset == 0) {
            lastOffset = 1;
            /** 如果滑动到最后一个按钮 **/
            /** 把圆点隐藏 **/
            dotView.clearAnimation();
            dotView.setVisibility(View.INVISIBLE);
            /** 把按钮渐显 **/
            fadeView(0f, 1f, startImage);

            // Replaced by a GuideBackClickListener when the user swipes back below half way.
            startImage.setOnClickListener(new GuideStartClickListener(this));

        } else if (position == guideImages.length - 2 && positionOffset == 0f) {
            /** 如果滑动到倒数第二个按钮 **/
            /** 圆点渐显 **/
            fadeView(0f, 1f, dotView);
            /** 按钮隐藏 **/
            startImage.clearAnimation();
            startImage.setVisibility(View.INVISIBLE);
        }

        /** 滑动到倒数第二个时 使圆点切换至渐隐 **/
        if (position == guideImages.length - 2 && positionOffset > lastOffset && positionOffset < 0.5) {
            // Maps offset 0 to 0.5 onto dot alpha 1 to 0; for example, moving from 0.2 to 0.3
            // fades from 0.6 to 0.4.
            fadeView(1 - lastOffset * 2, 1 - positionOffset * 2, dotView);
            // Past 0.4 the dots are forced fully transparent, so they end hidden even when scroll
            // callbacks skip offsets.
            if (positionOffset > 0.4) {
                fadeView(1f, 0f, dotView);
            }
        }

        /** 滑动到倒数第二个到最后一个时 使按钮切换至渐显 **/
        else if (position == guideImages.length - 2 && positionOffset > lastOffset && positionOffset >= 0.5) {
            startImage.setVisibility(View.VISIBLE);
            // Maps offset 0.5 to 1 onto start-image alpha 0 to 1; offset 0.75 gives 0.5.
            fadeView((positionOffset - 0.5f) * 2, (lastOffset - 0.5f) * 2, startImage);
            // Near the end of the swipe the image is snapped to full opacity.
            if (positionOffset > 0.9) {
                fadeView(0f, 1f, startImage);

            }
        }

        /** 从最后一个滑动回倒数第二个时 使按钮切换至渐消 **/
        else if (position == guideImages.length - 2 && positionOffset < lastOffset && positionOffset >= 0.5) {
            fadeView((lastOffset - 0.5f) * 2, (positionOffset - 0.5f) * 2, startImage);
            if (positionOffset < 0.6) {
                fadeView(1f, 0f, startImage);

            }
        }

        /** 从最后一个滑动回倒数第二个时 使圆点切换至显示 **/
        else if (position == guideImages.length - 2 && positionOffset < lastOffset && positionOffset < 0.5) {
            // Below half way the start image is hidden and the dots fade back in, reaching full
            // opacity under 0.1.
            startImage.clearAnimation();
            startImage.setVisibility(View.INVISIBLE);
            startImage.setOnClickListener(new GuideBackClickListener(this));

            fadeView(1 - lastOffset * 2, 1 - positionOffset * 2, dotView);
            if (positionOffset < 0.1) {
                fadeView(0f, 1f, dotView);
            }
        }

        // Must run after all branches so the next callback compares against this offset.
        lastOffset = positionOffset;

    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    private void fadeView(float from, float to, View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(from, to);
        // A zero duration with fillAfter applies the end alpha at once and keeps it, so each call
        // acts as a direct alpha setter.
        alphaAnimation.setDuration(0L);
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.enterButton:
            // Both values are written before finish, recording that the guide was completed for
            // the version code Session reports.
            SPUtils.putBoolean("isFirstEnter", false);
            SPUtils.putInt("currentVersionCode", Session.getInstance(this).getVersionCode());
            finish();
            break;
        }
    }
}
