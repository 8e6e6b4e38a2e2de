/*
 * Shows the second transfer screen by inflating transfer_to_zhifubao_2, with no behaviour beyond
 * BaseActivity's.
 */
package com.briverex.activity;

import android.os.Bundle;

import com.briverex.BaseActivity;
import com.briverex.R;

import org.androidannotations.annotations.EActivity;

@EActivity
public class TransferToZhifubao2 extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transfer_to_zhifubao_2);
	}

}
