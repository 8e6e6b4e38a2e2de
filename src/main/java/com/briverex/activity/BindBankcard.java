/*
 * Edits the user's bank card. On creation, getData() asks the server for the saved cards, takes
 * the first one, fills the form and seeds the selected bank bi from it. Tapping the bank name
 * opens a picker of 16 banks, and the choice replaces bi and the label. The send-code button
 * checks the phone length, starts a 60-second countdown and requests an SMS code. The submit
 * button checks the fields and posts the card with bi's bank id. time() on a background thread and
 * timeUi() on the UI thread share doTime and count.
 */
package com.briverex.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.BankCard;
import com.briverex.Entity.model.BankInfo;
import com.briverex.R;
import com.briverex.adapter.BankInfoAda;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Jackson;
import com.briverex.tool.MyCallback;
import com.briverex.tool.Okhttp;
import com.briverex.tool.Toa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONObject;

//添加银行卡和修改银行卡
@EActivity
public class BindBankcard extends BaseActivity {

	/**
	 * Injected by AndroidAnnotations once setContentView runs; update() reads them and setData()
	 * fills them.
	 */
	@ViewById(R.id.bankName)TextView _bankName;
	@ViewById(R.id.bankNum)TextView _bankNum;
	@ViewById(R.id.name)TextView _name;
	@ViewById(R.id.IDnum)TextView _Idnum;
	@ViewById(R.id.tel)TextView _tel;
	@ViewById(R.id.verify)TextView _verify;
	@ViewById(R.id.send_verify)Button send_verify;
	
	/**
	 * Copy of the form taken by update() just before it checks the fields; send_verify_code() also
	 * refreshes telNum.
	 */
	String banName;
	String bankNum;
	String name;
	String idNum;
	String telNum=null;
	String verify=null;
	String getVerify=null;
	
	BankCard bankCard; //待修改银行卡
	
	/**
	 * The selected bank. getData() seeds it from the loaded card, a picker choice replaces it, and
	 * update() sends its bankDsn.
	 */
	BankInfo bi;
	
