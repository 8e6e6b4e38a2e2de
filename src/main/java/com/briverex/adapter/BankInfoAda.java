/*
 * Shows each bank record as a single text row with its bank name, caching the label in a holder so
 * reused rows skip the view lookup.
 */
package com.briverex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briverex.Entity.model.BankInfo;
import com.briverex.R;
import com.briverex.tool.MyAdapter;

import java.util.List;

public class BankInfoAda extends MyAdapter {

	public BankInfoAda(Context context, List<BankInfo> list) {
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
		// Every entry in the list must be a BankInfo, or this cast fails.
		BankInfo bankInfo = (BankInfo) list.get(position);
		h.t.setText(bankInfo.getBank());
		return super.getView(position, convertView, parent);
	}

	class Holder {
		TextView t;
	}
}
