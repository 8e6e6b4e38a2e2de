/*
 * Loads the logged-in user's unpaid orders and lists them. onCreateView wires the merge button and
 * calls getData, and getData's callback replaces both the order list and the adapter. The adapter
 * reports checkbox changes to checkedChanged, which keeps the checked row positions in checked.
 * The merge button is shown only while that set is not empty.
 */
package com.briverex.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.JobOrder;
import com.briverex.R;
import com.briverex.activity.MergePay_;
import com.briverex.activity.SinglePay_;
import com.briverex.adapter.WaitPayAda;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Jackson;
import com.briverex.tool.MyCallback;
import com.briverex.tool.Okhttp;
import com.briverex.tool.Toa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.androidannotations.annotations.EFragment;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tab listing orders awaiting payment, from GET_WAIT_PAY, in the wait_pay layout's listView3. A
 * row opens its details; the checked rows are paid together. Result 11 (paid or cancelled)
 * reloads the list.
 */
@EFragment
public class WaitPay extends Fragment implements AdapterView.OnItemClickListener, WaitPayAda.CheckBoxLis {

	/**
	 * Set in onAttach and used for the adapter, toasts and intents; it is null until the fragment
	 * is attached.
	 */
	private Context context;
	List<JobOrder> jobOrders = new ArrayList<>();
	/**
	 * Holds positions into jobOrders. The TreeSet keeps them unique and ascending, so checking
	 * rows 3 then 0 sends orders 0 then 3.
	 */
	TreeSet<Integer> checked = new TreeSet<>();
	ListView lv;
	Button mergePay;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.wait_pay, null);
		lv = (ListView) view.findViewById(R.id.listView3);
		mergePay = (Button) view.findViewById(R.id.merge_pay);
		mergePay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mergePay();
			}
		});
		getData();
		return view;
	}

	private void getData() {
		Map<String, String> m1 = new HashMap<>();
		// The token is the only form field, sent under the key data.token.
		m1.put("data.token", BaseApplication.getInstance().getToken());
		Okhttp.post(InterfaceConstants.GET_WAIT_PAY, m1, new MyCallback() {
			@Override
			public void onSuccessed(String response) {
				BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
				if (bse.isFlag()) {
					try {
						// The response's obj field is itself JSON text, and its obj.data array
						// holds the orders.
						JSONArray ja = new JSONObject(bse.getObj()).getJSONObject("obj").getJSONArray("data");
						jobOrders = Jackson.Json2List(ja.toString(), JobOrder.class);
						// Positions checked in the old list do not apply to the new one, so they
						// are dropped and the button is hidden to match.
						checked.clear();
						mergePay.setVisibility(View.GONE);
						WaitPayAda ada = new WaitPayAda(context, jobOrders);
						ada.setCheckBox(WaitPay.this);
						lv.setAdapter(ada);
						lv.setOnItemClickListener(WaitPay.this);
					} catch (Exception e) {

					}
				} else {
					// On failure, obj carries the message to show.
					Toa.showLong(context, bse.getObj());
				}
			}
		});
	}

	@Override
	public void checkedChanged(boolean b, Integer i) {
		if (b) {
			checked.add(i);
		} else {
			checked.remove(i);
		}
		mergePay.setVisibility(checked.isEmpty() ? View.GONE : View.VISIBLE);
	}

	/**
	 * The checked orders go to MergePay as JSON under "joList".
	 */
	private void mergePay() {
		List<JobOrder> joList = new ArrayList<>();
		for (Integer i : checked) {
			// These indexes are valid because every reload clears checked at the same time as it
			// replaces jobOrders.
			joList.add(jobOrders.get(i));
		}
		Intent i = new Intent(context, MergePay_.class);
		i.putExtra("joList", Jackson.Obj2Json(joList));
		// The request code is not checked on return; only the result code decides what happens.
		startActivityForResult(i, 2);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent(context, SinglePay_.class);
		// position indexes jobOrders, the list the adapter was built from.
		i.putExtra("jobOrder", jobOrders.get(position));
		startActivityForResult(i, 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as RESULT_CANCELED from a back press, keeps the list and its
		// checks.
		if (resultCode == 11) {
			getData();
		}
	}
}
