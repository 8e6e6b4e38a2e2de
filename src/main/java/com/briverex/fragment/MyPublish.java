/*
 * Hosts three tabs, for pending payment, recruiting and ended orders, in the ff container through
 * the child fragment manager, plus header buttons that open the drawer and the message screen.
 * Each tab click resets all three labels and underline bars to their idle colours with
 * hideAllFragment. It then highlights the clicked tab and replaces ff with a new fragment
 * instance, so that tab's list is fetched from the server again.
 */
package com.briverex.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briverex.R;
import com.briverex.activity.Message_;

import org.androidannotations.annotations.EFragment;

@EFragment
public class MyPublish extends Fragment implements View.OnClickListener {
    private Context mContext;

    /**
     * fill1, fill2 and fill3 are the underline bars for the pending, recruiting and ended tabs, in
     * that order.
     */
    LinearLayout center, message, fill1, fill2, fill3;
    FrameLayout ff;
    TextView _waitpay, _recruiting, _ending;
    DrawerLayout drawerLayout;
    /**
     * Each field holds only the instance created by the latest click on its tab. Earlier instances
     * are dropped by replace.
     */
    Fragment waitPay, recruiting, ending;

    FragmentManager fm;
    /**
     * Reassigned before every use, because a FragmentTransaction can be committed only once.
     */
    FragmentTransaction ft;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_publish, null);

        // The drawer belongs to the host activity, which must contain R.id.drawer_layout.
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        center = (LinearLayout) view.findViewById(R.id.center);
        message = (LinearLayout) view.findViewById(R.id.message);

        ff = (FrameLayout) view.findViewById(R.id.ff);
        _waitpay = (TextView) view.findViewById(R.id._wait_pay);
        _recruiting = (TextView) view.findViewById(R.id._recruiting);
        _ending = (TextView) view.findViewById(R.id._ending);

        fill1 = (LinearLayout) view.findViewById(R.id.fill1);
        fill2 = (LinearLayout) view.findViewById(R.id.fill2);
        fill3 = (LinearLayout) view.findViewById(R.id.fill3);

        _waitpay.setOnClickListener(this);
        _recruiting.setOnClickListener(this);
        _ending.setOnClickListener(this);

        center.setOnClickListener(this);
        message.setOnClickListener(this);
        fm = getChildFragmentManager();
        ft = fm.beginTransaction();

        // The pending-payment tab is shown on creation. Its highlight comes from the layout
        // defaults until a tab is clicked. A recreated fragment gets its shown tab back from the
        // child manager, so a first tab is added only to an empty ff.
        waitPay = new WaitPay();
        if (fm.findFragmentById(R.id.ff) == null) {
            ft.add(R.id.ff, waitPay);
        }
        // Commits even when nothing was added. The transaction is then empty and leaves ff as it
        // was.
        ft.commit();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.center:
                drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.message:
                i = new Intent(mContext, Message_.class);
                startActivity(i);
                break;
            case R.id._wait_pay:
                // A fresh transaction is required, because the one opened in onCreateView has
                // already been committed.
                ft = fm.beginTransaction();
                hideAllFragment();
                _waitpay.setTextColor(getResources().getColorStateList(R.color.blue));
                fill1.setBackgroundResource(R.color.blue);
                waitPay = new WaitPay();
                // replace removes whatever currently fills ff, including a tab restored after
                // recreation, so only one tab fragment sits in the container at a time.
                ft.replace(R.id.ff, waitPay).commit();
                break;
            case R.id._recruiting:
                ft = fm.beginTransaction();
                hideAllFragment();
                _recruiting.setTextColor(getResources().getColorStateList(R.color.blue));
                fill2.setBackgroundResource(R.color.blue);
                recruiting = new Recruiting();
                // Clicking the already-selected tab still builds a new Recruiting and reloads its
                // list.
                ft.replace(R.id.ff, recruiting).commit();
                break;
            case R.id._ending:
                ft = fm.beginTransaction();
                hideAllFragment();
                _ending.setTextColor(getResources().getColorStateList(R.color.blue));
                fill3.setBackgroundResource(R.color.blue);
                ending = new Ending();
                // Ending's list request starts in its onCreateView, which runs once this commit is
                // executed.
                ft.replace(R.id.ff, ending).commit();
                break;
        }
    }

    /**
     * Only resets the three labels to textColor and the three bars to white; no fragment is hidden
     * or removed here. Each tab case calls it before setting its own highlight, so exactly one tab
     * ends up blue.
     */
    public void hideAllFragment() {
        _waitpay.setTextColor(getResources().getColorStateList(R.color.textColor));
        _recruiting.setTextColor(getResources().getColorStateList(R.color.textColor));
        _ending.setTextColor(getResources().getColorStateList(R.color.textColor));

        fill1.setBackgroundResource(R.color.white);
        fill2.setBackgroundResource(R.color.white);
        fill3.setBackgroundResource(R.color.white);
    }
}
