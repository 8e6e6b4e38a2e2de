/*
 * Shows the message settings layout and overrides goBack so the back control just finishes this
 * activity.
 */
package com.briverex.activity;

import android.os.Bundle;
import android.view.View;

import com.briverex.BaseActivity;
import com.briverex.R;

import org.androidannotations.annotations.EActivity;

@EActivity
public class MessageSet extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_set);
    }

    @Override
    public void goBack(View view) {
        finish();
    }
}
