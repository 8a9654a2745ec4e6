/*
 * Dialog where the buyer picks either an amount from the account balance or one bonus from a list
 * to apply to an order. onCreate must run initViews, fillData and bindListeners in that order,
 * because each step uses the views or data set up by the one before it. State is shared through
 * package-visible fields: noneSelected marks the balance option, bonusSelected and selectedBonus
 * mark a bonus choice, and the watcher and item listener receive this dialog so they can reach
 * those fields. Confirm passes an EventBusForPay of type 1 (amount) or type 2 (bonus) to the
 * callback, then cancels the dialog.
 */
package com.misaza.sold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.adapter.MaintenanceAdapter;
import com.misaza.sold.bean.EventBusForPay;
import com.misaza.sold.bean.PayInfomation;
import com.misaza.sold.utils.CheckUtil;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.ListViewForScrollView;

import java.util.List;

/**
 *  余额及红包对话框
 *
 */
public class DialogSelectDiscount extends Dialog implements View.OnClickListener{
	
	/**
	 * Set with selectedBonus when a bonus is chosen; confirm sends a bonus only while this is
	 * true.
	 */
	boolean bonusSelected = false;

	private PayInfomation payInfo;
	
	private ListViewForScrollView bonusListView;
	
	private View accountLayout;
	
	private TextView accountMoneyText;
	
	EditText amountEdit;
	
	ImageView noneCheckBox;
	
	private Button confirmButton;
	
	/**
	 * redPacketAmount holds the balance amount sent on confirm, parsed from amountEdit.
	 */
	private float redPacketAmount,accountMoney;
	/**
	 * True while the balance option is ticked; it is exclusive with a bonus choice.
	 */
	boolean noneSelected;
	private float orderMoney;
	
	MaintenanceAdapter adapter;
	List<PayInfomation.UserBonusEntity> bonusList;
	/**
	 * Position of the list row whose selection flag is cleared when the balance option takes over.
	 */
	int selectedIndex = 0;
	PayInfomation.UserBonusEntity selectedBonus;
	public MaintenAndRed callback;
	private Context context;
	public DialogSelectDiscount(Context context, PayInfomation payInfo, MaintenAndRed callback, int theme) {
		super(context, theme);
		this.context = context;
		this.payInfo = payInfo;
		this.callback = callback;
	}
	
	private void initViews() {
		orderMoney = payInfo.getOrder().getOrderMoney();
		accountMoney=payInfo.getAccountMoney();
		
		bonusListView = (ListViewForScrollView) this.findViewById(R.id.bonus_list);
		
		accountLayout = this.findViewById(R.id.account_layout);
		accountMoneyText = (TextView) this.findViewById(R.id.account_money);
		
		amountEdit = (EditText) this.findViewById(R.id.amount);
		noneCheckBox = (ImageView) this.findViewById(R.id.none_imge);
		confirmButton = (Button) this.findViewById(R.id.confirm_btn);
	}
	
	private void fillData() {
		if(accountMoney>0){
			accountLayout.setVisibility(View.VISIBLE);
			accountMoneyText.setText("￥"+Utils.formatFloat(accountMoney));
			// The prefilled amount is capped at one cent below the order total, e.g. order 50 with
			// balance 80 gives 49.99.
			if (accountMoney < orderMoney) {
				amountEdit.setText(Utils.formatFloat(accountMoney));
			}else{
				amountEdit.setText(Utils.formatFloat(orderMoney - 0.01f));
			}
		}else{
			accountLayout.setVisibility(View.GONE);
		}
		bonusList = payInfo.getUserBonus();
		// Without bonuses the adapter stays null, so later code checks bonusList before calling
		// notifyDataSetChanged.
		if(CheckUtil.isEmpty(bonusList)){
			bonusListView.setVisibility(View.GONE);
		}else{
			adapter = new MaintenanceAdapter(context, bonusList, payInfo.getOrder().getOrderMoney());
			bonusListView.setAdapter(adapter);
		}
	}
	
