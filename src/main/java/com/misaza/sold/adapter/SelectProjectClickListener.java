/*
 * Opens SelectFourStore for one maintenance project when it is tapped. Before sending the project
 * as the "maintain" extra, it copies two values from the adapter's maintainProject result onto the
 * project: the type id, converted to a string, and secondKill.
 */
package com.misaza.sold.adapter;

import android.content.Intent;
import android.view.View;

import com.misaza.sold.activity.SelectFourStore;
import com.misaza.sold.bean.MainTainProject;

class SelectProjectClickListener implements View.OnClickListener {
	final SelectProjectAdapter adapter;
	final MainTainProject.ProjectInfo.MainTainList.ProjectList project;

	SelectProjectClickListener(SelectProjectAdapter adapter, MainTainProject.ProjectInfo.MainTainList.ProjectList project) {
		this.adapter = adapter;
		this.project = project;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.adapter.context, SelectFourStore.class);
		// getResult() and getList() must both be non-null here, or the tap throws
		// NullPointerException before the activity starts.
		this.project.setTypeId("" + this.adapter.maintainProject.getResult().getList().getTypeId());
		this.project.setSecondKill(this.adapter.maintainProject.getResult().getList().getSecondKill());
		intent.putExtra("maintain", this.project);
		this.adapter.context.startActivity(intent);
	}
}
