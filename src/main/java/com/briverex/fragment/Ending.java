/*
 * Shows the list of ended job orders. On view creation it posts the saved token to GET_DOWN,
 * parses the nested data array into JobOrder objects and binds them to the list through EndingAda.
 * Tapping a row opens EndingDetails_ with the tapped order as the "jobOrder" extra. The context
 * captured in onAttach is used by both the network callback and the click handler.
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
import com.briverex.activity.EndingDetails_;
import com.briverex.adapter.EndingAda;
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
public class Ending extends Fragment implements AdapterView.OnItemClickListener {

	private Context context;
	/**
	 * Starts empty and is replaced by the parsed list. The same list is handed to the adapter, so
	 * a row position in onItemClick indexes the order shown in that row.
	 */
	List<JobOrder> jobOrders;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Shares the wait_pay layout and its listView3 list with Recruiting.
		View view = inflater.inflate(R.layout.wait_pay, null);
		final ListView lv = (ListView) view.findViewById(R.id.listView3);

		jobOrders = new ArrayList<>();

		Map<String, String> m1 = new HashMap<>();
		m1.put("data.token", BaseApplication.getInstance().getToken());

		Okhttp.post(InterfaceConstants.GET_DOWN, m1, new MyCallback() {
			@Override
			public void onSuccessed(String response) {  // 已结束fragment
				BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
				if (bse.isFlag()) {
					try {
						// The envelope's obj field is itself a JSON string, and the orders sit at
						// obj.data inside it, for example {"obj":{"data":[{...},{...}]}}.
						JSONObject jo = new JSONObject(bse.getObj());
						JSONArray ja = jo.getJSONObject("obj").getJSONArray("data");
						jobOrders = Jackson.Json2List(ja.toString(), JobOrder.class);
						EndingAda ada = new EndingAda(context, jobOrders);
						lv.setAdapter(ada);
						lv.setOnItemClickListener(Ending.this);
					} catch (Exception e) {

					}
				} else {
					// When flag is false, obj carries the server's message text, which is shown as
					// a long toast.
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
		Intent i = new Intent(context, EndingDetails_.class);
		// Passing the JobOrder as an extra compiles only because JobOrder is Serializable or
		// Parcelable.
		i.putExtra("jobOrder", jobOrders.get(position));
		startActivity(i);

	}
}
