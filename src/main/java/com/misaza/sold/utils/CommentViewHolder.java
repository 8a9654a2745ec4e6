package com.misaza.sold.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.sold.R;

public class CommentViewHolder
{
  public Context context;
  protected BitmapDisplayConfig config;
  private View mConvertView;
  public int mPosition;
  private SparseArray<View> mViews;
  public PictureUtils pictureUtils;

  public CommentViewHolder(Context paramContext, ViewGroup paramViewGroup, int paramInt1, int paramInt2)
  {
    this.mPosition = paramInt2;
    this.mViews = new SparseArray<>();
    this.mConvertView = LayoutInflater.from(paramContext).inflate(paramInt1, paramViewGroup, false);
    this.mConvertView.setTag(this);
    this.context = paramContext;
    this.config = new BitmapDisplayConfig();
    this.config.setLoadingDrawable(paramContext.getResources().getDrawable(R.drawable.default_white_back));
    this.config.setLoadFailedDrawable(paramContext.getResources().getDrawable(R.drawable.default_white_back));
  }

  public static CommentViewHolder get(Context paramContext, View paramView, ViewGroup paramViewGroup, int paramInt1, int paramInt2)
  {
    CommentViewHolder localCommentViewHolder;
    if (paramView == null)
    {
      localCommentViewHolder = new CommentViewHolder(paramContext, paramViewGroup, paramInt1, paramInt2);
    }
    else
    {
      localCommentViewHolder = (CommentViewHolder)paramView.getTag();
      localCommentViewHolder.mPosition = paramInt2;
    }
    return localCommentViewHolder;
  }

  public CommentViewHolder disPlayPis(int paramInt, String paramString)
  {
    ImageView localImageView = (ImageView)getView(paramInt);
    this.pictureUtils.display(localImageView, paramString, this.config);
    return this;
  }

  public View getConvertView()
  {
    return this.mConvertView;
  }

  public <T extends View> T getView(int paramInt)
  {
    View localView = (View)this.mViews.get(paramInt);
    if (localView == null)
    {
      localView = this.mConvertView.findViewById(paramInt);
      this.mViews.put(paramInt, localView);
    }
    return (T) localView;
  }

  public CommentViewHolder setImageBitmap(int paramInt, Bitmap paramBitmap)
  {
    ((ImageView)getView(paramInt)).setImageBitmap(paramBitmap);
    return this;
  }

  public CommentViewHolder setImageResource(int paramInt1, int paramInt2)
  {
    ((ImageView)getView(paramInt1)).setImageResource(paramInt2);
    return this;
  }

  public CommentViewHolder setText(int paramInt, String paramString)
  {
    ((TextView)getView(paramInt)).setText(paramString);
    return this;
  }
}
