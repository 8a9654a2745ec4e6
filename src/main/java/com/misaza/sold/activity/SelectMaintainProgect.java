/*
 * Shows a paged list of maintenance goods for one car style under a header that shows the style,
 * level and item count. onCreate reads the intent extras. In HTML mode it only stores a CommonBean
 * and sends no request. Otherwise it casts the data to StyleCar and requests the current page
 * through AppApi.fourSGoods. Results come back through onSuccess and onError. fillDateForView then
 * fills the header, replaces or appends rows in goodsList and the adapter, and advances pageNum.
 * The isPull flag separates pull-triggered loads from the first load, so the DynamicBox loading
 * and exception layouts are only touched on the first load.
 */
package com.misaza.sold.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.sold.R;
import com.misaza.sold.adapter.SelectProjectAdapter;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.bean.MainTainProject;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.bean.SecondBrandCarBean.StyleCar;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.views.DynamicBox;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目下货品列表
 */
public class SelectMaintainProgect extends BaseActivity implements View.OnClickListener {

    /**
     * Holds every row loaded so far across pages; later pages are appended here and the whole list
     * is handed to the adapter.
     */
    private List<MainTainProject.ProjectInfo.MainTainList.ProjectList> goodsList = new ArrayList<>();
    private View headView;
    private TextView tv_project_title;
    private TextView tv_project_num;
    SelectProjectAdapter adapter;
    MainTainProject project;
    PullToRefreshListView listView;
    StyleCar styleCar;
    /**
     * Set as a side effect of getIntentData, so it is only meaningful after onCreate has called
     * that method.
     */
    private boolean isFromHtml = false;
    private CommonBean htmlCommonBean;

    /**
     * Reads the "isformhtml" flag on every call and stores it. When the flag is true, the key
     * argument is ignored and the "bean" extra is returned instead.
     */
    public Object getIntentData(String key) {
        isFromHtml = getIntent().getBooleanExtra("isformhtml", false);
        if (isFromHtml) {
            return getIntent().getSerializableExtra("bean");
        } else {
            return getIntent().getSerializableExtra(key);
        }

    }

    @Override
    public void getViews() {
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        listView.getRefreshableView().setHeaderDividersEnabled(false);
        headView = View.inflate(mContext,R.layout.layout_select_project_title_bar,null);
        // The header is added before any adapter is set, which older ListView versions require.
        listView.getRefreshableView().addHeaderView(headView);
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_project_title = (TextView) headView.findViewById(R.id.tv_project_title);
        tv_project_num = (TextView) headView.findViewById(R.id.tv_project_num);
        tv_Title = (TextView) findViewById(R.id.tv_title);
        // The DynamicBox wraps the list so loading and exception layouts can be shown in its
        // place.
        box = new DynamicBox(mContext,listView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_maintain_progect);
        pageSize = 20;
        // getViews must run first, because setViews and setListeners use the fields it assigns.
        getViews();
        setViews();
        setListeners();
        // This loading layout stays up until fillDateForView or onError hides or replaces it on
        // the first load.
        box.showLoadingLayout();
        Object data = getIntentData("carstyle");
        if (isFromHtml) {
            htmlCommonBean = (CommonBean) data;
        } else {
            styleCar = (StyleCar) data;
            // Style id, goods type and type id arrive as strings and are parsed to int here; a
            // non-numeric value throws NumberFormatException.
            AppApi.fourSGoods(mContext, styleCar.getBrandId(), Integer.parseInt(styleCar.getStyleId()), styleCar.getSelectLevel(), Integer.parseInt(styleCar.getGoodsType()), Integer.parseInt(styleCar.getTypeId()), styleCar.getSecondKill(), cityId, pageSize, pageNum, styleCar.goodsFlag + "", this);
        }
    }


    /**
     * Shared result buffer for getTypeList, reused on every call.
     */
    private List<MainTainProject.ProjectInfo.MainTainList.ProjectList> list = new ArrayList<>();

