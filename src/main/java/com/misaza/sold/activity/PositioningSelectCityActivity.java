/*
 * Lets the user pick a service city. onCreate shows the loading box, requests the city list and
 * starts a new location fix, and the two results are handled separately. A CITYLIST_JSON response
 * fills the hot-city grid in the header, the letter-grouped city list and a letter side bar. A
 * QUERYCIT_JSON response decides whether the header's location entry can be tapped. Every choice,
 * whether from the grid, the list or the location entry, goes through chooseCity. chooseCity saves
 * the city, notifies the home and activities tabs if they exist, and closes the page.
 */
package com.misaza.sold.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.api.utils.DensityUtil;
import com.misaza.sold.R;
import com.misaza.sold.adapter.ItemHotCityAdapter;
import com.misaza.sold.adapter.PositioningSelectCityAdapter;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.QueryCityResultBean;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.bean.SelectCityBean;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.fragment.TabActivitiesFragment;
import com.misaza.sold.fragment.TabHomeFragment;
import com.misaza.sold.utils.BLocationStation;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.views.DynamicBox;
import com.misaza.sold.views.GridViewForScrollView;
import com.misaza.sold.views.SideBar;
import com.misaza.sold.views.StickyListHeadersListView;

import java.util.ArrayList;

/**
 * 选择城市：定位城市、热门城市、按字母排列的全部城市
 */
