/*
 * Resets a forgotten password in two steps. Asking for a code posts the entered user name. A
 * successful reply supplies a string map whose "token" and "dsn" entries the reset request reuses,
 * and it starts a 60-second countdown on the code button. Confirming checks the lengths of the
 * code and the new password, then posts the password's MD5 with the dsn and the code, sends the
 * stored token, and closes the screen on success. The reset step expects an earlier successful
 * code request, because map is null until one arrives.
 */
package com.briverex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity
public class ForgetPassword extends BaseActivity {
    @ViewById(R.id.getVerify)
    TextView _getVerify;
    @ViewById(R.id.newPwd)
    EditText _newPwd;
    @ViewById(R.id.verify)
    EditText _verify;
    @ViewById(R.id.name)
    EditText _name;
    String verify;
    String pwd;
    String userName;
    /**
     * Filled from the code request's reply; change() reads its "token" and "dsn" entries.
     */
    Map<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password);
    }
    /**
     * doTime keeps the background countdown loop running; count is the number of seconds left,
     * shared by the loop and timeUi.
     */
    boolean doTime=false;
    int count=60;
    @UiThread
    void timeUi(int i){
        if(i==0){
            _getVerify.setBackgroundResource(R.drawable.button_biankuang_main);
            _getVerify.setText("重新获取");
            _getVerify.setClickable(true);
            count=60;
        }else{
            _getVerify.setText(i+"s");
        }
    }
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
    @Click({R.id.button29, R.id.getVerify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getVerify:
                send_verify_code();
                break;
            case R.id.button29://确定
                change();
                break;
        }
    }

    private void send_verify_code() {
        userName=_name.getText().toString().trim();
        // An empty name only shows a prompt and sends nothing.
        if(userName==null||userName.length()<1){
            Toa.showLong(mContext,"请输入用户名");
        }else{
            Map<String, Object> m1 = new HashMap<>();
            m1.put("userName", _name.getText().toString().trim());

            // No token map is sent here; the user name goes in the trailing parameter map.
            Okhttp.post(InterfaceConstants.FORGET_PASSWORD_GETVERIFY, null, new MyCallback() {
                @Override
                public void onSuccessed(String response) throws IOException {
                    BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
                    if (bse.isFlag()) {
                        try {
                            JSONObject jsonObject = new JSONObject(bse.getObj());
                            // The inner "obj" text is parsed into a string-to-string map and kept
                            // for change().
                            map = Jackson.Json2Map(jsonObject.getString("obj"), String.class, String.class);
                            // The button is greyed out and disabled before the loop starts, so no
                            // second request can be made until the countdown reaches zero.
                            doTime=true;
                            _getVerify.setBackgroundResource(R.drawable.button_biankuang_gray);
                            _getVerify.setClickable(false);
                            time();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        // On failure the server's obj text is shown as the message.
                        Toa.showLong(mContext,bse.getObj());
                    }
                }
            }, m1);
        }
    }

    private void change() {
        verify = _verify.getText().toString().trim();
        pwd = _newPwd.getText().toString().trim();
        // Codes shorter than five characters are rejected here; the server checks the value
        // itself.
        if (verify == null || verify.length() < 5) {
            Toa.showLong(mContext, "验证码不正确");
        } else {
            if (pwd == null) {
                Toa.showLong(mContext, "密码不能为空");
            } else if (pwd.length() < 5) {
                // The trimmed password needs at least five characters.
                Toa.showLong(mContext, "密码长度不能小于5位");
            } else {
                // The wait dialog stays up until the reply arrives, and it is dismissed on both
                // outcomes.
                waitDialog.show();
                Map<String, String> token=new HashMap<>();
                token.put("data.token",map.get("token"));
                Map<String, Object> m1 = new HashMap<>();
                // Only the MD5 digest of the password is sent, never the plain text.
                m1.put("pwd", MD5.getMD5Str(pwd));//密码加密
                m1.put("dsn",map.get("dsn"));
                m1.put("code", verify);//服务器核对验证码

                Okhttp.post(InterfaceConstants.FORGET_PASSWORD,token, new MyCallback() {
                    @Override
                    public void onSuccessed(String response) {
                        BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
                        waitDialog.dismiss();
                        if (bse.isFlag()) {
                            Toa.showLong(mContext, bse.getObj());
                            // On success the server message is shown and the activity that
                            // BaseApplication reports is finished.
                            BaseApplication.getActivity().finish();
                        }else{
                            Toa.showLong(mContext, bse.getObj());
                        }
                    }
                },m1);
            }
        }
    }

}
