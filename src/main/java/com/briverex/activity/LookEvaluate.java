/*
 * Shows the two evaluations recorded for one job execution record, received as the "jobWork"
 * extra. init reads the record and calls getData. getData posts the record's dsn with the session
 * token. On a flagged success it parses obj.data into JobWork items, keeps the first and calls
 * setData, which fills two rating bars and two text views. Any failure is printed and leaves the
 * views at their layout defaults.
 */
package com.briverex.activity;

import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.JobWork;
import com.briverex.R;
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
 * 已评价企业
 * 查看评价
 */

@EActivity
public class LookEvaluate extends BaseActivity {

    //岗位执行信息
    JobWork jw;

    @ViewById(R.id.rait1)
    RatingBar rait1;

    @ViewById(R.id.rait2)
    RatingBar rait2;

    @ViewById(R.id.name1)
    TextView name1;

    @ViewById(R.id.name2)
    TextView name2;

    @ViewById(R.id.contents1)
    TextView contexts1;

    @ViewById(R.id.contents2)
    TextView contexts2;

    List<JobWork> l;
    JobWork j;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.look_evaluate);
        init();
    }

    private void init(){
        //获取到岗位执行的dsn值
        jw = (JobWork) getIntent().getSerializableExtra("jobWork");
        l = new ArrayList<>();
        getData();
    }

    //获取评价信息
    private void getData(){
        Map<String,String> tokenMap = new HashMap<>();
        tokenMap.put("data.token", BaseApplication.getInstance().getToken());
        Map<String,Object> m1 = new HashMap<>();
        m1.put("dsn",jw.getDsn());
        Okhttp.post(InterfaceConstants.LOOK_EVALATED, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse = Jackson.Json2Bean(response,BaseEntity.class);
                if (bse.isFlag()){
                    try {
                        JSONArray ja = new JSONObject(bse.getObj()).getJSONObject("obj").getJSONArray("data");
                        l = Jackson.Json2List(ja.toString(),JobWork.class);
                        // Only the first record is shown. An empty data array throws here, the
                        // catch below prints it, and setData is not reached.
                        j = l.get(0);
                        setData();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        },m1);
    }

    //数据填充
    private void setData(){
        // Stored scores are shifted up by one star: an assessCNo of 0 shows one star and 4 shows
        // five.
        rait1.setRating(j.getAssessCNo()+1);
        rait2.setRating(j.getAssessMNo()+1);
        contexts1.setText(j.getAssessC());
        contexts2.setText(j.getAssessM());
    }
}
