/*
 * Binds job work items to rows showing the order title, a user name, a job type icon and a button
 * that opens DoEvaluate_ for that item. Rows are reused through a holder kept in each view's tag.
 * Every bind rewrites the texts, the button's click listener and the icon, so a recycled row
 * carries nothing over from the item it showed before. The filled row is returned by way of the
 * parent's getView.
 */
package com.briverex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.briverex.Entity.model.JobWork;
import com.briverex.R;
import com.briverex.activity.DoEvaluate_;
import com.briverex.tool.MyAdapter;

import java.util.List;

public class WaitEvaluateAda extends MyAdapter {


    public WaitEvaluateAda(Context context, List<JobWork> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder h;
        if(convertView==null){
            convertView=inflater.inflate(R.layout.weipingjia_listview,null);
            h=new holder();
            h.t1=(TextView)convertView.findViewById(R.id.textView82);
            h.t2=(TextView)convertView.findViewById(R.id.textView255);
            h.i=(ImageView)convertView.findViewById(R.id.imageView47);
            h.b=(Button)convertView.findViewById(R.id.button27);
            convertView.setTag(h);
        }
        // Final so the click listener below can capture it. Each bind installs a new listener in
        // place of the one a reused row held, so a click always opens the item currently shown at
        // this position.
        final JobWork jw=(JobWork)list.get(position);
        h=(holder)convertView.getTag();
        h.t1.setText(jw.getJobOrderTitle());
        h.t2.setText(jw.getUserName());
        h.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity with the whole item passed as an extra under the key
                // jobWork.
                Intent i=new Intent(context, DoEvaluate_.class);
                i.putExtra("jobWork",jw);
                context.startActivity(i);
            }
        });
        // Reads the same item as jw. The icon defaults to work1 first, so a null type (which skips
        // every check) and a code with no branch both leave work1 in place.
        String type = ((JobWork) list.get(position)).getJobType();
        h.i.setImageResource(R.drawable.work1);
        if(type!=null){
            if (type.equals("A44fb2015000001")) {
                h.i.setImageResource(R.drawable.work1);
            }
            if (type.equals("A44fb2015000002")) {
                h.i.setImageResource(R.drawable.work2);
            }
            if (type.equals("A44fb2015000004")) {
                h.i.setImageResource(R.drawable.work4);
            }
            if (type.equals("A44fb2015000005")) {
                h.i.setImageResource(R.drawable.work5);
            }
            if (type.equals("A44fb2015000007")) {
                h.i.setImageResource(R.drawable.work7);
            }
            if (type.equals("A44fb2015000008")) {
                h.i.setImageResource(R.drawable.work8);
            }
            if (type.equals("A44fb2015000009")) {
                h.i.setImageResource(R.drawable.work9);
            }
            if (type.equals("A44fb2015000010")) {
                h.i.setImageResource(R.drawable.work10);
            }
            if (type.equals("A44fb2015000011")) {
                h.i.setImageResource(R.drawable.work11);
            }
            if (type.equals("A44fb2015000012")) {
                h.i.setImageResource(R.drawable.work12);
            }
            if (type.equals("A44fb2015000013")) {
                h.i.setImageResource(R.drawable.work13);
            }
            if (type.equals("A44fb2015000014")) {
                h.i.setImageResource(R.drawable.work14);
            }
            if (type.equals("A44fb2015000015")) {
                h.i.setImageResource(R.drawable.work15);
            }
            if (type.equals("A44fb2015000017")) {
                h.i.setImageResource(R.drawable.work17);
            }
            if (type.equals("A44fb2015000018")) {
                h.i.setImageResource(R.drawable.work18);
            }
            if (type.equals("A44fb2015000019")) {
                h.i.setImageResource(R.drawable.work19);
            }
        }
        return super.getView(position, convertView, parent);
    }
    /**
     * One holder per inflated row, stored as its tag, so findViewById runs only when a row is
     * first inflated.
     */
    class holder {
        TextView t1, t2;
        ImageView i;
        Button b;
    }
}
