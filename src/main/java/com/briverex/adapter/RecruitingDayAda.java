/*
 * Binds job list entries to rows that show the entry's start date as year-month-day and its
 * request count followed by a fixed suffix. Recycled rows are reused through a Holder kept in each
 * row's tag.
 */
package com.briverex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briverex.Entity.model.JobList;
import com.briverex.R;
import com.briverex.tool.MyAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecruitingDayAda extends MyAdapter {
    /**
     * One formatter is shared by every bind of this adapter. Its pattern writes a four-digit year,
     * then a two-digit month and day, separated by hyphens.
     */
    SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
    public RecruitingDayAda(Context context, List<JobList> list) {
        super(context, list);
    }
    class Holder{
        TextView t1,t2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder h;
        if (convertView==null) {
            convertView=inflater.inflate(R.layout.recruiting_day_listview,null);
            h=new Holder();
            h.t1=(TextView)convertView.findViewById(R.id.textView71);
            h.t2=(TextView)convertView.findViewById(R.id.textView26);
            convertView.setTag(h);
        }
        // Both fresh and recycled rows take their Holder from the tag, so the two text fields are
        // always rewritten for the current entry.
        h=(Holder)convertView.getTag();
        JobList jl=(JobList)list.get(position);
        String date=format.format(new Date(jl.getStartDt()));
        h.t1.setText(date);
        h.t2.setText(jl.getRequestNum()+"人申请");
        return super.getView(position, convertView, parent);
    }
}
