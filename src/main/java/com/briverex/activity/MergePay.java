/*
 * Combines several unpaid job orders into one UnionPay payment. init decodes the order list from
 * the JSON string in the "joList" extra, shows it through MergePayAda and totals the salary,
 * insurance and payable amounts. confirm sends every order's dsn in one comma-joined string with
 * the session token. A flagged response's obj goes to UPPayAssistEx.startPay, and the outcome
 * comes back through onActivityResult. On success that sets result code 11 and closes the screen.
 */
package com.briverex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.JobOrder;
import com.briverex.MyListView;
import com.briverex.R;
import com.briverex.adapter.MergePayAda;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Jackson;
import com.briverex.tool.MyCallback;
import com.briverex.tool.Okhttp;
import com.briverex.tool.Toa;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 用户订单
 * 待付款页面
 * 合并支付页面
 */

@EActivity
public class MergePay extends BaseActivity {
    @ViewById(R.id.listView10)
    MyListView lv;

    @ViewById(R.id.salaryTotal)
    TextView salaryTotal;

    @ViewById(R.id.insuranceTotal)
    TextView insTotal;

    @ViewById(R.id.totalPay)
    TextView totalPay;

    //合并支付订单
    List<JobOrder> jobList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merge_pay);
        init();
    }

    public void init(){
        //订单列表以json传入，再转换为list
        String s = getIntent().getStringExtra("joList");
        jobList = Jackson.Json2List(s,JobOrder.class);
        //加载界面
        MergePayAda adapter = new MergePayAda(mContext,jobList);
        lv.setAdapter(adapter);

        //总支付金额计算
        float salary = 0;
        float ins = 0;
        float pay = 0;

        for (JobOrder jo:jobList
             ) {
            salary = salary + jo.getAmt();
            ins = ins + jo.getInsAmt();
            pay =pay + jo.getPayAmt();
        }

        salaryTotal.setText(""+salary);
        insTotal.setText(""+ins);
        totalPay.setText(""+pay);
    }

    @Click({R.id.delay,R.id.confirm})
    public void click(View v){
        switch (v.getId()){
            case R.id.delay:
                // "delay" leaves without paying. The orders stay as they were.
                BaseApplication.getActivity().finish();
                break;
            case R.id.confirm:
                confirm();
                break;
        }
    }

    private void confirm(){
        waitDialog.show();
        Map<String,String> tokenMap = new HashMap<>();
        tokenMap.put("data.token", BaseApplication.getInstance().getToken());
        Map<String,Object> m1 = new HashMap<>();
        // Every dsn is followed by a comma, so orders A and B are sent as "A,B,".
        StringBuffer buffer = new StringBuffer();
        for (JobOrder jo:jobList
             ) {
            buffer.append(jo.getDsn());
            buffer.append(",");
        }

        m1.put("strDsn",buffer.toString());
        Okhttp.post(InterfaceConstants.PAY, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse = Jackson.Json2Bean(response,BaseEntity.class);
                waitDialog.dismiss();
                if (bse.isFlag()){
                    // The response obj is passed unchanged to the UnionPay SDK, which starts its
                    // own payment flow.
                    UPPayAssistEx.startPay(mContext,null,null,bse.getObj(),"00");
                }else if ("待审核".equals(bse.getObj())){
                    Toa.showLong(mContext,bse.getObj());
                }else{
                    Toa.showLong(mContext,"资料未完善，请检查企业信息、实名认证、绑定银行卡等步骤是否完成");
                }
            }
        },m1);
    }

    //获取银联返回的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result intent is ignored. Result strings other than success, fail and cancel are
        // also ignored, without any toast.
        if (data != null) {
            String str = data.getExtras().getString("pay_result");
            if(str.equalsIgnoreCase("success")){
                Toa.showLong(mContext,"支付成功");
                // Code 11 and the original intent go back to the caller before the screen closes.
                setResult(11,getIntent());
                BaseApplication.getActivity().finish();
            }else{
                if(str.equalsIgnoreCase("fail")){
                    str = "支付失败！";
                    Toa.showLong(mContext,str);
                }else if(str.equalsIgnoreCase("cancel")) {
                        str = "用户取消了支付";
                    Toa.showLong(mContext,str);
                }
            }
        }
    }
}