	/**
	 * doTime keeps the loop in time() running; count is the seconds left, restored to 60 by
	 * timeUi(0).
	 */
	boolean doTime=false;
	int count=60;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_bankcard);
		init();
	}

	private void init(){
		getData();
	}
	
	/**
	 * One handler for three views, chosen by view id.
	 */
	@Click({R.id.bankName,R.id.send_verify,R.id.button5})
	public void click(View v){
		switch (v.getId()) {
		case R.id.bankName:
			//选择开户银行
			showDialog();
			break;
		case R.id.send_verify:
			//发送验证码
			send_verify_code();
			break;
		case R.id.button5:
			//修改
			update();
			break;
		}
	}
	
	private void update(){
		banName=_bankName.getText().toString().trim();
		bankNum=_bankNum.getText().toString().trim();
		name=_name.getText().toString().trim();
		idNum=_Idnum.getText().toString().trim();
		telNum=_tel.getText().toString().trim();
		verify=_verify.getText().toString().trim();
		// Checks run in order and stop at the first failure. Lengths are minimums, so a 15-digit
		// card fails with "银行卡号不正确" while a 19-digit card passes. The verification code is not
		// checked here.
		if(banName.equals("点击选择开户银行")){
			Toa.showLong(mContext, "请选择开户银行");
		}else if(bankNum==null){
			Toa.showLong(mContext, "请输入银行卡号");
		}else if(bankNum.length()<16){
			Toa.showLong(mContext, "银行卡号不正确");
		}else if(name==null||name.isEmpty()){
			Toa.showLong(mContext, "请输入姓名");
		}else if(idNum==null){
			Toa.showLong(mContext, "请输入证件号码");
		}else if(idNum.length()<18){
			Toa.showLong(mContext, "证件号码不正确");
		}else if(telNum==null){
			Toa.showLong(mContext, "请输入手机号码");
		}else if(telNum.length()<11){
			Toa.showLong(mContext, "手机号码不正确");
		}else{
			// Shown before the request and dismissed in the callback.
			waitDialog.show();
			//修改接口;
			Map<String, String> tokenMap=new HashMap<>();
			tokenMap.put("data.token", BaseApplication.getInstance().getToken());
			Map<String, Object> params=new HashMap<>();
			params.put("bank", banName);	//银行
			// Comes from the loaded card unless the picker replaced bi.
			params.put("bankDsn", bi.getBankDsn());	//银行id
			params.put("bankCard", bankNum);//银行卡号	
			params.put("name", name); 	//姓名
			params.put("type", 1);	//个人 1
			params.put("documentNumber", idNum);//证件号码
			params.put("tel", telNum);//手机号
			params.put("code", verify);//验证码，由服务器核对
			Okhttp.post(InterfaceConstants.UPDATE_BANKCARD, tokenMap, new MyCallback() {
			@Override
			public void onSuccessed(String response) {
				BaseEntity bse=Jackson.Json2Bean(response, BaseEntity.class);
				waitDialog.dismiss();
				// Both branches show the server's obj message, and this screen stays open.
				if(bse.isFlag()){
					Toa.showLong(mContext, bse.getObj());
				}else{
					Toa.showLong(mContext, bse.getObj());
				}
			}
		}, params);
		}
	}
	
	private void send_verify_code() {
		telNum=_tel.getText().toString().trim();
		if(telNum==null){
			Toa.showLong(mContext, "手机号不能为空");
		}else if(telNum.length()<11){
			Toa.showLong(mContext, "请输入正确手机号码");
		}else{
			// The button is greyed and made unclickable before time() starts, so repeated taps
			// cannot start a second countdown loop.
			doTime=true;
			send_verify.setBackgroundResource(R.drawable.button_biankuang_gray);
			send_verify.setClickable(false);
			time();
			Map<String, Object> map=new HashMap<>();
			map.put("tel", _tel.getText().toString());
			Map<String, String> map1=new HashMap<>();
			map1.put("smstype", "身份验证");
			Okhttp.post(InterfaceConstants.GET_VERIFY_CODE, map1, new MyCallback() {
				@Override
				public void onSuccessed(String response) {
					BaseEntity bse=Jackson.Json2Bean(response, BaseEntity.class);
					// Keeps the response's obj in getVerify; update() sends the code typed in the
					// field.
					getVerify=bse.getObj();
				}
			}, map);
		}
	}
	
	/**
	 * Fills every field except the verification code from bankCard.
	 */
	private void setData(){
		_bankName.setText(bankCard.getBank());
		_bankNum.setText(bankCard.getBankCard());
		_name.setText(bankCard.getName());
		_Idnum.setText(bankCard.getDocumentNumber());
		_tel.setText(bankCard.getTel());
	}

	@UiThread
	void timeUi(int i){
		if(i==0){
			send_verify.setBackgroundResource(R.drawable.button_biankuang_main);
			send_verify.setText("重新获取");
			send_verify.setClickable(true);
			count=60;
		}else{
			send_verify.setText(i+"s");
		}
	}
	
	/**
	 * Decrements before each update. The first tick shows 59s and the tick that reaches 0 clears
	 * doTime, so about 60 one-second iterations run before the loop exits.
	 */
	@Background
	void time(){
		while(doTime){
			count--;
			// Stopped before the screen resets count to 60 for the next countdown.
			if(count==0){
				doTime=false;
			}
			timeUi(count);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Sends only the token. When the flag is set, the response's obj string is parsed as JSON and
	 * its inner obj.data array is read as cards.
	 */
	private void getData(){
		Map<String, String> tokenMap=new HashMap<>();
		tokenMap.put("data.token", BaseApplication.getInstance().getToken());
		Okhttp.post(InterfaceConstants.CHECK_BANKCARD, tokenMap, new MyCallback() {
			@Override
			public void onSuccessed(String response) {
				BaseEntity bse=Jackson.Json2Bean(response, BaseEntity.class);
				if(bse.isFlag()){
					try {
						JSONObject jo=new JSONObject(bse.getObj());
						JSONArray ja=jo.getJSONObject("obj").getJSONArray("data");
						List<BankCard> cards=new ArrayList<>();
						cards =Jackson.Json2List(ja.toString(), BankCard.class);
						// Only the first card is used. An empty array throws here, the catch below
						// absorbs it, and the form and bi stay unset.
						bankCard=cards.get(0);
						System.out.println(Jackson.Obj2Json(bankCard));
						// Seeding bi means a submit without opening the picker still sends the
						// loaded card's bankDsn.
						bi=new BankInfo();
						bi.setBank(bankCard.getBank());
						bi.setBankDsn(bankCard.getBankDsn());
						setData();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * Builds 16 fixed entries, each an id and a display name, in the order the list shows them.
	 */
	private void showDialog(){
		BankInfo b1=new BankInfo("BMAIB2015000049", "中国银行");
		BankInfo b2=new BankInfo("BMAIB2015000048", "中国工商银行");
		BankInfo b3=new BankInfo("BMAIB2015000047", "中国建设银行");
		BankInfo b4=new BankInfo("BMAIB2015000050", "交通银行");
		BankInfo b5=new BankInfo("BMAIB2015000051", "中国农业银行");
		BankInfo b6=new BankInfo("BMAIB2015000052", "恒丰银行");
		BankInfo b7=new BankInfo("BMAIB2015000053", "招商银行");
		BankInfo b8=new BankInfo("BMAIB2015000054", "中国邮政储蓄银行");
		BankInfo b9=new BankInfo("BMAIB2015000055", "中国光大银行");
		BankInfo b10=new BankInfo("BMAIB2015000056", "中国民生银行");
		BankInfo b11=new BankInfo("BMAIB2015000057", "平安银行");
		BankInfo b12=new BankInfo("BMAIB2015000062", "浦发银行");
		BankInfo b13=new BankInfo("BMAIB2015000058", "中信银行");
		BankInfo b14=new BankInfo("BMAIB2015000059", "兴业银行");
		BankInfo b15=new BankInfo("BMAIB2015000060", "华夏银行");
		BankInfo b16=new BankInfo("BMAIB2015000061", "广发银行");
		final List<BankInfo> bankList=new ArrayList<>();
		bankList.add(b1); bankList.add(b2); bankList.add(b3); bankList.add(b4);
		bankList.add(b5); bankList.add(b6); bankList.add(b7); bankList.add(b8);
		bankList.add(b9); bankList.add(b10); bankList.add(b11); bankList.add(b12);
		bankList.add(b13); bankList.add(b14); bankList.add(b15); bankList.add(b16);
		BankInfoAda adapter=new BankInfoAda(mContext, bankList);
		AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
		View v=LayoutInflater.from(mContext).inflate(R.layout.bank_info, null);
		final ListView lv=(ListView)v.findViewById(R.id.listView5);
		// The inflated list view becomes the dialog body; the listener set after show() closes
		// over the final dialog so it can dismiss it.
		builder.setView(v);
		final AlertDialog dialog=builder.create();
		lv.setAdapter(adapter);
		dialog.show();

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();
				// The selection sets bi and the label together; update() reads the name from the
				// label and the id from bi.
				bi=bankList.get(position);
				_bankName.setText(bi.getBank());
			}
		});
	}
}
