/*
 * Adapts a flat list of Hot_bean items into list rows that each show up to three items side by
 * side. The constructor that takes the list splits it into consecutive groups of three, and each
 * group becomes one row, so getCount and getItem work on groups rather than single items. Even and
 * odd rows inflate two different layouts, which share the same view ids and are told apart through
 * the two view types. getView fills as many of the three slots as the group has, loading each
 * picture through BitmapUtils and giving each slot a click listener that shows a toast.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.misaza.sold.R;
import com.misaza.sold.bean.Hot_bean;

import java.util.ArrayList;
import java.util.List;

public class MainLvAdapter extends BaseAdapter
{
    private Context context;
    /**
     * Flat source list as passed in; only read while building the groups.
     */
    private List<Hot_bean> bus_tuijans;

    /**
     * One entry per row: each inner list holds one to three consecutive items from bus_tuijans.
     */
    private List<ArrayList<Hot_bean>> bus_tuijans_show;
    
    /**
     * Group of the row currently being filled; getView overwrites it on every call.
     */
    private ArrayList<Hot_bean> list_show;
    
    private BitmapUtils bitmapUtils;
    
    private View convertView1;
    private View convertView2;
    


    /**
     * Stores only the context; the groups and bitmapUtils are left unset by this constructor.
     */
    public MainLvAdapter(Context context)
    {
        super();
        this.context = context;
    }

    /**
     * Groups are built here, once, so later changes to the passed list do not change the rows.
     */
    public MainLvAdapter(Context context, List<Hot_bean> listView)
    {
        super();
        this.context = context;
        this.bus_tuijans = listView;
        bitmapUtils = new BitmapUtils(context);
        getBusGroup();
    }
