/*
 * Shows one picture, given by its URL, large in a dialog, loading it through the shared
 * PictureUtils instance once the dialog is created.
 */
package com.misaza.sold.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.utils.PictureUtils;

/**
 * <pre>
 * 类名称：SeeLargePic
 * 类描述：查看大图片显示的Dialog
 * </pre>
 */
public class SeeLargePic extends Dialog {
    private Context context;
    private TextView titleText;
    private TextView countText;
    private ImageView picImage;
    private String imageUrl;
    /**
     * The URL is only stored here; loading waits for onCreate, when the ImageView exists.
     */
    public SeeLargePic(Context context,String imageUrl, int theme) {
        super(context, theme);
        this.context=context;
        this.imageUrl=imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_seelarge_pic);
        
        // Views can only be found after setContentView, so these lookups and the image load must
        // stay below it.
        titleText=(TextView)findViewById(R.id.tvTitle);
        countText=(TextView)findViewById(R.id.tvSeelargePicCount);
        picImage=(ImageView)findViewById(R.id.imgSeelargePic);
        PictureUtils.getInstance(context).display(picImage, imageUrl);
        
        
    }
}
