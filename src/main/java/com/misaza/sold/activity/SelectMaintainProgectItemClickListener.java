/*
 * Opens SelectFourStore for a tapped maintenance project, after logging the Umeng event
 * keep_goods_click.
 */
package com.misaza.sold.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.misaza.sold.bean.MainTainProject;
import com.umeng.analytics.MobclickAgent;

class SelectMaintainProgectItemClickListener implements AdapterView.OnItemClickListener {
    final SelectMaintainProgect progect;

    SelectMaintainProgectItemClickListener(SelectMaintainProgect progect) {
        this.progect = progect;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // 前两行是列表头部
        if (i >= 2) {
            MobclickAgent.onEvent(progect.mContext, "keep_goods_click");
            Intent intent = new Intent(progect.mContext, SelectFourStore.class);
            // Row i maps to adapter item i - 2; for example, tapping position 2 opens the first
            // project, and taps on positions 0 and 1 do nothing.
            MainTainProject.ProjectInfo.MainTainList.ProjectList projectList = progect.adapter.getProjects().get(i - 2);
            // The list-level type id is turned into a string by concatenation, and the seckill
            // flag is copied onto the chosen project before it is sent.
            projectList.setTypeId(progect.project.getResult().getList().getTypeId() + "");
            projectList.setSecondKill(progect.project.getResult().getList().getSecondKill());
            // The project travels as an intent extra under the key maintain.
            intent.putExtra("maintain", projectList);
            progect.startActivity(intent);
        }
    }
}
