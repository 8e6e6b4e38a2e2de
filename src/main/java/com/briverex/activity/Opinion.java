/*
 * Sends the user's feedback text to the server. A click on textView200 calls sendOpinion.
 * sendOpinion rejects empty text with a prompt, otherwise posts the text with the session token
 * under the key "descrrptron". Whatever flag comes back, the server's obj text is shown as a
 * toast.
 */
package com.briverex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.R;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Jackson;
import com.briverex.tool.MyCallback;
import com.briverex.tool.Okhttp;
import com.briverex.tool.Toa;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 意见反馈
 */
@EActivity
public class Opinion extends BaseActivity {

    @ViewById(R.id.editText16)
    EditText _opinion;

    @ViewById(R.id.editText14)
    EditText _email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.opinion);
    }

    @Click({R.id.textView200})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.textView200:
                sendOpinion();
                break;
        }
    }


    //发送意见
    public void sendOpinion() {
        String opinion = _opinion.getText().toString().trim();
        // Input that is only whitespace trims to an empty string and is rejected here without a
        // request.
        if (opinion == null || opinion.length() == 0) {
            Toa.showLong(mContext, "请输入意见反馈");
        } else {
            Map<String, String> tokenMap = new HashMap<>();
            tokenMap.put("data.token", BaseApplication.getInstance().getToken());
            Map<String, Object> m1 = new HashMap<>();
            m1.put("descrrptron", opinion);

            Okhttp.post(InterfaceConstants.OPINION, tokenMap, new MyCallback() {
                @Override
                public void onSuccessed(String response) {
                    BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
                    // Both branches toast obj, so success and failure messages both come from the
                    // server.
                    if (bse.isFlag()) {
                        Toa.showLong(mContext, bse.getObj());
                    } else {
                        Toa.showLong(mContext,bse.getObj());
                    }
                }
            },m1);
        }
    }
}
