/*
 * Shows an applicant's resume and lets the employer accept or reject them for a job. init takes
 * the "memeber" and "jobRequest" extras, and setText fills the views from the member and loads the
 * avatar from the request's image path. agree and refuse post the same job and member dsn pair
 * with the login token to two different endpoints. On success each shows the server text, sets
 * result code 1 for accept or 2 for reject, and closes the screen.
 */
package com.briverex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briverex.BaseActivity;
import com.briverex.BaseApplication;
import com.briverex.Entity.BaseEntity;
import com.briverex.Entity.model.JobRequest;
import com.briverex.Entity.model.Memeber;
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
public class Resume extends BaseActivity {

    @ViewById(R.id.userName)
    TextView userName;
    @ViewById(R.id.name)
    TextView name;
    @ViewById(R.id.creditCode)
    TextView creditCode;
    @ViewById(R.id.school)
    TextView school;
    @ViewById(R.id.tel)
    TextView tel;
    @ViewById(R.id.sex)
    TextView sex;
    @ViewById(R.id.birthday)
    TextView birthday;
    @ViewById(R.id.personResume)
    TextView personResume;
    @ViewById(R.id.experience)
    TextView experience;
    @ViewById(R.id.intention)
    TextView intention;
    @ViewById(R.id.title)
    TextView title;
    @ViewById(R.id.imageView134)
    ImageView head;

    Memeber m;
    /**
     * Supplies the avatar path and the two dsn values that both requests send. Like m, it must
     * come with the launching intent.
     */
    JobRequest j;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resume);
        init();
    }

    public void init(){
        m=(Memeber)getIntent().getSerializableExtra("memeber");
        j=(JobRequest)getIntent().getSerializableExtra("jobRequest");
        setText();
    }

    public void setText(){
        userName.setText(m.getName());
        // The member's name fills three views: the user name, the name and the screen title.
        name.setText(m.getName());
        title.setText(m.getName());
        // Sex 0 shows female, and any other value shows male.
        sex.setText(m.getSex()==0?"女":"男");
        birthday.setText(m.getBirthday());
        school.setText(m.getUniversity());
        tel.setText(m.getTel());
        personResume.setText(m.getPersonalProfile());
        experience.setText(m.getWorkingExperience());
        intention.setText(m.getJobIntention());
        // The image path is appended to InterfaceConstants.HOST, so the request must hold a path
        // relative to that host.
        Glide.loadImage(mContext, InterfaceConstants.HOST + j.getHeadImg(),head);

    }

    @Click({R.id.agree,R.id.refuse})
    public void click(View v){
        switch (v.getId()){
            case R.id.agree:
                agree();
                break;
            case R.id.refuse:
                refuse();
                break;
        }
    }

    private void agree(){
        // The dialog is dismissed in the callback before the flag is checked, so it closes on
        // either outcome of a parsed response.
        waitDialog.show();
        Map<String, String> tokenMap = new HashMap<>();
        tokenMap.put("data.token", BaseApplication.getInstance().getToken());
        Map<String, Object> params = new HashMap<>();
        params.put("jobDsn", j.getJobDsn());
        params.put("mmDsn", j.getMmDsn());

        Okhttp.post(InterfaceConstants.AGREE_APPLICANT, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
                waitDialog.dismiss();
                if (bse.isFlag()) {
                    Toa.showLong(mContext,bse.getObj());
                    // Result 1 marks acceptance, and refuse uses 2 so the caller can tell the two
                    // apart. On failure no result is set and the screen stays open.
                    setResult(1,getIntent());
                    BaseApplication.getActivity().finish();
                }else {
                    Toa.showLong(mContext,bse.getObj());
                }
            }
        }, params);
    }

    private void refuse(){
        waitDialog.show();
        Map<String, String> tokenMap = new HashMap<>();
        tokenMap.put("data.token", BaseApplication.getInstance().getToken());
        Map<String, Object> params = new HashMap<>();
        params.put("jobDsn", j.getJobDsn());
        params.put("mmDsn", j.getMmDsn());

        Okhttp.post(InterfaceConstants.REFUSE_APPLICANT, tokenMap, new MyCallback() {
            @Override
            public void onSuccessed(String response) {
                BaseEntity bse = Jackson.Json2Bean(response, BaseEntity.class);
                waitDialog.dismiss();
                if (bse.isFlag()) {
                    Toa.showLong(mContext,bse.getObj());
                    setResult(2,getIntent());
                    BaseApplication.getActivity().finish();
                }else {
                    Toa.showLong(mContext,bse.getObj());
                }
            }
        }, params);
    }

}
