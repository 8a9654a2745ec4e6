/*
 * Shows the detail page for a glass-film product. onCreate works out a goods id from either a
 * CommonBean passed from HTML or a plain goodsId extra, shows the loading box, and calls
 * AppApi.glassFilmDetail with this activity as the callback. onSuccess passes a CDSMessage to
 * fillDateMessage, which binds the banner, prices, guarantee grid, store list and the
 * template-driven sections, and shows or hides each section depending on whether its data is
 * present. The boxLoading flag is shared by fillDateMessage, onSuccess and onError, so failures
 * replace the loading state only until the first successful bind. onClick reads the bound
 * glassFilmDetailBean for sharing, expanding the store list and opening the order screen.
 */
package com.misaza.sold.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.adapter.ConstructionProcessAdapter;
import com.misaza.sold.adapter.GlassFilmStoreAdapter;
import com.misaza.sold.adapter.SafeguardKindAdapter;
import com.misaza.sold.app.App;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.ChildShareBean;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.bean.GlassFilmDetailBean;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ShareUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.DynamicBox;
import com.misaza.sold.views.GridViewForScrollView;
import com.misaza.sold.views.ListViewForScrollView;
import com.misaza.sold.views.banner.BaseSliderView;
import com.misaza.sold.views.banner.DefaultSliderView;
import com.misaza.sold.views.banner.SliderLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Implements OnClickListener so one onClick handles every button, and overrides the BaseActivity
 * onSuccess and onError callbacks that AppApi reports to.
 */
public class GlassFilmDetailActivity extends BaseActivity implements View.OnClickListener{
    private SliderLayout mDemoSlider;
    private ImageView my_img;
    private ImageView back_iv;
    private ImageView share_iv;
    /**
     * The plain price views are in the content body, and the ...1 variants are bound to the *_top
     * views; fillDateMessage always gives both the same text and visibility.
     */
    private TextView  tv_content_title,tv_content_price,tv_content_market_price,tv_content_price1,tv_content_market_price1;
    private GridViewForScrollView glassfilm_gv;
    private ListViewForScrollView glassfilm_lv;
    private LinearLayout view_storelist;
    private View view_noticeforuse;
    private LinearLayout view_construction_time,view_construction_process;
    private LinearLayout ll_construction_time_process;
    private ListViewForScrollView construction_process_lv;
    private View construction_time_view;

    /**
     * Tap target that switches the store list between one entry and every entry; fillDateMessage
     * shows it only when there is more than one business.
     */
    private RelativeLayout ll_unfold;
    private TextView tv_totle_store;
    private TextView tv_notice_content;
    private TextView construction_time_tv;
    private TextView tv_go_pay;
    private TextView reserve_information_tv; /**预约信息*/
    private ConstructionProcessAdapter constructionProcessAdapter;
    /**玻璃膜 门店*/
    private GlassFilmStoreAdapter glassFilmStoreAdapter;
    /**玻璃膜 服务*/
    private SafeguardKindAdapter safeguardKindAdapter;

    /**
     * Set from each successful response in fillDateMessage; onClick reads it for share content,
     * the store count and the goods id.
     */
    private GlassFilmDetailBean glassFilmDetailBean;
    private ImageView iv_unflod;
    private LinearLayout parent_ll;
    private ImageView back_iv1;//toolbar  返回按钮
    private LinearLayout back_ll; // 返回按钮布局
    /**
     * Sent with the detail request; read from the SPUtils key myCityId, and an empty string when
     * that key is absent.
     */
    String cityId;
    /**
     * Stays null when the page is opened from HTML without a usable bean; in that case onCreate
     * makes no request and shows the exception layout.
     */
    String goodsId;
    private LinearLayout view_reserve_information; /** 预约信息*/

    /**
     * Read from the isformhtml extra; decides whether goodsId comes from the serialized CommonBean
     * or from the goodsId string extra.
     */
    private boolean isFormHtml = false;
    private CommonBean commonBean;

    /**
     * Both coordinates are -1 when the app-wide location is not used; see onCreate.
     */
    double longitude;//经度
    double latitude;//维度
    /**
     * False means the list shows one store; each ll_unfold click flips it.
     */
    private boolean unfoldFlag = false; //是否展开
    /**
     * True until the first successful bind. While it is true, failures switch the box to the
     * exception layout; after that, they leave the bound content in place.
     */
    private boolean boxLoading = true;


