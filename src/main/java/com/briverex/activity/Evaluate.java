/*
 * Shows the evaluation layout and opens CreditScore_ when the evaluate_details row is tapped.
 */
package com.briverex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.briverex.BaseActivity;
import com.briverex.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class Evaluate extends BaseActivity {
    @ViewById(R.id.evaluate_details)
    LinearLayout evaluate_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluate);
    }

    /**
     * The handler is wired by view id, so the injected evaluate_details field is not needed to
     * receive the tap.
     */
    @Click({R.id.evaluate_details})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.evaluate_details:
                startActivity(new Intent(mContext, CreditScore_.class));
                break;

        }
    }
}
