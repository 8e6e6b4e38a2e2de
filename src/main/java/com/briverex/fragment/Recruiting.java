/*
 * Shows the list of orders that are still recruiting. On view creation it posts the token to
 * GET_RECRUITING, parses the response's obj.data array into JobOrder objects and binds them with
 * RecruitingAda. A row tap opens Recruiting_DAY_ with that order in the "jobOrder" extra. The
 * context saved in onAttach serves both the adapter and the Intent.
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
import android.widget.ListView;

import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.JobOrder;
import com.briverex.R;
import com.briverex.activity.Recruiting_DAY_;
import com.briverex.adapter.RecruitingAda;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Jackson;
import com.briverex.tool.MyCallback;
import com.briverex.tool.Okhttp;
import com.briverex.tool.Toa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EFragment;
import org.json.JSONArray;
import org.json.JSONObject;

@EFragment
public class Recruiting extends Fragment implements AdapterView.OnItemClickListener {

	private Context context;
	/**
	 * Reset to an empty list on each view creation, then replaced by the parsed orders. The
	 * adapter shares this list, so click positions map directly onto it.
	 */
	List<JobOrder> jobOrders;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Reuses the wait_pay layout and listView3, the same list view Ending uses.
		View view = inflater.inflate(R.layout.wait_pay, null);
		final ListView lv = (ListView) view.findViewById(R.id.listView3);

		jobOrders = new ArrayList<>();

		Map<String, String> m1 = new HashMap<>();
		m1.put("data.token", BaseApplication.getInstance().getToken());

		Okhttp.post(InterfaceConstants.GET_RECRUITING, m1, new MyCallback() {
			@Override
			public void onSuccessed(String response) {
				BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
				if (bse.isFlag()) {
					try {
						// obj is a JSON string that wraps the payload, with the orders at
						// obj.data.
						JSONObject jo = new JSONObject(bse.getObj());
						JSONArray ja = jo.getJSONObject("obj").getJSONArray("data");
						jobOrders = Jackson.Json2List(ja.toString(), JobOrder.class);
						RecruitingAda ada = new RecruitingAda(context, jobOrders);
						lv.setAdapter(ada);
						lv.setOnItemClickListener(Recruiting.this);
					} catch (Exception e) {

					}
				} else {
					// On a false flag, obj is the server's message, shown as a long toast.
					Toa.showLong(context, bse.getObj());
				}
			}
		});
		return view;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Safe to index here only because the item click listener is registered after jobOrders
		// has been filled.
		JobOrder jo = jobOrders.get(position);
		Intent i = new Intent(context, Recruiting_DAY_.class);
		i.putExtra("jobOrder", jo);
		startActivity(i);
	}
}
