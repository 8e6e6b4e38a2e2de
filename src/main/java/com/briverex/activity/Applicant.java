/*
 * Lists the applications sent for one job posting, lets the user select several and accept or
 * reject them together, and opens a tapped applicant's resume. init reads the posting from the
 * intent, and getApplicant posts its dsn and fills l1 and a fresh adapter. The adapter's checkbox
 * callbacks record positions in itemIds and open a bottom bar on the first check. agree and refuse
 * resolve those positions against l1 into l2 and post them. Each successful action, and each
 * return from the resume screen, calls getApplicant again, which resets the selection state.
 */
package com.briverex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.JobList;
import com.briverex.Entity.model.JobRequest;
import com.briverex.Entity.model.Memeber;
import com.briverex.R;
import com.briverex.adapter.ApplicantAda;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Jackson;
import com.briverex.tool.MyCallback;
import com.briverex.tool.Okhttp;
import com.briverex.tool.Toa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONObject;

@EActivity(R.layout.applicant)
public class Applicant extends BaseActivity implements ApplicantAda.CheckBoxLis, View.OnClickListener, AdapterView.OnItemClickListener {
    @ViewById(R.id.listView6)
    ListView lv;

    JobList jl;//上一页传过来的职位信息
    /**
     * Rebuilt on every load, so the checkbox listener is registered again on each new instance.
     */
    ApplicantAda adapter;
    /**
     * Bottom action bar, created anew by showPopWindow whenever a check arrives while no bar is
     * showing.
     */
    PopupWindow window;
    /**
     * Stops a second bar from being stacked while one is already up.
     */
    boolean popIsShow = false;
    /**
     * The list as last loaded; every position in itemIds indexes into it.
     */
    List<JobRequest> l1;
    List<JobRequest> l2;//l2中存储被选中的数据
    List<Integer> itemIds;//被选中的数据位置
    /**
     * trues counts check events and falses counts uncheck events; only their difference matters,
     * which is the number of rows still checked.
     */
    int trues = 0;
    int falses = 0;
    Memeber m;//求职者的简历


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

    }

    /*
    * 初始化
    *
    * */
    public void init() {
        l1 = new ArrayList<>();
        l2 = new ArrayList<>();
        // The caller must put a JobList under "jobList", because getApplicant reads its dsn right
        // away.
        jl = (JobList) getIntent().getSerializableExtra("jobList");
        getApplicant();
    }

    /*
    * 获取投递简历
    *
    * */
    public void getApplicant() {
        Map<String, String> tokenMap = new HashMap<>();
        tokenMap.put("data.token", BaseApplication.getInstance().getToken());
        Map<String, Object> m1 = new HashMap<>();
        m1.put("jobListDsn", jl.getDsn());
        // Each reload starts a new selection, because positions saved earlier may not match the
        // new list, and the bar that acts on the selection closes with it.
        itemIds = new ArrayList<>();
        trues = 0;
        falses = 0;
        if (window != null) {
            window.dismiss();
        }
        popIsShow = false;
        // The request runs asynchronously, so the old list stays on screen until the response
        // arrives.
        Okhttp.post(InterfaceConstants.GET_APPLICANT, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
                // On a false flag or a parse error, l1 and the adapter keep their previous values.
                if (bse.isFlag()) {
                    try {
                        JSONArray ja = new JSONObject(bse.getObj()).getJSONObject("obj").getJSONArray("data");
                        l1 = Jackson.Json2List(ja.toString(), JobRequest.class);
                        adapter = new ApplicantAda(mContext, l1);
                        lv.setAdapter(adapter);
                        lv.setOnItemClickListener(Applicant.this);
                        // Registers this activity for the adapter's checkbox callbacks, which
                        // drive checkedChanged.
                        adapter.setCheckBox(Applicant.this);
                    } catch (Exception e) {
                    }
                }
            }
        }, m1);
    }


    public void showPopWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.applicant_popupwindow, null);
        LinearLayout agree = (LinearLayout) view.findViewById(R.id.agree);
        LinearLayout refuse = (LinearLayout) view.findViewById(R.id.refuse);
        agree.setOnClickListener(this);
        refuse.setOnClickListener(this);
        // The bar spans the full width and is 155 pixels tall. Focus is turned off next so the
        // list behind it keeps receiving taps while the bar is up.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 155, true);
        window.setAnimationStyle(R.style.popupwindow_anim_style);
        window.setFocusable(false);
        // lv only supplies the window to attach to; the bar sits at the bottom of the screen.
        window.showAtLocation(lv, Gravity.BOTTOM, 0, 0);
        CheckBox cb = (CheckBox) view.findViewById(R.id.checkBox6);
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The select-all box passes its state to the adapter.
                adapter.setAllCheckBoxChecked(isChecked);
            }
        });
    }


    /*
    * 实现CheckBoxLis接口
    *
    * @param isChecked : 是否选中
    * @param itemId : 位置
    * 选中 trues++ 未选中 falses++
    * */
    @Override
    public void checkedChanged(boolean isChecked, Integer itemId) {
        // Example: checking rows 0 and 2 gives trues 2 and itemIds [0, 2]. Unchecking row 2 gives
        // falses 1 and itemIds [0]. Unchecking row 0 makes falses 2, equal to trues, so the bar
        // closes.
        if (isChecked) {
            if (popIsShow == false) {
                showPopWindow();
            }
            popIsShow = true;
            trues++;
            itemIds.add(itemId);
            System.out.println(Jackson.Obj2Json(itemIds));
        } else {
            falses++;
            if (trues == falses) {
                window.dismiss();
                popIsShow = false;
            }
            // itemId is an Integer, so this calls remove(Object) and drops that value, not the
            // element at that index.
            itemIds.remove(itemId);
            System.out.println(Jackson.Obj2Json(itemIds));
        }

    }

    /*
    * 点击事件监听
    *
    * */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agree:
                l2.clear();
                // Positions are looked up in l1 as it is now, and l2 follows the order in which
                // rows were checked.
                for (int i : itemIds) {
                    l2.add(l1.get(i));
                }
                agree();
                break;
            case R.id.refuse:
                l2.clear();
                for (int i : itemIds) {
                    l2.add(l1.get(i));
                }
                refuse();
                break;
        }

    }

    /*
    * l2集合中存储的是 被选中的Applicant
    *
    * agree() 同意
    * */
    private void agree() {
        // The wait dialog stays up until the response callback dismisses it.
        waitDialog.show();
        Map<String, String> tokenMap = new HashMap<>();
        tokenMap.put("data.token", BaseApplication.getInstance().getToken());

        // Each mmDsn is followed by a comma, so applicants "a" and "b" give "a,b,".
        StringBuffer mmdsn = new StringBuffer();
        for (JobRequest j : l2) {
            mmdsn.append(j.getMmDsn());
            mmdsn.append(",");
        }

        Map<String, Object> m1 = new HashMap<>();
        // The job's dsn is taken from the first selected request.
        m1.put("jobDsn", l2.get(0).getJobDsn());
        m1.put("mmDsn", mmdsn.toString());
        Okhttp.post(InterfaceConstants.AGREE_APPLICANT, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
                waitDialog.dismiss();
                if (bse.isFlag()) {
                    Toa.showLong(mContext, bse.getObj());
                    // Reloading already clears itemIds and the counters and closes the bar; the
                    // two lines after it close the bar again.
                    getApplicant();
                    window.dismiss();
                    popIsShow = false;
                } else {
                    // On failure, the selection and the bar stay so the user can try again.
                    Toa.showLong(mContext, bse.getObj());
                }
            }
        }, m1);
    }


    /*
    * l2集合中存储的是 被选中的Applicant
    *
    * refuse() 拒绝
    * */
    private void refuse() {
        // Builds the same request shape as agree but sends it to the refuse endpoint.
        waitDialog.show();
        Map<String, String> tokenMap = new HashMap<>();
        tokenMap.put("data.token", BaseApplication.getInstance().getToken());

        StringBuffer mmdsn = new StringBuffer();
        for (JobRequest j : l2) {
            mmdsn.append(j.getMmDsn());
            mmdsn.append(",");
        }

        Map<String, Object> m1 = new HashMap<>();
        m1.put("jobDsn", l2.get(0).getJobDsn());
        m1.put("mmDsn", mmdsn.toString());
        Okhttp.post(InterfaceConstants.REFUSE_APPLICANT, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
                waitDialog.dismiss();
                if (bse.isFlag()) {
                    Toa.showLong(mContext, bse.getObj());
                    getApplicant();//刷新数据
                    window.dismiss();
                    popIsShow = false;
                } else {
                    Toa.showLong(mContext, bse.getObj());
                }
            }
        }, m1);
    }

    /*
    * 生命周期函数 onDestroy()
    *
    * 关闭时 销毁 关闭弹窗
    *
    * */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks isShowing first, so a bar that is already closed is left alone.
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    /*
    * 每个简历项目的点击事件监听
    *
    * */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        waitDialog.show();
        Map<String, String> tokenMap = new HashMap<>();
        tokenMap.put("data.token", BaseApplication.getInstance().getToken());
        Map<String, Object> m1 = new HashMap<>();
        // position indexes l1, the list currently shown.
        m1.put("mmDsn", l1.get(position).getMmDsn());
        Okhttp.post(InterfaceConstants.GET_RESUME, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
                waitDialog.dismiss();
                if (bse.isFlag()) {
                    try {
                        List<Memeber> l = new ArrayList<>();
                        JSONArray ja = new JSONObject(bse.getObj()).getJSONObject("obj").getJSONArray("data");
                        l = Jackson.Json2List(ja.toString(), Memeber.class);
                        // Only the first member record in the response is used.
                        m = l.get(0);
                        // Both the resume and the tapped request are passed on. Request code 1
                        // routes the return to onActivityResult.
                        Intent i = new Intent(mContext, Resume_.class);
                        i.putExtra("memeber", m);
                        i.putExtra("jobRequest", l1.get(position));
                        startActivityForResult(i, 1);
                    } catch (Exception e) {

                    }
                } else {
                    Toa.showLong(mContext, bse.getObj());
                }
            }
        }, m1);

    }

    /*
    * Resume结束后 返回结果
    *
    * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers a reload, so the list reflects whatever happened on the resume
        // screen.
        switch (requestCode) {
            case 1:
                getApplicant();
                break;
        }
    }
}