	private void bindListeners() {
		noneCheckBox.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		amountEdit.addTextChangedListener(new DiscountTextWatcher(this));
		bonusListView.setOnItemClickListener(new BonusItemClickListener(this));
	}
	
	/**
	 * Editing the amount switches the choice to the balance option, clears any bonus, then clamps
	 * the typed value, e.g. balance 30, order 50, typed 40 is reset to 30.
	 */
	final void validateAmount() { 
		//只要编辑了，就要默认选择红包
		if(!noneSelected){
			bonusSelected = false;
			noneSelected=true;
			if(!CheckUtil.isEmpty(bonusList)){
				bonusList.get(selectedIndex).setBoolSelect(false);
				adapter.notifyDataSetChanged();		
			}
			noneCheckBox.setImageResource(R.drawable.deliver_goods_select_cicle);		
			selectedBonus = null;
		}
		if(!CheckUtil.isEmpty(amountEdit.getText().toString().trim())){
		redPacketAmount = Float.valueOf(amountEdit.getText().toString().trim());
		// The cap is rounded through formatFloat so the comparison matches the text written back.
		float maxAmount = accountMoney < orderMoney ? accountMoney : Float.valueOf(Utils.formatFloat(orderMoney - 0.01f));
		if (redPacketAmount > 0 && redPacketAmount > maxAmount) {
			ToastUtil.showToast(context, "输入红包金额不能大于总金额");
			amountEdit.setText(Utils.formatFloat(maxAmount));
			amountEdit.clearFocus();
			hideKeyboard();
		}
		} else {
			// An empty field means no balance is applied, so confirm sends nothing of type 1.
			redPacketAmount = 0f;
		}
	}
	
	
	/**
	 * peekDecorView can return null before the window has a view, so the keyboard is hidden only
	 * when one exists.
	 */
	private void hideKeyboard() {
        View v = getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.none_imge:
			// Ticking the balance option deselects the bonus. An empty field is refilled with the
			// capped amount, otherwise the typed value becomes the amount.
			if(!noneSelected){
				bonusSelected = false;
				noneSelected=true;
				if(!CheckUtil.isEmpty(bonusList)){
					bonusList.get(selectedIndex).setBoolSelect(false);
					adapter.notifyDataSetChanged();		
				}
				noneCheckBox.setImageResource(R.drawable.deliver_goods_select_cicle);		
				selectedBonus = null;
				String amountStr = amountEdit.getText().toString().trim();
				if(CheckUtil.isEmpty(amountStr)){
					if(orderMoney >= accountMoney){
						amountEdit.setText(Utils.formatFloat(accountMoney));
					}else{
						amountEdit.setText(Utils.formatFloat(orderMoney - 0.01f));
					}
				}else{
					redPacketAmount = Float.valueOf(amountStr);
				}
			 }
			else{
				// Unticking only changes the icon; the amount is kept but is not sent while
				// noneSelected is false.
				noneSelected=false;
				noneCheckBox.setImageResource(R.drawable.deliver_goods_select_sign);
			}
			break;
		case R.id.confirm_btn:	
			if(noneSelected && redPacketAmount > 0){
				callback.handleMaintenAndRed(new EventBusForPay(1, redPacketAmount));
			}
			else if(bonusSelected && !CheckUtil.isEmpty(selectedBonus)){
				selectedBonus.setBoolSelect(false);
				callback.handleMaintenAndRed(new EventBusForPay(2, selectedBonus));
			}
			// The dialog closes on confirm even when neither condition held, so nothing is sent in
			// that case.
			this.cancel();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_select_discount);
		initViews();
		fillData();
		bindListeners();
	}
	
	/**
	 * Receives the chosen discount; the dialog does not apply it itself.
	 */
	public interface MaintenAndRed {
		public void handleMaintenAndRed(EventBusForPay eventBusForPay);
	}
	
}
