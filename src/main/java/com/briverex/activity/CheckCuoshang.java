/*
 * Shows one work order for the JobWork passed in the intent under "jobWork". getData() posts the
 * job's workDsn with the session token, reads obj.data from the response into a WorkOrder, and
 * setData() then shows the worker name, amount, reason, discounted amount and company name.
 * setData() needs both jw and wo, so it runs only from the callback after parsing succeeds.
 */
package com.briverex.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.Company;
import com.briverex.Entity.model.JobWork;
import com.briverex.Entity.model.WorkOrder;
import com.briverex.R;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Jackson;
import com.briverex.tool.MyCallback;
import com.briverex.tool.Okhttp;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

//查看错工
@EActivity
public class CheckCuoshang extends BaseActivity {

	@ViewById(R.id.workerName)TextView workName;
	@ViewById(R.id.oldPay)TextView oldPay;
	
	@ViewById(R.id.reason)TextView reason;
	@ViewById(R.id.money)TextView money;
	@ViewById(R.id.companyName)TextView companyName;
	
	JobWork jw;
	WorkOrder wo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_cuoshang);
		init();
	}

	private void init(){
		// Must be present in the intent, since getData() dereferences it right away.
		jw=(JobWork) getIntent().getSerializableExtra("jobWork");
		getData();
	}
	
	private void getData(){
		Map<String, String> tokenMap=new HashMap<>();
		tokenMap.put("data.token", BaseApplication.getInstance().getToken());
		Map<String, Object> params=new HashMap<>();
		params.put("dsn", jw.getWorkDsn());
		Okhttp.post(InterfaceConstants.CHECK_CUOSHANG, tokenMap, new MyCallback() {
			@Override
			public void onSuccessed(String response) {
				BaseEntity bse=Jackson.Json2Bean(response, BaseEntity.class);
				if(bse.isFlag()){
					try {
						// The response's obj is itself a JSON string, so it is parsed again and
						// its nested obj.data object is taken. Any parse error is caught and
						// leaves the views empty.
						JSONObject ja=new JSONObject(bse.getObj()).getJSONObject("obj").getJSONObject("data");
						wo=Jackson.Json2Bean(ja.toString(), WorkOrder.class);
						setData();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}, params);
	}
	
	private void setData(){
		workName.setText(jw.getName());
		// Appending "" turns the amount into a String, so setText receives text.
		oldPay.setText(wo.getAmt()+"");
		reason.setText(wo.getDiscuCausation());
		money.setText(wo.getDiscuAmt()+"");
		// The company name comes from the application-wide company, not from this response.
		Company com=BaseApplication.getInstance().getCompany();
		companyName.setText(com.getName());
	}
}
