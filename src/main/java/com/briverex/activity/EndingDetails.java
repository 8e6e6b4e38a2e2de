/*
 * Shows read-only details of a JobOrder passed in the intent: title, type label and icon,
 * headcounts, start date, daily price, description, place and contact. init reads the order, then
 * setText copies its fields into the injected views; the action bar is hidden for this screen.
 */
package com.briverex.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.briverex.BaseActivity;
import com.briverex.Entity.model.JobOrder;
import com.briverex.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class EndingDetails extends BaseActivity {

    @ViewById(R.id.imageView10)
    ImageView image;
    @ViewById(R.id.jobTitle)
    TextView jobTitle;
    @ViewById(R.id.jobType2)
    TextView jobType2;
    @ViewById(R.id.count1)
    TextView count1;
    @ViewById(R.id.count2)
    TextView count2;
    @ViewById(R.id.jobType)
    TextView jobType;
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

    /**
     * Taken from the required "jobOrder" extra.
     */
    JobOrder jo;
    /**
     * Formats startDt as year-month-day in the device's default time zone.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ending_details);
        getSupportActionBar().hide();
        init();
    }

    public void init() {
        jo = (JobOrder) getIntent().getSerializableExtra("jobOrder");
        setText();
    }

    public void setText() {
        jobTitle.setText(jo.getJobOrderTitle());
        String type = jo.getJobType();
        // Defaults for type codes not listed below: icon work1 and an empty label.
        image.setImageResource(R.drawable.work1);
        String typeName="";
        // Each type code is checked in turn; the codes are all different, so at most one block
        // matches and sets both label and icon.
        if(type.equals("A44fb2015000001")) {
            typeName="派单员";
            image.setImageResource(R.drawable.work1);
        }
        if(type.equals("A44fb2015000002")){
            typeName="服务员";
            image.setImageResource(R.drawable.work2);
        }
        if(type.equals("A44fb2015000004")){
            typeName="志愿者招募";
            image.setImageResource(R.drawable.work4);
        }
        if(type.equals("A44fb2015000005")) {
            typeName="家教服务";
            image.setImageResource(R.drawable.work5);
        }
        if(type.equals("A44fb2015000007")) {
            typeName="礼仪";
            image.setImageResource(R.drawable.work7);
        }
        if(type.equals("A44fb2015000008")) {
            typeName="文员";
            image.setImageResource(R.drawable.work8);
        }
        if(type.equals("A44fb2015000009")) {
            typeName="翻译";
            image.setImageResource(R.drawable.work9);
        }
        if(type.equals("A44fb2015000010")) {
            typeName="演出";
            image.setImageResource(R.drawable.work10);
        }
        if(type.equals("A44fb2015000011")){
            typeName="美工";
            image.setImageResource(R.drawable.work11);
        }
        if(type.equals("A44fb2015000012")){
            typeName="实习";
            image.setImageResource(R.drawable.work12);
        }
        if(type.equals("A44fb2015000013")){
            typeName="会展";
            image.setImageResource(R.drawable.work13);
        }

        if(type.equals("A44fb2015000014")) {
            typeName="推广";
            image.setImageResource(R.drawable.work14);
        }
        if(type.equals("A44fb2015000015")) {
            typeName="促销员";
            image.setImageResource(R.drawable.work15);
        }
        if(type.equals("A44fb2015000017")) {
            typeName="话务员";
            image.setImageResource(R.drawable.work17);
        }
        if(type.equals("A44fb2015000018")){
            typeName="销售";
            image.setImageResource(R.drawable.work18);
        }
        if(type.equals("A44fb2015000019")) {
            typeName="其他";
            image.setImageResource(R.drawable.work19);
        }

        // Both type views show the same label.
        jobType.setText(typeName);
        jobType2.setText(typeName);
        // Headcounts get a per-person suffix; count2 and count3 both show getNum.
        count1.setText(jo.getCcAgreementNum() + "人");
        count2.setText(jo.getNum() + "人");
        count3.setText(jo.getNum() + "人");
        // startDt is taken as milliseconds since the epoch.
        jobTime.setText(format.format(new Date(jo.getStartDt())));
        // The price gets a per-day suffix, so 120 shows as "120元/天".
        jobPrice.setText(jo.getPrice() + "元/天");
        jobDescription.setText(jo.getJobDescription());
        jobPlace.setText(jo.getJobPlace());
        jobContacts.setText(jo.getJobContacts());
        jobTel.setText(jo.getJobTel());

    }
}
