/*
 * Builds the home tab: it shows cached home data at once, then asks AppApi for fresh content,
 * sending a JSON list of the user's saved cars, and renders a car slider, a maintenance grid and a
 * lower service grid from the returned HomeDataBean. AppApi answers through onSuccess and onError
 * with an Action tag, and these route home content, city lookup, remaining-count updates and
 * gift/activity times. The shared fields homeDataBean, homeCarDataBeans and carPosition tie the
 * selected slider page to the maintenance grid, so updataCarData must run before updataCarViews,
 * which in turn calls updateMaintainView. The flags firstInto, isFirst and isBackFromCity choose
 * between full-page loading and error layouts or a dialog, and decide when the gift check runs.
 */
package com.misaza.sold.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshScrollView;
import com.misaza.sold.R;
import com.misaza.sold.activity.AddMotorcycleTypeActivity;
import com.misaza.sold.activity.PositioningSelectCityActivity;
import com.misaza.sold.adapter.CarDataAdapter;
import com.misaza.sold.adapter.MaintainGridViewAdapter;
import com.misaza.sold.adapter.OtherGridViewAdapter;
import com.misaza.sold.app.App;
import com.misaza.sold.base.BaseFragment;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.GiftAndActivityBean;
import com.misaza.sold.bean.HomeCarDataBean;
import com.misaza.sold.bean.HomeDataBean;
import com.misaza.sold.bean.KeepCarType;
import com.misaza.sold.bean.QueryCityResultBean;
import com.misaza.sold.bean.RemainNumBean;
import com.misaza.sold.bean.UPCarInfo;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.dialog.CutCityDialog;
import com.misaza.sold.dialog.GiftDialog;
import com.misaza.sold.dialog.MyLoadingDialog;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.utils.KeepCarTypeUtils;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.utils.Tools;
import com.misaza.sold.views.DynamicBox;
import com.misaza.sold.views.GridViewForScrollView;
import com.misaza.sold.views.sliderviewpager.DotView;
import com.misaza.sold.views.sliderviewpager.SliderViewPager;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class TabHomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView> {
    /**
     * Inflated once and kept; whether it is null is what tells onCreateView to do first-time setup
     * or only reattach the existing view.
     */
    private View rootView;
    private PullToRefreshScrollView my_scrollview;//外部
    private LinearLayout top_city_ll;
    TextView top_tv_city;

    private LinearLayout top_ll;//刷新最上面整个视图
    private LinearLayout city_ll;//定位的布局
    TextView tv_city;
    private FrameLayout gift_fl;//礼包布局

    private ImageView gift_fl_dian;//礼包角标

    private LinearLayout ll_notdata;//没有车信息

    private LinearLayout add_car_ll;//没有车信息--添加车型
    private ImageView add_car_iv;//没有车信息--添加车型
    private TextView add_car_tv;//没有车信息--添加车型
    private TextView add_car_subtv;//没有车信息--添加车型

    private RelativeLayout ll_havedata;//有车信息
    private ImageView modification_iv;//有车信息--修改车型
    private ImageView add_iv;//有车信息--添加车型
    private SliderViewPager sliderViewPager;//车型信息轮播
    private DotView demo_slider_banner_indicator;//小圆点
    private TextView maintain_tv;
    private GridViewForScrollView maintain_gv;//上面的GridViewForScrollView

    private GridViewForScrollView other_gv;//最下面的GridViewForScrollView

    private CarDataAdapter carDataAdapter;
    private MaintainGridViewAdapter maintainGridViewAdapter;
    private OtherGridViewAdapter otherGridViewAdapter;

    /**
     * Cars shown in the slider, rebuilt by updataCarData; after some branches this field is the
     * very list object held inside homeDataBean, not a separate copy.
     */
    private ArrayList<HomeCarDataBean> homeCarDataBeans;

    Activity activity;

    /**
     * Set to the latest instance each time the view is first built in onCreateView.
     */
    public static TabHomeFragment homeFargment;
    private CutCityDialog cutCityDialog;//切换城市的提示框
    private GiftDialog giftDialog;//礼包弹框

    private KeepCarTypeUtils keepCarTypeUtils;
    /**
     * Index of the selected slider page; the edit button uses it, and it is reset to 0 whenever
     * the slider adapter is rebuilt.
     */
    private int carPosition = 0;

    private MyLoadingDialog myLoadingDialog;

    /**
     * Filled by updataCarJson right before each getHomeContent request; it holds "[]" when no cars
     * are saved.
     */
    String carJson ;

    /**
     * Latest home data, from the cache or the server; null until one arrives, and the click and
     * render methods read it without a null check.
     */
    private HomeDataBean homeDataBean;//首页全部数据

    /**
     * Created in onCreate, so it exists before any view is built.
     */
    public Handler handler;

    /**
     * True while no content is on screen; errorHideAll then shows a full-page error layout instead
     * of just dismissing the dialog.
     */
    boolean firstInto = true;//是否是第一次加载数据

    /**
     * Cleared at the end of the first dealWithGiftAndActivity, so the gift dialog can pop up
     * automatically only on the first check.
     */
    private boolean isFirst = true ;//判断是否是刚进来，如果刚进来就需要弹出礼包
    /**
     * Makes onSuccess run the gift/activity check again after a home reload; the NEW_ACTIVITY_JSON
     * response clears it.
     */
    boolean isBackFromCity= false ;//是否是切换城市返回的

    @Override
    public void firstload() {

    }

    @Override
    public void pullUpload(int whichFalse) {

    }

    @Override
    public void setViews() {

    }


    @Override
    public void getViews() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is built here, before onCreateView, so it is ready by the time the view is
        // set up.
        handler = new TabHomeFragmentTcHandler(TabHomeFragment.this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for dialogs, intents, resources and API calls made later from callbacks.
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First visit: inflate, wire up widgets and adapters, show cache, then request fresh data;
        // later visits skip to the else branch.
        if (rootView == null) {
            MobclickAgent.onEvent(activity, "main_show");
            rootView = inflater.inflate(R.layout.activity_home, container, false);// 关联布局文件

            initView(rootView);//获取控件
            homeFargment = this;
            // DynamicBox wraps the scroll view so that loading, error and exception layouts can be
            // shown in its place.
            box = new DynamicBox(activity, my_scrollview);
            myLoadingDialog = new MyLoadingDialog(activity, activity);
            myLoadingDialog.setCanceledOnTouchOutside(false);
            // The loading dialog cannot be closed by touching outside it; back-key handling is
            // delegated to TabHomeLoadingKeyListener.
            myLoadingDialog.setOnKeyListener(new TabHomeLoadingKeyListener(this));

            keepCarTypeUtils = new KeepCarTypeUtils(activity);
            homeCarDataBeans = new ArrayList<>();

            carDataAdapter = new CarDataAdapter(activity);
            maintainGridViewAdapter = new MaintainGridViewAdapter(activity);
            otherGridViewAdapter = new OtherGridViewAdapter(activity);

            // Only pulling down from the top starts a refresh.
            my_scrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

            tv_city.setText(SPUtils.getString("myCity", ""));
            top_tv_city.setText(SPUtils.getString("myCity", ""));

            // The city check runs only when a city has been saved; the saved name is compared with
            // deviceId minus its last character, and on a mismatch queryCity is called, with its
            // answer handled under QUERYCIT_JSON in onSuccess.
            if (!SPUtils.getString("myCity", "").equals("")) {

                if (!TextUtils.isEmpty(App.getInstance().deviceId)) {
                    if (!SPUtils.getString("myCity", "").equals(App.getInstance().deviceId.substring(0, App.getInstance().deviceId.length() - 1))) {
                        //定位城市与保存的城市不同时查询定位城市
                        AppApi.queryCity(context, App.getInstance().deviceId.substring(0, App.getInstance().deviceId.length() - 1), this);
                    }
                } else {
                    // An empty deviceId gets a toast instead of a city query.
                    ToastUtil.showToast(activity, "定位失败\n请检查网络");
                }
            }

            // Adapters are attached before setListener and before any data arrives; the update
            // methods later fill them and call notifyDataSetChanged.
            sliderViewPager.setAdapter(carDataAdapter);
            maintain_gv.setAdapter(maintainGridViewAdapter);
            other_gv.setAdapter(otherGridViewAdapter);

            setListener();//监听事件设置


            //如果缓存store不为空，就先显示缓存数据
            List caches = SPUtils.readAllObjectPre("home_data");
            // With a cached bean, content is drawn right away and firstInto becomes false, so a
            // later network failure keeps this content instead of swapping in the error layout;
            // updataCarData must come before updataCarViews because the views read
            // homeCarDataBeans.
            if (caches != null && caches.size() > 0) {
                homeDataBean = (HomeDataBean) caches.get(0);
                passUrlToHomeBottom(homeDataBean);
                firstInto = false;
                updataCarData();
                updataCarViews();
                updateOtherView();
            } else {
                // With no cache there is nothing to show yet, so the full-page loading layout
                // covers the scroll area.
                firstInto = true;
                boxShowLoadingLayout();
            }

            // The car JSON is rebuilt before every request so that it reflects the currently saved
            // cars.
            updataCarJson();
            AppApi.getHomeContent(activity, carJson, this);
        } else {
            //每次执行onCreateView的时候移除rootView，防止布局重叠
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A view may have only one parent, and the container adds the returned view again, so
            // it is detached from its old parent first; otherwise Android throws
            // IllegalStateException.
            if (parent != null) {
                parent.removeView(rootView);
            }

            // On reattach only the remaining-count data is refreshed; the full content is not
            // reloaded.
            AppApi.updateRemainNum(activity, this);
        }

        return rootView;

    }

   

    /**
     * 设置监听事件
     */
    private void setListener() {
        // This fragment is the single listener for refresh, clicks, page changes and grid items;
        // each callback tells sources apart by view id or Action.
        my_scrollview.setOnRefreshListener(this);
        add_car_ll.setOnClickListener(this);
        city_ll.setOnClickListener(this);
        top_city_ll.setOnClickListener(this);
        gift_fl.setOnClickListener(this);
        modification_iv.setOnClickListener(this);
        add_iv.setOnClickListener(this);

        sliderViewPager.setOnPageChangeListener(this);

        maintain_gv.setOnItemClickListener(this);
        other_gv.setOnItemClickListener(this);

        /**
         * 设置点击重新加载时的回调
         */
        box.setClickListener(new TabHomeRetryClickListener(this));
    }


    /**
     * 获取我的车辆数据的请求json
     */
    final void updataCarJson() {
        // Converts each saved KeepCarType into a MyCarInfo with all-string fields, using "" for
        // missing text and for numeric ids or mileage that are not positive; for example, brandId
        // 0 with mileage 12000 becomes brandId "" and mileage "12000". The result is a JSON array,
        // or "[]" when there are no cars.
        List<KeepCarType> myCars = keepCarTypeUtils.getCarTypes();
        UPCarInfo carInfos = new UPCarInfo();
        ArrayList<UPCarInfo.MyCarInfo> quireCars = new ArrayList<>();

        if (myCars != null && myCars.size() > 0) {
            for (KeepCarType carType : myCars) {
                // MyCarInfo is an inner class, so each instance is created through the outer
                // carInfos object.
                UPCarInfo.MyCarInfo info = carInfos.new MyCarInfo();

                if (carType.getModelLevel() != null && carType.getModelLevel().length() > 0) {
                    info.setCarLevel(carType.getModelLevel());
                } else {
                    info.setCarLevel("");
                }

                if (carType.getStyleId() > 0) {
                    info.setStyleId(carType.getStyleId() + "");
                } else {
                    info.setStyleId("");
                }

                if (!TextUtils.isEmpty(carType.getBrandName())) {
                    info.setBrandName(carType.getBrandName());
                } else {
                    info.setBrandName("");
                }

                if (!TextUtils.isEmpty(carType.getStyleName())) {
                    info.setStyleName(carType.getStyleName());
                } else {
                    info.setStyleName("");
                }

                if (carType.getMillage() > 0) {
                    info.setMileage(carType.getMillage() + "");
                } else {
                    info.setMileage("");
                }

                if (carType.getBrandId() > 0) {
                    info.setBrandId(carType.getBrandId() + "");
                } else {
                    info.setBrandId("");
                }
                quireCars.add(info);
            }
            carInfos.setCarInfo(quireCars);
        }
        // Reset first, so a previous request's JSON never carries over.
        carJson = null;
        if (quireCars != null && quireCars.size() > 0) {
            carJson = new Gson().toJson(carInfos.getCarInfo());
        } else {
            carJson = "[]";
        }
    }


    private void initView(View rootView) {
        // Every widget field is bound here, and this must run before setListener or any update
        // method; each cast has to match the view type used in the layout.
        top_city_ll = (LinearLayout) rootView.findViewById(R.id.top_city_ll);
        top_tv_city = (TextView) rootView.findViewById(R.id.top_tv_city);

        my_scrollview = (PullToRefreshScrollView) rootView.findViewById(R.id.my_scrollview);

        top_ll = (LinearLayout) rootView.findViewById(R.id.top_ll);
        tv_city = (TextView) rootView.findViewById(R.id.tv_city);
        city_ll = (LinearLayout) rootView.findViewById(R.id.city_ll);
        gift_fl = (FrameLayout) rootView.findViewById(R.id.gift_fl);
        gift_fl_dian = (ImageView) rootView.findViewById(R.id.gift_fl_dian);

        ll_notdata = (LinearLayout) rootView.findViewById(R.id.ll_notdata);
        add_car_ll = (LinearLayout) rootView.findViewById(R.id.add_car_ll);
        add_car_iv = (ImageView) rootView.findViewById(R.id.add_car_iv);
        add_car_tv = (TextView) rootView.findViewById(R.id.add_car_tv);
        add_car_subtv = (TextView) rootView.findViewById(R.id.add_car_subtv);

        ll_havedata = (RelativeLayout) rootView.findViewById(R.id.ll_havedata);
        modification_iv = (ImageView) rootView.findViewById(R.id.modification_iv);
        add_iv = (ImageView) rootView.findViewById(R.id.add_iv);
        sliderViewPager = (SliderViewPager) rootView.findViewById(R.id.sliderViewPager);

        demo_slider_banner_indicator = (DotView) rootView.findViewById(R.id.demo_slider_banner_indicator);//小圆点

        maintain_tv = (TextView) rootView.findViewById(R.id.maintain_tv);
        maintain_gv = (GridViewForScrollView) rootView.findViewById(R.id.maintain_gv);

        other_gv = (GridViewForScrollView) rootView.findViewById(R.id.other_gv);
    }

    @Override
    public void onClick(View v) {
        // A single switch handles all the click listeners set in setListener, keyed by view id.
        switch (v.getId()) {
            case R.id.top_city_ll:
            // Both city bars, the one shown over the loading box and the one in the content, open
            // the same city picker.
            case R.id.city_ll:
                activity.startActivity(new Intent(activity, PositioningSelectCityActivity.class));
                break;
            case R.id.gift_fl:
                // Opening the gift clears its badge and records in SPUtils that the gift was
                // shown.
                gift_fl_dian.setVisibility(View.INVISIBLE);
                //弹出礼包弹框
                SPUtils.putBoolean("isFirstShowGift", true);

                showGiftDialog();
                break;
            case R.id.add_car_ll:
                // Adding a car is allowed only when homeDataBean's tiny-main flag is "1";
                // homeDataBean must already be loaded when this is tapped.
                if(!TextUtils.isEmpty(homeDataBean.getTinyMainFlag())) {
                    if (homeDataBean.getTinyMainFlag().equals("1")) {
                        Intent intent = new Intent(context, AddMotorcycleTypeActivity.class);
                        intent.putExtra("type", 0);
                        context.startActivity(intent);
                    }
                }
                break;
            case R.id.modification_iv:
                // Opens the editor for the car on the current slider page; putIntentData marks it
                // as type 1.
                Intent intent = new Intent(context, AddMotorcycleTypeActivity.class);
                context.startActivity(putIntentData(intent,carPosition));
                break;
            case R.id.add_iv:
                if(!TextUtils.isEmpty(homeDataBean.getTinyMainFlag())){
                    // The five-car limit is checked, with its toast, before the flag value is
                    // compared, once the flag is non-empty.
                    if (checkIsHaveFiveCarType()) {//判断是否已有五个车型，达到上限时提示
                        if(homeDataBean.getTinyMainFlag().equals("1")){
                            Intent intent1 = new Intent(context, AddMotorcycleTypeActivity.class);
                            intent1.putExtra("type", 0);
                            context.startActivity(intent1);
                        }
                    }
                }
                break;

        }
    }

    public Intent putIntentData(Intent intent,int i){
        // Builds edit extras from homeCarDataBeans at index i, which must be a valid index:
        // mileage and id become strings, "" when empty, and a KeepCarType is filled only with the
        // non-empty fields. Brand id and style id go through Integer.parseInt, so a non-numeric
        // value throws NumberFormatException.
        intent.putExtra("type", 1);

        if (!TextUtils.isEmpty(homeCarDataBeans.get(i).getMileage())) {
            intent.putExtra("mileage", homeCarDataBeans.get(i).getMileage());
        } else {
            intent.putExtra("mileage", "");
        }
        if (!TextUtils.isEmpty(homeCarDataBeans.get(i).getId())) {
            intent.putExtra("id", homeCarDataBeans.get(i).getId());
        } else {
            intent.putExtra("id", "");
        }

        KeepCarType keepCarType = new KeepCarType();

        if (!TextUtils.isEmpty(homeCarDataBeans.get(i).getStyleName())) {
            keepCarType.setStyleName(homeCarDataBeans.get(i).getStyleName());
        }

        if (!TextUtils.isEmpty(homeCarDataBeans.get(i).getBrandName())) {
            keepCarType.setBrandName(homeCarDataBeans.get(i).getBrandName());
        }

        if (!TextUtils.isEmpty(homeCarDataBeans.get(i).getBrandId())) {
            keepCarType.setBrandId(Integer.parseInt(homeCarDataBeans.get(i).getBrandId()));
        }

        if (!TextUtils.isEmpty(homeCarDataBeans.get(i).getCarLevel())) {
            keepCarType.setModelLevel(homeCarDataBeans.get(i).getCarLevel());
        }

        if (!TextUtils.isEmpty(homeCarDataBeans.get(i).getStyleId())) {
            keepCarType.setStyleId(Integer.parseInt(homeCarDataBeans.get(i).getStyleId()));
        }

        intent.putExtra("car", keepCarType);
        return intent;
    }

    //展示礼包弹框
    private void showGiftDialog() {
        // A new dialog is built on every call; the window size can be set only after show(), and
        // here it is set to the full display width and height.
        giftDialog = new GiftDialog(activity, R.style.GiftDialogStyle);
        giftDialog.show();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        int width = wm.getDefaultDisplay().getWidth();
        WindowManager.LayoutParams p = giftDialog.getWindow().getAttributes();  //获取对话框当前的参数值

        p.width = width;    //宽度设置为屏幕宽度
        p.height = height;  //高度设置为屏幕高度
        giftDialog.getWindow().setAttributes(p);
    }

    //检查是否有优惠券和礼包
    public void checkGiftAndActivitys() {
        // The saved city id is parsed as an int, with 0 used when none is saved, and sent to
        // getNewActivity; the answer comes back as NEW_ACTIVITY_JSON. A non-numeric saved id
        // throws NumberFormatException.
        int isFirst;

        if (TextUtils.isEmpty(SPUtils.getCityId())) {
            isFirst = 0;
        } else {
            isFirst = Integer.parseInt(SPUtils.getCityId());
        }

        AppApi.getNewActivity(getActivity(), 0, isFirst,this);
    }

    /**
     * 解析首页的全部数据
     */
    private void fillDateMessage(Object result) {
        // An unchecked cast of the response. A null result shows the error state; otherwise the
        // loading UI is hidden, and views are rebuilt only when the new bean differs from the
        // current one under HomeDataBean.equals. The steps run in order: cache, car list, car
        // views, then the lower grid.
        HomeDataBean agent = ((CDSMessage<HomeDataBean>) result).getResult();//解析首页数据

        passUrlToHomeBottom(agent);

        if (agent != null) {
            successHideAll();
            if (homeDataBean == null || !agent.equals(homeDataBean)) {
                homeDataBean = agent;
                //更新缓存--最新数据
                saveCache(agent);
                //更新车型数据+
                updataCarData();
                //初始化车型数据，我的车型
                updataCarViews();//更新保养tv，促销信息，添加车辆+
                //最下面的GridViewForScrollView加载数据+
                updateOtherView();

            }
        } else {
            errorHideAll(1);
        }
    }

    private void passUrlToHomeBottom(HomeDataBean agent) {
    }

    private void saveCache(HomeDataBean agent) {
        // Stamps the app's versionCode onto the bean, or "" if the package is not found, before
        // saving it under "home_data", the same key that onCreateView reads back with
        // readAllObjectPre.
        PackageInfo pi = null;
        try {
            pi = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            agent.setVersionCode(pi.versionCode + "");
        } catch (PackageManager.NameNotFoundException e) {
            agent.setVersionCode("");
        }
        SPUtils.saveObjectPre("home_data", "home_content", agent);
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Remembers the page for the edit button, then redraws the maintenance grid for the car on
        // that page.
        carPosition = position;
        //更换当前车型信息
        updateMaintainView(position);
    }

    @Override
    public void onError(AppApi.Action action, Object result) {
        // Ends the pull-to-refresh spinner in every case. String codes choose a toast and a
        // layout, and for home content errorHideAll(1) then runs after any code-based call, so the
        // last layout applied on first load is the error layout.
        my_scrollview.onRefreshComplete();

        if (result instanceof String) {
            if ("3003".equals(result)) {
                ToastUtil.showToast(activity, getResources().getString(R.string.net_no));
                errorHideAll(2);
            } else if ("3001".equals(result)) {
                ToastUtil.showToast(activity, getResources().getString(R.string.net_failue));
                errorHideAll(1);
            }
        }

        switch (action) {
            case HOMECONTENT_JSON:
                errorHideAll(1);
                break;
            default:
                break;
        }
    }

    /**
     * 展示正在加载过程,布局在刷新区外
     */
    final void boxShowLoadingLayout() {
        // The city bar is shown alongside the box, because the box covers the refresh area where
        // the normal city bar sits.
        top_city_ll.setVisibility(View.VISIBLE);
        box.showLoadingLayout();
    }

    /**
     * 隐藏城市栏并显示加载框
     */
    final void showLoadingLayout() {
        // The dialog variant of loading hides the outer city bar and leaves the current content in
        // place underneath.
        top_city_ll.setVisibility(View.GONE);
        myLoadingDialog.show();
    }

    /**
     * 错误时，全部隐藏，布局在刷新区外
     */
    private void errorHideAll(int status) {
        // Only when nothing is on screen (firstInto) is the page replaced: status 1 gives the
        // error layout and any other status the exception layout. Otherwise the existing content
        // stays and only the dialog is dismissed.
        if (firstInto) {
            if (status == 1) {
                top_city_ll.setVisibility(View.VISIBLE);
                box.showErrorLayout();
            } else {
                top_city_ll.setVisibility(View.VISIBLE);
                box.showExceptionLayout();
            }
        } else {
            top_city_ll.setVisibility(View.GONE);
            myLoadingDialog.dismiss();
        }
    }

    private void successHideAll() {
        // Clears every loading and error state, both the box and the dialog, and hides the outer
        // city bar.
        top_city_ll.setVisibility(View.GONE);
        box.hideAll();
        myLoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(AppApi.Action action, Object result) {
        // Routes each response by its Action; results that are not a CDSMessage are ignored,
        // except for home content, where they show the error state.
        if (action == AppApi.Action.HOMECONTENT_JSON) {//如果是首页
            my_scrollview.onRefreshComplete();
            if (result != null && result instanceof CDSMessage) {
                //解析首页数据
                fillDateMessage(result);
                // The gift/activity times are fetched only on the first load or after the city has
                // changed, not on every pull refresh.
                if(isFirst || isBackFromCity){
                    checkGiftAndActivitys();  //获取服务器的时间和礼包优惠券的时间
                }
            } else {
                //更新失败
                errorHideAll(1);
            }
        } else if (action == AppApi.Action.QUERYCIT_JSON) {//切换城市
            if (result != null && result instanceof CDSMessage) {
                // The switch-city prompt appears only when the lookup returns both a city name and
                // an id; the prompt gets the located name and the result bean q.
                QueryCityResultBean q = ((CDSMessage<QueryCityResultBean>) result).getResult();
                //解析输入城市后返回的数据
                if (q != null && q.getCityInfo() != null && !TextUtils.isEmpty(q.getCityInfo().getCityName()) && !TextUtils.isEmpty(q.getCityInfo().getId())) {
                    cutCityDialog = new CutCityDialog(activity, R.style.DialogStyle, App.getInstance().deviceId.substring(0, App.getInstance().deviceId.length() - 1), new TabHomeCutCityListener(this, q));
                    cutCityDialog.show();
                }
            }
        } else if (action == AppApi.Action.UPDATAREMAINNUM_JSON) {//更新优惠tv
            if (result != null && result instanceof CDSMessage) {
                RemainNumBean remainNumBean = ((CDSMessage<RemainNumBean>) result).getResult();
                // Needs loaded home data to patch. The cache is saved and the car views are
                // redrawn only if at least one of the remaining count or sec-kill state arrived
                // non-empty.
                if (remainNumBean != null && homeDataBean != null) {
                    boolean isExcute=false;

                    if (!TextUtils.isEmpty(remainNumBean.getRemainNum())) {
                        homeDataBean.setRemainNum(remainNumBean.getRemainNum());
                        isExcute = true;
                    }

                    if (!TextUtils.isEmpty(remainNumBean.getSecKillState())) {
                        homeDataBean.setSecKillState(remainNumBean.getSecKillState());
                        isExcute = true;
                    }
                    if(isExcute) {
                        saveCache(homeDataBean);
                        updataCarViews();
                    }
                }
            }
        }else if(action == AppApi.Action.NEW_ACTIVITY_JSON){ //获取服务器的时间和礼包优惠券的时间
            // Clears the flag once the post-city-change check has been answered.
            if(isBackFromCity){
                isBackFromCity = false;
            }
            if(result!=null && result instanceof CDSMessage) {
                // The payload is passed on as a CDSMessage whose result is read as a
                // GiftAndActivityBean.
                dealWithGiftAndActivity((CDSMessage) result);
            }
        }
    }

    private boolean checkIsHaveFiveCarType() {
        // Returns true while under the limit. Logged-in users are counted by their login car count
        // and guests by their locally saved cars; for example, a logged-in user with 5 cars gets
        // the upper-limit toast and false. Five is also the cap that updataCarData applies.
        KeepCarTypeUtils keepCarTypeUtils = new KeepCarTypeUtils(context);
        boolean isLosgined = SPUtils.isLosgined();
        if (isLosgined) {
            if (keepCarTypeUtils.getLoginCarTypeNum() >= 5) {
                ToastUtil.showToast(context, getResources().getString(R.string.upperlimit));
                return false;
            }
        } else {
            if (keepCarTypeUtils.getCarTypesNum() >= 5) {
                ToastUtil.showToast(context, getResources().getString(R.string.upperlimit));
                return false;
            }
        }
        return true;
    }

    /**
     * 更新GridView新数据
     */
    private void updateOtherView() {
        // homeDataBean must be non-null here. The service grid is shown only when there are
        // third-level items, and the gift entry only when comerList has items.
        if (null != homeDataBean.getThirdLevel() &&
                homeDataBean.getThirdLevel().size() > 0) {
            other_gv.setVisibility(View.VISIBLE);
            otherGridViewAdapter.setItems(homeDataBean.getThirdLevel());
            otherGridViewAdapter.notifyDataSetChanged();
        } else {
            other_gv.setVisibility(View.GONE);
        }

        if (null != homeDataBean.getComerList() &&
                homeDataBean.getComerList().size() > 0) {
            gift_fl.setVisibility(View.VISIBLE);
        } else {
            gift_fl.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Page-end tracking pairs with the page-start call in onResume.
        MobclickAgent.onPageEnd("TabHomeFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TabHomeFragment");
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Clearing firstInto means a failed refresh keeps the current content; the car JSON is
        // rebuilt in case cars were added or edited since the last request.
        firstInto = false;
        updataCarJson();
        AppApi.getHomeContent(activity, carJson, TabHomeFragment.this);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Does the same as pull-down; the scroll view is set to PULL_FROM_START.
        firstInto = false;
        updataCarJson();
        AppApi.getHomeContent(activity, carJson, TabHomeFragment.this);
    }


    //车型改变展示数据
    private void updateMaintainView(int position) {
        //更新最上层的GridView数据
        if (null != homeDataBean.getCarInfoList() &&
                homeDataBean.getCarInfoList().size() > 0) {
            //背景变色
            top_ll.setBackgroundColor(activity.getResources().getColor(R.color.color_ffffff));

            // At most the first three carInfoList entries are passed to the grid; for example,
            // with 5 entries a new list holds indices 0 to 2, and with 3 or fewer the bean's own
            // list is passed through unchanged.
            maintain_tv.setVisibility(View.VISIBLE);
            maintain_gv.setVisibility(View.VISIBLE);

            ArrayList list = null;
            if(null != homeDataBean.getCarInfoList() &&
                    homeDataBean.getCarInfoList().size() > 0){
                if(homeDataBean.getCarInfoList().size() > 3){
                    list = new ArrayList<>();
                    for(int i = 0;i < 3;i++){
                        list.add(homeDataBean.getCarInfoList().get(i));
                    }
                }else{
                    list = homeDataBean.getCarInfoList();
                }
            }
            //将所有的数据传到GridView Adapter里面
            maintainGridViewAdapter.setData(list, homeDataBean.getRemainNum(), homeDataBean.getSecKillState(), homeDataBean.getShareList(), homeDataBean.getTinyMainFlag());

            // 10 is the value updataCarViews passes for the no-car layout, and it clears the
            // adapter's car; any other position indexes homeCarDataBeans, so it must be below that
            // list's size.
            if (position != 10) {
                maintainGridViewAdapter.setCarData(homeCarDataBeans.get(position), position + "");
            } else {
                maintainGridViewAdapter.setCarData(null, null);
            }
            maintainGridViewAdapter.notifyDataSetChanged();
        } else {
            top_ll.setBackgroundColor(activity.getResources().getColor(R.color.color_F8F8F8));

            maintain_tv.setVisibility(View.GONE);
            maintain_gv.setVisibility(View.GONE);
        }
    }

    private void updataCarViews() {
        // Only the flag values "1" and "-1" change anything, and any other value leaves the views
        // as they were. Having a car is decided from the bean's userCarInfo and localUserCarInfo,
        // while the slider itself shows the merged homeCarDataBeans.
        if (!TextUtils.isEmpty(homeDataBean.getTinyMainFlag())) {
            if (homeDataBean.getTinyMainFlag().equals("1")) {
                //无车和有车展示区域
                if ((homeDataBean.getUserCarInfo() != null && homeDataBean.getUserCarInfo().size() > 0) ||
                        (homeDataBean.getLocalUserCarInfo() != null && homeDataBean.getLocalUserCarInfo().size() > 0)) {
                    //有车
                    ll_notdata.setVisibility(View.GONE);
                    ll_havedata.setVisibility(View.VISIBLE);

                    // The adapter is set again so that the slider starts over at page 0, which is
                    // why carPosition and updateMaintainView both use 0 here.
                    carPosition = 0;
                    carDataAdapter.setCars(homeCarDataBeans);
                    sliderViewPager.setAdapter(carDataAdapter);
                    sliderViewPager.setDotNum(homeCarDataBeans.size());
                    // Dots are shown only when there is more than one car to swipe between.
                    if (homeCarDataBeans.size() > 1) {
                        demo_slider_banner_indicator.setVisibility(View.VISIBLE);
                    } else {
                        demo_slider_banner_indicator.setVisibility(View.INVISIBLE);
                    }

                    if (!TextUtils.isEmpty(homeDataBean.getExistsCarWords())) {
                        maintain_tv.setText(homeDataBean.getExistsCarWords());
                    } else {
                        maintain_tv.setText("");
                    }
                    updateMaintainView(0);
                } else {
                    //无车
                    ll_notdata.setVisibility(View.VISIBLE);
                    ll_havedata.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(homeDataBean.getNotExistsCarWords())) {
                        maintain_tv.setText(homeDataBean.getNotExistsCarWords());
                    } else {
                        maintain_tv.setText("");
                    }
                    updateMaintainView(10);
                }

                add_car_iv.setVisibility(View.VISIBLE);
                add_car_tv.setVisibility(View.VISIBLE);
                add_car_tv.setText("添加车型");
                add_car_subtv.setVisibility(View.VISIBLE);

                modification_iv.setVisibility(View.VISIBLE);
                add_iv.setVisibility(View.VISIBLE);
            } else if (homeDataBean.getTinyMainFlag().equals("-1")) {
                // This flag value turns the area into a notice: add and edit controls become
                // INVISIBLE so they keep their space, and the maintenance grid is hidden.
                ll_notdata.setVisibility(View.VISIBLE);
                ll_havedata.setVisibility(View.GONE);

                add_car_iv.setVisibility(View.GONE);
                add_car_tv.setVisibility(View.VISIBLE);
                add_car_tv.setText("暂未开通保养业务");
                add_car_subtv.setVisibility(View.GONE);

                modification_iv.setVisibility(View.INVISIBLE);
                add_iv.setVisibility(View.INVISIBLE);

                top_ll.setBackgroundColor(activity.getResources().getColor(R.color.color_F8F8F8));

                maintain_tv.setVisibility(View.GONE);
                maintain_gv.setVisibility(View.GONE);
            }
        }
    }

    //更新数据
    private void updataCarData() {
        // Merges the two car lists. First, local cars that match a user car on brand id, style id
        // and car level, all non-null, are removed from the bean's own local list. Then user cars
        // come first and are topped up to five with local cars: for example, 2 user and 4 local
        // give k = 3, so 2 + 3 = 5 entries. Exactly five user cars replaces the list with
        // userCarInfo itself, an empty or null user list uses the local list as is (possibly
        // null), and more than five user cars leaves the list cleared.
        if (homeCarDataBeans == null) {
            homeCarDataBeans = new ArrayList<>();
        } else {
            homeCarDataBeans.clear();
        }
        ArrayList<HomeCarDataBean> userCarInfo = homeDataBean.getUserCarInfo();
        ArrayList<HomeCarDataBean> localUserCarInfo = homeDataBean.getLocalUserCarInfo();

        //去掉重复的车型(条件为品牌+车系+车型)
        if (userCarInfo!=null && userCarInfo.size()>0) {
            for (int i = 0; i < userCarInfo.size(); i++) {
                String brandId = userCarInfo.get(i).getBrandId();
                String seriaId = userCarInfo.get(i).getStyleId();
                String carType = userCarInfo.get(i).getCarLevel();

                if(localUserCarInfo!=null && localUserCarInfo.size()>0) {
                    for (int j = 0; j < localUserCarInfo.size(); j++) {
                        if(brandId != null && localUserCarInfo.get(j).getBrandId() != null &&
                                brandId.equals(localUserCarInfo.get(j).getBrandId()) &&
                                seriaId != null && localUserCarInfo.get(j).getStyleId() != null &&
                                seriaId.equals(localUserCarInfo.get(j).getStyleId()) &&
                                carType != null && localUserCarInfo.get(j).getCarLevel() != null &&
                                carType.equals(localUserCarInfo.get(j).getCarLevel())){
                            localUserCarInfo.remove(localUserCarInfo.get(j));
                        }
                    }
                }
            }
        }

        //最多展示5辆车，用户车辆优先，不足时用本地车辆补足
        if (userCarInfo!=null && userCarInfo.size()  == 5) {
            homeCarDataBeans = userCarInfo;
        } else if (userCarInfo!=null && userCarInfo.size()  < 5 && userCarInfo.size()>0) {
            int num = userCarInfo.size();
            for (int i = 0; i < num; i++) {
                homeCarDataBeans.add(userCarInfo.get(i));
            }

            int k = 5 - num;
            if(localUserCarInfo!=null&&localUserCarInfo.size()>0) {
                if (localUserCarInfo.size() <= k) {
                    for (int i = 0; i < localUserCarInfo.size(); i++) {
                        homeCarDataBeans.add(localUserCarInfo.get(i));
                    }
                } else {
                    for (int i = 0; i < k; i++) {
                        homeCarDataBeans.add(localUserCarInfo.get(i));
                    }
                }
            }
        } else if (userCarInfo!=null && userCarInfo.size() == 0) {
            homeCarDataBeans = localUserCarInfo;
        } else if(userCarInfo == null){
            homeCarDataBeans = localUserCarInfo;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only logs; rootView is kept so that the next onCreateView can reattach it.
        LogUtils.e("onDestroyView");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Only other_gv has a case, so maintain_gv item clicks do nothing here.
        switch (parent.getId()) {
            case R.id.other_gv:
                //非主流数据跳转
                if (!TextUtils.isEmpty(homeDataBean.getThirdLevel().get(position).getStatusVal()) && "1".equals(homeDataBean.getThirdLevel().get(position).getStatusVal())
                        && !TextUtils.isEmpty(homeDataBean.getThirdLevel().get(position).getId())) {
                    // An item opens only when its statusVal is "1" and its id is non-empty; three
                    // specific names also send analytics events before navigating.
                    String name = homeDataBean.getThirdLevel().get(position).getName();
                    if(!TextUtils.isEmpty(name)){
                        if(name.equals("加油")){
                            MobclickAgent.onEvent(activity, "main_oil");
                        }else if(name.equals("汽车贴膜")){
                            MobclickAgent.onEvent(activity, "main_pasting");
                        }else if(name.equals("违章查询")){
                            MobclickAgent.onEvent(activity, "main_traffic");
                        }
                    }
                    // Tools.goActivityOrHTML receives the item's id, url, picture url and name,
                    // plus the page's share list.
                    Tools.goActivityOrHTML(activity, homeDataBean.getThirdLevel().get(position).getId(), homeDataBean.getThirdLevel().get(position).getUrl(), homeDataBean.getThirdLevel().get(position).getPicUrl(),  homeDataBean.getShareList(),  homeDataBean.getThirdLevel().get(position).getName());
                }

                break;
        }
    }

    /**
     * 处理礼包和优惠券的时间，礼包时间变化时弹出礼包弹框
     */
    private void dealWithGiftAndActivity(CDSMessage<GiftAndActivityBean> msg){
        // On the first ever call the server times are cached and the gift dialog shows if isFirst
        // is set. On later calls the cache is overwritten every time, and, only when isFirst is
        // set, a changed libaotime reopens the gift dialog and a changed youhuitime resets the
        // coupon-hint flag.
        GiftAndActivityBean giftAndActivityBean = msg.getResult();

        if (TextUtils.isEmpty(SPUtils.getString("gift_activity_time", ""))) { //之前没有缓存
            SPUtils.putString("gift_activity_time", new Gson().toJson(giftAndActivityBean));  //缓冲 服务器传过来的 礼包优惠券时间
            if(isFirst){
                showGiftDialog();
            }

        } else { //判断时间是否与缓存一致，不一致需要重新展示
            GiftAndActivityBean cache_giftAndActivityBean = new Gson().fromJson(SPUtils.getString("gift_activity_time", ""), GiftAndActivityBean.class);
            SPUtils.putString("gift_activity_time", new Gson().toJson(giftAndActivityBean));  //添加缓存
            if(isFirst) {
                if (giftAndActivityBean.libaotime != cache_giftAndActivityBean.libaotime) {
                    showGiftDialog();
                }

                if (giftAndActivityBean.youhuitime != cache_giftAndActivityBean.youhuitime) {
                    if(SPUtils.getBoolean("isFirstShowtaoyouhui",false)) {
                        // Resetting the flag lets the coupon hint show once again for the new
                        // coupon time.
                        SPUtils.putBoolean("isFirstShowtaoyouhui", false);//每次优惠券提示只一次
                    }
                }
            }

        }

        ((HomeBottomTabFragmentActivity)getActivity()).checkIfHaveNewActivity();

        if(isFirst){
            isFirst = false;
        }
    }


    /**
     * Holds the fragment only through a WeakReference, so queued messages do not keep the fragment
     * alive; handleMessage adds nothing to the default handling.
     */
    private static class TcHandler extends Handler {
        private WeakReference<TabHomeFragment> reference;

        public TcHandler(TabHomeFragment mFragment) {
            reference = new WeakReference<TabHomeFragment>(mFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

}
