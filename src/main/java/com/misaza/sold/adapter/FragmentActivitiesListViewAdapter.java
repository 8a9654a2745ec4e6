/*
 * Lists promotional activities, each with an icon, a title and an optional discount badge. The
 * adapter starts with an empty list. Calling setActivities swaps in a new list and redraws the
 * rows. Each row caches its views in a holder stored in the view tag. The rows are filled from the
 * current activity every time they are bound. The icon is loaded through the app-wide image
 * loader.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.app.App;
import com.misaza.sold.bean.ActivitiesBean.Activities;

import java.util.ArrayList;

/**
 * 优惠活动列表
 */
public class FragmentActivitiesListViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Starts empty, so the list shows zero rows until setActivities is called.
     */
    private ArrayList<Activities> activities = new ArrayList<>();

    public FragmentActivitiesListViewAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and then notifies the view. A null argument would make getCount
     * fail, so callers must pass a list, even an empty one.
     */
    public void setActivities(ArrayList<Activities> activities) {
        this.activities = activities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return activities.size();
    }

    @Override
    public Object getItem(int position) {
        return activities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FragmentActivitiesViewHolder holder;
        View view = convertView;
        if (view == null) {
            holder = new FragmentActivitiesViewHolder(this);
            view = inflater.inflate(R.layout.fragment_activities_item, null);
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.title = (TextView) view.findViewById(R.id.activities_title);
            holder.container = (FrameLayout) view.findViewById(R.id.zhekou_fl);
            holder.subtitle = (TextView) view.findViewById(R.id.zhekou_tx);
            holder.divider = view.findViewById(R.id.activities_divider);
            view.setTag(holder);
        } else {
            holder = (FragmentActivitiesViewHolder) view.getTag();
        }
        Activities item = activities.get(position);
        // The image loads asynchronously into the row's icon with the rounded-corner options. A
        // recycled row is re-targeted to the new URL on each bind.
        App.imageLoader.displayImage(item.getPicUrl(), holder.icon, App.roundCornerOptionsAlt, App.displayListener);
        // The title falls back in order: the title, then the activity name, then empty text.
        // Setting the empty text explicitly clears any title left over from a recycled row.
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.title.setText(item.getTitle());
        } else if (!TextUtils.isEmpty(item.getActivityName())) {
            holder.title.setText(item.getActivityName());
        } else {
            holder.title.setText("");
        }
        // The discount badge is shown only when a discount string exists. Otherwise the whole
        // container is hidden, not just left blank.
        if (!TextUtils.isEmpty(item.getDiscount())) {
            holder.container.setVisibility(View.VISIBLE);
            holder.subtitle.setText(item.getDiscount());
        } else {
            holder.container.setVisibility(View.GONE);
        }
        // Only the last row hides its divider. With 5 activities, positions 0–3 show it and
        // position 4 does not.
        holder.divider.setVisibility(position == activities.size() - 1 ? View.GONE : View.VISIBLE);
        return view;
    }
}
