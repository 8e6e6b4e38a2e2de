/*
 * Lets the company propose a changed pay amount for a worker's work order. init takes the
 * "workOrder" and "jobWork" extras and the logged-in company, then shows the worker name, the
 * amount already paid and the company name. Confirming posts the order dsn, the entered amount and
 * the reason. On success it shows the server message, sets result code 1 with the launching intent
 * and closes the screen.
 */
package com.briverex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.briverex.tool.Toa;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class Refund extends BaseActivity {

    @ViewById(R.id.workerName)
    TextView workName;
    @ViewById(R.id.oldPay)
    TextView oldPay;
    @ViewById(R.id.companyName)
    TextView company;
    @ViewById(R.id.money)
    EditText money;
    @ViewById(R.id.reason)
    EditText reason;

    /**
     * Both must be present in the intent, because init reads from them straight away.
     */
    WorkOrder wo;
    JobWork jw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund);
        init();
    }

    private void init(){
        wo=(WorkOrder)getIntent().getSerializableExtra("workOrder");
        jw=(JobWork)getIntent().getSerializableExtra("jobWork");
        workName.setText(jw.getName());
        oldPay.setText(wo.getPaidAmt()+"");
        // The company comes from the application singleton, so a company must be logged in before
        // this screen opens.
        Company com=BaseApplication.getInstance().getCompany();
        company.setText(com.getName());
    }

    @Click({R.id.button24,R.id.button25})
    public void click(View v){
        switch (v.getId()){
            case R.id.button24:
                BaseApplication.getActivity().finish();
                break;
            case R.id.button25:
                confirmCuoShang();
                break;
        }
    }

    private void confirmCuoShang(){
        Map<String,String> tokenMap=new HashMap<>();
        tokenMap.put("data.token", BaseApplication.getInstance().getToken());
        Map<String,Object> params = new HashMap<>();
        params.put("dsn", wo.getDsn());
        // Amount and reason are sent as trimmed text with no check here. An empty field goes out
        // as an empty string, and any rejection comes from the server.
        params.put("discuAmt",money.getText().toString().trim());
        params.put("discuCausation",reason.getText().toString().trim());
        Okhttp.post(InterfaceConstants.CONFIRM_CUOSHANG, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse=Jackson.Json2Bean(response,BaseEntity.class);
                if(bse.isFlag()){
                    Toa.showLong(mContext,bse.getObj());
                    // Result code 1 tells the caller the proposal went through. A failure leaves
                    // the result unset and the screen open.
                    setResult(1,getIntent());
                    BaseApplication.getActivity().finish();
                }else{
                    Toa.showLong(mContext,bse.getObj());
                }
            }
        },params);
    }
}
