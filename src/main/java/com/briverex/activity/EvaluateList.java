/*
 * Shows the user's work entries in two tabs, not yet evaluated and already evaluated, which share
 * one list view. Opening the screen loads the first tab. Each tab click restyles both tab labels
 * and fetches that tab's data again with the login token. A successful reply is unwrapped from its
 * nested obj/data layers into JobWork objects, stored in that tab's field and shown through a new
 * adapter; a failed or unparsable reply leaves the list as it was.
 */
package com.briverex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.JobWork;
import com.briverex.R;
import com.briverex.adapter.IsEavluatedAda;
import com.briverex.adapter.WaitEvaluateAda;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Jackson;
import com.briverex.tool.MyCallback;
import com.briverex.tool.Okhttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 评价
 */
@EActivity
public class EvaluateList extends BaseActivity {
    /**
     * Shared by both tabs; whichever reply is handled last decides which adapter it shows.
     */
    @ViewById(R.id.activity_parttime_one_key_ecalution_lv)
    ListView lv;
    @ViewById(R.id.weipingjia)
    TextView weipingjia;
    @ViewById(R.id.yipingjia)
    TextView yipingjia;
    @ViewById(R.id.activity_parttime_one_key_ecalution_bottom)
    View mView;
    /**
     * Each successful fetch replaces the whole list rather than appending to it, so it holds only
     * the latest reply.
     */
    List<JobWork> waitList;//未评价的数据
    List<JobWork> isEvaluatedList;//已评价的数据

    @ViewById(R.id.activity_parttime_one_key_ecalution_lv)
    ListView mLv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluate_list);
        // Called after setContentView so the layout's views are bound before any reply tries to
        // use them.
        initData();
    }

    private void initData() {
        // Both start as empty lists, so neither field is null before its first reply arrives.
        waitList=new ArrayList<>();
        isEvaluatedList=new ArrayList<>();
        getWaitEavluateInfo();//获取“未评价”数据
    }
    @Click({R.id.weipingjia,R.id.yipingjia})
    public void click(View v){
        // The chosen tab becomes unclickable and the other clickable, so tapping the tab already
        // selected does nothing. Only switching tabs sends a new request. The chosen tab gets the
        // bottom border and blue text; the other gets a white background and the normal text
        // colour.
        switch (v.getId()){
            case R.id.weipingjia:
                    weipingjia.setClickable(false);
                    yipingjia.setClickable(true);
                    weipingjia.setBackgroundResource(R.drawable.border_only_bottom);
                    weipingjia.setTextColor(getResources().getColorStateList(R.color.blue));
                    yipingjia.setBackgroundResource(R.color.white);
                    yipingjia.setTextColor(getResources().getColorStateList(R.color.textColor));
                getWaitEavluateInfo();
                break;
            case R.id.yipingjia:
                yipingjia.setClickable(false);
                weipingjia.setClickable(true);
                yipingjia.setBackgroundResource(R.drawable.border_only_bottom);
                yipingjia.setTextColor(getResources().getColorStateList(R.color.blue));
                weipingjia.setBackgroundResource(R.color.white);
                weipingjia.setTextColor(getResources().getColorStateList(R.color.textColor));
                getIsEavluatedInfo();
                break;
        }
    }


    //获取未评价信息
    private void getWaitEavluateInfo() {
        // The token is the only value sent, under the key "data.token".
        Map<String, String> token = new HashMap<>();
        token.put("data.token", BaseApplication.getInstance().getToken());
        Okhttp.post(InterfaceConstants.GET_WAIT_EVALATE, token, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                // The reply's flag decides success; when it is false nothing is shown and the old
                // list stays.
                BaseEntity bse= Jackson.Json2Bean(response,BaseEntity.class);
                if(bse.isFlag()){
                    try {
                        // The entity's obj is itself JSON text; its inner "obj" object holds the
                        // "data" array, so a reply of the form {"obj":{"data":[a,b]}} gives two
                        // JobWork items.
                        JSONObject jsonObject=new JSONObject(bse.getObj()).getJSONObject("obj");
                        JSONArray ja=jsonObject.getJSONArray("data");
                        EvaluateList.this.waitList= Jackson.Json2List(ja.toString(),JobWork.class);
                        WaitEvaluateAda adapter1=new WaitEvaluateAda(mContext, EvaluateList.this.waitList);
                        lv.setAdapter(adapter1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //获取-已评价-信息
    private void getIsEavluatedInfo() {
        Map<String, String> token=new HashMap<>();
        token.put("data.token", BaseApplication.getInstance().getToken());
        // Same request and parse path as the wait list, but with another endpoint, field and
        // adapter.
        Okhttp.post(InterfaceConstants.GET_IS_EVALATED, token, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse= Jackson.Json2Bean(response,BaseEntity.class);
                if(bse.isFlag()){
                    try {
                        JSONObject jsonObject=new JSONObject(bse.getObj()).getJSONObject("obj");
                        JSONArray ja=jsonObject.getJSONArray("data");
                        EvaluateList.this.isEvaluatedList= Jackson.Json2List(ja.toString(),JobWork.class);
                        IsEavluatedAda adapter2=new IsEavluatedAda(mContext, EvaluateList.this.isEvaluatedList);
                        lv.setAdapter(adapter2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
