/*
 * A view holder for list rows. get inflates a row layout once and tags the row with its holder.
 * When a recycled row comes back, get reuses that holder and only updates its position. Child
 * views found by id are cached per holder, and chained setters fill them in. Images go through
 * pictureUtils using one placeholder drawable for both loading and failure.
 */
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

  public CommentViewHolder(Context context, ViewGroup parent, int layoutId, int position)
  {
    this.mPosition = position;
    this.mViews = new SparseArray<>();
    this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
    // The tag is what lets get recover this holder when the same row view is recycled.
    this.mConvertView.setTag(this);
    this.context = context;
    this.config = new BitmapDisplayConfig();
    this.config.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_white_back));
    this.config.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.default_white_back));
  }

  public static CommentViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position)
  {
    CommentViewHolder holder;
    if (convertView == null)
    {
      holder = new CommentViewHolder(context, parent, layoutId, position);
    }
    else
    {
      // On reuse, layoutId is ignored. The recycled view must have been built by this class, or
      // the cast fails.
      holder = (CommentViewHolder)convertView.getTag();
      holder.mPosition = position;
    }
    return holder;
  }

  public CommentViewHolder disPlayPis(int viewId, String url)
  {
    ImageView imageView = getView(viewId);
    // pictureUtils is not set by the constructor and must be assigned before this call.
    this.pictureUtils.display(imageView, url, this.config);
    return this;
  }

  public View getConvertView()
  {
    return this.mConvertView;
  }

  public <T extends View> T getView(int viewId)
  {
    View view = this.mViews.get(viewId);
    if (view == null)
    {
      // The lookup runs once per id, and later calls read from mViews.
      view = this.mConvertView.findViewById(viewId);
      this.mViews.put(viewId, view);
    }
    // Unchecked cast: if the id maps to a different view type, the ClassCastException surfaces
    // where the caller uses the result.
    return (T) view;
  }

  public CommentViewHolder setImageBitmap(int viewId, Bitmap bitmap)
  {
    ((ImageView)getView(viewId)).setImageBitmap(bitmap);
    return this;
  }

  public CommentViewHolder setImageResource(int viewId, int resId)
  {
    ((ImageView)getView(viewId)).setImageResource(resId);
    return this;
  }

  public CommentViewHolder setText(int viewId, String text)
  {
    ((TextView)getView(viewId)).setText(text);
    return this;
  }
}
