/*
 * Login screen that skips straight to HomePage_ when a stored user already has a name and
 * password. Otherwise it offers login, registration and password reset. onCreate wires the buttons
 * in init before checkIsLogin runs, so the listeners exist even if the screen closes at once.
 * checkIsLogin reads the stored user from BaseApplication. login sends the trimmed user name and
 * an MD5 hash of the trimmed password. On a flagged response it stores the first element of
 * obj.data as the user and opens HomePage_. On failure it toasts the server's obj text.
 */
package com.briverex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.User;
import com.briverex.MD5;
import com.briverex.R;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Jackson;
import com.briverex.tool.L;
import com.briverex.tool.MyCallback;
import com.briverex.tool.Okhttp;
import com.briverex.tool.Toa;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity
public class MainActivity extends BaseActivity implements View.OnClickListener {

    //用户名
    @ViewById(R.id.editText18)
    EditText userName;

    //密码
    @ViewById(R.id.editText19)
    EditText password;

    //加载
    Dialog dialog;

    //用户信息
    User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
        checkIsLogin();
    }

    //检查是不是登录过
    public void checkIsLogin() {
        user = BaseApplication.getInstance().getLoginUser();

        // Creating and saving a blank User when none is stored keeps user non-null for the name
        // check and log line below.
        if (user == null) {
            user = new User();
            user.save();
        }

        L.e("ManiActivity_checkIsLogin", "userName=" + user.getUserName());

        // Both fields only need to be non-null, so an empty stored string still counts as logged
        // in.
        if (user.getUserName() != null &&user.getPwd() != null) {
            goActivity(HomePage_.class);
            BaseApplication.getActivity().finish();
        }

    }

    //控件初始化
    public void init() {
        Button login = (Button) findViewById(R.id.button);
        login.setOnClickListener(this);
        Button register = (Button) findViewById(R.id.button2);
        register.setOnClickListener(this);
        TextView forget = (TextView) findViewById(R.id.forget);
        forget.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget:
                startActivity(new Intent(mContext,ForgetPassword_.class));
                break;
            case R.id.button:
                login();
                break;
            case R.id.button2:
                startActivity(new Intent(mContext, Register_.class));
                break;
        }
    }

    //登录
    private void login() {
        // waitDialog comes from BaseActivity and is dismissed first thing in the success callback.
        waitDialog.show();
        Map<String,Object> map = new HashMap<>();
        map.put("userName",userName.getText().toString().trim());
        // Only the MD5 hash of the password goes into the request map, never the typed text.
        map.put("pwd", MD5.getMD5Str(password.getText().toString().trim()));

        // No token map is passed, since there is no session before login.
        Okhttp.post(InterfaceConstants.LOG_IN, null, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                waitDialog.dismiss();
                BaseEntity bse = Jackson.Json2Bean(response,BaseEntity.class);
                if (bse.isFlag()){
                    try{
                        JSONObject jo = (JSONObject)new JSONObject(bse.getObj())
                                .getJSONObject("obj").getJSONArray("data").get(0);
                        user = Jackson.Json2Bean(jo.toString(),User.class);
                        // If the JSON cannot be read, the exception is printed, user keeps its
                        // previous value, and the home page still opens below.
                        user.update();
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    startActivity(new Intent(mContext, HomePage_.class));
                    BaseApplication.getActivity().finish();
                }else {
                    // On failure, obj carries the server's message text rather than data.
                    Toa.showLong(mContext,bse.getObj());
                }
            }
        },map);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
