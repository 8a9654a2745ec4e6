/*
 * Lists a brand's car styles as expandable groups whose children are each style's levels, and
 * passes on the level the user taps. Data arrives through EventBus in two ways. A BrandCarBean
 * event triggers a delayed carType request whose reply fills caBeans. A SecondBrandCarBean event
 * supplies the styles directly and opens the group for its style id. A child tap either hands the
 * chosen style back to the host, which must then be a BrandCarActivtiy, or opens
 * GoodsAndShopActivity.
 */
package com.misaza.sold.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.misaza.api.core.InitViews;
import com.misaza.api.utils.LogUtils;
import com.misaza.sold.R;
import com.misaza.sold.adapter.BrandExpandAdapter;
import com.misaza.sold.base.BaseFragment;
import com.misaza.sold.bean.BrandCarBean;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.MainTainProject;
import com.misaza.sold.bean.MainTainProject.ProjectInfo.MainTainList.ProjectList;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.bean.SecondBrandCarBean;
import com.misaza.sold.bean.SecondBrandCarBean.StyleCar;
import com.misaza.sold.core.ApiRequestListener;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.fragmentactivity.BrandCarActivtiy;
import com.misaza.sold.fragmentactivity.GoodsAndShopActivity;
import com.misaza.sold.utils.CharacterParser;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.views.DynamicBox;
import com.misaza.sold.views.PinyinComparator;
import com.misaza.sold.views.MisaZaExpandableListView;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectBrandFragment extends BaseFragment implements InitViews, ApiRequestListener {

    private View view;
    MisaZaExpandableListView listView;
    /**
     * Request parameters and routing flags, taken from the last BrandCarBean event or from the
     * brand matched in a SecondBrandCarBean event; null until one arrives.
     */
    BrandCarBean carBean;
    List<StyleCar> caBeans;
    private BrandExpandAdapter adapter;
    DynamicBox box;
    private PinyinComparator pinyinComparator;
    MainTainProject project;
    StyleCar styleCar;
    /**
     * Copied from each event; when true, the host activity stays open after the goods screen
     * starts.
     */
    boolean isFromHtml;

    private RelativeLayout rl_container;
    private final static String LITTLE = "little";
    private final static String All = "all";
    private CharacterParser parser = CharacterParser.getInstance();//汉字转换拼音的工具类
    /**
     * Read once from SPUtils when the fragment is constructed, defaulting to 0, and sent with
     * every carType request.
     */
    protected int cityId = Integer.parseInt(SPUtils.getString("myCityId", "0"));
    private List<ProjectList> goodsList = new ArrayList<ProjectList>();


    /**
     * Requests styles for the bean's brand, goods type, type id and second-kill flag. The retry
     * button passes the stored carBean, so a bean must have arrived first.
     */
    final void postHttp(BrandCarBean carBean) {
        AppApi.carType(getActivity(), carBean.getTopBrandId(), carBean.getGoodsType(), carBean.getTypeId(), carBean.getSecondKill() + "", "0", -1, cityId, "all", this);
    }

    /**
     * Builds the adapter on the first load and afterwards swaps its data in place, then leaves the
     * loading state.
     */
    private void setDateSource() {
        if (adapter == null) {
            adapter = new BrandExpandAdapter(getActivity(), caBeans);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(caBeans);
            adapter.notifyDataSetChanged();
        }
        box.showContent();
    }

    /**
     * These InitViews callbacks do no work; setup happens in onCreateView and setListeners.
     */
    @Override
    public void setViews() {

    }

    @Override
    public void getViews() {

    }

    @Override
    public void firstload() {

    }

    @Override
    public void pullUpload(int today) {

    }

    @Override
    public void onAttach(Activity activity) {
        LogUtils.e("onttatch");
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflation, the DynamicBox around rl_container, EventBus registration and the listeners
        // happen only on the first call. A retained view is returned unchanged, so registration is
        // not repeated before the unregister in onDestroy.
        if (view == null) {
            view = inflater.inflate(R.layout.spell_slelect_brand_1, null);
            listView = (MisaZaExpandableListView) view.findViewById(R.id.brand_ListView2);
            listView.setGroupIndicator(null);
            rl_container = (RelativeLayout) view.findViewById(R.id.rl_container);
            box = new DynamicBox(getActivity(), rl_container);
            pinyinComparator = new PinyinComparator();
            EventBus.getDefault().register(this);
            setListeners();
        }
        LogUtils.e("oncreateView");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.e("onDestroyView");
    }

    @Override
    public void setListeners() {
        box.setRetryClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                box.showLoading();
                postHttp(carBean);
            }
        });
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                MobclickAgent.onEvent(getActivity(),"keep_models_2");
                // Keeps at most one group open: expanding a group collapses every other index
                // below the size of caBeans.
                for (int i = 0; i < caBeans.size(); i++) {
                    if (groupPosition != i) {
                        listView.collapseGroup(i);
                    }
                }
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                MobclickAgent.onEvent(getActivity(),"keep_models_3");
                // The child position indexes the style's level list, so the tapped child becomes
                // that style's selected level.
                caBeans.get(groupPosition).setSelectLevel(caBeans.get(groupPosition).getLevels().get(childPosition));
                // Goods type and second-kill flag always come from carBean, but its type id is
                // used only when the style has none.
                if(carBean != null) {
                    caBeans.get(groupPosition).setGoodsType(carBean.getGoodsType());
                    caBeans.get(groupPosition).setSecondKill(carBean.getSecondKill());
                }
                if(carBean != null && TextUtils.isEmpty(caBeans.get(groupPosition).getTypeId())){
                    caBeans.get(groupPosition).setTypeId(carBean.getTypeId());
                }
                // The flags are tested in the order keep-car, other-type, all-type, and the first
                // one set picks code 1, 2 or 3. With no carBean or no flag set, the style goes to
                // GoodsAndShopActivity.
                if (carBean != null && carBean.isFromKeepCar()) {
                    ((BrandCarActivtiy) getActivity()).reflectKeepCar(caBeans.get(groupPosition), 1);
                } else if (carBean != null && carBean.isFromOtherCarType()) {
                    ((BrandCarActivtiy) getActivity()).reflectKeepCar(caBeans.get(groupPosition), 2);
                } else if (carBean != null && carBean.isFromAllCarType()) {
                    ((BrandCarActivtiy) getActivity()).reflectKeepCar(caBeans.get(groupPosition), 3);
                } else {
                    styleCar = caBeans.get(groupPosition);
                    Intent mIntent = new Intent(new Intent(getActivity(), GoodsAndShopActivity.class));
                    mIntent.putExtra("carstyle", project);
                    mIntent.putExtra("carstyle2", styleCar);
                    mIntent.putExtra("iskeepbroswer", true);
                    getActivity().startActivity(mIntent);
                    // Unless the screen came from HTML, the host activity closes after starting
                    // the goods screen.
                    if(!isFromHtml){
                        getActivity().finish();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Stores the bean, shows the loading state and sends the carType request half a second later.
     * Separately, it posts tempScrolly2 on the host to run after the current message.
     */
    public void onEventMainThread(final BrandCarBean carBean) {
        this.carBean = carBean;
        isFromHtml = carBean.isFromHtml;
        box.showLoading();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                postHttp(carBean);
            }
        }, 500);
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                ((BrandCarActivtiy) getActivity()).tempScrolly2();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.e(isVisibleToUser + "");
    }

    @Override
    public void onError(Action action, Object params) {
        // CARTYPE_JSON always switches to the error state and adds a toast only when the server
        // sent a message. NETWORK_FAILED reacts to one code only, and FOURSGOODS_JSON just shows a
        // toast.
        switch (action) {
            case CARTYPE_JSON:
                if (params instanceof ResponseErrorMessage) {
                    ToastUtil.showToast(getActivity(), ((ResponseErrorMessage) params).getMsg());
                }
                box.showError();
                break;
            case NETWORK_FAILED://服务器,网络失败
                if ("3003".equals(params)) {
                    //网络失败
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.error_network));
                    box.showNetworkError();
                }
                break;
            case FOURSGOODS_JSON:
                if (params instanceof ResponseErrorMessage) {
                    ToastUtil.showToast(getActivity(), ((ResponseErrorMessage) params).getMsg());
                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.error_json));
                }
                break;
        }
    }

    @Override
    public void onSuccess(Action action, Object data) {
        switch (action) {
            case CARTYPE_JSON:
                // Replaces the style list with the reply's styles and rebinds the adapter.
                caBeans = ((CDSMessage<SecondBrandCarBean>) data).getResult().styles();
                setDateSource();
                break;
        }
    }

    /**
     * Shows styles delivered by the event instead of fetching them. The event needs at least one
     * style, since brands are matched against the first style's brand id. If no brand matches,
     * carBean keeps its previous value.
     */
    public void onEventMainThread(SecondBrandCarBean event) {
        isFromHtml = event.isFromHtml;
        List<StyleCar> caBeans = event.styles();
        List<BrandCarBean> carBeans = event.getBrands();
        this.caBeans = caBeans;
        for (int i = 0; i < carBeans.size(); i++) {
            if(carBeans.get(i).getTopBrandId().equals(caBeans.get(0).getBrandId())){
                this.carBean = carBeans.get(i);
                break;
            }
        }
        if (adapter == null) {
            adapter = new BrandExpandAdapter(getActivity(), caBeans);
            listView.setAdapter(adapter);
        } else {
            adapter.setData(caBeans);
            adapter.notifyDataSetChanged();
        }
        // Finds the group whose parsed style id equals the event's, defaulting to group 0.
        // Example: style ids 11, 12 and 15 with event style id 12 give index 1, which is then
        // expanded and scrolled to.
        int styleId = event.getStyleId();
        int index = 0;
        for (int i = 0; i < caBeans.size(); i++) {
            if (Integer.parseInt(caBeans.get(i).getStyleId()) == styleId) {
                index = i;
                break;
            }
        }
        listView.expandGroup(index);
        listView.setSelectedGroup(index);
    }

    @Override
    public void onResume() {
        LogUtils.e("onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        LogUtils.e("onPause");
        super.onPause();
    }
}
