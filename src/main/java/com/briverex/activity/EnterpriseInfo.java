/*
 * Lists the company fields. Each row opens the matching edit screen with a plain startActivity, so
 * no reply comes back. The icon row shows the popwindow_icon layout in a bottom popup and dims the
 * window while it is open. button4 opens HomePage_ and finishes this screen.
 */
package com.briverex.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.briverex.BaseActivity;
import com.briverex.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity
public class EnterpriseInfo extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprise_info);
    }
    /**
     * The fields route to the same edit screens EnterpriseDetails uses. Here they are started
     * without a request code, so their results are not read.
     */
    @Click({R.id.enterprise_icon, R.id.enterprise_name, R.id.enterprise_address, R.id.enterprise_intro, R.id.enterprise_phone, R.id.enterprise_email, R.id.button4})
    void onClick(View v){
        switch (v.getId()){
            case R.id.enterprise_icon:
                showPopWindow(R.layout.popwindow_icon);
                break;
            case R.id.enterprise_name:
                startActivity(new Intent(mContext,enterprise_name_.class));
                break;
            case R.id.enterprise_address:
                startActivity(new Intent(mContext,enterprise_address_.class));
                break;
            case R.id.enterprise_intro:
                startActivity(new Intent(mContext,enterprise_intro_.class));
                break;
            case R.id.enterprise_phone:
                startActivity(new Intent(mContext,enterprise_phone_.class));
                break;
            case R.id.enterprise_email:
                startActivity(new Intent(mContext,enterprise_email_.class));
                break;
            case R.id.button4:
                startActivity(new Intent(mContext, HomePage_.class));
                finish();
                break;
        }
    }

    /**
     * This builds a full-width popup from the given layout and shows it at the bottom of the view
     * R.id.start. The popup is focusable and has a translucent black background. The window's
     * alpha drops to 0.7 while the popup is open.
     */
    public void showPopWindow(int layoutid) {
        View popWindow = LayoutInflater.from(mContext).inflate(layoutid, null);
        final PopupWindow pop = new PopupWindow(popWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);// 获取焦点
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        pop.setBackgroundDrawable(dw);//设置背景颜色
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha=0.7f;
        getWindow().setAttributes(params);
        pop.setAnimationStyle(R.style.popupwindow_anim_style);// 动画效果
        pop.showAtLocation((View) findViewById(R.id.start), Gravity.BOTTOM, 0, 0);//显示位置
        // Without this listener the window would stay dimmed after the popup closes, so it
        // restores alpha 1.0.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {//弹出框消失时设置
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = EnterpriseInfo.this.getWindow().getAttributes();
                params.alpha=1.0f;
                EnterpriseInfo.this.getWindow().setAttributes(params);
            }
        });

    }
}
