/*
 * Shows one job's details from two serializable extras: a JobOrder for the title, type, price,
 * description, place and contacts, and a JobList for the head counts and start date. The order's
 * type code picks both a label and an icon. The applicant button passes the JobList on to
 * Applicant_.
 */
package com.briverex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briverex.BaseActivity;
import com.briverex.Entity.model.JobList;
import com.briverex.Entity.model.JobOrder;
import com.briverex.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class JobDetails extends BaseActivity {
    @ViewById(R.id.jobTitle)
    TextView jobTitle;
    @ViewById(R.id.jobType)
    TextView jobType;
    @ViewById(R.id.jobType2)
    TextView jobType2;
    @ViewById(R.id.count1)
    TextView count1;
    @ViewById(R.id.count2)
    TextView count2;
    @ViewById(R.id.count3)
    TextView count3;
    @ViewById(R.id.jobTime)
    TextView jobTime;
    @ViewById(R.id.jobPrice)
    TextView jobPrice;
    @ViewById(R.id.jobDescription)
    TextView jobDescription;
    @ViewById(R.id.jobPlace)
    TextView jobPlace;
    @ViewById(R.id.jobContacts)
    TextView jobContacts;
    @ViewById(R.id.jobTel)
    TextView jobTel;
    @ViewById(R.id.imageView10)
    ImageView image;
    /**
     * Read from the "jobOrder" and "jobList" extras. setText uses both, so the starting intent
     * must supply them.
     */
    JobOrder jobOrder;
    JobList jobList;
    /**
     * Shows only the year, month and day of the start time.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_details);
        // setContentView binds the views before init fills them.
        init();
    }

    public void init() {
        jobOrder = (JobOrder) getIntent().getSerializableExtra("jobOrder");
        jobList= (JobList) getIntent().getSerializableExtra("jobList");
        setText();
    }

    public void setText() {
        jobTitle.setText(jobOrder.getJobOrderTitle());
        String type = jobOrder.getJobType();
        String typeName ;
        // Default icon, kept when the type code matches no branch.
        image.setImageResource(R.drawable.work1);
        // Each known type code maps to a label and its matching icon. An unknown code leaves an
        // empty label and the default icon, and the code must not be null because equals is called
        // on it.
        if (type.equals("A44fb2015000001")) {
            typeName = "派单员";
            image.setImageResource(R.drawable.work1);
        } else if (type.equals("A44fb2015000002")) {
            typeName = "服务员";
            image.setImageResource(R.drawable.work2);
        } else if (type.equals("A44fb2015000004")) {
            typeName = "志愿者招募";
            image.setImageResource(R.drawable.work4);
        } else if (type.equals("A44fb2015000005")) {
            typeName = "家教服务";
            image.setImageResource(R.drawable.work5);
        } else if (type.equals("A44fb2015000007")) {
            typeName = "礼仪";
            image.setImageResource(R.drawable.work7);
        } else if (type.equals("A44fb2015000008")) {
            typeName = "文员";
            image.setImageResource(R.drawable.work8);
        } else if (type.equals("A44fb2015000009")) {
            typeName = "翻译";
            image.setImageResource(R.drawable.work9);
        } else if (type.equals("A44fb2015000010")) {
            typeName = "演出";
            image.setImageResource(R.drawable.work10);
        } else if (type.equals("A44fb2015000011")) {
            typeName = "美工";
            image.setImageResource(R.drawable.work11);
        } else if (type.equals("A44fb2015000012")) {
            typeName = "实习";
            image.setImageResource(R.drawable.work12);
        } else if (type.equals("A44fb2015000013")) {
            typeName = "会展";
            image.setImageResource(R.drawable.work13);
        } else if (type.equals("A44fb2015000014")) {
            typeName = "推广";
            image.setImageResource(R.drawable.work14);
        } else if (type.equals("A44fb2015000015")) {
            typeName = "促销员";
            image.setImageResource(R.drawable.work15);
        } else if (type.equals("A44fb2015000017")) {
            typeName = "话务员";
            image.setImageResource(R.drawable.work17);
        } else if (type.equals("A44fb2015000018")) {
            typeName = "销售";
            image.setImageResource(R.drawable.work18);
        } else if (type.equals("A44fb2015000019")) {
            typeName = "其他";
            image.setImageResource(R.drawable.work19);
        } else
            typeName="";
        // Both type fields show the same label.
        jobType.setText(typeName);
        jobType2.setText(typeName);

        // The requested number goes in count1 and getNum in both count2 and count3, each with a
        // person suffix.
        count1.setText(jobList.getRequestNum()+"人");
        count2.setText(jobList.getNum()+"人");
        count3.setText(jobList.getNum()+"人");

        // getStartDt is read as epoch milliseconds.
        jobTime.setText(format.format(new Date(jobList.getStartDt())));
        // The price is shown with a per-day suffix.
        jobPrice.setText(jobOrder.getPrice()+"元/天");
        jobDescription.setText(jobOrder.getJobDescription());
        jobPlace.setText(jobOrder.getJobPlace());
        jobContacts.setText(jobOrder.getJobContacts());
        jobTel.setText(jobOrder.getJobTel());
    }

    @Click({R.id.lookApplicant})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lookApplicant:
                // Only the JobList is passed on; Applicant_ receives no JobOrder.
                Intent i = new Intent(mContext, Applicant_.class);
                i.putExtra("jobList", jobList);
                startActivity(i);
                break;
        }
    }
}