public class PositioningSelectCityActivity extends BaseActivity implements View.OnClickListener {
    /** 城市列表数据 **/
    SelectCityBean setlectBean;
    /** 定位到的城市名（或定位失败的提示） **/
    String locationCity;
    /** 定位到的城市（已开通服务时） **/
    private QueryCityResultBean locationCityBean;
    /**
     * Header entry: it first shows the locating text, then either the located city's name or the
     * not-served text.
     */
    TextView iv_city;
    PositioningSelectCityAdapter adapter;
    /**
     * Non-private so that the listener classes in this package can reach the list, its adapter and
     * the header entry.
     */
    StickyListHeadersListView lv_city_type;
    private GridViewForScrollView gv_hot_city;
    private LinearLayout sideBarLayout;
    private TextView letterDialog;
    /**
     * Every city flattened in letter-group order; a list position minus the header count indexes
     * into it.
     */
    private ArrayList<SelectCityBean.CityList> cities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.positioning_select_city_layout);
        getViews();
        setViews();
        setListeners();
        // The loading layout covers the list until onSuccess or onError replaces it.
        box.showLoadingLayout();
        // The city list request and the new location fix start together, and neither waits for the
        // other.
        AppApi.cityList(this, this);
        BLocationStation.againLocationData(new PositioningCityLocationListener(this));
    }

    @Override
    public void getViews() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_Title = (TextView) findViewById(R.id.tv_title);
        lv_city_type = (StickyListHeadersListView) findViewById(R.id.lv_city_type);
        sideBarLayout = (LinearLayout) findViewById(R.id.city_sidebar_ll);
        letterDialog = (TextView) findViewById(R.id.city_letter_dialog);
        View header = View.inflate(this, R.layout.positioning_city_header, null);
        iv_city = (TextView) header.findViewById(R.id.iv_city);
        gv_hot_city = (GridViewForScrollView) header.findViewById(R.id.gv_hot_city);
        // The header takes up the first list positions, which is why the item click listener below
        // shifts positions.
        lv_city_type.addHeaderView(header);
    }

    @Override
    public void setViews() {
        tv_Title.setText(getResources().getString(R.string.select_city_title));
        iv_city.setText(getResources().getString(R.string.city_locating));
        // The box is created here, so setListeners and the request in onCreate must run after
        // setViews.
        box = new DynamicBox(this, lv_city_type);
    }

    @Override
    public void setListeners() {
        ib_back.setOnClickListener(this);
        iv_city.setOnClickListener(this);
        box.setClickListener(new PositioningCityLoadClickListener(this));
        gv_hot_city.setOnItemClickListener(new PositioningCityItemClickListener(this));
        lv_city_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With one header, position 0 is the header and gives index -1, which is ignored,
                // while position 3 gives cities.get(2). The range check also ignores taps that
                // arrive before the list is filled.
                int index = position - lv_city_type.getHeaderViewsCount();
                if (index >= 0 && index < cities.size()) {
                    chooseCity(cities.get(index).getCity_name(), cities.get(index).getId());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_city:
                // 定位城市已开通服务时可直接选择
                if (locationCityBean != null) {
                    chooseCity(locationCityBean.getCityInfo().getCityName(), locationCityBean.getCityInfo().getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存选择的城市，通知首页和优惠页刷新
     */
    final void chooseCity(String cityName, String cityId) {
        // These keys are read elsewhere in the app; for example, GlassBoxRetryListener sends
        // "myCityId" with its request.
        SPUtils.putString("myCity", cityName);
        SPUtils.putString("myCityId", cityId);

        // Each static fragment reference is checked for null so that only existing tabs are
        // notified. A separate Message is built for each handler because one Message object cannot
        // be queued twice.
        if (TabHomeFragment.homeFargment != null) {
            Message msg = new Message();
            msg.what = 1;
            TabHomeFragment.homeFargment.handler.sendMessage(msg);
        }
        if (TabActivitiesFragment.tabActivitiesFragment != null) {
            Message msg1 = new Message();
            msg1.what = 1;
            TabActivitiesFragment.tabActivitiesFragment.handler.sendMessage(msg1);
        }
        // The page closes only after both values are saved and both notifications are sent.
        finish();
    }

    /**
     * 填充热门城市和全部城市
     */
    private void fillCities() {
        // The list is cleared first, so a repeated successful response does not duplicate rows.
        cities.clear();
        // letters runs parallel to cityinfo, and every city in group i gets letters[i]. For
        // example, groups [[A1,A2],[B1]] with letters {A,B} flatten to A1(A), A2(A), B1(B).
        for (int i = 0; i < setlectBean.cityinfo.size(); i++) {
            for (SelectCityBean.CityList city : setlectBean.cityinfo.get(i)) {
                city.setSortLetters(setlectBean.letters[i]);
                cities.add(city);
            }
        }
        gv_hot_city.setAdapter(new ItemHotCityAdapter(this, setlectBean.hotcity, gv_hot_city));
        adapter = new PositioningSelectCityAdapter(this, cities);
        lv_city_type.setAdapter(adapter);

        // The side bar is built in code from the same letters array, 30dp wide and full height.
        // letterDialog is passed to it, and touches go to PositioningCitySideBarListener.
        SideBar sideBar = new SideBar(this, setlectBean.letters);
        sideBar.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 30),
                LinearLayout.LayoutParams.MATCH_PARENT));
        sideBar.setTextView(letterDialog);
        sideBar.setOnTouchingLetterChangedListener(new PositioningCitySideBarListener(this));
        sideBarLayout.addView(sideBar);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(AppApi.Action method, Object obj) {
        switch (method) {
            case CITYLIST_JSON:
                // The result counts only if obj is a CDSMessage. Any other object, or a message
                // with a null result, falls to the exception layout.
                SelectCityBean bean = obj instanceof CDSMessage ? ((CDSMessage<SelectCityBean>) obj).getResult() : null;
                if (bean == null) {
                    // The exception layout's clicks go to the PositioningCityLoadClickListener set
                    // up in setListeners.
                    box.showExceptionLayout();
                    break;
                }
                setlectBean = bean;
                fillCities();
                // The list is revealed only after fillCities has set both adapters.
                box.hideAll();
                break;
            case QUERYCIT_JSON:
                QueryCityResultBean q = obj instanceof CDSMessage ? ((CDSMessage<QueryCityResultBean>) obj).getResult() : null;
                // The located city counts as served only when the result has city info with both a
                // non-empty name and a non-empty id. Any missing piece takes the not-served
                // branch.
                if (q != null && q.getCityInfo() != null && !TextUtils.isEmpty(q.getCityInfo().getCityName())
                        && !TextUtils.isEmpty(q.getCityInfo().getId())) {
                    locationCityBean = q;
                    iv_city.setText(q.getCityInfo().getCityName());
                } else {
                    showNotOpenCity();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 定位城市未开通服务
     */
    private void showNotOpenCity() {
        // Clearing the bean makes later taps on the header entry do nothing.
        locationCityBean = null;
        // 15dp of horizontal padding on each side for the longer not-served text.
        iv_city.setPadding(DensityUtil.dip2px(this, 15F), 0, DensityUtil.dip2px(this, 15F), 0);
        iv_city.setText(locationCity + " " + getResources().getString(R.string.nomain_this_city));
    }

    @Override
    public void onError(AppApi.Action method, Object obj) {
        // BaseActivity's shared error handling runs before the cases below.
        super.onError(method, obj);
        switch (method) {
            case CITYLIST_JSON:
                if (obj instanceof ResponseErrorMessage) {
                    ToastUtil.showToast(mContext, ((ResponseErrorMessage) obj).getMsg());
                }
                box.showExceptionLayout();
                break;
            case QUERYCIT_JSON:
                // A failed located-city query is shown the same way as a city that is not served.
                showNotOpenCity();
                break;
            case NETWORK_FAILED:
                // 城市列表还没有时给出可重试的失败页（"3003"已由BaseActivity显示断网页）
                if (setlectBean == null && "3001".equals(obj)) {
                    box.showExceptionLayout();
                }
                break;
            default:
                break;
        }
    }
}
