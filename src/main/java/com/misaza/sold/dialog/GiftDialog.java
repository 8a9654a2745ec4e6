/*
 * Gift popup that pages through the comer entries of the cached home data in a SliderViewPager.
 * Dots are shown only when there is more than one page. onCreate finds the views, fills the pager
 * and then attaches the close listener; the later steps rely on the views found first. The adapter
 * is given this dialog as its GiftDissListenr, so it can close the dialog through diss.
 */
package com.misaza.sold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.misaza.sold.R;
import com.misaza.sold.adapter.GiftDataAdapter;
import com.misaza.sold.bean.HomeDataBean;
import com.misaza.sold.listener.GiftDissListenr;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.views.sliderviewpager.DotView;
import com.misaza.sold.views.sliderviewpager.SliderViewPager;

import java.util.ArrayList;
import java.util.List;

public class GiftDialog extends Dialog implements GiftDissListenr{
	private ImageView closeButton;
	private Context context;
	private SliderViewPager viewPager;
	private DotView dotView;
	private GiftDataAdapter adapter;
	
	public GiftDialog(Context context,int theme) {
		super(context,theme);
		this.context=context;
	}
	
	private void bindListeners() {
		closeButton.setOnClickListener(new GiftCloseClickListener(this));
	}
	
	private void setupAdapter() {
		ArrayList<HomeDataBean.Comer> giftDataList=loadComers();
		adapter = new GiftDataAdapter(context, giftDataList);
		adapter.setListener(this);
		viewPager.setAdapter(adapter);
		// The dot count follows the number of entries, e.g. 3 comers give 3 dots, and an empty
		// list gives 0.
		viewPager.setDotNum(giftDataList.size());
		// One entry hides the dots and two or more show them. With no cached data the list is
		// empty and the dots stay hidden.
		if(giftDataList.size()>1){
			dotView.setVisibility(View.VISIBLE);
		}else{
			dotView.setVisibility(View.GONE);
		}
	}

	private void initViews() {
		closeButton = (ImageView) this.findViewById(R.id.gift_close_button);
		viewPager = (SliderViewPager) this.findViewById(R.id.viewpager);
		dotView = (DotView) this.findViewById(R.id.dot_view);
	}
	
	/**
	 * Reads the objects saved under home_data and takes the first one as a HomeDataBean. When
	 * nothing is saved, it returns an empty list so the pager still gets an adapter.
	 */
	private ArrayList<HomeDataBean.Comer> loadComers() {
		List<Object> list=SPUtils.readAllObjectPre("home_data");
		ArrayList<HomeDataBean.Comer> emptyComers=new ArrayList<HomeDataBean.Comer>();
		if(list!=null&&list.size()>0){
			HomeDataBean bean=(HomeDataBean) list.get(0);
			return bean.getComerList();
		}else{
			return emptyComers;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_gift);
		initViews();
		setupAdapter();
		bindListeners();
	}

	@Override
	public void diss() {
		// Dismisses only while the dialog is showing, so repeated calls do nothing.
		if(isShowing()){
			dismiss();
		}
	}
}
