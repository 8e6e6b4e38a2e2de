/*
 * Base screen for the app's activities. Creating one adds it to the application's activity list,
 * hides the support action bar and builds a loading dialog bound to it. Destroying it removes it
 * from that list and dismisses the dialog if it is still visible. Back navigation, through goBack
 * or the back key, pops the last entry from that list and finishes that activity, and nothing
 * checks that it is this one. The start helpers read mContext, so they work only after onCreate
 * has run.
 */
package com.briverex;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.briverex.tool.LoadingDialog;
import com.zhy.autolayout.AutoLayoutActivity;

public class BaseActivity extends AutoLayoutActivity {
    public Context mContext ;//上下文
    public LoadingDialog waitDialog ;//遮罩类
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Appending puts this screen at the end of the list, which getActivity treats as the top,
        // so goBack and the back key act on the most recently added screen still listed.
        BaseApplication.addActivity(this);
        getSupportActionBar().hide();
        mContext = this ;
        // A new dialog is built on every onCreate, so onDestroy can call isShowing on it without a
        // null check for any activity that got through onCreate.
        waitDialog = new LoadingDialog(mContext);
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 返回上一页
     */
    public void goBack(View view){
        // The view argument is ignored, and the activity finished is whatever getActivity pops. On
        // an empty list getActivity returns null, so this call throws.
        BaseApplication.getActivity().finish();
    }

    public void goActivity(Class cls){
        // Uses mContext, which is set in onCreate and is null before that.
        Intent intent = new Intent(mContext,cls);
        startActivity(intent);
    }

    public void goActivityForResult(Class cls,int requestCode){
        Intent intent = new Intent(mContext,cls);
        // requestCode is handed back in onActivityResult so the caller can tell which launch
        // returned.
        startActivityForResult(intent, requestCode);
    }
    /**
     * 捕捉返回事件按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键或者返回键
        boolean flag = false;
        // Only the back key is consumed, returning true. Every other key returns false here
        // without calling the superclass handler.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 栈出当前Activity
                BaseApplication.getActivity().finish();
                // 截获事件，不再继续传递！
                flag = true;
                break;
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen that finished itself, or was recreated, leaves the stack here.
        BaseApplication.removeActivity(this);
        // Dismissing a dialog that is still shown avoids leaving a window attached to a destroyed
        // activity.
        if(waitDialog.isShowing()){
            waitDialog.dismiss();
        }
    }
}
