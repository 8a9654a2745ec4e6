/*
 * Shows a paged list of recommended maintenance goods for one car, with pull-down to reload and
 * pull-up to load more. newInstance puts the index string, the first RecommendMainTain page and
 * the car info into the fragment arguments, and onCreate reads them back. onCreateView builds the
 * view and the datas list, and after that fillDataForView can render the first page. Pull-down,
 * pull-up and the retry button each send a maintCar request built from carInfo and index, and
 * onSuccess passes the reply to fillDataForViewWithMine. The field pageNum holds the next page to
 * ask for.
 */
package com.misaza.sold.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.sold.R;
import com.misaza.sold.adapter.MainTainHomeAdapter;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.CarInfo;
import com.misaza.sold.bean.InfoCar;
import com.misaza.sold.bean.MainTainCarResult;
import com.misaza.sold.bean.RecommendMainTain;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.core.ApiRequestListener;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.views.DynamicBox;

import java.util.ArrayList;
import java.util.List;

public class MainTainHomeFragment extends Fragment implements ApiRequestListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private View view;
    private TextView empty;


    public RecommendMainTain recommendMainTain;
    public MainTainCarResult.CarInfo carInfo;
    private PullToRefreshListView listView;
    private MainTainHomeAdapter adapter;
    /**
     * Parsed from the first argument. A value of 0 selects the recommended empty text and adapter
     * mode 0, and any other value gives mode 1; it is also sent as goodsFlag.
     */
    private int index;
    public boolean isPullFromHead = false;
    public boolean isPullFromFooter = false;
    /**
     * Goods from every loaded page. It is created in onCreateView, so neither fill method may run
     * before that.
     */
    List<RecommendMainTain.GoodsMainTainInfo> datas;
    public int pageSize = 20;
    /**
     * Next page to request, starting at 1; it only advances while the last reply reported a page
     * below its total.
     */
    public int pageNum = 1;
    public DynamicBox box;


    /**
     * Merges a reply into the list. With no adapter yet, the reply is simply bound. With an
     * adapter, a page-1 reply replaces everything and turns both pull directions back on, while a
     * later page is appended to datas. Example: with totalPageNum 3, replies for pages 1, 2 and 3
     * leave pageNum at 2, then 3, and after page 3 only pull-down remains.
     */
    private void fillDataForViewWithMine() {
        if (adapter == null) {
            adapter = new MainTainHomeAdapter(getActivity(), recommendMainTain.recommednList, index == 0 ? 0 : 1, carInfo);
            listView.setAdapter(adapter);
            datas.clear();
            datas.addAll(recommendMainTain.recommednList);
        } else {
            if (recommendMainTain.pageNum == 1) {
                // 下拉刷新: 从第一页重新分页
                pageNum = 1;
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                adapter.carInfo = carInfo;
                adapter.goodsList = recommendMainTain.recommednList;
                adapter.notifyDataSetChanged();
                datas.clear();
                datas.addAll(recommendMainTain.recommednList);
            } else {
                datas.addAll(recommendMainTain.recommednList);
                // From the second page on, the adapter shows datas, which now holds every page
                // loaded so far.
                adapter.goodsList = datas;
                adapter.notifyDataSetChanged();
            }
            // Only a page below the reported total advances pageNum. Otherwise PULL_FROM_START
            // removes pull-up, so no page past the total is requested.
            if (recommendMainTain.pageNum < recommendMainTain.totalPageNum) {
                pageNum++;
            } else {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
        }
        listView.onRefreshComplete();
    }

    /**
     * Requests the page held in pageNum, both inside the JSON body and as the separate page
     * argument; onSuccess appends the reply.
     */
    final void pullFromEnd() {
        isPullFromFooter = true;
        InfoCar infoCar = new InfoCar();
        // The style id is turned into a string, and level and brand are copied from the fragment's
        // car info, which must be non-null here.
        CarInfo carInfo1 = new CarInfo(this.carInfo.getStyleId() + "", carInfo.getCarLevel(), carInfo.getBrandId());
        infoCar.carInfo.add(carInfo1);
        infoCar.goodsFlag = index + "";
        infoCar.pageNum = this.pageNum;
        infoCar.pageSize = pageSize;
        AppApi.maintCar(getActivity(), new Gson().toJson(infoCar), pageSize, pageNum, this);

    }

    /**
     * Always asks for page 1, so the reply takes the reset branch of fillDataForViewWithMine.
     */
    final void pullFromStart() {
        isPullFromHead = true;
        InfoCar infoCar = new InfoCar();
        CarInfo carInfo1 = new CarInfo(this.carInfo.getStyleId() + "", carInfo.getCarLevel(), carInfo.getBrandId());
        infoCar.carInfo.add(carInfo1);
        infoCar.goodsFlag = index + "";
        infoCar.pageNum = 1;
        infoCar.pageSize = pageSize;
        AppApi.maintCar(getActivity(), new Gson().toJson(infoCar), pageSize, 1, this);
    }

    /**
     * Wires retry to a fresh first-page request, pull-down to pullFromStart and pull-up to
     * pullFromEnd; it runs once, when the view is first built.
     */
    private void setListeners() {
        box.setRetryClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                box.showLoading();
                sendPost();
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullFromStart();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullFromEnd();
            }
        });

    }

    /**
     * Renders the argument's RecommendMainTain as the first page and resets the paging state.
     * Example: for pageNum 1 of totalPageNum 1, pageNum stays 1 and pull-up is turned off.
     */
    public void fillDataForView() {

        pageNum = 1;
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        datas.clear();
        datas.addAll(recommendMainTain.recommednList);

        if (adapter == null) {
            adapter = new MainTainHomeAdapter(getActivity(), recommendMainTain.recommednList, index == 0 ? 0 : 1, carInfo);
            listView.setAdapter(adapter);
        } else {
            adapter.carInfo = carInfo;
            adapter.goodsList = recommendMainTain.recommednList;
            adapter.notifyDataSetChanged();
        }
        if (recommendMainTain.pageNum < recommendMainTain.totalPageNum) {
            pageNum++;
        } else {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * Packs the index as a string, plus both serializable objects, into a new fragment's
     * arguments; the index must parse as an integer in onCreate.
     */
    public MainTainHomeFragment newInstance(String index, RecommendMainTain recommendMainTain, MainTainCarResult.CarInfo carInfo) {
        MainTainHomeFragment fragment = new MainTainHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, index);
        args.putSerializable(ARG_PARAM2, recommendMainTain);
        args.putSerializable(ARG_PARAM3, carInfo);
        fragment.setArguments(args);
        return fragment;
    }

    public MainTainHomeFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = Integer.parseInt(getArguments().getString(ARG_PARAM1));
            recommendMainTain = (RecommendMainTain) getArguments().getSerializable(ARG_PARAM2);
            carInfo = (MainTainCarResult.CarInfo) getArguments().getSerializable(ARG_PARAM3);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is kept across view recreation. When it is reused, it is first removed
        // from its old parent's layout so it can be attached again, and the listeners and datas
        // are not rebuilt.
        if (view == null) {
            view = inflater.inflate(R.layout.main_tain_fragment, null);
            listView = (PullToRefreshListView) view.findViewById(R.id.main_tain_ListView);
            box = new DynamicBox(getActivity(), listView);
            empty = (TextView) view.findViewById(R.id.empty_tv);
            if (index == 0) {
                empty.setText(getResources().getString(R.string.main_tain_empty_recommed));
            }
            listView.getRefreshableView().setEmptyView(empty);
            setListeners();

            datas = new ArrayList<RecommendMainTain.GoodsMainTainInfo>();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }

        return view;
    }

    @Override
    public void onError(Action action, Object params) {
        // Stops the refresh spinner first, whatever the action.
        listView.onRefreshComplete();
        switch (action) {
            case MAINTCAR_JSON:
                // A server-supplied message only shows a toast and leaves the list as it is; any
                // other payload also switches to the error state.
                if (params instanceof ResponseErrorMessage) {
                    ToastUtil.showToast(getActivity(), ((ResponseErrorMessage) params).getMsg());
                } else {
                    ToastUtil.showToast(getActivity(), getActivity().getResources().getString(R.string.error_json));
                    box.showError();
                }
                break;
            case NETWORK_FAILED://服务器,网络失败
                // Only these two codes change the view; any other payload just ends the refresh.
                if ("3003".equals(params)) {
                    //网络失败
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.error_network));
                    box.showNetworkError();
                } else if ("3001".equals(params)) {
                    //服务器失败
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.error_server));
                    box.showError();
                }
                break;
        }
    }

    @Override
    public void onSuccess(Action action, Object data) {
        switch (action) {
            case MAINTCAR_JSON:
                // The reply is stored before merging, so fillDataForViewWithMine reads its pageNum
                // and totalPageNum.
                recommendMainTain = ((CDSMessage<RecommendMainTain>) data).getResult();
                box.showContent();
                fillDataForViewWithMine();
                break;
        }
    }

    /**
     * The same first-page request as pullFromStart, without setting the pull flag; the retry
     * button uses it.
     */
    public void sendPost() {
        InfoCar infoCar = new InfoCar();
        CarInfo carInfo1 = new CarInfo(this.carInfo.getStyleId() + "", carInfo.getCarLevel(), carInfo.getBrandId());
        infoCar.carInfo.add(carInfo1);
        infoCar.goodsFlag = index + "";
        infoCar.pageNum = 1;
        infoCar.pageSize = pageSize;

        AppApi.maintCar(getActivity(), new Gson().toJson(infoCar), pageSize, 1, this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
