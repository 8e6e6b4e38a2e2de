/*
 * Job-posting screen: it collects a part-time job's title, type, date range, hours, headcount,
 * pay, description, place and contacts, checks them, and posts them with the user's token, then
 * opens the payment screen with the returned order. A location client started in onCreate hands
 * each fix to getLocationInfo, which fills the place field and an area code that publish later
 * sends along with the coordinates. At startup init fetches the user's earlier orders, and picking
 * one from the history popup copies its fields into the form. Date, time and job type each come
 * from their own dialog, which sets a visible label and, for time and type, fields that publish
 * reads.
 */
package com.briverex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.JobOrder;
import com.briverex.Entity.model.JobType;
import com.briverex.Listener.MyLocationListener;
import com.briverex.R;
import com.briverex.adapter.JobTypeAda;
import com.briverex.adapter.PopWindowAda;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Jackson;
import com.briverex.tool.MyCallback;
import com.briverex.tool.Okhttp;
import com.briverex.tool.Toa;
import com.briverex.tool.wheel.LoopView;
import com.squareup.timessquare.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONObject;

@EActivity
public class Publish extends BaseActivity implements
		MyLocationListener.getLocationInfoListener {
	@ViewById(R.id.tittle)
	EditText jobTittle;
	@ViewById(R.id.textView55)
	TextView jobType;
	@ViewById(R.id.peopleNum)
	EditText peopleNum;
	@ViewById(R.id.money)
	EditText money;
	@ViewById(R.id.jobDescription)
	EditText jobDescription;
	@ViewById(R.id.jobPlace)
	EditText jobPlace;
	@ViewById(R.id.jobTel)
	EditText jobTel;
	@ViewById(R.id.jobContacts)
	EditText jobContacts;
	@ViewById(R.id.history)
	LinearLayout history;
	@ViewById(R.id.sheng)
	TextView sheng;
	@ViewById(R.id.shi)
	TextView shi;
	@ViewById(R.id.qu)
	TextView qu;
	@ViewById(R.id.date_pick)
	TextView datePick;
	@ViewById(R.id.time_pick)
	TextView timePick;
	@ViewById(R.id.shengShiQu)
	LinearLayout shengShiQu;
	@ViewById(R.id.pop)
	LinearLayout pop;
	@ViewById(R.id.checkBox3)
	CheckBox isRead;
	@ViewById(R.id.button8)
	Button publish;

	private CalendarPickerView calendar;
	private AlertDialog theDialog;
	private CalendarPickerView dialogView;
	/**
	 * Holds the calendar's last confirmed selection; set by the date dialog's confirm button.
	 */
	List<Date> selectedDates;

	/**
	 * Starts empty so the history popup can open before the request answers; getHistoryOrder
	 * replaces the whole list object rather than adding to it.
	 */
	List<JobOrder> historyOrder = new ArrayList<JobOrder>();

	/**
	 * Last fix from getLocationInfo, null until the first one arrives; publish adds coordinates
	 * only when it is set.
	 */
	BDLocation location;
	/**
	 * Stays 0 until a fix's district matches one of the names in getLocationInfo.
	 */
	int areaCode;
	/**
	 * Code of the chosen job type, set only by the job type dialog.
	 */
	String typeDsn;

	public LocationClient mLocationClient = null;
	public MyLocationListener myListener = new MyLocationListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publish);

		// -----------location config ------------
		mLocationClient = new LocationClient(getApplicationContext()); // 声明LocationClient类
		// The listener is registered and pointed at this screen before start, so the first fix
		// already reaches getLocationInfo.
		mLocationClient.registerLocationListener(myListener); // 注册监听函数
		myListener.setGetLocationInfoListener(this);
		// Options are applied before start so the first request uses them.
		initLocation();
		mLocationClient.start();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The location client would otherwise keep locating and hold this screen.
		mLocationClient.unRegisterLocationListener(myListener);
		mLocationClient.stop();
	}

	private void initLocation() {

		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 可选，设置定位模式
		// LocationMode.Hight_Accuracy：高精度；
		// LocationMode. Battery_Saving：低功耗；
		// LocationMode. Device_Sensors：仅使用设备；

		option.setCoorType("bd09ll"); // 可选，设置返回经纬度坐标类型
		// gcj02：国测局坐标；
		// bd09ll：百度经纬度坐标；
		// bd09：百度墨卡托坐标；

		option.setIsNeedAddress(true); // 可选，设置是否需要地址信息

		option.setOpenGps(true); // 可选，设置是否使用gps

		option.setIsNeedLocationDescribe(true); // 可选，设置是否需要位置语义化结果，可以在BDLocation.
												// getLocationDescribe里得到

		option.setIsNeedLocationPoiList(true); // 可选，设置是否需要POI结果，可以在BDLocation.
												// getPoiList里得到

		option.setIgnoreKillProcess(true); // 可选，设置是否在stop的时候杀死定位进程，true为不杀死

		option.SetIgnoreCacheException(false); // 可选，设置是否收集CRASH信息

		option.setEnableSimulateGps(false); // 可选，设置是否需要过滤gps仿真结果

		// With bd09ll set, the longitude and latitude that publish sends are in that coordinate
		// system.
		mLocationClient.setLocOption(option);

	}

	@AfterViews
	public void init() {
		getHistoryOrder();
		datePick();
		// Publishing stays off until the checkbox is ticked; the listener below follows every
		// later change of the box.
		publish.setClickable(false);
		isRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				publish.setClickable(isChecked);
			}
		});
	}

	/**
	 * These five ids route here; the date field gets its own click listener in datePick.
	 */
	@Click(value = { R.id.jobType, R.id.history, R.id.time_pick,
			R.id.doLocation, R.id.button8 })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jobType:
			showJobType();
			break;
		case R.id.history:
			showPopupWindowText(pop, historyOrder, null);
			break;
		case R.id.time_pick:
			showTimePick();
			break;
		case R.id.doLocation:
			mLocationClient.stop();
			mLocationClient.start();
			// The check reads the fix last delivered to getLocationInfo, not one from this
			// restart. Only these three result types count as usable; any other, or no fix yet,
			// shows the failure toast.
			if (location != null && (location.getLocType() == 161
					|| location.getLocType() == 61
					|| location.getLocType() == 66)) {
				String addrStr = location.getAddrStr();
				jobPlace.setText(addrStr);
			} else {
				Toa.showLong(mContext, "定位失败");
			}

			break;
		case R.id.button8:
			publish();
			break;

		default:
			break;
		}
	}

	/**
	 * Shows the given orders in a full-width drop-down below view; textView may be null, as from
	 * the history button, and then only the form fields are filled.
	 */
	public void showPopupWindowText(View view, final List<JobOrder> list,
			final TextView textView) {
		View contentView = LayoutInflater.from(mContext).inflate(
				R.layout.popwindow, null); // 引用PopupWindow的xml布局视图
		// 第二、三个参数是PopupWindow的宽和高，第四个参数是选择焦点，true为有选择焦点，false为无选择焦点
		final PopupWindow popupWindow = new PopupWindow(contentView, -1, -2,
				true);
		// Replaces the wrap-content height passed above with a fixed 1000 pixels.
		popupWindow.setHeight(1000);

		ListView listView = (ListView) contentView.findViewById(R.id.listView2);
		LinearLayout head = (LinearLayout) contentView.findViewById(R.id.head);

		PopWindowAda popWindowAda = new PopWindowAda(mContext, list);

		listView.setAdapter(popWindowAda);
		popupWindow.showAsDropDown(view);
		final WindowManager.LayoutParams params = getWindow().getAttributes();
		// The window is dimmed to 0.7 while the popup shows. The item-click and head-click paths
		// below both reset alpha to 1f, and so does any other dismissal, such as the back key.
		params.alpha = 0.7f;
		getWindow().setAttributes(params);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				params.alpha = 1f;
				getWindow().setAttributes(params);
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (textView != null) {
					String a = list.get(position).getJobOrderTitle();
					textView.setText(a);
				}
				popupWindow.dismiss();
				params.alpha = 1f;
				getWindow().setAttributes(params);
				// Reads the field by position; this matches the clicked row because the history
				// button passes historyOrder itself as list.
				setText(historyOrder.get(position));
			}
		});
		head.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				params.alpha = 1f;
				getWindow().setAttributes(params);
			}
		});
	}

	/**
	 * Copies a past order's title, headcount, pay, description and contacts; type, date, time and
	 * place are left for the user to pick again. Numbers become text by concatenation, e.g. a num
	 * of 3 gives "3".
	 */
	private void setText(JobOrder jo) {
		jobTittle.setText(jo.getJobOrderTitle());
		peopleNum.setText(jo.getNum() + "");
		money.setText(jo.getPrice() + "");
		jobDescription.setText(jo.getJobDescription());
		jobContacts.setText(jo.getJobContacts());
		jobTel.setText(jo.getJobTel());
	}

	/**
	 * lastYear holds now and nextYear one month later, so the calendar offers dates from today
	 * through one month ahead.
	 */
	private void datePick() {
		final Calendar nextYear = Calendar.getInstance();
		nextYear.add(Calendar.MONTH, 1);
		final Calendar lastYear = Calendar.getInstance();
		lastYear.add(Calendar.MONTH, 0);
		datePick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd");
				String nowDate = format.format(new Date());
				String title = nowDate;
				showCalendarInDialog(title, R.layout.dialog);
				// init must follow showCalendarInDialog, because that call creates the dialogView
				// it configures; the range mode starts with today selected.
				dialogView.init(lastYear.getTime(), nextYear.getTime())
						.inMode(CalendarPickerView.SelectionMode.RANGE)
						.withSelectedDate(new Date());
			}
		});
	}

	private void showCalendarInDialog(String title, int layoutResId) {
		dialogView = (CalendarPickerView) getLayoutInflater().inflate(
				layoutResId, null, false);
		theDialog = new AlertDialog.Builder(this)
				.setTitle(title)
				.setView(dialogView)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// The first and last selected dates become the label's two ends, so a
						// single chosen day shows the same date on both sides; publish sends this
						// label as startDate.
						selectedDates = dialogView.getSelectedDates();
						SimpleDateFormat format = new SimpleDateFormat(
								"yyyy-MM-dd");
						String dates = format.format(selectedDates.get(0))
								+ " - "
								+ format.format(selectedDates
										.get(selectedDates.size() - 1));
						datePick.setText("  " + dates + "  ");
						dialogInterface.dismiss();
					}
				}).create();
		theDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				Log.d("日期选择", "onShow: fix the dimens!");
				// Lets the calendar fit itself to the dialog once the dialog is on screen.
				dialogView.fixDialogDimens();
			}
		});
		theDialog.show();
	}

	/**
	 * Chosen start and end hours, 1 to 24; a start of 0 means the time dialog was never confirmed,
	 * which publish rejects.
	 */
	int startTime = 0;
	int endTime = 0;

	private void showTimePick() {

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

		LayoutInflater inflater = LayoutInflater.from(mContext);
		View view = inflater.inflate(R.layout.time_pick, null);

		builder.setView(view);
		final LoopView start_lv1 = (LoopView) view
				.findViewById(R.id.start_hour);
		final LoopView start_lv2 = (LoopView) view
				.findViewById(R.id.start_minute);
		final LoopView end_lv1 = (LoopView) view.findViewById(R.id.end_hour);
		final LoopView end_lv2 = (LoopView) view.findViewById(R.id.end_minute);
		final List<String> hour = new ArrayList<String>();
		final List<String> minute = new ArrayList<String>();
		int i = 0;
		// Twenty-four entries, 1时 to 24时, so index n shows hour n + 1.
		for (i = 1; i < 25; i++) {

			hour.add(i + "时");
		}
		// Sixty-one entries, 0分 to 60分, so a minute's index equals its value.
		for (i = 0; i < 61; i++) {
			minute.add(i + "分");
		}
		start_lv1.setItems(hour);
		start_lv2.setItems(minute);
		end_lv1.setItems(hour);
		end_lv2.setItems(minute);
		start_lv1.setTextSize(16);
		start_lv2.setTextSize(16);
		end_lv1.setTextSize(16);
		end_lv2.setTextSize(16);

		// Wheels open at index 7 and 17, which show 8时 and 18时.
		start_lv1.setInitPosition(7);
		start_lv2.setInitPosition(0);
		end_lv1.setInitPosition(17);
		end_lv2.setInitPosition(0);
		final Dialog dialog = builder.create();

		Button no = (Button) view.findViewById(R.id.button7);
		Button yes = (Button) view.findViewById(R.id.button18);
		no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String starthour = hour.get(start_lv1.getSelectedItem());
				String startminute = minute.get(start_lv2.getSelectedItem());
				String endhour = hour.get(end_lv1.getSelectedItem());
				String endminute = minute.get(end_lv2.getSelectedItem());
				// Adding 1 turns the wheel index into the shown hour, e.g. index 7 gives 8;
				// minutes appear only in the label and are not stored.
				startTime = start_lv1.getSelectedItem() + 1;
				endTime = end_lv1.getSelectedItem() + 1;
				timePick.setText("  " + starthour + startminute + "-"
						+ endhour + endminute + "  ");
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Offers sixteen fixed job types, each pairing a shown name with the code that publish sends
	 * as jobType.
	 */
	private void showJobType() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View view = inflater.inflate(R.layout.job_type, null);

		builder.setView(view);

		ListView lv = (ListView) view.findViewById(R.id.listView5);
		final List<JobType> l1 = new ArrayList<JobType>();
		JobType t1 = new JobType("A44fb2015000001", "派单员");
		JobType t2 = new JobType("A44fb2015000002", "服务员");
		JobType t3 = new JobType("A44fb2015000004", "志愿者招募");
		JobType t4 = new JobType("A44fb2015000005", "家教服务");
		JobType t5 = new JobType("A44fb2015000007", "礼仪");
		JobType t6 = new JobType("A44fb2015000008", "文员");
		JobType t7 = new JobType("A44fb2015000009", "翻译");
		JobType t8 = new JobType("A44fb2015000010", "演出");
		JobType t9 = new JobType("A44fb2015000011", "美工");
		JobType t10 = new JobType("A44fb2015000012", "实习");
		JobType t11 = new JobType("A44fb2015000013", "会展");
		JobType t12 = new JobType("A44fb2015000014", "推广");
		JobType t13 = new JobType("A44fb2015000015", "促销员");
		JobType t14 = new JobType("A44fb2015000017", "话务员");
		JobType t15 = new JobType("A44fb2015000018", "销售");
		JobType t16 = new JobType("A44fb2015000019", "其他");
		l1.add(t1);
		l1.add(t2);
		l1.add(t3);
		l1.add(t4);
		l1.add(t5);
		l1.add(t6);
		l1.add(t7);
		l1.add(t8);
		l1.add(t9);
		l1.add(t10);
		l1.add(t11);
		l1.add(t12);
		l1.add(t13);
		l1.add(t14);
		l1.add(t15);
		l1.add(t16);
		JobTypeAda adapter = new JobTypeAda(mContext, l1);
		lv.setAdapter(adapter);
		final Dialog dialog = builder.create();
		dialog.show();
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				jobType.setText(l1.get(position).getName());
				// The label is what publish validates, while this code is what it sends.
				typeDsn = l1.get(position).getDsn();
				dialog.dismiss();
			}
		});

	}

	/**
	 * Checks the fields in a fixed order and stops at the first failure with a toast, sending
	 * nothing; only when all pass does it build the body m2 and post it.
	 */
	private void publish() {
		Map<String, Object> m2 = new HashMap<String, Object>();
		String jobtitle = jobTittle.getText().toString().trim();
		String jobtype = jobType.getText().toString().trim();
		String num = peopleNum.getText().toString().trim();
		String price = money.getText().toString().trim();
		String jobdescription = jobDescription.getText().toString().trim();
		String jobplace = jobPlace.getText().toString().trim();
		String jobtel = jobTel.getText().toString().trim();
		String jobcontacts = jobContacts.getText().toString().trim();
		String startdate = datePick.getText().toString().trim();
		String starttime = startTime + "";
		// A four-character title fails here. A label still showing its prompt text (点击选择 or +工作日期)
		// counts as not chosen, and a start hour of "0" means no time was confirmed; end time,
		// place and area are never checked.
		if (jobtitle == null || jobtitle.length() < 5) {
			Toa.showLong(mContext, "兼职标题不能少于5个字");
		} else if (jobtype == null || jobtype.equals("点击选择")) {
			Toa.showLong(mContext, "请选择兼职类型");
		} else if (startdate == null || startdate.equals("+工作日期")) {
			Toa.showLong(mContext, "请选择兼职日期");
		} else if (starttime == null || starttime.equals("0")) {
			Toa.showLong(mContext, "请选择兼职时间");
		} else if (num == null || num.length() == 0) {
			Toa.showLong(mContext, "请输入兼职人数");
		} else if (price == null || price.length() == 0) {
			Toa.showLong(mContext, "请输入兼职单日工资");
		} else if (jobdescription == null || jobdescription.length() == 0) {
			Toa.showLong(mContext, "请输入兼职描述");
		} else if (jobcontacts == null || jobcontacts.length() == 0) {
			Toa.showLong(mContext, "请输入兼职联系人");
		} else if (jobtel == null || jobtel.length() == 0) {
			Toa.showLong(mContext, "请输入联系电话");
		} else {
			// Shown only on the sending path and dismissed when the response arrives.
			waitDialog.show();
			m2.put("jobTitle", jobtitle);
			m2.put("jobOrderTitle", jobtitle);
			m2.put("jobType", typeDsn);
			// Headcount and pay go as numbers, while startDate is the whole trimmed range label
			// from the date dialog.
			m2.put("num", Integer.parseInt(num));
			m2.put("price", Float.parseFloat(price));
			m2.put("jobDescription", jobdescription);
			m2.put("jobPlace", jobplace);
			m2.put("jobTel", jobtel);
			m2.put("jobContacts", jobcontacts);
			m2.put("startDate", startdate);
			m2.put("startTime", starttime);
			m2.put("endTime", endTime);
			m2.put("area", areaCode);
			// Without a fix yet, the order goes without coordinates.
			if (location != null) {
				m2.put("mapLongitude", location.getLongitude());
				m2.put("mapLatitude", location.getLatitude());
			}

			Map<String, String> m1 = new HashMap<String, String>();
			// The token travels in this first map, the order fields in the last argument to post.
			m1.put("data.token", BaseApplication.getInstance().getToken());

			Okhttp.post(InterfaceConstants.PUBLISH_PARTTIME, m1,
					new MyCallback() {
						@Override
						public void onSuccessed(String response) {
							BaseEntity bse = Jackson.Json2Bean(response,
									BaseEntity.class);
							// Dismissed before the flag check so it closes on both the success and
							// the refusal path.
							waitDialog.dismiss();
							if (bse.isFlag()) {
								JSONArray ja = null;
								try {
									// obj holds a JSON string whose obj.data array carries the
									// created order; its first entry is passed to the payment
									// screen. A parse failure only prints the stack trace and the
									// user stays here.
									ja = new JSONObject(bse.getObj())
											.getJSONObject("obj").getJSONArray(
													"data");
									JobOrder jo = Jackson.Json2List(
											ja.toString(), JobOrder.class).get(
											0);
									Intent i = new Intent(mContext,
											Publish_Pay_.class);
									i.putExtra("jobOrder", jo);
									startActivity(i);
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {
								Toa.showLong(mContext, bse.getObj());
							}
						}
					}, m2);
		}
	}

	/**
	 * MyLocationListener calls this with each fix, so the place field is overwritten every time,
	 * including text the user typed earlier.
	 */
	@Override
	public void getLocationInfo(BDLocation location) {
		this.location = location;
		String addrStr = location.getAddrStr();
		jobPlace.setText(addrStr);
		String areaName = location.getDistrict();
		// 市南区，市北区，四方区，黄岛区，崂山区，李沧区，城阳区，胶州市，即墨市，平度市，胶南市，莱西市
		// A fix without address details has no district.
		switch (areaName == null ? "" : areaName) {
		case "市南区":
			areaCode = 1370;
			break;
		case "市北区":
			areaCode = 1371;
			break;
		case "四方区":
			areaCode = 1372;
			break;
		case "黄岛区":
			areaCode = 1373;
			break;
		case "崂山区":
			areaCode = 1374;
			break;
		case "李沧区":
			areaCode = 1375;
			break;
		case "城阳区":
			areaCode = 1376;
			break;
		case "胶州市":
			areaCode = 1377;
			break;
		case "即墨市":
			areaCode = 1378;
			break;
		case "平度市":
			areaCode = 1379;
			break;
		case "胶南市":
			areaCode = 1380;
			break;
		case "莱西市":
			areaCode = 1381;
			break;
		}
	}

	/**
	 * Loads the user's earlier orders once from init, filling historyOrder for the history popup.
	 */
	private void getHistoryOrder() {
		Map<String, String> tokenMap = new HashMap<String, String>();
		tokenMap.put("data.token", BaseApplication.getInstance().getToken());
		Okhttp.post(InterfaceConstants.GET_HISTORY_ORDER, tokenMap,
				new MyCallback() {
					@Override
					public void onSuccessed(String response) {
						BaseEntity bse = Jackson.Json2Bean(response,
								BaseEntity.class);
						if (bse.isFlag()) {
							JSONArray ja = null;
							try {
								ja = new JSONObject(bse.getObj()).getJSONObject(
										"obj").getJSONArray("data");
								// Replaced only when parsing succeeds; a parse failure keeps the
								// previous list.
								historyOrder = Jackson.Json2List(ja.toString(),
										JobOrder.class);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							// A refused request leaves the popup with an empty list.
							historyOrder = new ArrayList<JobOrder>();
						}
					}
				});
	}
}
