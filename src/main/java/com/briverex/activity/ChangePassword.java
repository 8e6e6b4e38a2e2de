/*
 * Changes the login password. The submit button checks that the new and confirmation entries match
 * and that the new one isn't empty, then posts MD5 hashes of the new and old passwords with the
 * session token. The server's obj message is shown in both outcomes, and on success the activity
 * returned by BaseApplication.getActivity() is finished.
 */
package com.briverex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.MD5;
import com.briverex.R;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Jackson;
import com.briverex.tool.MyCallback;
import com.briverex.tool.Okhttp;
import com.briverex.tool.Toa;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

//修改密码
@EActivity
public class ChangePassword extends BaseActivity {

	@ViewById(R.id.oldPwd)EditText oldpwd;
	@ViewById(R.id.newPwd)EditText newpwd;
	@ViewById(R.id.confirmPwd)EditText confirmpwd;
	@ViewById(R.id.button29)Button submitButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password);
		// Set after setContentView, because that call injects submitButton.
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String oldpassword=oldpwd.getText().toString().trim();
				String newpassword=newpwd.getText().toString().trim();
				String confirmpassword=confirmpwd.getText().toString().trim();
				// The match is checked first, so an empty new password with a filled confirmation
				// gets the mismatch message. The old password is not checked locally; it is hashed
				// and sent even when empty.
				if(! newpassword.equals(confirmpassword)){
					Toa.showLong(mContext, "两次输入的密码不一样");
				}else if(newpassword.length()==0){
					Toa.showLong(mContext, "密码不能为空");
				}else{
					waitDialog.show();
					Map<String, String> tokenMap=new HashMap<>();
					tokenMap.put("data.token", BaseApplication.getInstance().getToken());
					Map<String, Object> paramsMap=new HashMap<>();
					// Only hashes leave the device; the server compares oldPwd against its stored
					// hash.
					newpassword=MD5.getMD5Str(newpassword);
					paramsMap.put("pwd", newpassword);
					paramsMap.put("oldPwd", MD5.getMD5Str(oldpassword));
					Okhttp.post(InterfaceConstants.CHANGE_PASSWORD, tokenMap, new MyCallback() {
						@Override
						public void onSuccessed(String response) {
							BaseEntity bse=Jackson.Json2Bean(response, BaseEntity.class);
							waitDialog.dismiss();
							if(bse.isFlag()){//修改成功
								Toa.showLong(mContext, bse.getObj());
								BaseApplication.getActivity().finish();
							}else{
								Toa.showLong(mContext, bse.getObj());
							}
						}
					}, paramsMap);
				}
			}
		});
	}
}
