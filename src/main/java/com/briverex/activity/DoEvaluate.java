/*
 * Shows one worker's name and avatar from the JobWork passed in, and lets the user submit a
 * written evaluation with a star rating for that record. init fills the header once the layout is
 * set; the button runs saveEvaluate, which checks the text, posts it with the rating, and on
 * success moves on to EvaluateList_.
 */
package com.briverex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.CircleImageView;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.JobWork;
import com.briverex.R;
import com.briverex.constants.InterfaceConstants;
import com.briverex.tool.Glide;
import com.briverex.tool.Jackson;
import com.briverex.tool.MyCallback;
import com.briverex.tool.Okhttp;
import com.briverex.tool.Toa;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class DoEvaluate extends BaseActivity {
    @ViewById(R.id.content)
    EditText contents;
    @ViewById(R.id.view5)
    CircleImageView head;
    @ViewById(R.id.name)
    TextView name;
    @ViewById(R.id.ratingBar)
    RatingBar ratingBar;

    @ViewById(R.id.point)
    TextView point;

    JobWork jw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.do_evaluate);
        init();
    }

    private void init() {
        // The "jobWork" extra is required; its user name and head path fill the header.
        jw = (JobWork) getIntent().getSerializableExtra("jobWork");
        name.setText(jw.getUserName());
        // The head path is relative and gets the server host prepended.
        Glide.loadImage(mContext, InterfaceConstants.HOST + jw.getHead(),head);
    }

    @Click(R.id.button28)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.button28:
                saveEvaluate();
                break;
        }
    }

    private void saveEvaluate() {
        String evaluate_content = contents.getText().toString().trim();
        // The text is trimmed, so input of only spaces counts as empty and gets the prompt in the
        // else branch.
        if (evaluate_content != null && evaluate_content.length() != 0) {
            waitDialog.show();
            Map<String, String> tokenMap = new HashMap<String, String>();
            tokenMap.put("data.token", BaseApplication.getInstance().getToken());
            Map<String, Object> m1 = new HashMap<>();
            m1.put("dsn", jw.getDsn());
            m1.put("assessC", contents.getText().toString().trim());
            // The rating is truncated, then lowered by one: 4.5 stars gives 4 then 3, 1 star gives
            // 0, and 0 stars gives -1.
            m1.put("assessCNo", (int) ratingBar.getRating() - 1);
            Okhttp.post(InterfaceConstants.SAVE_EVALATED, tokenMap, new MyCallback() {
                @Override
                public void onSuccessed(String response) {
                    BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
                    waitDialog.dismiss();
                    if (bse.isFlag()) {
                        Toa.showLong(mContext, bse.getObj());
                        // finish is called on BaseApplication.getActivity() twice before the
                        // evaluation list is opened.
                        BaseApplication.getActivity().finish();
                        BaseApplication.getActivity().finish();
                        startActivity(new Intent(mContext, EvaluateList_.class));
                    }
                }
            }, m1);
        } else {
            Toa.showLong(mContext, "请输入评价信息");
        }
    }
}
