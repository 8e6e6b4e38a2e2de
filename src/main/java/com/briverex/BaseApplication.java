/*
 * Holds process-wide state. onCreate initializes the Sugar database layer, stores the singleton
 * instance, creates the static activity list, turns on OkHttpUtils debug output with a tag and
 * tells AutoLayout to use the device size. The list is used as a stack: addActivity appends,
 * getActivity removes and returns the last element, removeActivity drops a given entry, and exit
 * pops and finishes entries until none are left. The instance getters read the last User or
 * Company row that listAll returns.
 */
package com.briverex;

import android.app.Activity;
import android.app.Application;

import com.briverex.Entity.model.Company;
import com.briverex.Entity.model.User;
import com.briverex.tool.L;
import com.orm.SugarContext;
import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {
    // 私有 静态变量
    private static BaseApplication instance;
    // Activity栈
    private static List<Activity> activityStack;

    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);
        instance = this;

        //用于存放页面的Activity
        activityStack = new ArrayList<Activity>();
        OkHttpUtils.getInstance().debug("testDebug");
        AutoLayoutConifg.getInstance().useDeviceSize();
    }
    /**
     * 取出Activity栈
     * @return 栈顶的Activity，栈为空时为null
     */
    public static Activity getActivity() {
        Activity activity = null;
        // 当Activity栈的长度大于0
        if (0 < activityStack.size()) {
            // 取出 栈 顶 的activity
            activity = activityStack.get(activityStack.size() - 1);
            // 删除
            activityStack.remove(activity);
            L.e("取出Activity："+activity);
            L.e("Activity栈长度："+activityStack.size());
        }
        return activity;
    }
    /**
     * 程序退出 来清除所有Activity
     */
    public static void exit(){
        // Each pass pops one entry, so the loop ends after as many passes as there were entries.
        // The onDestroy calls that follow then find nothing to remove.
        while (0 < activityStack.size()) {
            getActivity().finish();
        }
    }
    /**
     * 添加Activity到容器中
     * @param activity 对象
     */
    public static void addActivity(Activity activity){
        // There is no duplicate check, so adding the same activity twice lists it twice.
        activityStack.add(activity);
        L.e("添加Activity成功："+activity);
        L.e("Activity栈长度："+activityStack.size());
    }

    /**
     * 从容器中移除Activity
     * @param activity 对象
     */
    public static void removeActivity(Activity activity){
        // Removes the first equal entry and does nothing when the activity is absent, for example
        // after getActivity has already popped it.
        activityStack.remove(activity);
    }

    /**
     * 获取token
     * @return token
     */
    public String getToken() {
        List<User> objects = User.listAll(User.class);
        // Takes the last row in listAll order. With no saved User, objects.get(-1) throws
        // IndexOutOfBoundsException.
        User object = objects.get(objects.size()-1);
        return object.getToken();
    }
    /**
     * 获取公司信息
     * @return 公司信息
     */
    public Company getCompany() {
        List<Company> objects = Company.listAll(Company.class);
        // Follows the same last-row rule as getToken and throws when no Company is stored.
        return objects.get(objects.size()-1);
    }
    /**
     * 获取登陆用户
     * @return User
     */
    public User getLoginUser() {
        List<User> objects = User.listAll(User.class);
        // Unlike getToken, an empty table yields null instead of an exception.
        if(objects.size()>0) {
            return objects.get(objects.size() - 1);
        }
        return null;
    }
    @Override
    public void onTerminate() {
        super.onTerminate();
        SugarContext.terminate();
    }
    /**
     * Returns null until onCreate has stored the instance.
     */
    public static BaseApplication getInstance() {
        return instance;
    }
}
