/*
 * Shows a paged, pull-to-refresh list of store entries for one project, fetched with
 * AppApi.fourSStore, which reports back to this fragment through onSuccess or onError. The first
 * tab (index 0) requests in onCreateView and shows loading and error states on the host's pBox,
 * while other tabs request only the first time they become visible and use their own box.
 * fillDataForView replaces the rows for page 1 or appends later pages, advances pageNum and
 * switches the pull mode. Each fill posts 1 on EventBus, and touch scrolling posts 2 or 3 by
 * direction.
 */
package com.misaza.sold.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.misaza.api.utils.LogUtils;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.sold.R;
import com.misaza.sold.adapter.GoodsAndShopAdapter;
import com.misaza.sold.app.App;
import com.misaza.sold.bean.MainTainFourStore;
import com.misaza.sold.bean.MainTainProject;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.core.ApiRequestListener;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.fragmentactivity.GoodsAndShopActivity;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.views.DynamicBox;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link GoodAndShopFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link GoodAndShopFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GoodAndShopFragment extends Fragment implements ApiRequestListener {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Key under which newInstance stores the project, read back as a Serializable in onCreate.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Chooses the brand id and goods flag sent with every request; set only by newInstance.
     */
    public boolean isFromBaoPin;

    /**
     * Box supplied by the host; it replaces box for every loading, error and hide step when index
     * is 0.
     */
    public DynamicBox pBox ;

    /**
     * Inflated once and kept, so onCreateView returns the same view on later calls.
     */
    private View view;
    PullToRefreshListView listView;

    private GoodsAndShopAdapter adapter;
    DynamicBox box;
    private MainTainFourStore stores;
    /**
     * Rows gathered across pages; the adapter is handed this list once a page after the first is
     * appended.
     */
    private List<MainTainFourStore.FourStoreInfo.FourStoreList.StoreListInfo> storeInfos = new ArrayList<>();

    /**
     * True while a pull-started request is pending; it keeps the box layouts unchanged on success
     * or failure.
     */
    private boolean isPull = false;
    /**
     * Parsed once when the fragment is built, defaulting to "0"; a non-numeric stored value makes
     * Integer.parseInt throw.
     */
    protected int cityId = Integer.parseInt(SPUtils.getString("myCityId", "0"));


    /**
     * Parsed from the first argument; 0 marks the tab that loads eagerly and reports through pBox.
     */
    private int index;

    MainTainProject.ProjectInfo.MainTainList.ProjectList project;



    App app;
    int pageSize = 20;
    /**
     * Page to request next; starts at 1, rises after each page when more remain, and pullFromStart
     * resets it to 1.
     */
    int pageNum = 1;
   /**
    * Set once the first request of a non-first tab is sent, so later visibility changes do not
    * fetch again.
    */
   private boolean isLoad =false ;
    /**
     * Set when a first-tab request fails, so the next onCreateView retries the fetch.
     */
    private boolean isreload =false ;
    private OnFragmentInteractionListener mListener;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GoodAndShopFragment.
     */
    public GoodAndShopFragment newInstance(String param1, MainTainProject.ProjectInfo.MainTainList.ProjectList param2,DynamicBox box,Boolean isBaoPin) {
        // pBox and isFromBaoPin go into plain fields, not the Bundle, so only index and project
        // come back through getArguments.
        GoodAndShopFragment fragment = new GoodAndShopFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        fragment.pBox=box;
        fragment.isFromBaoPin=isBaoPin;
        return fragment;
    }
    public GoodAndShopFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement the listener; otherwise the cast fails and is rethrown with
            // a clearer message.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The first argument must be a numeric string, or Integer.parseInt throws.
            index = Integer.parseInt(getArguments().getString(ARG_PARAM1));
            project= (MainTainProject.ProjectInfo.MainTainList.ProjectList) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    // Builds the view and wires listeners only on the first call; later calls reuse the cached
    // view.
    if(view ==null) {
        view = inflater.inflate(R.layout.fragment_good_and_shop, null);
        listView = (PullToRefreshListView) view.findViewById(R.id.goods_listview);
        box = new DynamicBox(getActivity(), listView);
        // The host must be a GoodsAndShopActivity, or this cast throws.
        app = (App) ((GoodsAndShopActivity) getActivity()).getApp();
        // Only the first tab loads here; others wait for setUserVisibleHint.
        if (index == 0) {
            // the position is only sent for location types 61 and 161, otherwise -1
            AppApi.fourSStore(getActivity(), project.getStyleId(), project.getGoodsTag(), Integer.parseInt(project.getTypeId()), project.getCarLevel(), project.getPublishPrice(), project.getGoodsTagName(), project.getSecondKill(), cityId, pageSize, pageNum, App.startupCountC == 61||App.startupCountC== 161?App.longitude : -1, App.startupCountC == 61||App.startupCountC== 161 ? App.latitude : -1,getBrandId(),getGoodsFlag() ,this);

        }

        setmListener();
    }
        else{
        // A view that still has a parent cannot be added again, so it is detached from the old
        // container first.
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) {
            p.removeAllViewsInLayout();
        }
    }
        // Retries a failed first-tab load each time the view is handed out again, then clears the
        // flag.
        if(isreload&&index==0){
            isreload=false;
            AppApi.fourSStore(getActivity(), project.getStyleId(), project.getGoodsTag(), Integer.parseInt(project.getTypeId()), project.getCarLevel(), project.getPublishPrice(), project.getGoodsTagName(), project.getSecondKill(), cityId, pageSize, pageNum, App.startupCountC == 61||App.startupCountC== 161?App.longitude : -1, App.startupCountC == 61||App.startupCountC==161 ? App.latitude : -1,getBrandId(),getGoodsFlag() , this);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy load for non-first tabs on their first visible moment, showing the loading layout
        // meanwhile.
        if (index != 0&&isVisibleToUser&&!isLoad) {
            box.showLoadingLayout();
            AppApi.fourSStore(getActivity(), project.getStyleId(), project.getGoodsTag(), Integer.parseInt(project.getTypeId()), project.getCarLevel(), project.getPublishPrice(), project.getGoodsTagName(), project.getSecondKill(), cityId, pageSize, pageNum, App.startupCountC == 61||App.startupCountC==161?App.longitude : -1, App.startupCountC == 61||App.startupCountC==161 ? App.latitude : -1,getBrandId(),getGoodsFlag() , this);
            // Marked as loaded once sent, not on success, so a failed load is retried through the
            // box's click listener instead.
            isLoad=true;
    }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onError(AppApi.Action api, Object errorReason) {
        // Updates error layouts only for non-pull requests, but stops the refresh spinner and
        // clears isPull in both handled cases.
        switch (api) {

            case FOURSSTORE_JSON:
                if (errorReason instanceof ResponseErrorMessage) {
                    ToastUtil.showToast(getActivity(),
                            ((ResponseErrorMessage) errorReason).getMsg());
                } else {
                    ToastUtil.showToast(getActivity(),
                            getResources().getString(R.string.fetch_data_failed));
                }
                // A failed pull only shows the toast; the list stays as it was.
                if (!isPull) {

                    box.showExceptionLayout();
                    if(index!=0) {
                        box.showExceptionLayout();
                    }else{
                        // For the first tab the failure is shown on pBox, and the next
                        // onCreateView fetches again.
                        isreload=true;
                        pBox.showExceptionLayout();
                    }
                }
                listView.onRefreshComplete();
                isPull = false;
                break;
        case NETWORK_FAILED:
                // Only the codes "3003" and "3001" change layouts, showing the rediss_failed and
                // dataerror messages; other reasons just end the refresh.
                if ("3003".equals(errorReason)) {
                    ToastUtil.showToast(getActivity(),
                            getResources().getString(R.string.rediss_failed));
                    if(index==0){
                        isreload=true;
                        pBox.showInternetOffLayout();
                    }else{
                        box.showInternetOffLayout();
                    }
                } else if ("3001".equals(errorReason)) {
                    ToastUtil.showToast(getActivity(),
                            getResources().getString(R.string.dataerror));
                    if(index==0) {
                        isreload=true;
                        pBox.showExceptionLayout();
                    }else{
                        box.showExceptionLayout();
                    }
                }
                listView.onRefreshComplete();
                isPull = false;
                break;
            default:
                break;
        }
    }

    /**
     * Estimates the scroll offset assuming every row is as tall as the first visible one, e.g.
     * position 3, height 100 and top -40 give 3*100+40 = 340.
     */
    public int getScrollY() {
        View firstChild = listView.getRefreshableView().getChildAt(0);//获得第一个child
        if (firstChild == null) {
            return 0;
        }
        int firstVisiblePosition = listView.getRefreshableView().getFirstVisiblePosition();//获得第一个可见项的索引。
        int top = -firstChild.getTop();//firstChild显示的top值。
        int scrollY = firstVisiblePosition * firstChild.getHeight() + top;;//getHeight为第一个child的高度
        //按第一个child的高度估算已滚动的距离，再加上它顶部被移出的部分。
        return scrollY;
    }

    @Override
    public void onSuccess(AppApi.Action api, Object result) {
        switch (api) {
            case FOURSSTORE_JSON:
                // The response is kept in stores, which fillDataForView reads right after.
                stores = (MainTainFourStore) result;
                    fillDataForView();
                break;
            default:
                break;
        }
    }


    /**
     * True only during a finger-driven scroll; lasty holds the last estimated offset for direction
     * checks.
     */
    boolean isscroll =false;
    int lasty =0;
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
    @SuppressWarnings("deprecation")
    private void fillDataForView() {
        // Posted on every successful fill, first page or later.
        EventBus.getDefault().post(1);
        // The first response creates the adapter with both the recommended list and the seckill
        // data; later responses only update the list.
        if (adapter == null) {
            adapter = new GoodsAndShopAdapter(getActivity(), stores.getResult().getList().getRecommentList(), stores.getResult().getList().getSecondKill(),project);
            listView.setAdapter(adapter);
            storeInfos.clear();
            storeInfos.addAll(stores.getResult().getList().getRecommentList());
        } else {
            listView.onRefreshComplete();
            // pageNum is still the page just loaded here, because it is advanced further down;
            // page 1 replaces all rows, later pages append.
            if(pageNum == 1) {
                adapter.setList(stores.getResult().getList().getRecommentList());
                adapter.notifyDataSetChanged();
                storeInfos.clear();
                storeInfos.addAll(stores.getResult().getList().getRecommentList());
            }
            else{
                storeInfos.addAll(stores.getResult().getList().getRecommentList());
                adapter.setList(storeInfos);
                adapter.notifyDataSetChanged();
            }
        }
        // Example: with 3 total pages, loading page 1 raises pageNum to 2 and allows pulls at both
        // ends; after page 3, 3 < 3 fails and only pull-from-start remains.
        if (pageNum < stores.getResult().getList().getTotalPageNum()) {
            pageNum++;
            // The mode change is posted 100 ms later on a Handler of the calling thread, not
            // applied at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }, 100);
        }else{
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }, 100);

        }
        // Only a non-pull load hides the loading layout, on pBox for the first tab and box
        // otherwise.
        if (!isPull) {
            if(index==0) {
                pBox.hideAll();
            }
            else{
                box.hideAll();
            }
        }
        isPull = false;

    }

    /**
     * Wires pull-down refresh, pull-up paging, the box retry click and scroll-direction events;
     * called once, when the view is first built.
     */
    public void setmListener() {

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
               pullFromStart();

            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {

               pullFromEnd();
            }
        });
        box.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the current pageNum, which is 1 unless an earlier page already
                // succeeded.
                box.showLoadingLayout();
                AppApi.fourSStore(getActivity(), project.getStyleId(), project.getGoodsTag(), Integer.parseInt(project.getTypeId()), project.getCarLevel(), project.getPublishPrice(), project.getGoodsTagName(), project.getSecondKill(), cityId, pageSize, pageNum, App.startupCountC == 61||App.startupCountC==161?App.longitude : -1, App.startupCountC == 61||App.startupCountC==161 ? App.latitude : -1,getBrandId(),getGoodsFlag() , GoodAndShopFragment.this);
            }
        });
        listView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        isscroll = false;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        isscroll = true;
                        LogUtils.e("正在滑动...");
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        isscroll = false;
                        LogUtils.e("开始滚动...");
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Direction is tracked only while the finger drags; 2 is posted when the offset
                // shrank, 3 when it grew or stayed.
                if (isscroll) {
                    if (lasty > getScrollY()) {
                        EventBus.getDefault().post(2);
                    } else {
                        EventBus.getDefault().post(3);
                    }
                    lasty =getScrollY();
                }
            }
        });

    }
    /**
     * Requests pageNum, which fillDataForView already advanced to the next unread page.
     */
    final void pullFromEnd() {
        isPull = true;
        AppApi.fourSStore(getActivity(), project.getStyleId(), project.getGoodsTag(), Integer.parseInt(project.getTypeId()), project.getCarLevel(), project.getPublishPrice(), project.getGoodsTagName(), project.getSecondKill(), cityId, pageSize, pageNum, App.startupCountC == 61||App.startupCountC==161?App.longitude : -1, App.startupCountC == 61||App.startupCountC==161 ? App.latitude : -1,getBrandId(),getGoodsFlag() , GoodAndShopFragment.this);

    }
    final void pullFromStart() {
        isPull = true;
        // Resetting to page 1 makes fillDataForView replace the rows instead of appending.
        pageNum=1;
        AppApi.fourSStore(getActivity(), project.getStyleId(), project.getGoodsTag(), Integer.parseInt(project.getTypeId()), project.getCarLevel(), project.getPublishPrice(), project.getGoodsTagName(), project.getSecondKill(), cityId, pageSize, pageNum, App.startupCountC == 61||App.startupCountC==161?App.longitude : -1, App.startupCountC == 61||App.startupCountC==161 ? App.latitude : -1,getBrandId(),getGoodsFlag() , GoodAndShopFragment.this);

    }

    final String getBrandId(){
        // The project's brand id as text when isFromBaoPin, otherwise an empty string.
        return isFromBaoPin?project.getBrandId()+"":"";
    }

    final String getGoodsFlag(){
        // Sent with every request: "1" when isFromBaoPin, "0" otherwise.
        return isFromBaoPin?"1":"0";
    }


}
