// Stand-in for com.zhy:autolayout's AutoLayoutActivity: here simply an AppCompat activity
// (the app's BaseActivity extends it).
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