    /**轮播图片*/
    private void circleimage(){

        // Builds one slide per relative picture path, loading each from picServer joined directly
        // to the path, so server "s/" and path "a.jpg" load "s/a.jpg"; fillDateMessage calls this
        // only after checking that both are non-empty.
        for (int position = 0; position < glassFilmDetailBean.getFilmDetail().getPicUrls().size(); position ++) {

            final DefaultSliderView textSliderView = new DefaultSliderView(this,false);
            textSliderView
                    .image(glassFilmDetailBean.getFilmDetail().getPicServer()+glassFilmDetailBean.getFilmDetail().getPicUrls().get(position))
                    .setScaleType(BaseSliderView.ScaleType.Fit);
            // Each slide carries its index as a string under the key extra, for example "0" for
            // the first picture.
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("extra", position + "");

            // The same Accordion transformer is set on every pass, and slides are appended to
            // whatever the slider already holds.
            mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
            mDemoSlider.addSlider(textSliderView);
        }
    }


    /**
     * Casts the message result to GlassFilmDetailBean; onSuccess has already checked the
     * CDSMessage type, but a result of another type would throw ClassCastException here.
     */
    private void fillDateMessage(Object object) {
        glassFilmDetailBean = (GlassFilmDetailBean) ((CDSMessage) object).getResult();

        if (glassFilmDetailBean!=null){
            if (glassFilmDetailBean.getFilmDetail()!=null){
                // The first bean with a non-null filmDetail clears the loading box and back_ll
                // once; later calls skip this.
                if (boxLoading){
                    hideAll();
                    boxLoading = false;
                }
                // The share button appears only when share contents exist, which is what the share
                // case in onClick reads.
                if (glassFilmDetailBean.getFilmDetail().getShareContents()!=null){
                    share_iv.setVisibility(View.VISIBLE);
                }else {
                    share_iv.setVisibility(View.GONE);
                }
                // The banner needs both a non-empty server prefix and at least one picture path;
                // otherwise the single my_img is shown instead.
                if (glassFilmDetailBean.getFilmDetail().getPicServer()!=null&&glassFilmDetailBean.getFilmDetail().getPicServer().length()>0&&
                        glassFilmDetailBean.getFilmDetail().getPicUrls()!=null&&glassFilmDetailBean.getFilmDetail().getPicUrls().size()>0){
                    mDemoSlider.setVisibility(View.VISIBLE);
                    my_img.setVisibility(View.GONE);
                    circleimage();
                }else {
                    mDemoSlider.setVisibility(View.GONE);
                    my_img.setVisibility(View.VISIBLE);
                }
                if (glassFilmDetailBean.getFilmDetail().getPromises()!=null&&glassFilmDetailBean.getFilmDetail().getPromises().size()>0){
                    glassfilm_gv.setVisibility(View.VISIBLE);
                    ArrayList promisesArrayList = new ArrayList<>();
                    // At most three promises are shown: with five, indexes 0 to 2 are copied into
                    // a new list; with three or fewer, the original list is passed as is.
                    if (glassFilmDetailBean.getFilmDetail().getPromises().size() > 3) {
                        for (int index = 0; index < 3; index++) {
                            promisesArrayList.add(glassFilmDetailBean.getFilmDetail().getPromises().get(index)) ;
                            safeguardKindAdapter = new SafeguardKindAdapter(this, promisesArrayList);
                        }
                    } else {
                        safeguardKindAdapter = new SafeguardKindAdapter(this, glassFilmDetailBean.getFilmDetail().getPromises());
                    }
                    glassfilm_gv.setAdapter(safeguardKindAdapter);
                }else {
                    glassfilm_gv.setVisibility(View.GONE);
                }
                if (glassFilmDetailBean.getFilmDetail().getBusinesses()!=null&&glassFilmDetailBean.getFilmDetail().getBusinesses().size()>0){
                    view_storelist.setVisibility(View.VISIBLE);
                    // The store adapter always starts collapsed with one visible store.
                    glassFilmStoreAdapter = new GlassFilmStoreAdapter(this,glassFilmDetailBean.getFilmDetail().getBusinesses());
                    glassFilmStoreAdapter.setDisplayCount(1);
                    glassfilm_lv.setAdapter(glassFilmStoreAdapter);
                    // With four stores the toggle reads 展开全部4家商铺; a single store gets no toggle.
                    if (glassFilmDetailBean.getFilmDetail().getBusinesses().size()>1){
                        ll_unfold.setVisibility(View.VISIBLE);
                        tv_totle_store.setText("展开全部" + glassFilmDetailBean.getFilmDetail().getBusinesses().size() + "家商铺");
                    }else {
                        ll_unfold.setVisibility(View.GONE);
                    }
                }else {
                    view_storelist.setVisibility(View.GONE);
                }
                // A null or empty name hides the title and clears any earlier text.
                if (!TextUtils.isEmpty(glassFilmDetailBean.getFilmDetail().getFilmGoods().getGoodsName())){
                    tv_content_title.setVisibility(View.VISIBLE);
                    tv_content_title.setText(glassFilmDetailBean.getFilmDetail().getFilmGoods().getGoodsName());
                }else {
                    tv_content_title.setVisibility(View.GONE);
                    tv_content_title.setText("");
                }
                // The price string goes through Float.valueOf before Utils.formatFloat, so a
                // non-numeric value throws NumberFormatException; the same "￥" text goes to both
                // the body and top views.
                if (!TextUtils.isEmpty(glassFilmDetailBean.getFilmDetail().getFilmGoods().getPublishPrice())){
                    tv_content_price.setVisibility(View.VISIBLE);
                    tv_content_price1.setVisibility(View.VISIBLE);
                    tv_content_price.setText("￥" + Utils.formatFloat(Float.valueOf(glassFilmDetailBean.getFilmDetail().getFilmGoods().getPublishPrice())));
                    tv_content_price1.setText("￥"+Utils.formatFloat(Float.valueOf(glassFilmDetailBean.getFilmDetail().getFilmGoods().getPublishPrice())));
                }else {
                    tv_content_price.setVisibility(View.GONE);
                    tv_content_price1.setVisibility(View.GONE);
                    tv_content_price.setText("");
                    tv_content_price1.setText("");
                }
                // The market price gets the same parsing, a 市场价： prefix and no currency sign.
                // setFlags replaces each view's paint flags with only the strike-through flag.
                if (!TextUtils.isEmpty(glassFilmDetailBean.getFilmDetail().getFilmGoods().getMarketPrice())){
                    tv_content_market_price.setVisibility(View.VISIBLE);
                    tv_content_market_price1.setVisibility(View.VISIBLE);
                    tv_content_market_price.setText("市场价：" + Utils.formatFloat(Float.valueOf(glassFilmDetailBean.getFilmDetail().getFilmGoods().getMarketPrice())));
                    tv_content_market_price1.setText("市场价：" + Utils.formatFloat(Float.valueOf(glassFilmDetailBean.getFilmDetail().getFilmGoods().getMarketPrice())));
                    tv_content_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_content_market_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }else {
                    tv_content_market_price.setVisibility(View.GONE);
                    tv_content_market_price1.setVisibility(View.GONE);
                    tv_content_market_price.setText("");
                    tv_content_market_price1.setText("");
                }
                //预约信息
                if (glassFilmDetailBean.getFilmDetail().getTemplateContent()!=null){
                    if (glassFilmDetailBean.getFilmDetail().getTemplateContent().containsKey("预约信息")){
                        if (glassFilmDetailBean.getFilmDetail().getTemplateContent().get("预约信息")!=null){
                            if (glassFilmDetailBean.getFilmDetail().getTemplateContent().get("预约信息").containsKey("预约信息")){
                                if (glassFilmDetailBean.getFilmDetail().getTemplateContent().get("预约信息").get("预约信息")!=null&&glassFilmDetailBean.getFilmDetail().getTemplateContent().get("预约信息").get("预约信息").size()>0){
                                    if (glassFilmDetailBean.getFilmDetail().getTemplateContent().get("预约信息").get("预约信息").get(0)!=null){
                                        if (glassFilmDetailBean.getFilmDetail().getTemplateContent().get("预约信息").get("预约信息").get(0).getContent()!=null&&glassFilmDetailBean.getFilmDetail().getTemplateContent().get("预约信息").get("预约信息").get(0).getContent().length()>0){
                                            view_reserve_information.setVisibility(View.VISIBLE);
                                            reserve_information_tv.setText(glassFilmDetailBean.getFilmDetail().getTemplateContent().get("预约信息").get("预约信息").get(0).getContent());
                                        }else {
                                            view_reserve_information.setVisibility(View.GONE);
                                        }

                                    }else {
                                        view_reserve_information.setVisibility(View.GONE);
                                    }
                                }
                            }else {
                                view_reserve_information.setVisibility(View.GONE);
                            }
                        }else {
                            view_reserve_information.setVisibility(View.GONE);
                        }
                    }else {
                        view_reserve_information.setVisibility(View.GONE);
                    }
                }else {
                    view_reserve_information.setVisibility(View.GONE);
                }
                //施工时间
                if (glassFilmDetailBean.getFilmDetail().getTemplateContent()!=null){
                    if (glassFilmDetailBean.getFilmDetail().getTemplateContent().containsKey("施工时间")){
                        if (glassFilmDetailBean.getFilmDetail().getTemplateContent().get("施工时间")!=null){
                            if (glassFilmDetailBean.getFilmDetail().getTemplateContent().get("施工时间").containsKey("施工时间")){
                                if (glassFilmDetailBean.getFilmDetail().getTemplateContent().get("施工时间").get("施工时间")!=null&&glassFilmDetailBean.getFilmDetail().getTemplateContent().get("施工时间").get("施工时间").size()>0){
                                    if (glassFilmDetailBean.getFilmDetail().getTemplateContent().get("施工时间").get("施工时间").get(0)!=null){
                                        if (glassFilmDetailBean.getFilmDetail().getTemplateContent().get("施工时间").get("施工时间").get(0).getContent()!=null&&glassFilmDetailBean.getFilmDetail().getTemplateContent().get("施工时间").get("施工时间").get(0).getContent().length()>0){
                                            view_construction_time.setVisibility(View.VISIBLE);
                                            construction_time_tv.setText(glassFilmDetailBean.getFilmDetail().getTemplateContent().get("施工时间").get("施工时间").get(0).getContent());
                                        }else {
                                            view_construction_time.setVisibility(View.GONE);
                                        }

                                    }else {
                                        view_construction_time.setVisibility(View.GONE);
                                    }
                                }
                            }else {
                                view_construction_time.setVisibility(View.GONE);
                            }
                        }else {
                            view_construction_time.setVisibility(View.GONE);
                        }
                    }else {
                        view_construction_time.setVisibility(View.GONE);
                    }
                }else {
                    view_construction_time.setVisibility(View.GONE);
                }
                //购买须知

                if (glassFilmDetailBean.getFilmDetail().getTemplateContent()!=null){
                    if (glassFilmDetailBean.getFilmDetail().getTemplateContent().containsKey("购买须知")){
                        if (glassFilmDetailBean.getFilmDetail().getTemplateContent().get("购买须知")!=null){
                            if (glassFilmDetailBean.getFilmDetail().getTemplateContent().get("购买须知").containsKey("使用须知")){
                                if (glassFilmDetailBean.getFilmDetail().getTemplateContent().get("购买须知").get("使用须知")!=null&&glassFilmDetailBean.getFilmDetail().getTemplateContent().get("购买须知").get("使用须知").size()>0){
                                    if (glassFilmDetailBean.getFilmDetail().getTemplateContent().get("购买须知").get("使用须知").get(0)!=null){
                                        if (glassFilmDetailBean.getFilmDetail().getTemplateContent().get("购买须知").get("使用须知").get(0).getContent()!=null&&glassFilmDetailBean.getFilmDetail().getTemplateContent().get("购买须知").get("使用须知").get(0).getContent().length()>0){
                                            view_noticeforuse.setVisibility(View.VISIBLE);
                                            String content  = glassFilmDetailBean.getFilmDetail().getTemplateContent().get("购买须知").get("使用须知").get(0).getContent();
                                            // Every </br> is removed outright, so "a</br>b"
                                            // becomes "ab"; the contains check only skips the
                                            // replaceAll call when there is nothing to remove.
                                            if (content.contains("</br>")){
                                                content = content.replaceAll("</br>","");
                                            }
                                            tv_notice_content.setText(content);
                                        }else {
                                            view_noticeforuse.setVisibility(View.GONE);
                                        }

                                    }else {
                                        view_noticeforuse.setVisibility(View.GONE);
                                    }
                                }
                            }else {
                                view_noticeforuse.setVisibility(View.GONE);
                            }
                        }else {
                            view_noticeforuse.setVisibility(View.GONE);
                        }
                    }else {
                        view_noticeforuse.setVisibility(View.GONE);
                    }
                }else {
                    view_noticeforuse.setVisibility(View.GONE);
                }
                //施工流程
                if (glassFilmDetailBean.getFilmDetail().getTemplateContent()!=null){
                    if (glassFilmDetailBean.getFilmDetail().getTemplateContent().containsKey("商品详情")){
                        if (glassFilmDetailBean.getFilmDetail().getTemplateContent().get("商品详情")!=null){
                            if (glassFilmDetailBean.getFilmDetail().getTemplateContent().get("商品详情").containsKey("施工流程")){
                                if (glassFilmDetailBean.getFilmDetail().getTemplateContent().get("商品详情").get("施工流程")!=null&&glassFilmDetailBean.getFilmDetail().getTemplateContent().get("商品详情").get("施工流程").size()>0){
                                    view_construction_process.setVisibility(View.VISIBLE);
                                    ArrayList constructionProcessList = glassFilmDetailBean.getFilmDetail().getTemplateContent().get("商品详情").get("施工流程");
                                    constructionProcessAdapter = new ConstructionProcessAdapter(this,constructionProcessList);
                                    construction_process_lv.setAdapter(constructionProcessAdapter);
                                }
                            }else {
                                view_construction_process.setVisibility(View.GONE);
                            }
                        }else {
                            view_construction_process.setVisibility(View.GONE);
                        }
                    }else {
                        view_construction_process.setVisibility(View.GONE);
                    }
                }else {
                    view_construction_process.setVisibility(View.GONE);
                }
                // These checks read back the visibility set above, so they must run after both the
                // time and process blocks. The container shows if either section is visible, and
                // construction_time_view shows only when both are; time visible with process gone
                // gives a visible container and a hidden construction_time_view.
                if (view_construction_time.getVisibility()==View.VISIBLE||view_construction_process.getVisibility()==View.VISIBLE){
                    ll_construction_time_process.setVisibility(View.VISIBLE);
                }else {
                    ll_construction_time_process.setVisibility(View.GONE);
                }
                if (view_construction_time.getVisibility()==View.VISIBLE&&view_construction_process.getVisibility()==View.VISIBLE){
                    construction_time_view.setVisibility(View.VISIBLE);
                }else {
                    construction_time_view.setVisibility(View.GONE);
                }

            }else {
                // A null filmDetail, like a null bean below, shows the exception layout only while
                // nothing has been bound yet.
                if (boxLoading){
                    showExceptionLayout();
                }
            }
        }else {
            if (boxLoading){
                showExceptionLayout();
            }
        }
    }

