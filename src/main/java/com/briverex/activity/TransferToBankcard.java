/*
 * Shows the bank-card transfer screen by inflating transfer_to_binkcard, with no behaviour beyond
 * BaseActivity's.
 */
package com.briverex.activity;

import android.os.Bundle;

import com.briverex.BaseActivity;
import com.briverex.R;

import org.androidannotations.annotations.EActivity;

@EActivity
public class TransferToBankcard extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transfer_to_binkcard);
	}

}
