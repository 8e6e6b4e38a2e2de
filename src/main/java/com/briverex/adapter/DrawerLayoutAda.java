/*
 * Binds menu rows from maps through BaseMyAdapter, each row showing an icon and a label taken from
 * its map.
 */
package com.briverex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briverex.BaseMyAdapter;
import com.briverex.R;

import java.util.List;
import java.util.Map;

public class DrawerLayoutAda extends BaseMyAdapter{

	public DrawerLayoutAda(Context mContext, List<Map> mData) {
		super(mContext, mData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = inflater.inflate(R.layout.home_page_listview,null);
			holder h = new holder();
			h.i = (ImageView) convertView.findViewById(R.id.imageView22);
			h.t = (TextView) convertView.findViewById(R.id.textView34);
			convertView.setTag(h);
		}
		holder h = (holder) convertView.getTag();
		// Each map must hold an Integer drawable id under "image" and a String under "text"; a
		// missing "image" key fails when the null is unboxed.
		h.i.setImageResource((Integer)list.get(position).get("image"));
		h.t.setText((String)list.get(position).get("text"));
		return super.getView(position, convertView, parent);
	}
	
	class holder{
		ImageView i;
		TextView t;
	}
}