    private void hideAll() {
        // back_ll is made visible by every box state below and hidden here once content replaces
        // the box.
        back_ll.setVisibility(View.GONE);
        box.hideAll();
    }

    private  void  initView() {
        // Binds every view by id; this must run before the DynamicBox is built on parent_ll and
        // before setListener attaches to these views.
        back_ll = (LinearLayout) findViewById(R.id.back_ll);
        back_iv1 = (ImageView) findViewById(R.id.back_iv1);
        parent_ll = (LinearLayout) findViewById(R.id.parent_ll);

        mDemoSlider = (SliderLayout) findViewById(R.id.slider_banner_three);
        my_img = (ImageView) findViewById(R.id.my_img);
        back_iv = (ImageView) findViewById(R.id.back_iv);
        share_iv = (ImageView) findViewById(R.id.share_iv);

        tv_content_title = (TextView) findViewById(R.id.tv_content_title);
        tv_content_price = (TextView) findViewById(R.id.tv_content_price);
        tv_content_market_price = (TextView) findViewById(R.id.tv_content_market_price);
        glassfilm_gv = (GridViewForScrollView) findViewById(R.id.glassfilm_gv);

        view_storelist = (LinearLayout) findViewById(R.id.view_storelist);
        glassfilm_lv = (ListViewForScrollView) findViewById(R.id.glassfilm_lv);
        ll_unfold = (RelativeLayout) findViewById(R.id.ll_unfold);
        tv_totle_store = (TextView) findViewById(R.id.tv_totle_store);
        iv_unflod = (ImageView) findViewById(R.id.iv_unflod);

        //预约信息
        view_reserve_information = (LinearLayout) findViewById(R.id.view_reserve_information);
        reserve_information_tv  = (TextView) findViewById(R.id.reserve_information_tv);
        view_noticeforuse = findViewById(R.id.view_noticeforuse);
        tv_notice_content = (TextView) findViewById(R.id.tv_notice_content);
        ll_construction_time_process = (LinearLayout) findViewById(R.id.ll_construction_time_process);
        view_construction_time = (LinearLayout) findViewById(R.id.view_construction_time);
        construction_time_tv = (TextView) findViewById(R.id.construction_time_tv); // 施工时间
        construction_time_view = findViewById(R.id.construction_time_view);

        view_construction_process = (LinearLayout) findViewById(R.id.construction_process_ll); //施工流程
        construction_process_lv = (ListViewForScrollView) findViewById(R.id.construction_process_lv);

        // The *_top views get the same price text as the body views in fillDateMessage.
        tv_content_price1 = (TextView) findViewById(R.id.tv_content_price_top); //价格
        tv_content_market_price1 = (TextView) findViewById(R.id.tv_content_market_price_top); //市场价
        tv_go_pay = (TextView) findViewById(R.id.tv_go_pay);  //支付
    }

