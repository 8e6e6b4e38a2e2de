/*
 * Lists the workers under one job list, lets the user tick some of them, and runs one of three
 * actions on the ticked set: confirm payment, sign out, or start a consultation that opens
 * Refund_. getData loads the workers into l1 and binds a CuoShangAda that reports each tick back
 * through checkedChanged. checkedChanged keeps joList and itemIds in step and shows a bottom popup
 * with the three action buttons while anything is ticked. Each button first asks for confirmation
 * in showDialog; pay and sign out reload the list on success, and coming back from Refund_ reloads
 * it too, which resets the selection state.
 */
package com.briverex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.JobList;
import com.briverex.Entity.model.JobOrder;
import com.briverex.Entity.model.JobWork;
import com.briverex.Entity.model.WorkOrder;
import com.briverex.R;
import com.briverex.adapter.CuoShangAda;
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

@EActivity
public class CuoShang extends BaseActivity implements CuoShangAda.CheckBoxLis, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Select-all box; its changes arrive in onCheckedChanged, which forwards them to the adapter.
     */
    @ViewById(R.id.checkBox8)
    CheckBox setAll;
    @ViewById(R.id.listView9)
    ListView lv;


    JobOrder jo;
    /**
     * Its dsn is the key sent when loading the worker rows.
     */
    JobList jl;

    CuoShangAda adapter;
    /**
     * Rows currently bound to the adapter; the itemId reported by the adapter is an index into
     * this list.
     */
    List<JobWork> l1 = new ArrayList<>();
    PopupWindow window;
    /**
     * Keeps checkedChanged from opening a second popup while one is already shown.
     */
    boolean popIsShow = false;
    /**
     * Count tick and untick events since the last load; the popup closes when the two counts are
     * equal again.
     */
    int trues = 0;
    int falses = 0;
    /**
     * itemIds holds the ticked row positions and joList the matching JobWork objects, which the
     * actions and the dialog read.
     */
    List<Integer> itemIds = new ArrayList<>();
    List<JobWork> joList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cuoshang);
        // Runs after setContentView because the injected views such as setAll are only bound once
        // the layout is set.
        init();
    }

    public void init() {
        jo = (JobOrder) getIntent().getSerializableExtra("jobOrder");
        jl = (JobList) getIntent().getSerializableExtra("jobList");
        setAll.setOnCheckedChangeListener(this);
        getData();
    }
    public void getData() {
        Map<String, String> tokenMap = new HashMap<String, String>();
        tokenMap.put("data.token", BaseApplication.getInstance().getToken());
        Map<String, Object> m1 = new HashMap<>();
        m1.put("jobListDsn", jl.getDsn());
        // Cleared before the request so counts and selections from the previous rows do not carry
        // over to the reloaded ones.
        trues = 0;
        falses = 0;
        joList.clear();
        popIsShow=false;
        Okhttp.post(InterfaceConstants.QUERY_SIGNIN, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
                if (bse.isFlag()) {
                    try {
                        // The envelope's obj is itself a JSON string, and the rows sit at obj.data
                        // inside it; if parsing fails the catch leaves the previous list and
                        // adapter in place.
                        JSONArray ja = new JSONObject(bse.getObj()).getJSONObject("obj").getJSONArray("data");
                        l1 = Jackson.Json2List(ja.toString(), JobWork.class);
                        adapter = new CuoShangAda(mContext, l1);
                        lv.setAdapter(adapter);
                        // Registering this activity routes every row tick to checkedChanged.
                        adapter.setCheckBox(CuoShang.this);
                    } catch (Exception e) {
                    }
                } else {
                    // On failure obj carries the text shown to the user.
                    Toa.showLong(mContext, bse.getObj());
                }
            }
        }, m1);
    }


    public void showPopWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cuoshang_popupwindow, null);
        // Full width and 155 pixels high; the focusable flag passed here is switched off below
        // before the popup is shown.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 155, true);
        window.setAnimationStyle(R.style.popupwindow_anim_style);
        // A non-focusable popup lets touches outside it reach the list, so rows can still be
        // ticked while the buttons are visible.
        window.setFocusable(false);
        // Anchored to the list's window and pinned to the bottom edge.
        window.showAtLocation((View) findViewById(R.id.listView9), Gravity.BOTTOM, 0, 0);
        Button pay = (Button) view.findViewById(R.id.button21);
        Button singOut = (Button) view.findViewById(R.id.button22);
        Button cuoShang = (Button) view.findViewById(R.id.button23);
        pay.setOnClickListener(this);
        singOut.setOnClickListener(this);
        cuoShang.setOnClickListener(this);
    }


    @Override
    public void checkedChanged(boolean isChecked, Integer itemId) {
        if (isChecked) {
            if (!popIsShow) {
                showPopWindow();
            }
            popIsShow = true;
            // Example: ticking rows 0 and 3 gives trues 2; unticking both raises falses to 2,
            // which closes the popup.
            trues++;
            joList.add(l1.get(itemId));
            itemIds.add(itemId);
            System.out.println(joList.size());
        } else {
            falses++;
            // every checked item has been unchecked again
            if (trues == falses) {
                window.dismiss();
                popIsShow = false;
            }
            // Removes the first element of joList equal to that row's JobWork.
            joList.remove(l1.get(itemId));
            // itemId is an Integer, so this calls remove(Object) and deletes the value, not the
            // index: with [0, 3], removing 3 leaves [0].
            itemIds.remove(itemId);
            System.out.println(joList.size());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // window stays null until the first tick creates it, hence the null check; a popup still
        // attached when the activity goes away would leak its window.
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Before a load has filled l1 the adapter does not exist yet, so a select-all tick then
        // does nothing.
        if (l1.size() > 0) {
            adapter.setAllCheckBoxChecked(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        // Each popup button maps to a confirmation code: 1 pay, 2 sign out, 3 consultation.
        switch (v.getId()) {
            case R.id.button22:
                showDialog("旷离", 2);
                break;
            case R.id.button21:
                showDialog("确认支付", 1);
                break;
            case R.id.button23:
                showDialog("发起磋商",3);
                break;
        }
    }

    public void confirmPay() {
        // The popup closes before the request, but joList keeps the selection until getData clears
        // it on success.
        window.dismiss();
        popIsShow = false;
        waitDialog.show();
        Map<String, String> tokenMap = new HashMap<String, String>();
        tokenMap.put("data.token", BaseApplication.getInstance().getToken());
        Map<String, Object> m1 = new HashMap<>();
        // Every selected dsn is followed by a comma, so rows "a" and "b" give "a,b,".
        StringBuffer buffer = new StringBuffer();
        for (JobWork j : joList) {
            buffer.append(j.getDsn());
            buffer.append(",");
        }
        m1.put("dsn", buffer.toString());
        // payCFlag 1 selects payment on the endpoint that signOut also uses with flag 2.
        m1.put("payCFlag", 1);
        Okhttp.post(InterfaceConstants.SIGNOUT_OR_CONFIRMPAY, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
                waitDialog.dismiss();
                if (bse.isFlag()) {
                    Toa.showLong(mContext, bse.getObj());
                    // Reloading rebuilds the adapter and resets counters and selections.
                    getData();
                } else {
                    Toa.showLong(mContext, bse.getObj());
                }
            }
        }, m1);
    }

    public void signOut() {
        window.dismiss();
        popIsShow = false;
        waitDialog.show();
        Map<String, String> tokenMap = new HashMap<String, String>();
        tokenMap.put("data.token",BaseApplication.getInstance().getToken());
        Map<String, Object> m1 = new HashMap<>();
        StringBuffer buffer = new StringBuffer();
        for (JobWork j : joList) {
            buffer.append(j.getDsn());
            buffer.append(",");
        }
        m1.put("dsn", buffer.toString());
        // Same request as confirmPay except for this flag.
        m1.put("payCFlag", 2);
        Okhttp.post(InterfaceConstants.SIGNOUT_OR_CONFIRMPAY, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
                waitDialog.dismiss();
                if (bse.isFlag()) {
                    Toa.showLong(mContext,bse.getObj());
                    getData();
                } else {
                    Toa.showLong(mContext,bse.getObj());
                }
            }
        }, m1);
    }

      public void startCuoshang(){
          window.dismiss();
          popIsShow = false;
          waitDialog.show();
          Map<String, String> tokenMap = new HashMap<String, String>();
          tokenMap.put("data.token", BaseApplication.getInstance().getToken());
          Map<String, Object> m1 = new HashMap<>();
          // Only the first selected row is used, and it sends its work dsn rather than its own
          // dsn; the popup, and so this action, only appears after at least one tick.
          m1.put("dsn", joList.get(0).getWorkDsn());
          Okhttp.post(InterfaceConstants.CHECK_CUOSHANG, tokenMap, new MyCallback() {
              @Override
              public void onSuccessed(String response) {
                  BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
                  waitDialog.dismiss();
                  if (bse.isFlag()) {
                      try {
                          // Here obj.data is a single object, parsed into the WorkOrder handed to
                          // Refund_ along with the first selected row.
                          JSONObject ja = new JSONObject(bse.getObj()).getJSONObject("obj").getJSONObject("data");
                          WorkOrder wo =Jackson.Json2Bean(ja.toString(),WorkOrder.class);
                          Intent i = new Intent(mContext, Refund_.class);
                          i.putExtra("workOrder",wo);
                          i.putExtra("jobWork",joList.get(0));
                          // Request code 1 is what onActivityResult checks to reload the list.
                          startActivityForResult(i, 1);
                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                  }
              }
          }, m1);
      }


    /**
     * i chooses the action run on confirm, using the codes from onClick; title is appended to the
     * fixed confirmation prefix.
     */
    public void showDialog(String title, final int i) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("确认" + title);
        StringBuffer buffer = new StringBuffer();
        // The message lists the selected names, each followed by three spaces.
        for (JobWork j : joList) {
            buffer.append(j.getName() + "   ");
        }
        builder.setMessage(buffer.toString());

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any other code only closes the dialog; the chosen action starts before the
                // dialog is dismissed.
                if (i == 1) {
                    confirmPay();
                } else if(i==2){
                    signOut();
                }else if(i==3){
                    startCuoshang();
                }
                dialog.dismiss();
            }
        });

        builder.create().show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 is handled, and the list reloads whatever resultCode is, so backing out
        // of Refund_ also refreshes it.
        switch (requestCode) {
            case 1:
                getData();
                break;
        }
    }
}
