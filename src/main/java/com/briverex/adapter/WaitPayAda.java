/*
 * Binds job orders to rows with a title, place, type icon and check box. The checked state is kept
 * apart from the views, as a list of row positions. Each bind detaches the box's listener, sets
 * the box from that list, then attaches a listener tied to the current position, so reused rows
 * show the right state. Every change, whether from a tap or from setAllCheckBoxChecked, goes
 * through setChecked, which updates the list and reports the change to the CheckBoxLis passed to
 * setCheckBox.
 */
package com.briverex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.briverex.CircleImageView;
import com.briverex.Entity.model.JobOrder;
import com.briverex.R;
import com.briverex.tool.MyAdapter;

import java.util.ArrayList;
import java.util.List;

public class WaitPayAda extends MyAdapter {
	/**
	 * setChecked calls this unconditionally, so it must be assigned through setCheckBox before any
	 * box is toggled or all boxes are set.
	 */
	private CheckBoxLis checkBoxLis;
	/**
	 * Positions whose box is checked. A row view is reused for other orders as the list scrolls,
	 * so each bind sets its box from here.
	 */
	List<Integer> checked = new ArrayList<Integer>();

	public WaitPayAda(Context context, List<JobOrder> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder h;
		if(convertView==null){
			h=new Holder();
			convertView=inflater.inflate(R.layout.wait_pay_listview,null);
			h.t1=(TextView)convertView.findViewById(R.id.textView71);
			h.t2=(TextView)convertView.findViewById(R.id.textView26);
			h.i=(CircleImageView)convertView.findViewById(R.id.view4);
			h.cb=(CheckBox)convertView.findViewById(R.id.checkBox4);
			convertView.setTag(h);
		}
		h=(Holder)convertView.getTag();
		h.t1.setText(((JobOrder)list.get(position)).getJobOrderTitle());
		h.t2.setText(((JobOrder)list.get(position)).getJobPlace());
		// Cleared first because setChecked below would otherwise fire the listener from the row's
		// earlier bind, recording and reporting a change for that old position.
		h.cb.setOnCheckedChangeListener(null);
		h.cb.setChecked(checked.contains(position));
		h.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				setChecked(position, isChecked);
			}
		});
		String type=((JobOrder)list.get(position)).getJobType();
		// Default icon, kept when the type code matches none of the branches below.
		h.i.setImageResource(R.drawable.work1);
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

	class Holder{
		TextView t1,t2;
		CircleImageView i;
		CheckBox cb;
	}

	/**
	 * Checks or unchecks every order; each one whose state changes is reported once.
	 */
	public void setAllCheckBoxChecked(boolean b) {
		// Only positions whose state differs are passed to setChecked. For example, with three
		// orders, position 1 checked and b true, it runs for 0 and 2 and gives two callbacks.
		// notifyDataSetChanged then rebinds the visible rows so their boxes match the list.
		for (int i = 0; i < list.size(); i++) {
			if (checked.contains(i) != b) {
				setChecked(i, b);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * position is an Integer, so checked.remove resolves to remove(Object) and drops the stored
	 * value. With an int parameter it would resolve to remove(int) and drop the element at that
	 * index instead.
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
		this.checkBoxLis = checkBoxLis;
	}

	public interface CheckBoxLis {
	     void checkedChanged(boolean b, Integer i);
	}

}