    private void setListener(){
        back_iv1.setOnClickListener(this);
        back_iv.setOnClickListener(this);
        share_iv.setOnClickListener(this);
        ll_unfold.setOnClickListener(this);
        tv_go_pay.setOnClickListener(this);
        // box must already exist here, which is why onCreate creates it between initView and
        // setListener.
        box.setClickListener(new BoxRetryListener(this));
    }

    //异常无数据
    final void showExceptionLayout() {
        // Each box state makes back_ll visible, so the back button stays reachable while loading,
        // offline or in the exception state.
        back_ll.setVisibility(View.VISIBLE);
        box.showExceptionLayout();
    }
    //没网络
    private void showInternetOffLayout() {
        back_ll.setVisibility(View.VISIBLE);
        box.showInternetOffLayout();
    }
    final void showLoadingLayout() {
        back_ll.setVisibility(View.VISIBLE);
        box.showLoadingLayout();
    }
    @Override
    public void onClick(View v) {
       // back_iv and back_iv1 share the finish case.
       switch (v.getId()) {
           case R.id.back_iv:
           case R.id.back_iv1:
                finish();
               break;
           case R.id.share_iv: // 分享按钮
               // Content falls back to a single space when empty. Title and url stay unset when
               // empty, and a present title is prefixed with 汽车玻璃贴膜+ before the bean goes to
               // ShareUtils.setWx.
               ChildShareBean childShareBean = new ChildShareBean();
               if (!TextUtils.isEmpty(glassFilmDetailBean.getFilmDetail().getShareContents().getContent())){
                   childShareBean.setContent(glassFilmDetailBean.getFilmDetail().getShareContents().getContent());
               }else {
                   childShareBean.setContent(" ");
               }
               if (!TextUtils.isEmpty(glassFilmDetailBean.getFilmDetail().getShareContents().getTitle())){
                   childShareBean.setTitle("汽车玻璃贴膜+" + glassFilmDetailBean.getFilmDetail().getShareContents().getTitle());
               }
               if (!TextUtils.isEmpty(glassFilmDetailBean.getFilmDetail().getShareContents().getUrl())){
                   childShareBean.setUrl(glassFilmDetailBean.getFilmDetail().getShareContents().getUrl());
               }
                ShareUtils.setWx(this,childShareBean);
               break;
           case R.id.ll_unfold: // 展开关闭
               // Collapsing sets the display count back to 1, and expanding sets it to the
               // business count; with 6 stores the label changes from 展开全部6家商铺 to 收起全部6家商铺.
               // notifyDataSetChanged redraws the list with the new count, and each direction logs
               // its own MobclickAgent event.
               glassFilmStoreAdapter.setDisplayCount(1);
               if (unfoldFlag){ //关闭
                   MobclickAgent.onEvent(mContext, "tmlist_businessCloes_click");
                   unfoldFlag = false;
                   iv_unflod.setBackgroundResource(R.drawable.slide_in_of);
                   glassFilmStoreAdapter.setDisplayCount(1);
                   glassFilmStoreAdapter.notifyDataSetChanged();
                   tv_totle_store.setText("展开全部" + glassFilmDetailBean.getFilmDetail().getBusinesses().size() + "家商铺");
               }else {//展开
                   MobclickAgent.onEvent(mContext, "tmlist_businessOpen_click");
                   unfoldFlag = true;
                   iv_unflod.setBackgroundResource(R.drawable.fold_up_of);
                   glassFilmStoreAdapter.setDisplayCount(glassFilmDetailBean.getFilmDetail().getBusinesses().size());
                   glassFilmStoreAdapter.notifyDataSetChanged();
                   tv_totle_store.setText("收起全部" + glassFilmDetailBean.getFilmDetail().getBusinesses().size() + "家商铺");
               }
               break;
           case R.id.tv_go_pay: // 去支付
               // Only a non-empty goodsId opens SubmitOrder. It is parsed with Integer.valueOf, so
               // a non-numeric id throws NumberFormatException, and isLocalBool is always true
               // from this screen.
               if (!TextUtils.isEmpty(glassFilmDetailBean.getFilmDetail().getFilmGoods().getGoodsId())){
                 MobclickAgent.onEvent(mContext, "tmlist_floatBuyButton_click");
                 Bundle bundle = new Bundle();
                 bundle.putBoolean("isLocalBool", true);
              bundle.putInt("goodsId", Integer.valueOf(glassFilmDetailBean.getFilmDetail().getFilmGoods().getGoodsId()));
                 openActivity(SubmitOrder.class, bundle);
               }
               break;
       }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: layout, then views, then the DynamicBox over parent_ll, then the
        // listeners that need box.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glass_film_detail);
        initView();
        box = new DynamicBox(this, parent_ll);
        setListener();
        // From HTML, goodsId is taken only when the bean is present, its appbiztype equals 6 and
        // its goods id is non-empty; otherwise goodsId stays null.
        isFormHtml = getIntent().getBooleanExtra("isformhtml",false);
        if (isFormHtml){
            commonBean = (CommonBean)getIntent().getSerializableExtra("bean");
            if (commonBean!=null&&commonBean.getAppbiztype()==6&&!TextUtils.isEmpty(commonBean.getGoodsId())){
                goodsId = commonBean.getGoodsId() + "";
            }
        }else {
            goodsId = getIntent().getStringExtra("goodsId");
        }
        cityId = SPUtils.getString("myCityId", "");
        // App coordinates are sent only when App.startupCountC equals 61 or 161. Any other value
        // sends -1 for both, which the request receives as the string "-1.0".
        if (App.startupCountC == 61||App.startupCountC == 161) {
            longitude = App.longitude;
            latitude = App.latitude;
        }else {
            longitude = -1;
            latitude = -1;
        }
        // A null goodsId skips the request and goes straight to the exception layout; an empty
        // extra string is still sent.
        if (goodsId!=null){
            showLoadingLayout();
            AppApi.glassFilmDetail(this,goodsId, cityId, longitude+"", latitude+"", this);
        }else {
            showExceptionLayout();
        }
    }

