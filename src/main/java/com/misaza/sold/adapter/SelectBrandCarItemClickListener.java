/*
 * Turns a tap on a list item into a TcNotify event that carries the tapped position. The event is
 * posted on the default EventBus, so any TcNotify subscriber handles the selection.
 */
package com.misaza.sold.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.misaza.sold.bean.TcNotify;

import de.greenrobot.event.EventBus;

class SelectBrandCarItemClickListener implements AdapterView.OnItemClickListener {
	final SelectBrandCarAdapter adapter;

	SelectBrandCarItemClickListener(SelectBrandCarAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EventBus.getDefault().post(new TcNotify(position));
	}
}
