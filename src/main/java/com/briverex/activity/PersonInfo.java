/*
 * Profile menu: the icon and sex rows open a bottom popup, and the other rows open an editing
 * screen or return home. onCreate sets the layout before ButterKnife.bind, because binding finds
 * views in the current content and fails if they are missing. onButtonClick dispatches on the
 * clicked view's id. showPopWindow inflates the given layout into a full-width popup shown at the
 * bottom. It dims the activity window to 0.7 alpha while the popup is open and restores full alpha
 * in the dismiss listener.
 */
package com.briverex.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briverex.BaseActivity;
import com.briverex.R;

import org.androidannotations.annotations.EActivity;

@EActivity
public class PersonInfo extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_info);
        // Must follow setContentView, or the required view lookups find nothing.
        ButterKnife.bind(this);
    }

    @OnClick({  R.id.button3,
                R.id.person_nick_name,
                R.id.person_icon,
                R.id.person_name,
                R.id.person_sex,
                R.id.person_phone_number,
                R.id.person_email,
                R.id.person_address})
    void onButtonClick(View v){
        switch (v.getId()) {
        case R.id.button3:
            // Starts a new HomePage_ instance instead of finishing this screen.
            startActivity(new Intent(mContext,HomePage_.class));
            break;
            case R.id.person_nick_name:
            startActivity(new Intent(mContext,NickName_.class));
            break;
        case R.id.person_icon:
            showPopWindow(R.layout.popwindow_icon);
            break;
        case R.id.person_name:
            startActivity(new Intent(mContext,Name_.class));
            break;
        case R.id.person_sex:
            showPopWindow(R.layout.popwindow_sex);
            break;
        case R.id.person_phone_number:
            startActivity(new Intent(mContext,PhoneNumber_.class));
            break;
        case R.id.person_email:
            startActivity(new Intent(mContext,Email_.class));
            break;
        case R.id.person_address:
            startActivity(new Intent(mContext,Address_.class));
            break;
        }
    }
    public void showPopWindow(int res_id) {
        View view = LayoutInflater.from(mContext).inflate(res_id, null);
        final PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A focusable popup with a background set can be closed by back or an outside tap, and
        // that fires the dismiss listener that undoes the dimming.
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        window.setBackgroundDrawable(dw);
        final WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // This dims the whole activity window behind the popup, not the popup itself.
        params.alpha = 0.7f;
        PersonInfo.this.getWindow().setAttributes(params);

        window.setAnimationStyle(R.style.popupwindow_anim_style);
        // The popup is anchored to the window holding R.id.start, at the bottom edge with no
        // offset.
        window.showAtLocation((View) PersonInfo.this.findViewById(R.id.start), Gravity.BOTTOM, 0, 0);

        // Without this reset, the activity window would stay at 0.7 alpha after the popup closes.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = PersonInfo.this.getWindow().getAttributes();
                params.alpha = 1;
                PersonInfo.this.getWindow().setAttributes(params);
            }
        });

    }
}
