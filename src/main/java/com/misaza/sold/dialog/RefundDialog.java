/*
 * Asks the user to confirm a refund for one order and payment, and on confirm sends the request
 * through AppApi with this dialog as the result listener. The answer comes back in onSuccess or
 * onError, which act only for the APPLY_REFUND_JSON action: an error message is shown as a toast,
 * a refusal goes to the OnNotSupportRefundListener, and an accepted refund opens MyOrderActivity.
 */
package com.misaza.sold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.misaza.api.utils.RotateShowProgressDialog;
import com.misaza.sold.R;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.RefundResult;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.core.ApiRequestListener;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.fragmentactivity.MyOrderActivity;
import com.misaza.sold.utils.ToastUtil;

public class RefundDialog extends Dialog implements  View.OnClickListener ,ApiRequestListener{
	private TextView confirmButton;
	private TextView cancelButton;
	private Context context;
	private int orderId;
	private int payId;
	private OnNotSupportRefundListener notSupportRefundListener;
	private boolean isFromPayOrder;
	public RefundDialog(Context context,int orderId,int payId,boolean isFromPayOrder,int theme) {
		super(context, theme);
		this.context=context;
		this.orderId=orderId;
		this.payId=payId;
		this.isFromPayOrder=isFromPayOrder;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_refund);
		cancelButton=(TextView)findViewById(R.id.textViewLeftButton);
		confirmButton=(TextView)findViewById(R.id.textViewRightButton);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * Optional; when it is unset, a refusal from the server leads to no action.
	 */
	public void setNotSupportRefundListener(
			OnNotSupportRefundListener notSupportRefundListener) {
		this.notSupportRefundListener = notSupportRefundListener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textViewLeftButton:
			cancel();
			break;
		case R.id.textViewRightButton:
			// The ids are sent as strings, and the dialog is cancelled at once without waiting for
			// the response.
			AppApi.applyRefund(context, ""+orderId, ""+payId,this);
			cancel();
			break;
		default:
			break;
		}
	}
	private void jumpToMyOrder(){
		Intent intent=new Intent(context,MyOrderActivity.class);
		// Passes a fixed index of 3 and the isFromPayOrder flag that was given to the constructor.
		intent.putExtra("index", 3);
		intent.putExtra("isFromPayOrder", isFromPayOrder);
		context.startActivity(intent);
	}
	@Override
	public void onError(AppApi.Action action, Object obj) {
		// Other actions and other error types are ignored, which leaves any progress indicator as
		// it is.
		if (action.equals(AppApi.Action.APPLY_REFUND_JSON)&&obj != null&& obj instanceof ResponseErrorMessage) {
			RotateShowProgressDialog.ShowProgressOff();
			ResponseErrorMessage error = (ResponseErrorMessage) obj;
			ToastUtil.showToast(context, error.getMsg());
		}
	}

	@Override
	public void onSuccess(AppApi.Action action, Object obj) {
		if(action.equals(AppApi.Action.APPLY_REFUND_JSON) && obj!=null & obj instanceof CDSMessage ){
			RotateShowProgressDialog.ShowProgressOff();
			CDSMessage<RefundResult> result = (CDSMessage<RefundResult>)obj;
			RefundResult jsonObject = result.getResult();
			// A canCancel of "1" lets the refund go ahead and opens MyOrderActivity; any other
			// value, null included, counts as a refusal, and a null result does nothing.
			if(jsonObject != null && !"1".equals(jsonObject.getCanCancel())){
				if(notSupportRefundListener != null){
					notSupportRefundListener.onNotSupportRefundListener(result);
				}
			}else if (jsonObject!=null){
				jumpToMyOrder();
			}
		}
	}

	/**
	 * 当返回结果不允许退款时回调 {@link #onNotSupportRefundListener(CDSMessage)},
	 * 返回的数据在 RefundResult 中。
	 * */
	public interface OnNotSupportRefundListener {
		/**
		 * 不允许退款时返回的数据
		 *
		 * @param refundObj getResult() 方法获取到 RefundResult 对象
		 * */
		public void onNotSupportRefundListener(CDSMessage<RefundResult> refundObj);
	}
}