    @Override
    public void onError(AppApi.Action actionType, Object obj) {
        // The error strings "3003" and "3001" each show a toast and set a box state, "3003" the
        // internet-off layout and "3001" the exception layout; this check is not guarded by
        // boxLoading.
        if(obj instanceof String){
            if ("3003".equals(obj)) {
                ToastUtil.showToast(mContext, getResources().getString(R.string.unintelligible));
                showInternetOffLayout();
            }else if ("3001".equals(obj)){
                ToastUtil.showToast(mContext, getResources().getString(R.string.no_net));
                showExceptionLayout();
            }
        }
        // For the detail action, the exception layout is shown only while boxLoading is still
        // true.
        switch (actionType) {
            case GLASSFILMDETAIL_JSON:
                if (boxLoading) {
                    showExceptionLayout();
                }
                break;
        }
    }

    @Override
    public void onSuccess(AppApi.Action actionType, Object obj) {
        switch (actionType) {
            case GLASSFILMDETAIL_JSON:
                // A result that is not a CDSMessage (null included) shows the exception layout
                // only before the first bind; other action types are ignored.
                if (obj != null && obj instanceof CDSMessage) {
                    fillDateMessage(obj);
                } else {
                    if(boxLoading){
                        showExceptionLayout();
                    }
                }
                break;
        }
    }
}
