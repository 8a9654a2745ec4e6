/*
 * Base activity that rescales every content view by MyApp.screenWidthScale before it is attached,
 * reports resume and pause to the Umeng MobclickAgent, and offers helpers for starting activities,
 * switching the loading and error panels, and showing a loading dialog. The panel helpers use the
 * public layout fields, which subclasses must assign after setting their content view; otherwise
 * those calls throw NullPointerException.
 */
package com.misaza.sold.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.application.MyApp;
import com.misaza.sold.dialog.LoadingDialog;
import com.misaza.sold.utils.RelayouTool;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity{
    public RelativeLayout rl_loading_error,rl_loading,layout_loading;
    public TextView tv_load_error;
    /**
     * Read once when the instance is created, so a later change to MyApp.screenWidthScale does not
     * affect this activity.
     */
    private float scale= MyApp.screenWidthScale;
    public LoadingDialog dialog;
    @Override
    public void setContentView(int layoutResID) {
        // Inflates with no parent and routes through setContentView(View) so the scaling happens
        // in one place.
        View view=View.inflate(getApplicationContext(), layoutResID, null);
        setContentView(view);
    }
    @Override
    public void setContentView(View view) {
        RelayouTool.relayoutViewHierarchy(view, scale);
        super.setContentView(view);
    }
    @Override
    public void setContentView(View view, LayoutParams params) {
        RelayouTool.relayoutViewHierarchy(view, scale);
        // The supplied layout params are scaled as well, so the root size matches the scaled
        // children.
        RelayouTool.scaleLayoutParams(params, scale);
        super.setContentView(view, params);
    }
    @Override
    protected void onResume(){
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    
    /**
     * 打开指定Activity
     * @param pClass
     */
  protected void openActivity(Class<?> pClass){
	    // A null bundle means the intent carries no extras.
	    openActivity(pClass,null);
  }
  protected void openActivity(Class<?> pClass, Bundle pBundle){
    	Intent intent=new Intent(this,pClass);
    	if(pBundle!=null){
    		intent.putExtras(pBundle);
    	}
  	    startActivity(intent);
  }
    
    /**
     * The (View) signature lets layouts bind this to a retry button through android:onClick; it
     * swaps the error panel for the spinner panel.
     */
    public void errorClick(View view){
        rl_loading_error.setVisibility(View.INVISIBLE);
        rl_loading.setVisibility(View.VISIBLE);
    }
  
    public void loadSuccessPic(){
       layout_loading.setVisibility(View.INVISIBLE);
    }
    
    public void initLoading(){
       layout_loading.setVisibility(View.VISIBLE);
    }
    
    public void loadErrorPic(){
        rl_loading_error.setVisibility(View.VISIBLE);
        rl_loading.setVisibility(View.INVISIBLE);
    }
    
    /**
     * Combines initLoading and errorClick: shows the overlay with the spinner and hides the error
     * panel.
     */
    public void reloadPic(){
        layout_loading.setVisibility(View.VISIBLE);
        rl_loading_error.setVisibility(View.INVISIBLE);
        rl_loading.setVisibility(View.VISIBLE);
    }
    /**
     * 加载中的dialog
     */
    protected void showLoadingDialog(){
        // A new dialog is built on every call and kept in dialog so that dialogCancel can close
        // it.
        dialog=new LoadingDialog(this, R.style.MyDialog2);
        dialog.show();
    }
    protected void dialogCancel(){
        // Safe to call before any dialog was shown, because of the null check.
        if(dialog!=null)dialog.cancel();
    }
    
   
    
}
