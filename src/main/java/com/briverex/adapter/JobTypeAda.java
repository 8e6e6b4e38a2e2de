/*
 * Shows each job type as a single text row with its name, with the label looked up once per
 * inflated row and kept in a holder.
 */
package com.briverex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briverex.Entity.model.JobType;
import com.briverex.R;
import com.briverex.tool.MyAdapter;

import java.util.List;

public class JobTypeAda extends MyAdapter {

	public JobTypeAda(Context context, List<JobType> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			Holder h = new Holder();
			convertView = inflater.inflate(R.layout.job_type_listview, null);
			h.t = (TextView) convertView.findViewById(R.id.textView261);
			convertView.setTag(h);
		}
		
		Holder h = (Holder) convertView.getTag();
		// Every entry in the list must be a JobType, or this cast fails.
		JobType jt = (JobType)list.get(position);
		h.t.setText(jt.getName());
		
		return super.getView(position, convertView, parent);
	}

	class Holder {
		TextView t;
	}
}
