/*
 * Lists the days of a job: each row shows the start date formatted as year-month-day and the
 * agreed count followed by the "人" (people) suffix.
 */
package com.briverex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briverex.Entity.model.JobList;
import com.briverex.R;
import com.briverex.tool.MyAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JobManageDayAda extends MyAdapter {

	/**
	 * One formatter serves every row of this adapter and formats in the device's default time
	 * zone.
	 */
	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	public JobManageDayAda(Context context, List<JobList> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.recruiting_day_listview, null);
			Holder h = new Holder();
			h.t1 = (TextView) convertView.findViewById(R.id.textView71);
			h.t2 = (TextView) convertView.findViewById(R.id.textView26);
			convertView.setTag(h);
		}
		
		Holder h = (Holder) convertView.getTag();
		JobList jl = (JobList)list.get(position);
		String date = format.format(new Date(jl.getStartDt()));
		h.t1.setText(date);
		// Concatenation gives a string, so a count of 3 shows as "3人" and setText never treats the
		// number as a resource id.
		h.t2.setText(jl.getCcAgreementNum()+"人");
		
		return super.getView(position, convertView, parent);
	}

	class Holder {
		TextView t1;
		TextView t2;
	
	}
}
