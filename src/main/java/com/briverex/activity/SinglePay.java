/*
 * Detail screen for one JobOrder passed in the launching intent, offering to cancel it or pay for
 * it. The setText method fills every injected view from that order. The pay path wraps the order
 * in a one-element list and hands it as JSON to MergePay_. Both a successful cancel and a code-11
 * result from MergePay_ set result code 11 on this screen and finish
 * BaseApplication.getActivity(), passing the outcome back to whoever started it.
 */
package com.briverex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.JobOrder;
import com.briverex.R;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Jackson;
import com.briverex.tool.MyCallback;
import com.briverex.tool.Okhttp;
import com.briverex.tool.Toa;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class SinglePay extends BaseActivity {

	@ViewById(R.id.jobTitle)
	TextView jobTitle;
	@ViewById(R.id.jobType)
	TextView jobType;
	@ViewById(R.id.jobType2)
	TextView jobType2;
	@ViewById(R.id.imageView10)
	ImageView image;
	@ViewById(R.id.count1)
	TextView count1;
	@ViewById(R.id.count2)
	TextView count2;
	@ViewById(R.id.count3)
	TextView count3;
	@ViewById(R.id.jobTime)
	TextView jobTime;
	@ViewById(R.id.jobPrice)
	TextView jobPrice;
	@ViewById(R.id.jobDescription)
	TextView jobDescription;
	@ViewById(R.id.jobPlace)
	TextView jobPlace;
	@ViewById(R.id.jobContacts)
	TextView jobContacts;
	@ViewById(R.id.jobTel)
	TextView jobTel;
	/**
	 * Read once in onCreate and never replaced. Every other method here dereferences it, so the
	 * launching intent must carry a JobOrder under the key jobOrder.
	 */
	JobOrder jo;
	/**
	 * Only the date part is shown, so the start and end of a job appear as two yyyy-MM-dd values.
	 */
	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_pay);
		// AndroidAnnotations injects the @ViewById fields once setContentView runs in the
		// generated subclass, which is why setText has to come after it.
		jo = (JobOrder) this.getIntent().getSerializableExtra("jobOrder");
		setText();
	}

	@Click({ R.id.abolish_work, R.id.pay })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.abolish_work:
			abolish();
			break;
		case R.id.pay:
			Intent i = new Intent(mContext, MergePay_.class);
			List<JobOrder> joList = new ArrayList<JobOrder>();
			joList.add(jo);
			// MergePay_ takes a list, so the single order is sent as a one-element list serialized
			// by Jackson under the key joList.
			i.putExtra("joList", Jackson.Obj2Json(joList));
			// Request code 1 is not checked on return; onActivityResult reacts only to result code
			// 11.
			startActivityForResult(i, 1);
			break;
		default:
			break;
		}
	}

	private void abolish() {
		// The wait dialog is dismissed in the callback before the flag is examined, so it closes
		// on both success and refusal.
		waitDialog.show();
		Map<String, String> tokenMap = new HashMap<String, String>();
		tokenMap.put("data.token", BaseApplication.getInstance().getToken());
		Map<String, Object> m1 = new HashMap<String, Object>();
		m1.put("dsn", jo.getDsn());
		// The token map and the map holding the order's dsn go to the ABOLISH endpoint as separate
		// arguments.
		Okhttp.post(InterfaceConstants.ABOLISH, tokenMap, new MyCallback() {
			@Override
			public void onSuccessed(String response) {
				BaseEntity bse = Jackson.Json2Bean(response,
						BaseEntity.class);
				waitDialog.dismiss();
				if (bse.isFlag()) {
					// In both branches the server's obj text is shown as the message, so success
					// and refusal wording comes from the reply.
					Toa.showLong(mContext, bse.getObj());
					// Result code 11 with the original intent lets the caller detect that this
					// order is finished, the same signal that onActivityResult forwards.
					SinglePay.this.setResult(11,
							SinglePay.this.getIntent());
					BaseApplication.getActivity().finish();
				} else {
					Toa.showLong(mContext, bse.getObj());
				}
			}
		}, m1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only code 11 from MergePay_ is acted on, and it is passed on unchanged. Any other
		// result, including a cancel, leaves this screen open.
		switch (resultCode) {
		case 11:
			SinglePay.this.setResult(11,
					SinglePay.this.getIntent());
			BaseApplication.getActivity().finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Requires jo and its job type to be non-null, since type.equals is called on the type
	 * directly. Each if is independent, but the codes are distinct, so at most one of them
	 * matches.
	 */
	private void setText() {
		jobTitle.setText(jo.getJobOrderTitle());
		String type = jo.getJobType();
		// This default image and the empty typeName remain when no code matches.
		image.setImageResource(R.drawable.work1);
		String typeName = "";
		// Each matching code sets the label text and the drawable together. For example,
		// A44fb2015000002 yields the second label and work2.
		if (type.equals("A44fb2015000001")) {
			typeName = "派单员";
			image.setImageResource(R.drawable.work1);
		}
		if (type.equals("A44fb2015000002")) {
			typeName = "服务员";
			image.setImageResource(R.drawable.work2);
		}
		if (type.equals("A44fb2015000004")) {
			typeName = "志愿者招募";
			image.setImageResource(R.drawable.work4);
		}
		if (type.equals("A44fb2015000005")) {
			typeName = "家教服务";
			image.setImageResource(R.drawable.work5);
		}
		if (type.equals("A44fb2015000007")) {
			typeName = "礼仪";
			image.setImageResource(R.drawable.work7);
		}
		if (type.equals("A44fb2015000008")) {
			typeName = "文员";
			image.setImageResource(R.drawable.work8);
		}
		if (type.equals("A44fb2015000009")) {
			typeName = "翻译";
			image.setImageResource(R.drawable.work9);
		}
		if (type.equals("A44fb2015000010")) {
			typeName = "演出";
			image.setImageResource(R.drawable.work10);
		}
		if (type.equals("A44fb2015000011")) {
			typeName = "美工";
			image.setImageResource(R.drawable.work11);
		}
		if (type.equals("A44fb2015000012")) {
			typeName = "实习";
			image.setImageResource(R.drawable.work12);
		}
		if (type.equals("A44fb2015000013")) {
			typeName = "会展";
			image.setImageResource(R.drawable.work13);
		}
		if (type.equals("A44fb2015000014")) {
			typeName = "推广";
			image.setImageResource(R.drawable.work14);
		}
		if (type.equals("A44fb2015000015")) {
			typeName = "促销员";
			image.setImageResource(R.drawable.work15);
		}
		if (type.equals("A44fb2015000017")) {
			typeName = "话务员";
			image.setImageResource(R.drawable.work17);
		}
		if (type.equals("A44fb2015000018")) {
			typeName = "销售";
			image.setImageResource(R.drawable.work18);
		}
		if (type.equals("A44fb2015000019")) {
			typeName = "其他";
			image.setImageResource(R.drawable.work19);
		}
		jobType.setText(typeName);
		jobType2.setText(typeName);
		// The three counts are numbers followed by a suffix. count2 and count3 both show getNum
		// and only count1 shows getRequestNum.
		count1.setText(jo.getRequestNum() + "人");
		count2.setText(jo.getNum() + "人");
		count3.setText(jo.getNum() + "人");
		// The start and end values are treated as epoch milliseconds and shown as yyyy-MM-dd
		// joined by " - ".
		jobTime.setText(format.format(new Date(jo.getStartDt())) + " - "
				+ format.format(new Date(jo.getEndDt())));
		// The price is shown followed by a per-day unit suffix.
		jobPrice.setText(jo.getPrice() + "元/天");
		jobDescription.setText(jo.getJobDescription());
		jobPlace.setText(jo.getJobPlace());
		jobContacts.setText(jo.getJobContacts());
		jobTel.setText(jo.getJobTel());
	}
}
