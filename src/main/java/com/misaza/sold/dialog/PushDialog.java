/*
 * Activity that presents a push message: onCreate parses the pushData extra into a PushBean and
 * shows its title and content. The open button acts on the push. The close button and Back both
 * finish the activity with the pop_out exit animation. What the open button does depends on the
 * push version from PushManager: old-version pushes open the bean's URL in WebViewActivity, or the
 * home tab activity at index 0 when there is no URL, and other versions go to
 * PushManager.doDialogPushAction.
 */
package com.misaza.sold.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.activity.WebViewActivity;
import com.misaza.sold.bean.PushBean;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.utils.CheckUtil;
import com.misaza.sold.utils.PushManager;

public class PushDialog extends Activity implements View.OnClickListener{
     
     private ImageView closeButton;
     
     private TextView titleView;
     
     private TextView contentView;
     
     private TextView openButton;
     
     /**
      * The raw string from the launching intent. It is kept so the push version can be checked
      * again when the open button is tapped.
      */
     private String pushData;
     
     /**
      * Parsed from pushData in onCreate; read by the labels and by both open paths.
      */
     private PushBean pushBean ;
     
     
     @Override
     public void onClick(View v) {
          switch (v.getId()) {
          case R.id.tc_dialog_push_close:
               finish();
               // Called right after finish, so the exit uses pop_out with no enter animation.
               overridePendingTransition(0, R.anim.pop_out);
               break;
          case R.id.tc_dialog_push_to_open:
              // The push is acted on before finishing, so any target activity is started from this
              // one while it is still alive.
              handlePushClick();
        	  finish();
              overridePendingTransition(0, R.anim.pop_out);
              break;
          default:
               break;
          }
     }
     
     private void handlePushClick(){
    	 // The version is worked out from the raw string, not from the parsed bean.
    	 PushManager.PushVersion version = PushManager.getPushVersion(pushData);
    	 if(PushManager.PushVersion.VERSION_OLD == version){
    		 openTarget();
    	 }else{
    		 PushManager.doDialogPushAction(this, pushBean);
    	 }
     }
     
     private void openTarget() {
		// This intent is used only when the bean has a URL.
		Intent intent = new Intent(PushDialog.this,WebViewActivity.class);
	    Bundle b = new Bundle();
	    // When CheckUtil reports the URL as empty, the home screen opens instead, with index
	    // passed as the string "0" rather than an int.
	    if(CheckUtil.isEmpty(pushBean.getUrl())){
	    	Intent intent2 = new Intent(PushDialog.this,HomeBottomTabFragmentActivity.class);
	    	intent2.putExtra("index", "0");
	    	startActivity(intent2);
	    }else{
		    // The URL is passed in a Bundle under the myUrl key.
		    b.putString("myUrl", pushBean.getUrl());
		    intent.putExtras(b);
		    startActivity(intent);
	    }
	}
     
     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          this.requestWindowFeature(Window.FEATURE_NO_TITLE);
          setContentView(R.layout.tc_activity_push_dialog);
          
          // Parsed before the views are bound, because the title and content labels below read
          // from pushBean.
          pushData = getIntent().getStringExtra("pushData");
          pushBean = PushManager.getPushBean(pushData);
          
          openButton = (TextView) findViewById(R.id.tc_dialog_push_to_open);
          contentView = (TextView) findViewById(R.id.tc_dialog_push_content);
          titleView = (TextView) findViewById(R.id.tc_dialog_push_title);
          closeButton = (ImageView) findViewById(R.id.tc_dialog_push_close);
          
          closeButton.setOnClickListener(this);
          openButton.setOnClickListener(this);
          
          titleView.setText(pushBean.getTitle());
          contentView.setText(pushBean.getContent());
     }
     
     @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
    	 switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			overridePendingTransition(0, R.anim.pop_out);
			break;

		default:
			break;
		}
    	 // Returns false for every key, including Back after finish has been called.
    	 return false;
     }

	
}
