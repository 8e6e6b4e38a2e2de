/*
 * Lists job orders with title, place and an icon chosen from the order's job type code. The code
 * is compared with a fixed set of literals, each tied to one drawable, and a code that matches
 * none keeps the default icon. Row views are found once per inflated row and cached in a holder.
 */
package com.briverex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briverex.CircleImageView;
import com.briverex.Entity.model.JobOrder;
import com.briverex.R;
import com.briverex.tool.MyAdapter;

import java.util.List;

public class EndingAda extends MyAdapter {
	public EndingAda(Context context, List<JobOrder> list) {
		super(context, list);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			Holder h = new Holder();
			convertView = inflater.inflate(R.layout.recruiting_listview, null);
			h.t1 = (TextView) convertView.findViewById(R.id.textView71);
			h.t2 = (TextView) convertView.findViewById(R.id.textView26);
			h.i =  (CircleImageView) convertView.findViewById(R.id.view4);
			convertView.setTag(h);
		}
		Holder h = (Holder)convertView.getTag();
		
		// The same list entry is cast three times in this method; every entry must be a JobOrder.
		h.t1.setText(((JobOrder) list.get(position)).getJobOrderTitle());
		h.t2.setText(((JobOrder) list.get(position)).getJobPlace());
		
		// Each equals call below dereferences type, so every order shown here must have a non-null
		// job type.
		String type = ((JobOrder) list.get(position)).getJobType();
		// The default is set first because a reused row still shows its previous order's icon; an
		// order whose code matches none of the tests shows work1.
		h.i.setImageResource(R.drawable.work1);
		// These are separate ifs, not an else chain, but each compares with a different literal,
		// so at most one of them can match.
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
		
		return super.getView(position, convertView, parent);
	}
	
	class Holder {
		TextView t1;
		TextView t2;
		TextView t3;
		CircleImageView i;
	}
}
