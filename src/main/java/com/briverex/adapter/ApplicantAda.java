package com.briverex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.briverex.CircleImageView;
import com.briverex.Entity.model.JobRequest;
import com.briverex.R;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Glide;
import com.briverex.tool.MyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for job applicants. A row with option flag 0 shows a checkbox that reports changes
 * through the registered CheckBoxLis. Flags 1 and 2 show a fixed status label instead.
 */
public class ApplicantAda extends MyAdapter {

	private CheckBoxLis checkBoxLis;
	/**
	 * Each checkbox made visible in getView is added here on every such bind, so
	 * setAllCheckBoxChecked can reach it.
	 */
	List<CheckBox> boxes = new ArrayList<>();
	public ApplicantAda(Context context, List<JobRequest> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			Holder h = new Holder();
			convertView = inflater.inflate(R.layout.applicant_listview, null);
			h.t1 = (TextView) convertView.findViewById(R.id.textView71);
			h.t2 = (TextView) convertView.findViewById(R.id.textView290);
			h.t3 = (TextView) convertView.findViewById(R.id.textView32);
			h.cb = (CheckBox) convertView.findViewById(R.id.checkBox4);
			h.i = (CircleImageView) convertView.findViewById(R.id.view4);
			convertView.setTag(h);
		}
		Holder h = (Holder) convertView.getTag();
		JobRequest j = (JobRequest) list.get(position);
		h.t1.setText(j.getUserName());
		// Appending "" turns the number into text. An int passed straight to setText would be read
		// as a string resource id.
		h.t2.setText(j.getAssessMAverage()+"");
		Glide.loadImage(context, InterfaceConstants.HOST+j.getHeadImg(), h.i);
		if (j.getOptCFlag()==0) {
			h.cb.setVisibility(View.VISIBLE);
			boxes.add(h.cb);
			h.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// The listener field is used without a null check, so setCheckBox must be
					// called before any box can be toggled.
					checkBoxLis.checkedChanged(isChecked, position);
					
				}
			});
		}else if (j.getOptCFlag()==1) {
			h.t3.setVisibility(View.VISIBLE);
			h.t3.setText("已同意");
		}else if (j.getOptCFlag()==2) {
			h.t3.setVisibility(View.VISIBLE);
			h.t3.setText("已拒绝");
		}
		return super.getView(position, convertView, parent);
	}

	/**
	 * Setting each stored box fires its change listener, so the callback runs once per stored box.
	 */
	public void setAllCheckBoxChecked(boolean b) {
		for(CheckBox c:boxes){
			c.setChecked(b);
		}
	}

	public void setCheckBox(CheckBoxLis checkBoxLis) {
		this.checkBoxLis  = checkBoxLis;
		
	}
	
	
	
	public interface CheckBoxLis{
		public void checkedChanged(boolean isChecked, Integer position);
	}

	class Holder {
		TextView t1;
		TextView t2;
		TextView t3;
		CheckBox cb;
		CircleImageView i;
	}
}
