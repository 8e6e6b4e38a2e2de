/*
 * Shows the account book screen: after the base setup it sets the account_book layout and adds
 * nothing else.
 */
package com.briverex.activity;

import android.os.Bundle;

import com.briverex.BaseActivity;
import com.briverex.R;

import org.androidannotations.annotations.EActivity;

@EActivity
public class AccountBook extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_book);
    }

}
