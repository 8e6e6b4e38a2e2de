/*
 * Lists job orders for a combined payment. Each row shows getJobTitle, getPrice, getInsPrice,
 * getDateNum, getNum and getPayAmt in six labels, with the views cached in a holder on first
 * inflation.
 */
package com.briverex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briverex.Entity.model.JobOrder;
import com.briverex.R;
import com.briverex.tool.MyAdapter;

import java.util.List;

public class MergePayAda extends MyAdapter {

	public MergePayAda(Context context, List<JobOrder> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			 holder h = new holder();
			convertView = inflater.inflate(R.layout.merge_pay_listview, null);
			 h.t1 = (TextView) convertView.findViewById(R.id.title);
			 h.t2 = (TextView) convertView.findViewById(R.id.salary);
			 h.t3 = (TextView) convertView.findViewById(R.id.ins);
			 h.t4 =(TextView) convertView.findViewById(R.id.date);
			 h.t5 =(TextView) convertView.findViewById(R.id.num);
			 h.t6 =(TextView) convertView.findViewById(R.id.total);
			convertView.setTag(h);
		}
		 holder h = (holder) convertView.getTag();
		 JobOrder j = (JobOrder) list.get(position);
		 h.t1.setText(j.getJobTitle());
		 // Each value is appended to an empty string so that setText's CharSequence overload is
		 // used; a bare int would be taken as a string resource id.
		 h.t2.setText(j.getPrice()+"");
		 h.t3.setText(j.getInsPrice()+"");
		 h.t4.setText(j.getDateNum()+"");
		 h.t5.setText(j.getNum()+"");
		 h.t6.setText(j.getPayAmt()+"");
		
		

		return super.getView(position, convertView, parent);
	}

	class holder{
		 TextView t1;
		 TextView t2;
		 TextView t3;
		 TextView t4;
		 TextView t5;
		 TextView t6;
	}


}
