/*
 * Shows one tab page per goods item for a chosen car style, each page a GoodAndShopFragment that
 * lists the stores for that item. onCreate reads the style and any goods already fetched from the
 * intent, may record the style as browsed, and fills the header. It then either builds the pages
 * from the goods it has or requests them through AppApi.fourSGoods, whose result comes back to
 * onSuccess or onError. One DynamicBox wrapped around the pager shows the loading and failure
 * states, and clicking it retries the same show-or-load step. Fragments report load and scroll
 * state back through EventBus integer events, which show or hide the header.
 */
package com.misaza.sold.fragmentactivity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.app.App;
import com.misaza.sold.base.BaseFragmentActivity;
import com.misaza.sold.bean.KeepCarType;
import com.misaza.sold.bean.MainTainProject;
import com.misaza.sold.bean.MainTainProject.ProjectInfo.MainTainList.ProjectList;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.bean.SecondBrandCarBean.StyleCar;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.fragment.GoodAndShopFragment;
import com.misaza.sold.utils.KeepCarTypeUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.DynamicBox;
import com.misaza.sold.views.PagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 货品与门店：选定车型后，每个货品一页，列出可做该货品的门店
 */
public class GoodsAndShopActivity extends BaseFragmentActivity implements
        GoodAndShopFragment.OnFragmentInteractionListener, View.OnClickListener {
    private ImageButton ib_back;
    private TextView tv_title;
    private LinearLayout ll_parent;
    private ImageView iv_good_shop_icon;
    private TextView tv_good_shop_title;
    private TextView tv_good_shop_cartype;
    private TextView tv_good_shop_storetype;
    private PagerSlidingTabStrip tabs;
    private ViewPager vp_main;

    /** 车型的货品 **/
    private MainTainProject project;
    /** 选择的车型 **/
    private StyleCar styleCar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_and_shop);
        getViews();
        setViews();
        setListeners();
        // Registered here and unregistered in onDestroy, so onEventMainThread receives fragment
        // events only while the activity is alive.
        EventBus.getDefault().register(this);

        // keepBroswerCar, showCarInfo and showOrLoadGoods all read these two fields, so the extras
        // have to be loaded before those calls.
        project = (MainTainProject) getIntent().getSerializableExtra("carstyle");
        styleCar = (StyleCar) getIntent().getSerializableExtra("carstyle2");
        // The style is saved to the browsed-car history only when the caller sets "iskeepbroswer";
        // without that extra the default is false.
        if (getIntent().getBooleanExtra("iskeepbroswer", false)) {
            keepBroswerCar();
        }
        showCarInfo();
        showOrLoadGoods();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Casts the Application object to App; the cast throws if the running application is not an
     * App.
     */
    public App getApp() {
        return (App) getApplication();
    }

    @Override
    public void getViews() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_parent = (LinearLayout) findViewById(R.id.ll_parent);
        iv_good_shop_icon = (ImageView) findViewById(R.id.iv_good_shop_icon);
        tv_good_shop_title = (TextView) findViewById(R.id.tv_good_shop_title);
        tv_good_shop_cartype = (TextView) findViewById(R.id.tv_good_shop_cartype);
        tv_good_shop_storetype = (TextView) findViewById(R.id.tv_good_shop_storetype);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        vp_main = (ViewPager) findViewById(R.id.vp_main);
    }

    @Override
    public void setViews() {
        tv_title.setText(getResources().getString(R.string.title_activity_goods_and_shop));
        // The DynamicBox wraps the pager, so its loading and exception layouts cover the tab
        // pages; setListeners attaches a click listener to it, so it has to be created here first.
        box = new DynamicBox(this, vp_main);
    }

    @Override
    public void setListeners() {
        ib_back.setOnClickListener(this);
        // Clicking the box reruns showOrLoadGoods, which uses the goods on hand or sends the
        // request again.
        box.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrLoadGoods();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 保存为浏览过的车型
     */
    private void keepBroswerCar() {
        KeepCarType keepCarType = new KeepCarType();
        keepCarType.setBrandName(styleCar.getBrandName());
        keepCarType.setStyleName(styleCar.getStyleName());
        // Brand and style ids are parsed with Integer.parseInt, so a non-numeric id throws
        // NumberFormatException; the keep time is the current epoch milliseconds.
        keepCarType.setBrandId(Integer.parseInt(styleCar.getBrandId()));
        keepCarType.setStyleId(Integer.parseInt(styleCar.getStyleId()));
        keepCarType.setModelLevel(styleCar.getSelectLevel());
        keepCarType.setKeepTime(System.currentTimeMillis());
        new KeepCarTypeUtils(this).keepBroswerCarType(keepCarType);
    }

    /**
     * 顶部的车型信息
     */
    private void showCarInfo() {
        App.imageLoader.displayImage(styleCar.getStyleLogo(), iv_good_shop_icon, App.roundCornerOptions,
                App.displayListener);
        // A missing brand or style name becomes an empty string and the joined text is trimmed, so
        // a brand with no style name shows without a trailing space.
        String brandName = TextUtils.isEmpty(styleCar.getBrandName()) ? "" : styleCar.getBrandName();
        String styleName = TextUtils.isEmpty(styleCar.getStyleName()) ? "" : styleCar.getStyleName();
        tv_good_shop_title.setText((brandName + " " + styleName).trim());
        // The level line drops any bracketed description through Utils.cutDesAttribute, and stays
        // empty when no level is set.
        tv_good_shop_cartype.setText(TextUtils.isEmpty(styleCar.getSelectLevel()) ? ""
                : Utils.cutDesAttribute(styleCar.getSelectLevel()));
    }

    /**
     * 已有车型的货品时直接显示，否则请求
     */
    private void showOrLoadGoods() {
        // The loading layout goes up first in both branches; after that, onSuccess, onError or the
        // pages built by showGoods, whose adapter receives this box, decide what replaces it.
        box.showLoadingLayout();
        if (getGoods() != null) {
            showGoods();
        } else {
            loadGoods();
        }
    }

    /**
     * 请求车型的货品
     */
    private void loadGoods() {
        // Goods are always requested from page 1; pageNum, pageSize, cityId and mContext are
        // inherited. The numeric style fields are parsed with Integer.parseInt, so a non-numeric
        // value throws before the request is sent, and the reply comes back to this activity's
        // onSuccess or onError.
        pageNum = 1;
        AppApi.fourSGoods(mContext, styleCar.getBrandId(), Integer.parseInt(styleCar.getStyleId()),
                styleCar.getSelectLevel(), Integer.parseInt(styleCar.getGoodsType()),
                Integer.parseInt(styleCar.getTypeId()), styleCar.getSecondKill(), cityId, pageSize, pageNum,
                styleCar.goodsFlag + "", this);
    }

    /**
     * Returns the goods list, or null when no project is held or its list is empty, so callers
     * test one null instead of two cases.
     */
    private List<ProjectList> getGoods() {
        if (project == null || project.getResult().getList().getGoodsList().isEmpty()) {
            return null;
        }
        return project.getResult().getList().getGoodsList();
    }

    /**
     * 每个货品一页，第一页的门店用本页的加载框加载
     */
    private void showGoods() {
        List<ProjectList> goods = getGoods();
        String title = project.getResult().getList().getTilte();
        tv_good_shop_storetype.setText(TextUtils.isEmpty(title) ? "" : title);
        // isBaoPin is true only when goodsFlag is 1, and every page fragment receives it.
        boolean isBaoPin = styleCar.goodsFlag == 1;
        // The offscreen limit equals the page count, so every goods page stays alive once it is
        // created and its loaded store list is not rebuilt when the user switches tabs.
        vp_main.setOffscreenPageLimit(goods.size());
        vp_main.setAdapter(new GoodsPagerAdapter(getSupportFragmentManager(), goods, box, isBaoPin));
        tabs.setViewPager(vp_main);
    }

    @Override
    public void onSuccess(AppApi.Action method, Object obj) {
        switch (method) {
            case FOURSGOODS_JSON:
                // The response replaces any project taken from the intent; an empty list gets a
                // toast and the retryable exception layout instead of empty tabs.
                project = (MainTainProject) obj;
                if (getGoods() != null) {
                    showGoods();
                } else {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.goods_and_shop_empty));
                    box.showExceptionLayout();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(AppApi.Action method, Object obj) {
        // super.onError runs first for the shared handling. The fetch message then comes from the
        // server's msg when a ResponseErrorMessage arrives, or from a generic failure string
        // otherwise.
        super.onError(method, obj);
        switch (method) {
            case FOURSGOODS_JSON:
                if (obj instanceof ResponseErrorMessage) {
                    ToastUtil.showToast(mContext, ((ResponseErrorMessage) obj).getMsg());
                } else {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.fetch_data_failed));
                }
                box.showExceptionLayout();
                break;
            case NETWORK_FAILED:
                // 服务器出错时给出可重试的失败页（"3003"已由BaseFragmentActivity显示断网页）
                if ("3001".equals(obj) && getGoods() == null) {
                    box.showExceptionLayout();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 门店列表的消息：1 加载完成，2 向上滑动（显示车型信息），3 向下滑动（收起车型信息）
     */
    public void onEventMainThread(Integer event) {
        // Events 1 and 2 both show the header and event 3 hides it; any other integer is ignored.
        switch (event) {
            case 1:
            case 2:
                ll_parent.setVisibility(View.VISIBLE);
                break;
            case 3:
                ll_parent.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        // 门店页没有需要交给本页处理的交互
    }

    /**
     * 货品页
     */
    static class GoodsPagerAdapter extends FragmentPagerAdapter {
        private final List<ProjectList> goods;
        private final DynamicBox pBox;
        private final boolean isBaoPin;

        GoodsPagerAdapter(FragmentManager fm, List<ProjectList> goods, DynamicBox pBox, boolean isBaoPin) {
            super(fm);
            this.goods = goods;
            this.pBox = pBox;
            this.isBaoPin = isBaoPin;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its position as a string tag, its own goods item, and the same box
            // and isBaoPin flag as every other page.
            return new GoodAndShopFragment().newInstance(position + "", goods.get(position), pBox, isBaoPin);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles prefer the goods tag name, then the goods name, and fall back to an empty
            // string when both are empty.
            ProjectList item = goods.get(position);
            if (!TextUtils.isEmpty(item.getGoodsTagName())) {
                return item.getGoodsTagName();
            }
            return TextUtils.isEmpty(item.getName()) ? "" : item.getName();
        }

        @Override
        public int getCount() {
            // The page count equals the goods list size; showGoods builds this adapter only when
            // that list is non-empty.
            return goods.size();
        }
    }
}
