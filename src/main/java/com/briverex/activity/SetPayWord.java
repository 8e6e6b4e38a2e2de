/*
 * Shows the pay-password screen by inflating the set_pay_word layout, with no behaviour beyond
 * BaseActivity's.
 */
package com.briverex.activity;

import android.os.Bundle;

import com.briverex.BaseActivity;
import com.briverex.R;

import org.androidannotations.annotations.EActivity;

@EActivity
public class SetPayWord extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_pay_word);
	}

}
