/*
 * Hosts four bottom tabs, each backed by a fragment placed in R.id.content. Taps on the tab
 * layouts and the launch intent's tab index all go through setTabSelection. setTabSelection resets
 * every tab's icon and text, hides every existing fragment, then highlights the chosen tab and
 * shows or first adds its fragment in one transaction. The four fragment fields are the shared
 * state, and after recreation they are re-bound by tag. The back key must be pressed twice within
 * two seconds to exit.
 */
package com.misaza.sold.ui;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.misaza.sold.R;
import com.misaza.sold.ui.base.BaseActivity;
import com.misaza.sold.ui.fragment.BaoYangFragment;
import com.misaza.sold.ui.fragment.MineFragment;
import com.misaza.sold.ui.fragment.TieMoFragment;
import com.misaza.sold.ui.fragment.YouHuiFragment;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends BaseActivity implements OnClickListener{
	private View baoYangLayout;
	private View tieMoLayout;
	private View youHuiLayout;
	private View mineLayout;
	private ImageView baoYangImage;
	private ImageView tieMoImage;
	private ImageView youHuiImage;
	private ImageView mineImage;
	private TextView baoYangText;
	private TextView tieMoText;
	private TextView youHuiText;
	private TextView mineText;
	private FragmentManager fragmentManager;
	private BaoYangFragment baoYangFrag;
	private TieMoFragment tieMoFrag;
	private YouHuiFragment youHuiFrag;
	private MineFragment mineFrag;
	/**
	 * Intent extra key for the starting tab index, 0 to 3; if it is absent, tab 0 opens.
	 */
	private static final String TAB_TARGET = "tab_target";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initViews();
		fragmentManager = getFragmentManager();
		// After recreation the FragmentManager has already restored the fragments. Finding them by
		// the class-name tags used in add keeps these fields non-null, so setTabSelection shows
		// them instead of adding second copies.
		if (savedInstanceState != null) {
			baoYangFrag = (BaoYangFragment) fragmentManager.findFragmentByTag(BaoYangFragment.class.getName());
			tieMoFrag = (TieMoFragment) fragmentManager.findFragmentByTag(TieMoFragment.class.getName());
			youHuiFrag = (YouHuiFragment) fragmentManager.findFragmentByTag(YouHuiFragment.class.getName());
			mineFrag = (MineFragment) fragmentManager.findFragmentByTag(MineFragment.class.getName());
		}
		// Lets the update check run on any network, not only Wi-Fi, before it is started.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(MainActivity.this);
		int tab_target = getIntent().getIntExtra(TAB_TARGET, 0);
		setTabSelection(tab_target);
	}
	
	/**
	 * Must run before setTabSelection, which uses the image and text fields set here.
	 */
	private void initViews(){
		baoYangLayout = findViewById(R.id.baoyang_layout);
		tieMoLayout = findViewById(R.id.tiemo_layout);
		youHuiLayout = findViewById(R.id.youhui_layout);
		mineLayout = findViewById(R.id.mine_layout);
		
		baoYangImage = (ImageView) findViewById(R.id.baoyang_image);
		tieMoImage = (ImageView) findViewById(R.id.tiemo_image);
		youHuiImage = (ImageView) findViewById(R.id.youhui_image);
		mineImage = (ImageView) findViewById(R.id.mine_image);
		
		baoYangText = (TextView) findViewById(R.id.baoyang_text);
		tieMoText = (TextView) findViewById(R.id.tiemo_text);
		youHuiText = (TextView) findViewById(R.id.youhui_text);
		mineText = (TextView) findViewById(R.id.mine_text);
		
		baoYangLayout.setOnClickListener(this);
		tieMoLayout.setOnClickListener(this);
		youHuiLayout.setOnClickListener(this);
		mineLayout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		
		// Layout ids map to indices 0 to 3 in the same order setTabSelection handles them.
		switch (v.getId()) {
		case R.id.baoyang_layout:
			setTabSelection(0);
			break;
		case R.id.tiemo_layout:
			setTabSelection(1);
			break;	
		case R.id.youhui_layout:
			setTabSelection(2);
			break;
		case R.id.mine_layout:
			setTabSelection(3);
			break;
		default:
			break;
		}
	}
	
	/**
	 * An index outside 0 to 3 still clears the highlights and hides all fragments, but shows none.
	 */
	private void setTabSelection(int index) {
		clearSelection();
		FragmentTransaction transaction = fragmentManager.beginTransaction();	
		hideFragments(transaction);
		switch (index) {
		case 0:
			baoYangImage.setImageResource(R.drawable.baoyang2);
			baoYangText.setTextColor(Color.parseColor("#f56414"));
			// The first selection creates the fragment. The tag is what onCreate looks it up by
			// after recreation.
			if (baoYangFrag == null) {
				baoYangFrag = new BaoYangFragment();
				transaction.add(R.id.content, baoYangFrag, BaoYangFragment.class.getName());
			} else {
				transaction.show(baoYangFrag);
			}
			break;
		case 1:
			tieMoImage.setImageResource(R.drawable.tiemo2);
			tieMoText.setTextColor(Color.parseColor("#f56414"));
			if (tieMoFrag == null) {
				tieMoFrag = new TieMoFragment();
				transaction.add(R.id.content, tieMoFrag, TieMoFragment.class.getName());
			} else {
				transaction.show(tieMoFrag);
			}
			break;
		case 2:
			youHuiImage.setImageResource(R.drawable.youhui2);
			youHuiText.setTextColor(Color.parseColor("#f56414"));
			if (youHuiFrag == null) {
				youHuiFrag = new YouHuiFragment();
				transaction.add(R.id.content, youHuiFrag, YouHuiFragment.class.getName());
			} else {
				transaction.show(youHuiFrag);
			}
			break;
		case 3:
			mineImage.setImageResource(R.drawable.mine2);
			mineText.setTextColor(Color.parseColor("#f56414"));
			if (mineFrag == null) {
				mineFrag = new MineFragment();
				transaction.add(R.id.content, mineFrag, MineFragment.class.getName());
			} else {
				transaction.show(mineFrag);
			}
			break;
		}
		// The hide and show or add operations apply together at commit, so only the chosen
		// fragment ends up visible.
		transaction.commit();
	}
	
	private void clearSelection() {
		baoYangImage.setImageResource(R.drawable.baoyang1);
		baoYangText.setTextColor(Color.parseColor("#82858b"));
		tieMoImage.setImageResource(R.drawable.tiemo1);
		tieMoText.setTextColor(Color.parseColor("#82858b"));
		youHuiImage.setImageResource(R.drawable.youhui1);
		youHuiText.setTextColor(Color.parseColor("#82858b"));
		mineImage.setImageResource(R.drawable.mine1);
		mineText.setTextColor(Color.parseColor("#82858b"));
	}

	/**
	 * Null checks skip tabs never opened yet. Hiding the fragment about to be selected is
	 * harmless, because the later show in the same transaction is applied after the hide.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (baoYangFrag != null) {
			transaction.hide(baoYangFrag);
		}
		if (tieMoFrag != null) {
			transaction.hide(tieMoFrag);
		}
		if (youHuiFrag != null) {
			transaction.hide(youHuiFrag);
		}
		if (mineFrag != null) {
			transaction.hide(mineFrag);
		}
	}
	
	/**
	 * Time in milliseconds of the last back press that showed the prompt. Starting at 0 means the
	 * first press always prompts.
	 */
	private long exitTime = 0; 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
        	// For example, a prompt at 10000 sets exitTime. A press at 11500 (difference 1500)
        	// exits, while a press at 12500 (difference 2500) prompts again and resets exitTime.
        	if(System.currentTimeMillis() - exitTime > 2000){
	            Toast.makeText(getApplicationContext(), "再按一次，退出程序", Toast.LENGTH_SHORT).show();
	            exitTime = System.currentTimeMillis();
	        } else {
	            finish();
	            System.exit(0);
	        }
            // Consuming the key here stops the default back handling from finishing the activity
            // on the first press.
            return true;
        }
		return super.onKeyDown(keyCode, event);
	};
}
