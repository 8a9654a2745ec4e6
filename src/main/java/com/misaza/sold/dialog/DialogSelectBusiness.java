/*
 * Dialog that lists business entries through a SubmitOrderAdapter, built from the list passed to
 * the constructor. Item taps are handled by a BusinessItemClickListener that receives this dialog.
 */
package com.misaza.sold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.misaza.sold.R;
import com.misaza.sold.adapter.SubmitOrderAdapter;
import com.misaza.sold.bean.BusinessInfo;
import com.misaza.sold.views.ListViewForScrollView;

import java.util.List;

public class DialogSelectBusiness extends Dialog {

	private ListViewForScrollView listView;
	SubmitOrderAdapter adapter;
	int selectedPosition = 0;
	private Context context;
	int pendingIndex;
	List<BusinessInfo> businessList;
	public DialogSelectBusiness(Context context, int theme, List<BusinessInfo> list, int selectedPosition) {
		super(context, theme);
		this.context = context;
		this.businessList = list;
		this.selectedPosition = selectedPosition;
	}




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_select_business);
		
		listView = (ListViewForScrollView) this.findViewById(R.id.business_list);
		
		// The adapter is given the list view along with the context and the business list stored
		// by the constructor.
		adapter = new SubmitOrderAdapter(context, businessList, listView);
		listView.setAdapter(adapter);


		// Selection handling is delegated to BusinessItemClickListener, which gets this dialog
		// instance.
		listView.setOnItemClickListener(new BusinessItemClickListener(this));
	}

}
