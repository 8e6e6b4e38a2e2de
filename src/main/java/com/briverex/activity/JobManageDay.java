/*
 * Shows the recruiting dates of one job order received as the "jobOrder" extra, and opens a detail
 * screen for the date tapped. init reads the order, starts with an empty date list and calls
 * jobDate. jobDate posts the order's dsn with the session token. On a flagged success it parses
 * obj.data into JobList items, binds them to the list and registers this activity as the item
 * click listener. onItemClick then passes both the order and the tapped JobList entry to
 * CuoShang_.
 */
package com.briverex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.JobList;
import com.briverex.Entity.model.JobOrder;
import com.briverex.R;
import com.briverex.adapter.JobManageDayAda;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Jackson;
import com.briverex.tool.MyCallback;
import com.briverex.tool.Okhttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 企业帐号
 * 岗位管理
 * 从岗位管理过来的页面执行额
 */
@EActivity
public class JobManageDay extends BaseActivity implements AdapterView.OnItemClickListener{

    @ViewById(R.id.listView7)
    ListView lv;

    //岗位信息
    JobOrder jo;

    //日期list
    List<JobList> l1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recruiting_day);
        init();
    }

    public void init(){
        //获取岗位信息
        jo = (JobOrder) getIntent().getSerializableExtra("jobOrder");
        // Stays empty until a response arrives, and the click listener is not set before then, so
        // no tap can index into it early.
        l1 = new ArrayList<>();
        jobDate();
    }

    //获取该岗位下招聘日期列表
    public void jobDate(){
        // The token goes in its own map, apart from the request body m1 that carries the dsn.
        Map<String,String> tokenMap = new HashMap<>();
        tokenMap.put("data.token", BaseApplication.getInstance().getToken());
        Map<String,Object> m1 = new HashMap<>();
        m1.put("dsn",jo.getDsn());
        Okhttp.post(InterfaceConstants.GET_JOB_DATE, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse = Jackson.Json2Bean(response,BaseEntity.class);
                if (bse.isFlag()){
                    try{
                        // The dates sit two levels deep, at obj.obj.data. Any parse error is
                        // swallowed, which leaves the list without an adapter or click listener.
                        JSONArray ja = new JSONObject(bse.getObj()).getJSONObject("obj").getJSONArray("data");
                        l1 = Jackson.Json2List(ja.toString(),JobList.class);
                        JobManageDayAda ada = new JobManageDayAda(mContext,l1);
                        lv.setAdapter(ada);
                        lv.setOnItemClickListener(JobManageDay.this);
                    }catch (Exception e){

                    }
                }
            }
        },m1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(mContext,CuoShang_.class);
        i.putExtra("jobOrder",jo);
        // position indexes l1, the same list given to the adapter, so row n always maps to the nth
        // JobList.
        i.putExtra("jobList",l1.get(position));
        startActivity(i);
    }
}