    /**
     * Clears the shared list and refills it with every entry whose type is not 1, each passed
     * through setDescription. The same list instance is returned each time, so a later call
     * changes results already handed out. For example, input types [1, 2, 3] give two entries with
     * rewritten names.
     */
    private List<MainTainProject.ProjectInfo.MainTainList.ProjectList> getTypeList(List<MainTainProject.ProjectInfo.MainTainList.ProjectList> list) {
        this.list.clear();
        for (MainTainProject.ProjectInfo.MainTainList.ProjectList projectList : list) {
            if (projectList.getType() != 1) {
                this.list.add(setDescription(projectList));
            }
        }
        return this.list;
    }

    @Override
    public void setViews() {
        // BOTH lets the user pull down to reload from page 1 and pull up to fetch the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setSelector(getResources().getDrawable(R.drawable.transparent));
        tv_Title.setText(getResources().getString(R.string.maintaining_environment));
    }

    @Override
    public void onError(Action action, Object data) {
        super.onError(action, data);
        switch (action) {
            case FOURSGOODS_JSON:
                if (data instanceof ResponseErrorMessage) {
                    ToastUtil.showToast(mContext, ((ResponseErrorMessage) data).getMsg());
                } else {
                    ToastUtil.showToast(mContext, getResources().getString(R.string.get_data_falied));
                }
                // On a pull, the existing rows stay visible and only the refresh indicator is
                // stopped; the exception layout replaces the list only on the first load.
                if (!isPull) {
                    box.showExceptionLayout();
                }
                listView.onRefreshComplete();
                break;
        }
    }

    @Override
    public void onSuccess(Action action, Object data) {
        super.onSuccess(action, data);
        switch (action) {
            case FOURSGOODS_JSON:
                project = (MainTainProject) data;
                fillDateForView();
                break;
        }
    }

    /**
     * Resetting pageNum to 1 makes fillDateForView replace the rows rather than append to them.
     */
    final void firstLoad() {
        isPull = true;
        pageNum = 1;
        if (!isFromHtml) {
            AppApi.fourSGoods(mContext, styleCar.getBrandId(), Integer.parseInt(styleCar.getStyleId()),
                    styleCar.getSelectLevel(), Integer.parseInt(styleCar.getGoodsType()),
                    Integer.parseInt(styleCar.getTypeId()), styleCar.getSecondKill(), cityId, pageSize, pageNum,
                    styleCar.goodsFlag + "", this);
        }
    }

    /**
     * Requests whatever pageNum the previous fillDateForView advanced it to, so no increment is
     * needed here.
     */
    public void pullUpLoad() {
        isPull = true;
        if (!isFromHtml) {
            AppApi.fourSGoods(mContext, styleCar.getBrandId(), Integer.parseInt(styleCar.getStyleId()),
                    styleCar.getSelectLevel(), Integer.parseInt(styleCar.getGoodsType()),
                    Integer.parseInt(styleCar.getTypeId()), styleCar.getSecondKill(), cityId, pageSize, pageNum,
                    styleCar.goodsFlag + "", this);
        }
    }

    private void fillDateForView() {
        tv_project_title.setText(project.getResult().getList().getStyleName() + "  " + project.getResult().getList().getModelLevel());
        tv_project_num.setText(String.format(getResources().getString(R.string.maintain_project_name),
                project.getResult().getList().getTotalNum() + "个" + project.getResult().getList().getTilte()));
        // On the first response, the adapter is built directly on the response list, and goodsList
        // gets its own copy of the rows for later appends.
        if (adapter == null) {
            adapter = new SelectProjectAdapter(mContext, project.getResult().getList().getGoodsList(), project);
            listView.setAdapter(adapter);
            goodsList.clear();
            goodsList.addAll(project.getResult().getList().getGoodsList());

        } else {
            listView.onRefreshComplete();
            // Page 1 replaces every row (pull-down refresh); any other page is appended to
            // goodsList, which then becomes the adapter's data.
            if (pageNum == 1) {
                adapter.setProjects(project.getResult().getList().getGoodsList());
                adapter.notifyDataSetChanged();
                goodsList.clear();
                goodsList.addAll(project.getResult().getList().getGoodsList());
            } else {
                goodsList.addAll(project.getResult().getList().getGoodsList());
                adapter.setProjects(goodsList);
                adapter.notifyDataSetChanged();
            }
        }
        // With totalPageNum 3, loading page 1 moves pageNum to 2 and posts the both-mode task
        // after 100 ms. After page 3 loads, 3 is not less than 3, so pageNum stays and the
        // pull-from-start task is posted instead.
        if (pageNum < project.getResult().getList().getTotalPageNum()) {
            pageNum++;
            new Handler().postDelayed(new SelectMaintainProgectBothModeTask(this), 100);
        } else {
            new Handler().postDelayed(new SelectMaintainProgectPullFromStartTask(this), 100);
        }

        // Only the first load hid the list behind the loading layout, so only it needs hideAll.
        if (!isPull) {
            box.hideAll();
        }
    }

