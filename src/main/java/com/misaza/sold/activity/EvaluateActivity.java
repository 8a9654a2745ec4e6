/*
 * Shows a list of evaluations built from placeholder data. onCreate must run getViews, getData,
 * setViews and setListeners in that order. setViews hands the list filled by getData to an adapter
 * on the ListView found by getViews, and the back button must be found before its listener is set.
 */
package com.misaza.sold.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.adapter.EvaluateAdapter;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.EvaluateBean;

import java.util.ArrayList;

/**
 * Description:评价列表
 */
public class EvaluateActivity extends BaseActivity implements View.OnClickListener{

	private TextView tv_title;
	private ImageButton ib_back;
	
	private ListView evaluate_lv;
	private EvaluateAdapter evaluateAdapter;
	private ArrayList<EvaluateBean> mList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluate);
		getViews();
		getData();
		setViews();
		setListeners();
	}

	/**
	 * Builds a new list of nine identical sample beans each time it runs; nothing is loaded from
	 * outside.
	 */
	private void getData() {
		mList = new ArrayList<EvaluateBean>();
		for (int i = 0; i < 9; i++) {
			EvaluateBean bean = new EvaluateBean();
			bean.setContent("爱上大声大声大声道");
			bean.setDate("2010-5-5");
			bean.setPhone("123****1234");
			bean.setIconFlag(2);
			bean.setName("张三");
			mList.add(bean);
		}
	}

	@Override
	public void getViews() {
		ib_back = (ImageButton) findViewById(R.id.ib_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		
		evaluate_lv = (ListView) findViewById(R.id.evaluate_lv);
		
	
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled; any other id goes to default and does nothing.
		switch (v.getId()) {
		case R.id.ib_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void setListeners() {
		ib_back.setOnClickListener(this);
	}

	@Override
	public void setViews() {
		tv_title.setText("评价列表");
	
		evaluateAdapter = new EvaluateAdapter(EvaluateActivity.this, mList);
		evaluate_lv.setAdapter(evaluateAdapter);
	}
}
