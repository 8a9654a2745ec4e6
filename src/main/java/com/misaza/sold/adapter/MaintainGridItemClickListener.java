/*
 * Routes a tap on one cell of MaintainGridViewAdapter's grid by the text of that cell's name. The
 * adapter's fields hold the shared state. Names containing "99" open WebViewActivity, names
 * containing "全部" open MainTainForCars or BrandCarActivtiy, and names containing "小" use
 * SkipMaintainHomeTool or BrandCarActivtiy. Every route needs filterType equal to "1", and an
 * empty name does nothing.
 */
package com.misaza.sold.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.misaza.api.utils.LogUtils;
import com.misaza.sold.activity.MainTainForCars;
import com.misaza.sold.activity.WebViewActivity;
import com.misaza.sold.fragmentactivity.BrandCarActivtiy;
import com.misaza.sold.utils.SkipMaintainHomeTool;
import com.misaza.sold.utils.Utils;


class MaintainGridItemClickListener implements View.OnClickListener
{
  final MaintainGridViewAdapter adapter;
  /**
   * position picks the entry whose name and URL are read; itemIndex picks the entry whose id is
   * matched against shareBeans.
   */
  final int itemIndex;
  final int position;

  MaintainGridItemClickListener(MaintainGridViewAdapter adapter, int position, int itemIndex)
  {
    this.adapter = adapter;
    this.position = position;
    this.itemIndex = itemIndex;
  }

  @Override
  public void onClick(View view)
  {
    // i serves as the shareBeans loop index and, in the "全部" branch, as the lastIndex fallback,
    // where it is still 0.
    int i = 0;
    if (!TextUtils.isEmpty(this.adapter.carInfos.get(this.position).getName()))
    {
      // "99" is tested first, so a name containing both "99" and "全部" takes this branch only.
      if (this.adapter.carInfos.get(this.position).getName().contains("99"))
      {
        // Both the adapter filter and this entry's statusVal must equal "1"; otherwise the tap is
        // ignored.
        if ((!TextUtils.isEmpty(this.adapter.filterType)) && ("1".equals(this.adapter.filterType))
            && (!TextUtils.isEmpty(this.adapter.carInfos.get(this.position).getStatusVal()))
            && ("1".equals(this.adapter.carInfos.get(this.position).getStatusVal())))
        {
          String url = this.adapter.carInfos.get(this.position).getUrl();
          // The URL is accepted if it contains either scheme anywhere; otherwise no page opens.
          if (url.contains("http://") || url.contains("https://"))
          {
            Bundle bundle = new Bundle();
            bundle.putString("urlforReLoad", url);
            // The raw URL is kept under "urlforReLoad" and the AddUrlExtra result under "myUrl",
            // so both are passed to the page.
            String myUrl = Utils.AddUrlExtra(this.adapter.context, url, true);
            bundle.putString("myUrl", myUrl);
            LogUtils.i(myUrl);
            if (!TextUtils.isEmpty(this.adapter.carInfos.get(this.position).getName()))
              bundle.putString("title", this.adapter.carInfos.get(this.position).getName());
            if ((this.adapter.shareBeans != null) && (this.adapter.shareBeans.size() > 0))
            {
              // The loop does not stop at a match, so if several shareBeans share the id, the last
              // one is the one put in the bundle.
              while (i < this.adapter.shareBeans.size())
              {
                if (this.adapter.carInfos.get(this.itemIndex).getId().equals(this.adapter.shareBeans.get(i).getId()))
                {
                  bundle.putSerializable("shareBean", this.adapter.shareBeans.get(i));
                }
                i++;
              }
            }
            Intent intent = new Intent(this.adapter.context, WebViewActivity.class);
            intent.putExtras(bundle);
            this.adapter.context.startActivity(intent);
          }
        }
      }
      else if (this.adapter.carInfos.get(this.position).getName().contains("全部"))
      {
        if ((!TextUtils.isEmpty(this.adapter.filterType)) && ("1".equals(this.adapter.filterType)))
        {
          // A null carData sends the user to brand selection instead; with carData present, an
          // onLineFlag other than "1" makes the tap do nothing.
          if (this.adapter.carData != null)
          {
            if ((!TextUtils.isEmpty(this.adapter.carData.getOnLineFlag())) && ("1".equals(this.adapter.carData.getOnLineFlag())))
            {
              Intent intent = new Intent(this.adapter.context, MainTainForCars.class);
              // flag 1 is set only for a positive floor price; for 0.0 the extra is left out.
              if (this.adapter.carData.explosiveGoodsFloorPrice > 0.0F)
                intent.putExtra("flag", 1);
              intent.putExtra("carInfos", this.adapter.carData);
              // The tag must be numeric text: "3" yields lastIndex 3, an empty tag yields 0, and
              // non-numeric text makes parseInt throw NumberFormatException.
              intent.putExtra("lastIndex", !TextUtils.isEmpty(this.adapter.tag) ? Integer.parseInt(this.adapter.tag) : i);
              this.adapter.context.startActivity(intent);
            }
          }
          else
          {
            Intent intent = new Intent(this.adapter.context, BrandCarActivtiy.class);
            intent.putExtra("isFromAllCarType", true);
            // The intent passes through putCommonBean before it is started.
            this.adapter.context.startActivity(this.adapter.putCommonBean(intent));
          }
        }
      }
      else if ((this.adapter.carInfos.get(this.position).getName().contains("小"))
          && (!TextUtils.isEmpty(this.adapter.filterType)) && ("1".equals(this.adapter.filterType)))
      {
        if (this.adapter.carData != null)
        {
          if ((!TextUtils.isEmpty(this.adapter.carData.getOnLineFlag())) && ("1".equals(this.adapter.carData.getOnLineFlag())))
          {
            // The two "1" literals are passed as fixed arguments to goMaocai, together with this
            // car's brand, style, level and names.
            new SkipMaintainHomeTool(this.adapter.context).goMaocai(this.adapter.carData.getBrandId(),
                this.adapter.carData.getStyleId(), this.adapter.carData.getCarLevel(), "1", "1",
                this.adapter.carData.getStyleName(), this.adapter.carData.getBrandName());
          }
        }
        else
        {
          Intent intent = new Intent(this.adapter.context, BrandCarActivtiy.class);
          this.adapter.context.startActivity(this.adapter.putCommonBean(intent));
        }
      }
    }
  }
}
