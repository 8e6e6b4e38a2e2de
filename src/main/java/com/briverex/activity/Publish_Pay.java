/*
 * Shows a job order's pay breakdown and lets the employer pay for it through the UnionPay plugin.
 * The order arrives as the serializable "jobOrder" extra. init stores it in jo, and setText copies
 * its amounts into the text views. Tapping the confirm button posts the order's dsn with the login
 * token. A success response carries the value passed to UPPayAssistEx.startPay, and the plugin's
 * answer comes back through onActivityResult as a "pay_result" extra.
 */
package com.briverex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class Publish_Pay extends BaseActivity {

    @ViewById(R.id.title)
    TextView _title;
    @ViewById(R.id.salary)
    TextView salary;
    @ViewById(R.id.people)
    TextView people;
    @ViewById(R.id.insurance)
    TextView insurance;
    @ViewById(R.id.date)
    TextView date;
    @ViewById(R.id.total)
    TextView total;
    @ViewById(R.id.salaryTotal)
    TextView salaryTotal;
    @ViewById(R.id.insuranceTotal)
    TextView insuranceTotal;
    @ViewById(R.id.totalPay)
    TextView totalPay;

    @ViewById(R.id.button19)
    Button no;
    @ViewById(R.id.button20)
    Button yes;

    /**
     * The order being paid. It is set once in init and read by setText and pay, so the launching
     * intent must carry a "jobOrder" extra or both fail on null.
     */
    JobOrder jo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because setText writes into the views bound from it.
        setContentView(R.layout.publish_pay);
        init();
    }

    public void init(){
        jo=(JobOrder)getIntent().getSerializableExtra("jobOrder");
        setText();
    }

    public void setText(){
        salary.setText(jo.getPrice()+"");
        insurance.setText(jo.getInsPrice()+"");
        date.setText(jo.getDateNum()+"");
        people.setText(jo.getNum()+"");
        // total and totalPay both show getPayAmt, while salaryTotal and insuranceTotal show its
        // two parts from getAmt and getInsAmt. Adding "" turns each number into its plain string
        // form.
        total.setText(jo.getPayAmt()+"");
        salaryTotal.setText(jo.getAmt()+"");
        insuranceTotal.setText(jo.getInsAmt()+"");
        totalPay.setText(jo.getPayAmt()+"");
        _title.setText(jo.getJobOrderTitle());
    }

    @Click({R.id.button19,R.id.button20})
    public void click(View v){
        switch (v.getId()){
            case R.id.button19:
                // finish runs twice, each time on whatever BaseApplication.getActivity returns at
                // that moment. The same pair follows a successful payment.
                BaseApplication.getActivity().finish();
                BaseApplication.getActivity().finish();
                break;
            case R.id.button20:
                pay();
                break;
        }
    }

    public void pay(){
        // The dialog is shown here and dismissed only in onSuccessed, before the response flag is
        // checked.
        waitDialog.show();
        Map<String,String> tokenMap=new HashMap<>();
        tokenMap.put("data.token", BaseApplication.getInstance().getToken());
        Map<String,Object> params = new HashMap<>();
        // The dsn is sent with a trailing comma, so dsn 42 becomes "42,".
        params.put("strDsn",jo.getDsn()+",");

        Okhttp.post(InterfaceConstants.PAY, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse=Jackson.Json2Bean(response,BaseEntity.class);
                waitDialog.dismiss();
                if(bse.isFlag()){
                    // On success, obj is passed to the UnionPay plugin as its payment argument,
                    // and the result arrives later in onActivityResult.
                    UPPayAssistEx.startPay(mContext, null, null, bse.getObj(), "00");
                }else{
                    // Only the server's exact pending-review text is shown as it is. Any other
                    // failure shows a fixed message asking the user to finish company details,
                    // real-name verification and bank card binding.
                    if ("待审核".equals(bse.getObj())) {
                        Toa.showLong(mContext,bse.getObj());
                    } else {
                        Toa.showLong(mContext, "资料未完善，请检查企业信息、实名认证、绑定银行卡等步骤是否完成");
                    }
                }
            }
        },params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent is ignored. The result string is compared ignoring case, and a value other
        // than success, fail or cancel shows nothing.
        if (data != null) {
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                Toa.showLong(mContext, "支付成功");
                BaseApplication.getActivity().finish();
                BaseApplication.getActivity().finish();
            } else if (str.equalsIgnoreCase("fail")) {
                String msg = "支付失败！";
                Toa.showLong(mContext, msg);
            } else if (str.equalsIgnoreCase("cancel")) {
                String msg = "用户取消了支付";
                Toa.showLong(mContext, msg);
            }
        }
    }
}