    /**
     * Reads typeId from project, so it needs a response to have been stored first. For type 2 or 3
     * with typeId 1, 5, 6, 7, 8, 9 or 10, it overwrites the name and description in place and
     * returns the same bean. Any other type or typeId leaves the bean unchanged.
     */
    public MainTainProject.ProjectInfo.MainTainList.ProjectList setDescription(MainTainProject.ProjectInfo.MainTainList.ProjectList bean) {

        if (bean.getType() == 2) {
            switch (project.getResult().getList().getTypeId()) {
                case 1:
                    bean.setName("精品型小保养（含工时）");
                    bean.setDescription("精品机油更换;原厂机滤更换;工时费");
                    break;
                case 5:
                    bean.setName("汽油滤清器更换（含工时）");
                    bean.setDescription("原厂汽油滤清器更换;工时费");
                    break;
                case 6:
                    bean.setName("空调滤芯更换（含工时）");
                    bean.setDescription("原厂空调滤芯更换;工时费");
                    break;
                case 7:
                    bean.setName("空气滤清器更换（含工时）");
                    bean.setDescription("原厂空气滤清器更换;工时费");
                    break;
                case 8:
                    bean.setName("节气门清洗（含工时）");
                    bean.setDescription("4S 店标准节气门清洗;工时费");
                    break;
                case 9:
                    bean.setName("空调风道清洗（含工时）");
                    bean.setDescription("4S 店标准空调风道清洗;工时费");
                    break;
                case 10:
                    bean.setName("喷油嘴清洗（含工时）");
                    bean.setDescription("4S 店标准喷油嘴清洗;工时费");
                    break;
            }
        } else if (bean.getType() == 3) {
            switch (project.getResult().getList().getTypeId()) {
                case 1:
                    bean.setName("豪华型小保养（含工时）");
                    bean.setDescription("顶级机油更换;原厂机滤更换;工时费");
                    break;
                case 5:
                    bean.setName("汽油滤清器更换（含工时）");
                    bean.setDescription("原厂汽油滤清器更换;工时费");
                    break;
                case 6:
                    bean.setName("空调滤芯更换（含工时）");
                    bean.setDescription("原厂空调滤芯更换;工时费");
                    break;
                case 7:
                    bean.setName("空气滤清器更换（含工时）");
                    bean.setDescription("原厂空气滤清器更换;工时费");
                    break;
                case 8:
                    bean.setName("节气门清洗（含工时）");
                    bean.setDescription("4S 店标准节气门清洗;工时费");
                    break;
                case 9:
                    bean.setName("空调风道清洗（含工时）");
                    bean.setDescription("4S 店标准空调风道清洗;工时费");
                    break;
                case 10:
                    bean.setName("喷油嘴清洗（含工时）");
                    bean.setDescription("4S 店标准喷油嘴清洗;工时费");
                    break;
            }
        }
        return bean;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends an analytics event on every resume, not only on the first display.
        MobclickAgent.onEvent(mContext, "keep_goods_show");
    }

    @Override
    public void setListeners() {
        ib_back.setOnClickListener(this);
        // Title clicks reach onClick, whose switch only acts on the back button id, so they fall
        // through with no effect.
        tv_Title.setOnClickListener(this);
        box.setClickListener(new SelectMaintainProgectSearchClickListener(this));
        listView.setOnItemClickListener(new SelectMaintainProgectItemClickListener(this));
        // OnRefreshListener2 routes the two pull directions to separate handlers: down reloads
        // from page 1, up fetches the next page.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                firstLoad();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                pullUpLoad();

            }
        });
    }
}
