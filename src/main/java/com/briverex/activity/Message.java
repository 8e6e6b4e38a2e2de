/*
 * An activity that only shows the message layout; other screens start the Message_ subclass that
 * AndroidAnnotations generates.
 */
package com.briverex.activity;

import android.os.Bundle;

import com.briverex.BaseActivity;
import com.briverex.R;

import org.androidannotations.annotations.EActivity;

/**
 * 消息，opened from the tab headers' message button.
 */
@EActivity
public class Message extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message);
    }
}
