package com.briverex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briverex.Entity.model.JobOrder;
import com.briverex.R;
import com.briverex.tool.MyAdapter;

import java.util.List;

/**
 * Adapter for the history popup in Publish: one title per past order, in the job type row layout.
 */
public class PopWindowAda extends MyAdapter {

	public PopWindowAda(Context context, List<JobOrder> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.job_type_listview, null);
		}
		TextView t = (TextView) convertView.findViewById(R.id.textView261);
		t.setText(((JobOrder) list.get(position)).getJobOrderTitle());
		return super.getView(position, convertView, parent);
	}
}