//将数据分组显示
    private void getBusGroup()
    {
        bus_tuijans_show = new ArrayList<ArrayList<Hot_bean>>();
        ArrayList<Hot_bean> list = null;
        int index = 0;
        for(Hot_bean tmp : bus_tuijans)
        {
            if(index == 0)
            {
                list = new ArrayList<Hot_bean>();
                bus_tuijans_show.add(list);
            }
            
            list.add(tmp);
            ++index;
            if(index == 3)
            {
                index = 0;
            }
            
        }
        // Logs the number of groups, which is the row count.
        Log.e("wwwwwwwwwwwwwwwwww", new StringBuilder().append(bus_tuijans_show.size()).toString());
    }
    
    @Override
    public int getCount()
    {
        // Counts groups, not items: 7 items give 3 rows.
        return bus_tuijans_show.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the whole group, an ArrayList of Hot_bean, not a single item.
        return bus_tuijans_show.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public int getItemViewType(int position)
    {
        // Even rows are type 0 and odd rows type 1, matching the two layouts chosen in getView;
        // each value must stay below getViewTypeCount.
        return position % 2;
    }
    
    @Override
    public int getViewTypeCount()
    {
        // Must cover both values that getItemViewType returns.
        return 2;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // A fresh view and holder are built on every call; the convertView passed in is not read.
        ViewHolder holder = null;
        View view;
        // Even rows use baoyang_layout and odd rows baoyang_layout2. Both layouts are expected to
        // contain the same fifteen ids, since the lookups are identical in both branches.
        if(position % 2 == 0)
        {
            
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.baoyang_layout, null);
            holder.bus_name1 = (TextView)view.findViewById(R.id.bus_name1);
            holder.bus_detail1 = (TextView)view.findViewById(R.id.bus_detail1);
            holder.bus_price1 = (TextView)view.findViewById(R.id.bus_price1);
            holder.bus_image1 = (ImageView)view.findViewById(R.id.bus_image1);
            holder.layout1 = (LinearLayout)view.findViewById(R.id.main_layout1);
            
            holder.bus_name2 = (TextView)view.findViewById(R.id.bus_name2);
            holder.bus_detail2 = (TextView)view.findViewById(R.id.bus_detail2);
            holder.bus_price2 = (TextView)view.findViewById(R.id.bus_price2);
            holder.bus_image2 = (ImageView)view.findViewById(R.id.bus_image2);
            holder.layout2 = (LinearLayout)view.findViewById(R.id.main_layout2);
            
            holder.bus_name3 = (TextView)view.findViewById(R.id.bus_name3);
            holder.bus_detail3 = (TextView)view.findViewById(R.id.bus_detail3);
            holder.bus_price3 = (TextView)view.findViewById(R.id.bus_price3);
            holder.bus_image3 = (ImageView)view.findViewById(R.id.bus_image3);
            holder.layout3 = (LinearLayout)view.findViewById(R.id.main_layout3);
            view.setTag(holder);
        }
        else
        {
            
            
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.baoyang_layout2, null);
            holder.bus_name1 = (TextView)view.findViewById(R.id.bus_name1);
            holder.bus_detail1 = (TextView)view.findViewById(R.id.bus_detail1);
            holder.bus_price1 = (TextView)view.findViewById(R.id.bus_price1);
            holder.bus_image1 = (ImageView)view.findViewById(R.id.bus_image1);
            holder.layout1 = (LinearLayout)view.findViewById(R.id.main_layout1);
            
            holder.bus_name2 = (TextView)view.findViewById(R.id.bus_name2);
            holder.bus_detail2 = (TextView)view.findViewById(R.id.bus_detail2);
            holder.bus_price2 = (TextView)view.findViewById(R.id.bus_price2);
            holder.bus_image2 = (ImageView)view.findViewById(R.id.bus_image2);
            holder.layout2 = (LinearLayout)view.findViewById(R.id.main_layout2);
            
            holder.bus_name3 = (TextView)view.findViewById(R.id.bus_name3);
            holder.bus_detail3 = (TextView)view.findViewById(R.id.bus_detail3);
            holder.bus_price3 = (TextView)view.findViewById(R.id.bus_price3);
            holder.bus_image3 = (ImageView)view.findViewById(R.id.bus_image3);
            holder.layout3 = (LinearLayout)view.findViewById(R.id.main_layout3);
            view.setTag(holder);
        }
        
       // Gets back the same holder that was just tagged onto the view.
       holder = (ViewHolder)view.getTag();
        
       list_show = bus_tuijans_show.get(position);
        
        Log.e("pppppppppppppppppppppppppp", new StringBuilder().append(list_show.size()).toString());
  
        // Slot 1 is always filled, because every group holds at least one item. Slots 2 and 3 are
        // filled only while the group is large enough. Each later slot returns the view early, so
        // with a group of two items slot 3 keeps whatever the layout defines.
        if(position % 2 == 0)
        {
           holder.bus_name1.setText(list_show.get(0).getTitle());
            holder.bus_detail1.setText(list_show.get(0).getSubTitle());
            // The price is shown after a currency sign; bitmapUtils loads the picture from its URL
            // into the slot's ImageView.
            holder.bus_price1.setText("￥ " + list_show.get(0).getPrice());
            bitmapUtils.display(holder.bus_image1, list_show.get(0).getPicUrl());
             holder.layout1.setOnClickListener(new View.OnClickListener()
             {
            
                 @Override
                 public void onClick(View v)
                 {
                     // The duration argument 0 is Toast.LENGTH_SHORT. Every slot's listener does
                     // the same thing and does not depend on which item was clicked.
                     Toast.makeText(context, "跳到相应页面", 0).show();
             
                 }
             });
             
             // A last group with a single item stops here, leaving slots 2 and 3 unfilled.
             if (list_show.size() < 2) return view;
             holder.bus_name2.setText(list_show.get(1).getTitle());
             holder.bus_detail2.setText(list_show.get(1).getSubTitle());
             holder.bus_price2.setText("￥ " + list_show.get(1).getPrice());
             bitmapUtils.display(holder.bus_image2, list_show.get(1).getPicUrl());
              holder.layout2.setOnClickListener(new View.OnClickListener()
              {
             
                  @Override
                  public void onClick(View v)
                  {
                      Toast.makeText(context, "跳到相应页面", 0).show();
              
                  }
              });
              
              // A group of two stops here; only a full group reaches slot 3.
              if (list_show.size() < 3) return view;
              holder.bus_name3.setText(list_show.get(2).getTitle());
              holder.bus_detail3.setText(list_show.get(2).getSubTitle());
              holder.bus_price3.setText("￥ " + list_show.get(2).getPrice());
              bitmapUtils.display(holder.bus_image3, list_show.get(2).getPicUrl());
               holder.layout3.setOnClickListener(new View.OnClickListener()
               {
              
                   @Override
                   public void onClick(View v)
                   {
                       Toast.makeText(context, "跳到相应页面", 0).show();
               
                   }
               });
        }
        else
        {
           holder.bus_name1.setText(list_show.get(0).getTitle());
            holder.bus_detail1.setText(list_show.get(0).getSubTitle());
            holder.bus_price1.setText("￥" + list_show.get(0).getPrice());
            bitmapUtils.display(holder.bus_image1, list_show.get(0).getPicUrl());
             holder.layout1.setOnClickListener(new View.OnClickListener()
             {
            
                 @Override
                 public void onClick(View v)
                 {
                     Toast.makeText(context, "跳到相应页面", 0).show();
             
                 }
             });
             
             // Same early return as in the even branch, for a last group holding one item.
             if (list_show.size() < 2) return view;
             holder.bus_name2.setText(list_show.get(1).getTitle());
             holder.bus_detail2.setText(list_show.get(1).getSubTitle());
             holder.bus_price2.setText("￥ " + list_show.get(1).getPrice());
             bitmapUtils.display(holder.bus_image2, list_show.get(1).getPicUrl());
              holder.layout2.setOnClickListener(new View.OnClickListener()
              {
             
                  @Override
                  public void onClick(View v)
                  {
                      Toast.makeText(context, "跳到相应页面", 0).show();
              
                  }
              });
              
              if (list_show.size() < 3) return view;
              holder.bus_name3.setText(list_show.get(2).getTitle());
              holder.bus_detail3.setText(list_show.get(2).getSubTitle());
              holder.bus_price3.setText("￥ " + list_show.get(2).getPrice());
              bitmapUtils.display(holder.bus_image3, list_show.get(2).getPicUrl());
               holder.layout3.setOnClickListener(new View.OnClickListener()
               {
              
                   @Override
                   public void onClick(View v)
                   {
                       Toast.makeText(context, "跳到相应页面", 0).show();
               
                   }
               });
        }
        
         
        
        // Reached only when the group has all three items; shorter groups have already returned.
        return view;
    }
    

    
    /**
     * Holds the five views of each of the three slots, numbered to match the position of an item
     * within its group of three.
     */
    public final class ViewHolder
    {
        public TextView bus_name1;
        public TextView bus_detail1;
        public TextView bus_price1;
        public ImageView bus_image1;
        public LinearLayout layout1;
        
        public TextView bus_name2;
        public TextView bus_detail2;
        public TextView bus_price2;
        public ImageView bus_image2;
        public LinearLayout layout2;
        
        public TextView bus_name3;
        public TextView bus_detail3;
        public TextView bus_price3;
        public ImageView bus_image3;
        public LinearLayout layout3;
        
    }
}
