/*
 * Shows the stores that offer one goods item, reusing the store list and the other state kept by
 * SelectFoursAdapter. This class overrides only getView. Each row shows the store's name, a
 * description with a labor-cost line appended, and the address. Tapping the row opens the store
 * detail, and tapping the address opens the map, with both listeners bound to the row's store
 * object.
 */
package com.misaza.sold.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.bean.MainTainFourStore.FourStoreInfo.FourStoreList.StoreListInfo;
import com.misaza.sold.bean.MainTainProject.ProjectInfo.MainTainList.ProjectList;

import java.util.List;

/**
 * 货品下的门店列表（门店保存在SelectFoursAdapter中：label为秒杀标志，project为货品）
 */
public class GoodsAndShopAdapter extends SelectFoursAdapter {

    public GoodsAndShopAdapter(Context context, List<StoreListInfo> stores, String secondKill, ProjectList goods) {
        // All arguments are handed to SelectFoursAdapter, which keeps the stores, the seckill
        // label and the goods item.
        super(context, stores, secondKill, goods);
    }

    /**
     * Delegates to setStores in the parent, so getView reads the new list through getStores().
     */
    public void setList(List<StoreListInfo> stores) {
        setStores(stores);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreListInfo item = getStores().get(position);
        View view = convertView;
        // There is no view holder here. The four views are looked up with findViewById on every
        // bind, even for recycled rows.
        if (view == null) {
            view = View.inflate(context, R.layout.lv_good_shop, null);
        }
        TextView nameView = (TextView) view.findViewById(R.id.tv_good_shop_name);
        TextView descView = (TextView) view.findViewById(R.id.tv_good_shop_desc);
        LinearLayout addressLayout = (LinearLayout) view.findViewById(R.id.ll_address);
        TextView addressView = (TextView) view.findViewById(R.id.tv_good_shop_address);

        nameView.setText(item.getBusinessName());
        // An empty description shows only "工时费". Otherwise that label goes on a new line after the
        // description, so "A" is shown as "A\n工时费".
        String description = TextUtils.isEmpty(item.getDescription()) ? "工时费" : item.getDescription() + "\n" + "工时费";
        descView.setText(description);
        addressView.setText(item.getBusinessAddress());

        // The listeners are rebuilt on each bind with this row's store, so a recycled row never
        // acts on the store it showed before.
        view.findViewById(R.id.ll_good_shop_item).setOnClickListener(new StoreDetailClickListener(this, item));
        addressLayout.setOnClickListener(new StoreMapClickListener(this, item));
        return view;
    }
}
