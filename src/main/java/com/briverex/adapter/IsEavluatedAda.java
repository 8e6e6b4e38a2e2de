/*
 * Lists evaluated work records with order title, user name and an icon chosen from the job type
 * code. Each row has a button that opens LookEvaluate_ with that row's record. A null type is
 * skipped and keeps the default icon.
 */
package com.briverex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.briverex.Entity.model.JobWork;
import com.briverex.R;
import com.briverex.activity.LookEvaluate_;
import com.briverex.tool.MyAdapter;

import java.util.List;

public class IsEavluatedAda extends MyAdapter {

	/**
	 * The list is raw, and each entry is cast to JobWork on bind, so every entry must be a
	 * JobWork.
	 */
	public IsEavluatedAda(Context context, List list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.yipingjia_listview, null);
			holder h = new holder();
			h.t1 = (TextView) convertView.findViewById(R.id.textView82);
			h.t2 = (TextView) convertView.findViewById(R.id.textView255);
			h.i = (ImageView) convertView.findViewById(R.id.imageView47);
			h.b = (Button) convertView.findViewById(R.id.button27);
			convertView.setTag(h);
		}
		// jw is final so the click listener can capture it; a new listener replaces the old one on
		// every bind, so a reused button always opens its current row's record.
		final JobWork jw = (JobWork) list.get(position);
		holder h = (holder) convertView.getTag();
		h.t1.setText(jw.getJobOrderTitle());
		h.t2.setText(jw.getUserName());
		
		h.b.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(context, LookEvaluate_.class);
				i.putExtra("jobWork", jw);
				context.startActivity(i);
				
			}
		});
		
		
		String type = ((JobWork) list.get(position)).getJobType();
		// Set first so a reused row does not keep its previous record's icon; a null or unmatched
		// type leaves work1.
		h.i.setImageResource(R.drawable.work1);
		// Without this check the equals calls below would throw on a record with no job type.
		if(type!=null){
			// The separate ifs each compare with a different literal, so at most one of them
			// replaces the default icon.
			if(type.equals("A44fb2015000001")){
				h.i.setImageResource(R.drawable.work1);
			}
			if(type.equals("A44fb2015000002")){
				h.i.setImageResource(R.drawable.work2);
			}
			if(type.equals("A44fb2015000004")){
				h.i.setImageResource(R.drawable.work4);
			}
			if(type.equals("A44fb2015000005")){
				h.i.setImageResource(R.drawable.work5);
			}
			if(type.equals("A44fb2015000007")){
				h.i.setImageResource(R.drawable.work7);
			}
			if(type.equals("A44fb2015000008")){
				h.i.setImageResource(R.drawable.work8);
			}
			if(type.equals("A44fb2015000009")){
				h.i.setImageResource(R.drawable.work9);
			}
			if(type.equals("A44fb2015000010")){
				h.i.setImageResource(R.drawable.work10);
			}
			if(type.equals("A44fb2015000011")){
				h.i.setImageResource(R.drawable.work11);
			}
			if(type.equals("A44fb2015000012")){
				h.i.setImageResource(R.drawable.work12);
			}
			if(type.equals("A44fb2015000013")){
				h.i.setImageResource(R.drawable.work13);
			}
			if(type.equals("A44fb2015000014")){
				h.i.setImageResource(R.drawable.work14);
			}
			if(type.equals("A44fb2015000015")){
				h.i.setImageResource(R.drawable.work15);
			}
			if(type.equals("A44fb2015000017")){
				h.i.setImageResource(R.drawable.work17);
			}
			if(type.equals("A44fb2015000018")){
				h.i.setImageResource(R.drawable.work18);
			}
			if(type.equals("A44fb2015000019")){
				h.i.setImageResource(R.drawable.work19);
			}
		}
		
		return super.getView(position, convertView, parent);
	}

	class holder {
		TextView t1;
		TextView t2;
		ImageView i;
		Button b;
	}
}
