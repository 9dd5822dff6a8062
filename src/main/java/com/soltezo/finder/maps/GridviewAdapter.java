/*
 * Binds two parallel lists to grid cells. getCount sizes the grid by the label list, and getView
 * fills the cell at a position with the label and the icon resource at that same index. The icon
 * list must be at least as long as the label list, or getView throws IndexOutOfBoundsException for
 * the trailing positions.
 */
package com.soltezo.finder.maps;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratara.route.finder.map.visionstudio.R;

import java.util.ArrayList;

/**
 * One grid cell per label, showing the label and the icon at the same position.
 */
public class GridviewAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<String> listCategory;
	private ArrayList<Integer> listIcon;

	public GridviewAdapter(Activity activity, ArrayList<String> listCategory, ArrayList<Integer> listIcon) {
		this.activity = activity;
		this.listCategory = listCategory;
		this.listIcon = listIcon;
	}

	@Override
	public int getCount() {
		return listCategory.size();
	}

	@Override
	public String getItem(int position) {
		return listCategory.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id because the labels carry no id of their own.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as it is; both of its views are set again below, so no stale
		// label or icon stays.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.gridview_row, parent, false);
		}
		((TextView) convertView.findViewById(R.id.textView1)).setText(listCategory.get(position));
		((ImageView) convertView.findViewById(R.id.imageView1)).setImageResource(listIcon.get(position));
		return convertView;
	}
}
