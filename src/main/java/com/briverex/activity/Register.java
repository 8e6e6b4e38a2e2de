/*
 * Registers a new account with a phone number, an SMS code, a user name and a password. Tapping
 * the send link checks the number, disables the link, starts a 60-second countdown on a background
 * thread and asks the server to text a code. Tapping register checks the fields and posts the
 * name, the MD5 hash of the password, the code and the number without a token; success closes the
 * screen. The countdown shares doTime and count between time, which runs in the background, and
 * timeUi, which runs on the UI thread.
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

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class Register extends BaseActivity {

    @ViewById(R.id.editText27)
    EditText tel;
    @ViewById(R.id.editText28)
    EditText verify_code;
    @ViewById(R.id.editText29)
    EditText user_name;
    @ViewById(R.id.editText30)
    EditText password;
    @ViewById(R.id.textView24)
    TextView send_verify;


    String telNum=null;
    String verify=null;
    String userName;
    String pwd;
    /**
     * Holds the obj of the send-code response. register sends the code the user typed, not this
     * value.
     */
    String getVerify=null;
    //用于60s计时
    boolean doTime=false;
    /**
     * Seconds left in the countdown. It counts down from 60, and timeUi puts it back to 60 when it
     * reaches zero.
     */
    int count=60;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
    }

    @Click({R.id.textView24,R.id.button16})
    void click(View view){
        switch (view.getId()){
            case R.id.textView24:
                send_verify_code();
                break;
            case R.id.button16:
                register();
                break;
        }
    }

    /**
     * A value of 0 restores the link's look, text and clickability for another request. Any other
     * value shows the seconds, so 59 appears as "59s".
     */
    @UiThread
    void timeUi(int seconds){
        if(seconds == 0){
            send_verify.setBackgroundResource(R.drawable.button_biankuang_main);
            send_verify.setText("重新获取");
            send_verify.setClickable(true);
            count=60;
        }else{
            send_verify.setText(seconds+"s");
        }
    }

    @Background
    void time(){
        // Each pass takes one second off and posts the new value. Starting from 60, the link reads
        // 59s, 58s and so on, until the 60th pass sends 0 and the loop ends.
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

    private void register(){
        telNum=tel.getText().toString().trim();
        verify=verify_code.getText().toString().trim();
        userName=user_name.getText().toString().trim();
        pwd=password.getText().toString().trim();
        if(telNum==null){
            Toa.showLong(mContext,"手机号不能为空");
        }else if(telNum.length()<11){
            Toa.showLong(mContext,"请输入正确手机号码");
        }else if(verify==null){
            Toa.showLong(mContext,"请输入验证码");
        }else if(userName==null||userName.length()==0){
            Toa.showLong(mContext,"用户名不能为空");
        }else if(pwd==null||pwd.length()==0){
            Toa.showLong(mContext,"密码不能为空");
        }else{
            waitDialog.show();
            // Name and password are read again from the fields and trimmed as above. The password
            // is sent only as its MD5 hash.
            Map<String,Object> userParams = new HashMap<>();
            userParams.put("userName",user_name.getText().toString().trim());
            userParams.put("pwd",MD5.getMD5Str(password.getText().toString().trim()));
            userParams.put("code",verify);//服务器核对验证码
            Map<String,Object> telParams = new HashMap<>();
            telParams.put("tel",tel.getText().toString().trim());
            // No token map is sent here. The user fields and the phone number go as two separate
            // parameter maps.
            Okhttp.post(InterfaceConstants.REGISTER, null, new MyCallback() {
                @Override
                public void onSuccessed(String response) {
                    waitDialog.dismiss();
                    BaseEntity bse=Jackson.Json2Bean(response, BaseEntity.class);
                    if(bse.isFlag()){
                        Toa.showLong(mContext,"注册成功");
                        BaseApplication.getActivity().finish();
                    }else{
                        Toa.showLong(mContext,bse.getObj());
                    }
                }
            }, userParams, telParams);
        }
    }

    private void send_verify_code(){
        telNum=tel.getText().toString().trim();
        if(telNum==null){
            Toa.showLong(mContext,"手机号不能为空");
        }else if(telNum.length()<11){
            Toa.showLong(mContext,"请输入正确手机号码");
        }else{
            // doTime must be set before time starts, because the loop runs only while it is true.
            // time returns at once since it runs in the background.
            doTime=true;
            send_verify.setBackgroundResource(R.drawable.button_biankuang_gray);
            send_verify.setClickable(false);
            time();
            Map<String,Object> telParams = new HashMap<>();
            telParams.put("tel",tel.getText().toString());
            Map<String,String> typeParams = new HashMap<>();
            // smstype is passed in the argument slot that the other requests use for the token
            // map.
            typeParams.put("smstype","注册验证");
            Okhttp.post(InterfaceConstants.GET_VERIFY_CODE, typeParams, new MyCallback() {
                @Override
                public void onSuccessed(String response) {
                    BaseEntity bse= Jackson.Json2Bean(response,BaseEntity.class);
                    getVerify=bse.getObj();
                }

            }, telParams);
        }
    }
}
