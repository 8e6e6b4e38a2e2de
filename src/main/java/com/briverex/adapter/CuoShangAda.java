/*
 * Lists work records with name and avatar, and for each row picks between a selection checkbox and
 * a status label from the pay flag, the pay confirmation flag and the negotiation state. The
 * checkbox appears only for an established payment with confirmation flag 0 and negotiation state
 * "0". The three negotiation-state labels can be tapped to open CheckCuoshang_ with the record.
 * Selections are stored as positions and go through setChecked to the listener set by setCheckBox,
 * from taps and from setAllCheckBoxChecked alike.
 */
package com.briverex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.briverex.CircleImageView;
import com.briverex.Entity.model.JobWork;
import com.briverex.Entity.model.jsp.JobWorkVO;
import com.briverex.R;
import com.briverex.activity.CheckCuoshang_;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Glide;
import com.briverex.tool.MyAdapter;

import java.util.ArrayList;
import java.util.List;

public class CuoShangAda extends MyAdapter {
	/**
	 * setCheckBox must set this before any box changes, because setChecked calls it without a null
	 * check.
	 */
	private CheckBoxLis checkBoxLis;
	/**
	 * Positions whose box is checked. A row view is reused for other entries as the list scrolls,
	 * so each bind sets its box from here.
	 */
	List<Integer> checked = new ArrayList<>();
	public CuoShangAda(Context context, List<JobWork> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.job_manage_listview, null);
			Holder h = new Holder();
			h.t1 = (TextView) convertView.findViewById(R.id.textView71);
			h.t2 = (TextView) convertView.findViewById(R.id.textView31);
			h.t3 = (TextView) convertView.findViewById(R.id.textView322);
			h.i = (CircleImageView) convertView.findViewById(R.id.view4);
			h.cb = (CheckBox) convertView.findViewById(R.id.checkBox7);
			convertView.setTag(h);
		}

		JobWork jo = (JobWork) list.get(position);
		Holder h = (Holder) convertView.getTag();
		h.t1.setText(jo.getName());

		Glide.loadImage(context, InterfaceConstants.HOST+jo.getHead(), h.i);
		// A reused row may have shown another entry, so its box and labels start hidden.
		h.cb.setVisibility(View.GONE);
		h.t2.setVisibility(View.GONE);
		h.t3.setVisibility(View.GONE);
		// Clearing the listener first keeps the restored state of a reused row from being reported
		// as a change for the row's previous position.
		h.cb.setOnCheckedChangeListener(null);
		h.cb.setChecked(checked.contains(position));
		// The listener is attached on every row, but a tap can only come from rows whose box is
		// made visible below.
		h.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				setChecked(position, isChecked);
				
			}
		});
		// Example: PAYFLAG_ESTABLISH with confirmation flag 1 and state "2" shows the tappable
		// "negotiation failed, default payment" label in t3; the same flags with state "5" fall to
		// the last else and show "payment confirmed" in t2.
		if (jo.getPayFalg()==JobWorkVO.PAYFLAG_ESTABLISH) {
			if (jo.getPayCFlag()==0) {
				// getDiscuState is dereferenced here, so on this branch every record must carry a
				// negotiation state.
				if(jo.getDiscuState().equals("0")){
					h.cb.setVisibility(View.VISIBLE);
				}
			}else if(jo.getPayCFlag()==1){
				if(jo.getDiscuState().equals("1")){
					h.t3.setVisibility(View.VISIBLE);
					h.t3.setText("磋商成功");
					onClickListener(h.t3,position);
				}else if (jo.getDiscuState().equals("2")) {
					h.t3.setVisibility(View.VISIBLE);
					h.t3.setText("磋商失败，默认支付");
					onClickListener(h.t3,position);
				}else if (jo.getDiscuState().equals("3")) {
					h.t3.setVisibility(View.VISIBLE);
					h.t3.setText("磋商中");
					onClickListener(h.t3,position);
				}else {
					h.t2.setVisibility(View.VISIBLE);
					h.t2.setText("已确认支付");
				}
			}else if (jo.getPayCFlag()==2) {
				h.t2.setVisibility(View.VISIBLE);
				h.t2.setText("旷离");
			}
		}else if (jo.getPayFalg()==JobWorkVO.PAYFLAG_FAILURE||jo.getPayFalg()==JobWorkVO.PAYFLAG_PAYMENT) {
			h.t2.setVisibility(View.VISIBLE);
			h.t2.setText("正在支付");
		}else if (jo.getPayFalg()==JobWorkVO.PAYFLAG_SUCCESS) {
			h.t2.setVisibility(View.VISIBLE);
			h.t2.setText("支付成功");
		}
		return super.getView(position, convertView, parent);
	}
	
	/**
	 * The record is read from the list when the label is tapped, not when it is bound. The JobWork
	 * cast chooses the putExtra overload for the record's Serializable or Parcelable type.
	 */
	public void onClickListener(TextView t3,final int position) {
		t3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(context, CheckCuoshang_.class);
				i.putExtra("jobWork", (JobWork) list.get(position));
				context.startActivity(i);
			}
		});
	}
	
	
	
	/**
	 * Checks or unchecks every entry that shows a box; each one whose state changes is reported
	 * once.
	 */
	public void setAllCheckBoxChecked(boolean b) {
		for (int i = 0; i < list.size(); i++) {
			JobWork jo = (JobWork) list.get(i);
			if (jo.getPayFalg()==JobWorkVO.PAYFLAG_ESTABLISH && jo.getPayCFlag()==0
					&& jo.getDiscuState().equals("0") && checked.contains(i)!=b) {
				setChecked(i, b);
			}
		}
		// setChecked leaves the CheckBox views untouched, so this redraw is what shows the new
		// states.
		notifyDataSetChanged();
	}

	/**
	 * Taking an Integer makes remove use List.remove(Object): with checked = [4, 1], unchecking 1
	 * removes the value 1 and leaves [4].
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
