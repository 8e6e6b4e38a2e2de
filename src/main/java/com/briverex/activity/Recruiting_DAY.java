/*
 * Lists the work dates of one job order and opens the details of the date tapped. afterInject
 * reads the "jobOrder" extra and starts a token-authenticated request for that order's dsn. On
 * success the returned list fills l1 and a RecruitingDayAda on the list view. onItemClick then
 * passes the order and the tapped entry on to JobDetails_.
 */
package com.briverex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.JobList;
import com.briverex.Entity.model.JobOrder;
import com.briverex.R;
import com.briverex.adapter.RecruitingDayAda;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Jackson;
import com.briverex.tool.MyCallback;
import com.briverex.tool.Okhttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONObject;

@EActivity(R.layout.recruiting_day)
public class Recruiting_DAY extends BaseActivity implements AdapterView.OnItemClickListener{

    @ViewById(R.id.listView7)
    ListView lv;

    JobOrder jo;
    /**
     * Starts empty so it is never null, then is replaced by the parsed list, which shares its
     * indexes with the adapter.
     */
    List<JobList> l1;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * The list view is touched only inside the request callback, after the response arrives, not
     * while this method runs.
     */
    @AfterInject
    public void afterInject(){
        jo=(JobOrder)getIntent().getSerializableExtra("jobOrder");
        l1=new ArrayList<>();
        jobDate();
    }

    public void jobDate(){
        Map<String,String> tokenMap=new HashMap<>();
        tokenMap.put("data.token", BaseApplication.getInstance().getToken());
        Map<String,Object> params = new HashMap<>();
        params.put("dsn",jo.getDsn());
        Okhttp.post(InterfaceConstants.GET_JOB_DATE, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse=Jackson.Json2Bean(response,BaseEntity.class);
                if(bse.isFlag()){
                    try {
                        // obj is itself a JSON string whose "obj" object holds the "data" array of
                        // entries.
                        JSONObject jsonObject=new JSONObject(bse.getObj()).getJSONObject("obj");
                        JSONArray ja=jsonObject.getJSONArray("data");
                        l1=Jackson.Json2List(ja.toString(),JobList.class);
                        RecruitingDayAda ada=new RecruitingDayAda(mContext,l1);
                        // The item listener is attached only after the adapter is set, so taps
                        // work only once data has loaded. A parse error skips both and leaves the
                        // list empty.
                        lv.setAdapter(ada);
                        lv.setOnItemClickListener(Recruiting_DAY.this);
                    }catch (Exception e){
                        // malformed data is ignored
                    }
                }
            }
        },params);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(mContext,JobDetails_.class);
        intent.putExtra("jobOrder",jo);
        // position indexes l1, the same list given to the adapter, so the tapped row and the entry
        // sent match.
        intent.putExtra("jobList",l1.get(position));
        startActivity(intent);
    }
}
