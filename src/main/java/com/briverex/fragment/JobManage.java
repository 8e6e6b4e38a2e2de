/*
 * Shows the company's job-management list and the shared header. On view creation it posts the
 * token to JOB_MANAGE, turns the response's obj.data array into JobOrder objects and binds them
 * with JobManageAda. A row tap opens JobManageDay_ with that order as the "jobOrder" extra. The
 * header's center button opens the host activity's drawer, and the message button starts Message_.
 */
package com.briverex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.JobOrder;
import com.briverex.R;
import com.briverex.activity.JobManageDay_;
import com.briverex.activity.Message_;
import com.briverex.adapter.JobManageAda;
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
public class JobManage extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	private Context mContext;

	LinearLayout center, message;
	/**
	 * Looked up in the host activity rather than in this fragment's view, so the hosting
	 * activity's layout must contain R.id.drawer_layout.
	 */
	DrawerLayout drawerLayout;
	/**
	 * Empty until the response arrives and is replaced by the parsed list. Because a click
	 * listener is set only after a successful parse, onItemClick always indexes the list that is
	 * backing the adapter.
	 */
	List<JobOrder> jobOrders = new ArrayList<>();


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.job_manage, null);
		// getActivity() is non-null here because onCreateView runs after attachment.
		drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
		center = (LinearLayout) view.findViewById(R.id.center);
		message = (LinearLayout) view.findViewById(R.id.message);

		center.setOnClickListener(this);
		message.setOnClickListener(this);

		final ListView lv = (ListView) view.findViewById(R.id.listView2);

		Map<String, String> m1 = new HashMap<>();
		m1.put("data.token", BaseApplication.getInstance().getToken());

		Okhttp.post(InterfaceConstants.JOB_MANAGE, m1, new MyCallback() {
			@Override
			public void onSuccessed(String response) {
				// A flag of true means obj holds a JSON string whose obj.data array lists the
				// orders; false means obj holds an error message.
				BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
				if (bse.isFlag()) {
					try {
						JSONObject jo = new JSONObject(bse.getObj());
						JSONArray ja = jo.getJSONObject("obj").getJSONArray("data");
						jobOrders = Jackson.Json2List(ja.toString(), JobOrder.class);
						JobManageAda ada = new JobManageAda(mContext, jobOrders);
						lv.setAdapter(ada);
						lv.setOnItemClickListener(JobManage.this);
					} catch (Exception e) {

					}
				} else {
					Toa.showLong(mContext, bse.getObj());
				}
			}
		});
		return view;
	}


	/**
	 * mContext is the host activity. The adapter and both Intents are built from it.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i;
		// Only the two header views have this listener, so no other id reaches this switch.
		switch (v.getId()) {
			case R.id.center:
				drawerLayout.openDrawer(Gravity.START);
				break;
			case R.id.message:
				i = new Intent(mContext, Message_.class);
				startActivity(i);
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent(mContext, JobManageDay_.class);
		// The order travels as a serialized extra, so the next screen gets its own copy rather
		// than this list's object.
		i.putExtra("jobOrder", jobOrders.get(position));
		startActivity(i);

	}
}
