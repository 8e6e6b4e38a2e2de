/*
 * Runs the main screen: three bottom tabs that switch fragments in one container, and a side
 * drawer whose header shows the login user's head image. Only the first tab's fragment is created
 * at start. The other two are created and added with tags the first time their tab is tapped, and
 * after that they are only shown or hidden. Each tab switch opens a new transaction, hides every
 * added fragment and resets all icons, then shows and highlights the chosen one. Drawer items open
 * other screens by position, and returning from the enterprise screen reloads the head image.
 */
package com.briverex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.briverex.BaseApplication;
import com.briverex.CircleImageView;
import com.briverex.Entity.model.User;
import com.briverex.R;
import com.briverex.adapter.DrawerLayoutAda;
import com.briverex.constants.InterfaceConstants;
import com.briverex.BaseActivity;
import com.briverex.fragment.JobManage_;
import com.briverex.fragment.MyPublish_;
import com.briverex.fragment.PublishParttime_;
import com.briverex.tool.Glide;
import com.briverex.tool.Toa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class HomePage extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @ViewById(R.id.imageView25)
    ImageView pub_parttime;
    @ViewById(R.id.imageView26)
    ImageView my_publish;
    @ViewById(R.id.imageView27)
    ImageView job_manager;

    @ViewById(R.id.left_drawer)
    ListView drawerLV;
    /**
     * Image view inside the drawer header; it is reloaded after the enterprise details screen
     * returns.
     */
    CircleImageView head;

    @ViewById(R.id.publish)
    LinearLayout publish;
    @ViewById(R.id.my)
    LinearLayout my;
    @ViewById(R.id.manage)
    LinearLayout manage;

    FragmentManager fragmentManager;
    /**
     * Replaced on every tab click. hideAllFragment writes into whichever transaction is current,
     * so a fresh one must be begun before calling it.
     */
    FragmentTransaction fragmentTransaction;
    Fragment publishParttime;
    Fragment myPublish;
    Fragment jobManage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_page);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // A recreated screen gets its tabs back from the fragment manager, so they are found by tag
        // and only a missing first tab is added.
        publishParttime = fragmentManager.findFragmentByTag("publish");
        myPublish = fragmentManager.findFragmentByTag("my");
        jobManage = fragmentManager.findFragmentByTag("manage");
        if (publishParttime == null) {
            publishParttime = new PublishParttime_();
            fragmentTransaction.add(R.id.fff, publishParttime, "publish");
        }
        // Commits the first tab's add only when it was missing; after recreation this transaction
        // is empty.
        fragmentTransaction.commit();
        // Inflated against the list for its layout params but not attached, then added below as
        // the list header.
        View lvHeader = LayoutInflater.from(mContext).inflate(R.layout.home_page_listview_head, drawerLV, false);
        head = (CircleImageView) lvHeader.findViewById(R.id.view3);
        User user = BaseApplication.getInstance().getLoginUser();
        // The image URL is the host constant joined with the user's head image path.
        Glide.loadImage(mContext, InterfaceConstants.HOST + user.getHeadImg(), head);
        // Added here, before afterViews sets the adapter, which older platform versions require.
        // It also shifts every item's position by one.
        drawerLV.addHeaderView(lvHeader);
        drawerLV.setOnItemClickListener(this);
    }


    @AfterViews
    void afterViews() {
        // Drawer rows in display order; each map holds an icon resource under "image" and a label
        // under "text".
        List<Map> l = new ArrayList<>();

        Map<String, Object> m1 = new HashMap<>();
        m1.put("image", R.drawable.authentication);
        m1.put("text", "实名认证");
        l.add(m1);

        Map<String, Object> m3 = new HashMap<>();
        m3.put("image", R.drawable.evaluate);
        m3.put("text", "我的评价");
        l.add(m3);

        Map<String, Object> m4 = new HashMap<>();
        m4.put("image", R.drawable.wallet);
        m4.put("text", "绑定银行卡");
        l.add(m4);

        Map<String, Object> m6 = new HashMap<>();
        m6.put("image", R.drawable.set);
        m6.put("text", "设置");
        l.add(m6);

        DrawerLayoutAda dlAda = new DrawerLayoutAda(mContext, l);
        drawerLV.setAdapter(dlAda);
    }

    @Override
    @Click({R.id.publish, R.id.my, R.id.manage})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.publish:
                fragmentTransaction = fragmentManager.beginTransaction();
                // Hides every added fragment and resets all three icons, then the chosen icon is
                // switched to its highlighted version.
                hideAllFragment();
                pub_parttime.setImageResource(R.drawable.pub_parttime1);
                // The first tab always exists after onCreate, so it only needs to be shown.
                fragmentTransaction.show(publishParttime).commit();
                break;
            case R.id.my:
                fragmentTransaction = fragmentManager.beginTransaction();
                hideAllFragment();
                my_publish.setImageResource(R.drawable.my_publish1);
                // Created on the first tap and added under the "my" tag, which onCreate looks up
                // after recreation.
                if (myPublish == null) {
                    myPublish = new MyPublish_();
                    fragmentTransaction.add(R.id.fff, myPublish, "my").commit();
                } else {
                    fragmentTransaction.show(myPublish).commit();
                }
                break;
            case R.id.manage:
                fragmentTransaction = fragmentManager.beginTransaction();
                hideAllFragment();
                job_manager.setImageResource(R.drawable.job_manager1);
                // Same lazy creation as the "my" tab, using the "manage" tag.
                if (jobManage == null) {
                    jobManage = new JobManage_();
                    fragmentTransaction.add(R.id.fff, jobManage, "manage").commit();
                } else {
                    fragmentTransaction.show(jobManage).commit();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header, so rows start at 1. Tapping the second row, the evaluation
        // entry, gives position 2 and opens EvaluateList_. A tap on the header falls through and
        // does nothing.
        switch (position) {
            case 1:
                startActivity(new Intent(mContext, Authentication_.class));
                break;
            case 2:
                startActivity(new Intent(mContext, EvaluateList_.class));
                break;
            case 3:
                startActivity(new Intent(mContext, BindBankcard_.class));
                break;
            case 4:
                startActivity(new Intent(mContext, Set_.class));
                break;
        }
    }

    public void enterpriseInfo(View view) {
        // onActivityResult matches request code 1 to refresh the head image.
        startActivityForResult(new Intent(mContext, EnterpriseDetails_.class), 1);
    }

    /**
     * Only fragments that exist and are added get hidden, since the lazily created tabs may still
     * be null.
     */
    public void hideAllFragment() {
        if (publishParttime != null && publishParttime.isAdded()) {
            fragmentTransaction.hide(publishParttime);
        }
        if (myPublish != null && myPublish.isAdded()) {
            fragmentTransaction.hide(myPublish);
        }
        if (jobManage != null && jobManage.isAdded()) {
            fragmentTransaction.hide(jobManage);

        }
        pub_parttime.setImageResource(R.drawable.pub_parttime);
        my_publish.setImageResource(R.drawable.my_publish);
        job_manager.setImageResource(R.drawable.job_manager);
    }

    /**
     * Time of the last back press that showed the exit hint; zero means there has been none yet.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms exit the app. A press at t shows the hint and
            // records t; a press at t+1500 calls BaseApplication.exit(), while one at t+2500 only
            // shows the hint again. Because exitTime starts at 0, the first press always shows the
            // hint.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toa.showShort(mContext, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                BaseApplication.exit();
            }
            // The back key-down is consumed in both branches, so the default back handling never
            // runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image is reloaded for request code 1 whatever the result code is.
        switch (requestCode) {
            case 1:
                User user = BaseApplication.getInstance().getLoginUser();
                Glide.loadImage(mContext, InterfaceConstants.HOST + user.getHeadImg(), head);
                break;
        }
    }
}
