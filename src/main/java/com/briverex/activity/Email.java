/*
 * Shows the static email layout and has no logic of its own.
 */
package com.briverex.activity;

import android.os.Bundle;

import com.briverex.BaseActivity;
import com.briverex.R;

import org.androidannotations.annotations.EActivity;

/**
 * 邮件
 */
@EActivity
public class Email extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email);
    }
}
