/*
 * Shows the current user's coupons in a pull-to-refresh list, requesting pages of 20 through
 * AppApi.myCoupon only once the view has been built and the fragment is visible. Results come back
 * through onSuccess or onError. A successful page is joined to earlier pages in fillDateMessage,
 * reordered, handed to the adapter, and its page counts decide whether pulling up can fetch more.
 * A DynamicBox covers the list until the first success and shows the loading, offline or error
 * states, while isPull tells the error handler whether a pull gesture or the box started the
 * request.
 */
package com.misaza.sold.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.Mode;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.sold.R;
import com.misaza.sold.activity.GlassListActivity;
import com.misaza.sold.activity.WebViewActivity;
import com.misaza.sold.adapter.MyRedPacketListAdapter;
import com.misaza.sold.base.BaseFragment;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.bean.MyCouponListBean;
import com.misaza.sold.bean.MyCouponListBean.CouponDetail;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.core.ApiRequestListener;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.utils.Tools;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.DynamicBox;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		OnRefreshListener2<ListView>,ApiRequestListener{

	private View view;
	private PullToRefreshListView lv_fragment;
	private CouponFragment couponFragment;
	private CDSMessage<MyCouponListBean> couponBean;
	private MyRedPacketListAdapter myHongBaoListAdapter;
	private CouponDetail itemBean;
	private List<MyCouponListBean> mList;
	private List<CouponDetail> couponListBean;
	private List<CouponDetail> couponTotalListBean;
	private List<CouponDetail> mList1,mList2;
	private Intent mIntent1;
	protected boolean isVisible;
	DynamicBox box;
	private boolean boxLoading = true;// 第一次加载时box为Loading状态
	private boolean mHasLoaded;
	private boolean isPrepared;
	private View no_coupon;
	private int index,currentPage=1;
	
	/**
	 * Caches the instance in the couponFragment field of the object it is called on, so repeated
	 * calls on the same receiver return one fragment whose arguments are replaced each time.
	 */
	public CouponFragment newInstance(Bundle bundle) {
		if (couponFragment==null) 
		{
			couponFragment=new CouponFragment();
		}
		couponFragment.setArguments(bundle);
		return couponFragment;
	}

	@Override
	public void pullUpload(int currentPage) {
	}

	@Override
	public void setListeners() {

	}

	@Override
	public void getViews() {
		lv_fragment = (PullToRefreshListView) view
				.findViewById(R.id.lv_fragment);
		no_coupon = view.findViewById(R.id.no_coupon);
	}

	@Override
	public void setViews() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			// Both lists are created once and reused for every response; fillDateMessage clears
			// and refills them rather than replacing them.
			mList1 = new ArrayList<CouponDetail>();
			mList2 = new ArrayList<CouponDetail>();
		}

	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd("CouponFragment");
	}

	@Override
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onPageStart("CouponFragment"); //统计页面，"CouponFragment"为页面名称，可自定义
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept across onCreateView calls; on a later call it is taken out of
		// its old parent before being returned again.
		if (view == null) {
			view = inflater
					.inflate(R.layout.fragment_layout_lv_dcb, null);
			getViews();
			setViews();
			setLiseners();
		} else {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeAllViewsInLayout();
			}
		}
		// A new DynamicBox wraps the list on every call, and isPrepared lets getDate proceed,
		// though getDate still waits until setUserVisibleHint has marked the fragment visible.
		box = new DynamicBox(getActivity(), ((PullToRefreshListView )lv_fragment));
		isPrepared = true;
		getDate();
		return view;
		
	}

	private void setLiseners() {
		lv_fragment.setOnItemClickListener(this);
		lv_fragment.setOnRefreshListener(this);
	}

	/***
	 * 刷新完成后的加载
	 * 
	 * @param obj
	 */
	private void fillDateMessage(Object obj) {
		// For a later page, a copy of the stored coupons gets the new page appended. For example,
		// 20 loaded coupons plus page 2 with 20 more gives 40, page 1 first.
		couponBean=(CDSMessage<MyCouponListBean>)obj;
		couponListBean = couponBean.getResult().getUserBonus();
		if (couponBean.getResult().getCurPageNum() > 1 && couponTotalListBean != null && couponListBean != null) {
			// 上拉加载: 新的一页接在已加载的后面
			List<CouponDetail> allPages = new ArrayList<CouponDetail>(couponTotalListBean);
			allPages.addAll(couponListBean);
			couponListBean = allPages;
		}
		// List.equals compares element by element, so a response identical to what is already
		// stored only stops the refresh spinner and redraws nothing.
		if (couponListBean != null && couponListBean.equals(couponTotalListBean)) {
			lv_fragment.onRefreshComplete();
		}else {
			// The merged list becomes the stored total before the display lists are rebuilt, so
			// the next page is appended to it.
			couponTotalListBean=couponListBean;
			if (mList1.size()>0) {
				mList1.clear();
			}
			if (mList2.size()>0) {
				mList2.clear();
			}
			// An empty result swaps the list for the no_coupon placeholder and skips the adapter
			// and paging steps.
			if (Tools.isEmptyList(couponListBean)) {
				no_coupon.setVisibility(View.VISIBLE);
				lv_fragment.setVisibility(View.GONE);
			}else {
				// Coupons with bonusType 2 and a status other than 2 go first, all others after,
				// each group in server order. Types [1,2,2] with statuses [0,0,2] come out as the
				// second, the first, then the third.
				for (int i = 0; i < couponListBean.size(); i++) {
					if (couponListBean.get(i).getBonusType() == 2
							&& couponListBean.get(i).getStatus() != 2) {
						mList1.add(couponListBean.get(i));

					} else {
						mList2.add(couponListBean.get(i));
					}
				}

				mList1.addAll(mList2);

				// The adapter is created on the first non-empty result; later results pass it the
				// same mList1 object again.
				if (myHongBaoListAdapter == null) {
					myHongBaoListAdapter = new MyRedPacketListAdapter(
							getActivity(), mList1);
					lv_fragment.setAdapter(myHongBaoListAdapter);
				} else {
					myHongBaoListAdapter.setCoupons(mList1);
					myHongBaoListAdapter.notifyDataSetChanged();
				}
				lv_fragment.onRefreshComplete();
				// The page number is taken from the response, so the next pull-up requests
				// currentPage + 1.
				currentPage=couponBean.getResult().getCurPageNum();
				// Pull-up stays enabled only while pages remain; page 3 of 3 goes to
				// loadDateOver_1, which leaves only pull-down refresh.
				if (currentPage < couponBean.getResult().getTotalPageNum()) {
					lv_fragment.setMode(Mode.BOTH);
				} else {
					loadDateOver_1();
				}
			}
		}
	}

	/**
	 * 加载完成以后的状态改变
	 */
	private void loadDateOver_1() {
		lv_fragment.onRefreshComplete();
		lv_fragment.setMode(Mode.PULL_FROM_START);
	}

	@Override
	public void firstload() {

	}

	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down always asks for page 1, and a page-1 response skips the merge, so it replaces
		// everything loaded before.
		isPull = true;
		AppApi.myCoupon(getActivity(), SPUtils.getUserId(),
				1, "20", this);
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		//上拉刷新
		isPull = true;
		AppApi.myCoupon(getActivity(), SPUtils.getUserId(),
				currentPage+1, "20", this);
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows are read at position - 1, treating the list's first position as a header. Tapping a
		// coupon with status 2 disables the whole list instead of opening a screen.
		if (couponListBean != null
				&& mList1.get(position - 1).getStatus() == 2) {
			lv_fragment.setEnabled(false);
		} else {
			// The target screen depends on bonusType, then on topType or isNewCarType. All other
			// paths open the home tab activity with index "0".
			switch (mList1.get(position - 1).getBonusType()) {
			case 1:// 商品优惠券
				switch (mList1.get(position - 1).getTopType()) {
				case 0:// 全部商品通用（含超卖置顶）
					mIntent1 = new Intent(getActivity(),
							HomeBottomTabFragmentActivity.class);
					mIntent1.putExtra("index", "0");
					activity.startActivity(mIntent1);
					break;
				case 1:// 司机邦
				case 2:// 免费保养 
					mIntent1 = new Intent(getActivity(),
							HomeBottomTabFragmentActivity.class);
					mIntent1.putExtra("index", "0");
					activity.startActivity(mIntent1);
					break;
				case 3:// 各城市404下架商品
					mIntent1 = new Intent(getActivity(),
							HomeBottomTabFragmentActivity.class);
					mIntent1.putExtra("index", "0");
					activity.startActivity(mIntent1);
					break;
				case 4:// 保养

				case 5:// 维修
					mIntent1 = new Intent(getActivity(),
							HomeBottomTabFragmentActivity.class);
					mIntent1.putExtra("index", "0");
					activity.startActivity(mIntent1);
					break;

				default:
					break;
				}
				break;
			case 2:// 购车优惠券
				mIntent1 = new Intent(getActivity(),
						HomeBottomTabFragmentActivity.class);
				mIntent1.putExtra("index", "0");
				activity.startActivity(mIntent1);
				break;
			case 3:// 找车优惠券
					if (mList1.get(position - 1).getIsNewCarType() == 1) {
						String urlOld = mList1.get(position - 1).getUrl();// 旧版属金融
						mIntent1 = new Intent(getActivity(),
								WebViewActivity.class);
						if (!urlOld.startsWith("http:") && !urlOld.startsWith("https:")) {
							return;
						} else {
							if (!urlOld.contains("?")) {
								return;
							} else {
								String url = urlOld.substring(0,
										urlOld.indexOf("?"));
								String loanUrl = Utils.AddUrlExtra(activity,
										url, true);
								mIntent1.putExtra("myUrl", loanUrl);
								String[] urls = parseUrl(urlOld);
								if (urls == null || urls.length < 4
										|| urls[3].split("=").length < 2
										|| urls[1].split("=").length < 2) {
									return;
								}
								String orderIdParam = urls[3];
								mIntent1.putExtra("orderId",
										orderIdParam.split("=")[1]);
								mIntent1.putExtra("title", "");
								String code = urls[1];
								mIntent1.putExtra("code",
										code.split("=")[1]);
								activity.startActivity(mIntent1);
							}
						}
					} else if (mList1.get(position - 1).getIsNewCarType() == 0) {// isNewCarType为0时url是带code的JSON
						// With isNewCarType 0 the url field holds JSON with a code. If parsing
						// fails, the error is logged and GlassListActivity still starts, without
						// the bean extra.
						mIntent1 = new Intent(getActivity(),
								GlassListActivity.class);
						String url = mList1.get(position - 1).getUrl();
						try {
							JSONObject jobj = new JSONObject(url);
							String code = jobj.getString("code");
							CommonBean bean = new CommonBean();
							bean.setCode(code);
							mIntent1.putExtra("bean", bean);
						} catch (JSONException e) {
							Log.i("优惠券", e.toString());
						}
						getActivity().startActivity(mIntent1);
					} else {
						mIntent1 = new Intent(getActivity(),
								HomeBottomTabFragmentActivity.class);
						mIntent1.putExtra("index", "0");
						activity.startActivity(mIntent1);
					}
				
				break;
			default:
				break;
			}

		}
	}

	/**
	 * 截取url参数
	 * 
	 * @param url
	 * @return
	 */
	private String[] parseUrl(String url) {
		String param;
		// Returns null when there is no "?" or the query has no "&", so a query with a single
		// parameter yields null rather than a one-element array.
		if (url.contains("?")) {
			param = url.substring(url.indexOf("?") + 1);
			if (param.contains("&")) {
				return param.split("&");
			}

		}
		return null;
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// The flag is set before onVisible calls getDate. If this runs before onCreateView,
		// isPrepared is still false and nothing loads until onCreateView calls getDate.
		if (isVisibleToUser) {
			isVisible = true;
			onVisible();
            }  else {  
                isVisible = false;  
                onInvisible();  
            }  
		 super.setUserVisibleHint(isVisibleToUser);
	}
	
	private void onVisible() { 
         getDate(); 
    }  
    
    private void onInvisible() {}
	@Override
	public void getDate() {
		if (isPrepared && isVisible) {
            //加载数据 
			if (!mHasLoaded) {
				// 第一次加载是用box显示加载中
				box.setClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						box.showLoadingLayout();
						isPull = false;
						AppApi.myCoupon(getActivity(),
								SPUtils.getUserId(), 1, "20", CouponFragment.this);

					}
				});
				box.showLoadingLayout();
				isPull = false;
				AppApi.myCoupon(getActivity(), SPUtils.getUserId(),
						1, "20", this);
			}
		}
	}
	@Override
	public void onSuccess(Action action, Object obj) {
		// 请求成功后消除box状态
		if (action == Action.MY_COUPON_JSON) {
			if (obj != null && obj instanceof CDSMessage) {
				// boxLoading is cleared at the first success, after which errors show toasts
				// instead of box layouts.
				if (boxLoading) {
					box.hideAll();
					boxLoading = false;
				}
				mHasLoaded = true;
				fillDateMessage(obj);
			}
		}
	}

	@Override
	public void onError(Action action, Object obj) {
		// The string "3003" gets the network_not_available toast. When isPull is false the box
		// shows its offline layout; when true only the refresh spinner stops.
		if (obj instanceof String && "3003".equals(obj)) {
			ToastUtil.showToast(activity, getResources().getString(
					R.string.network_not_available));
			if (!isPull) { // 如果下拉刷新,不需要box
				box.showInternetOffLayout();
			} else {
				lv_fragment.onRefreshComplete();
			}
		} else {
			// Before any success, other errors leave the box in its exception layout. Afterwards a
			// ResponseErrorMessage's own text is toasted, anything else gets server_problem, and
			// the spinner stops.
			if (boxLoading) {
				box.showExceptionLayout();
			} else { // 已加载完成的
				if (obj != null && obj instanceof ResponseErrorMessage) {
					ResponseErrorMessage error = (ResponseErrorMessage) obj;
					ToastUtil.showToast(mActivity, error.getMsg());
				} else { // 数据异常
					ToastUtil.showToast(mActivity, mActivity.getResources()
							.getString(R.string.server_problem));
				}
				lv_fragment.onRefreshComplete();
			}
		}
	}

}
