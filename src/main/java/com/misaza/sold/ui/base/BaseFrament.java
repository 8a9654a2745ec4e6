/*
 * Fragment counterpart of BaseActivity's helpers, without view scaling or analytics: it starts
 * activities, toggles the loading and error panels held in the public layout fields, and shows a
 * loading dialog. Everything that needs a Context uses getActivity(), so openActivity and
 * showLoadingDialog must run while the fragment is attached. Subclasses must assign the layout
 * fields before using the panel methods.
 */
package com.misaza.sold.ui.base;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.dialog.LoadingDialog;

public class BaseFrament extends Fragment{
   
    
    
    public RelativeLayout rl_loading_error,rl_loading,layout_loading;
    public TextView tv_load_error;
    public LoadingDialog dialog; 

   
    /**
     * 打开指定Activity
     * @param pClass
     */
  protected void openActivity(Class<?> pClass){
	    openActivity(pClass,null);
  }
  protected void openActivity(Class<?> pClass, Bundle pBundle){
    	// getActivity() returns null when the fragment is detached, so the intent can only be
    	// built while it is attached.
    	Intent intent=new Intent(getActivity(),pClass);
    	if(pBundle!=null){
    		intent.putExtras(pBundle);
    	}
  	    startActivity(intent);
  }
    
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
     * Shows the overlay with the spinner and hides the error panel, as initLoading and errorClick
     * do together.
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
        // The hosting activity serves as the dialog's context, and the dialog is kept so that
        // dialogCancel can close it.
        dialog=new LoadingDialog(getActivity(), R.style.MyDialog2);
        dialog.show();
    }
    protected void dialogCancel(){
        if(dialog!=null)dialog.cancel();
    }
    
   
    
}
