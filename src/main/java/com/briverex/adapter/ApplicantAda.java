/*
 * Lists job applicants, one row each, showing name, average rating, an avatar loaded from the
 * server host plus the stored image path, and either a checkbox or a decision label. Only an
 * applicant whose flag is OPTCFLAG_NOTRECOGNIZED gets a checkbox; agreed or refused applicants get
 * a text label instead. Every check change, from a tap or from setAllCheckBoxChecked, goes through
 * setChecked, which updates the checked positions and reports to the listener set by setCheckBox.
 */
package com.briverex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.briverex.CircleImageView;
import com.briverex.Entity.model.JobRequest;
import com.briverex.Entity.model.jsp.JobRuquestVO;
import com.briverex.R;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Glide;
import com.briverex.tool.MyAdapter;

import java.util.ArrayList;
import java.util.List;

public class ApplicantAda extends MyAdapter {

	/**
	 * setCheckBox must set this before any box changes, since setChecked calls it without a null
	 * check.
	 */
	private CheckBoxLis checkBoxLis;
	/**
	 * Positions whose box is checked. A row view is reused for other items as the list scrolls, so
	 * each bind sets its box from here.
	 */
	List<Integer> checked = new ArrayList<>();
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
		// Appending an empty string turns the rating into a CharSequence, so setText does not
		// treat a number as a string resource id.
		h.t2.setText(j.getAssessMAverage()+"");
		Glide.loadImage(context, InterfaceConstants.HOST+j.getHeadImg(), h.i);
		// A reused row may have shown another applicant, so its box and label start hidden.
		h.cb.setVisibility(View.GONE);
		h.t3.setVisibility(View.GONE);
		// The old listener is removed before the box state is restored; otherwise setChecked on a
		// reused row would fire the listener bound to its previous position and report a change
		// nobody made.
		h.cb.setOnCheckedChangeListener(null);
		h.cb.setChecked(checked.contains(position));
		if (j.getOptCFlag()==JobRuquestVO.OPTCFLAG_NOTRECOGNIZED) {
			h.cb.setVisibility(View.VISIBLE);
			h.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					setChecked(position, isChecked);
					
				}
			});
		}else if (j.getOptCFlag()==JobRuquestVO.OPTCFLAG_AGREE) {
			h.t3.setVisibility(View.VISIBLE);
			h.t3.setText("已同意");
		}else if (j.getOptCFlag()==JobRuquestVO.OPTCFLAG_NOTAGREE) {
			h.t3.setVisibility(View.VISIBLE);
			h.t3.setText("已拒绝");
		}
		return super.getView(position, convertView, parent);
	}

	/**
	 * Checks or unchecks every undecided applicant; each one whose state changes is reported once.
	 */
	public void setAllCheckBoxChecked(boolean b) {
		for (int i = 0; i < list.size(); i++) {
			if (((JobRequest) list.get(i)).getOptCFlag()==JobRuquestVO.OPTCFLAG_NOTRECOGNIZED
					&& checked.contains(i)!=b) {
				setChecked(i, b);
			}
		}
		// setChecked changes only the list, not any CheckBox, so this redraw is what makes visible
		// boxes show the new state.
		notifyDataSetChanged();
	}

	/**
	 * position is an Integer, so remove picks List.remove(Object) and drops the value, not an
	 * index: with checked = [5, 2], unchecking 2 leaves [5].
	 */
	private void setChecked(Integer position, boolean isChecked) {
		if (isChecked) {
			checked.add(position);
		} else {
			checked.remove(position);
		}
		checkBoxLis.checkedChanged(isChecked, position);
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
