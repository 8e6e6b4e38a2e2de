/*
 * Binds job orders to list rows. Each row shows an order's title and place, plus an icon picked
 * from its job type code. getView reuses a recycled row when the list offers one; otherwise it
 * inflates the row layout and caches its three views in a Holder stored as the view's tag. The
 * filled-in row is then handed to the parent adapter's getView, and that result is returned.
 */
package com.briverex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briverex.CircleImageView;
import com.briverex.Entity.model.JobOrder;
import com.briverex.R;
import com.briverex.tool.MyAdapter;

import java.util.List;

public class RecruitingAda extends MyAdapter {

    public RecruitingAda(Context context, List<JobOrder> list) {
        super(context, list);
    }

    /**
     * Caches a row's looked-up views so a recycled row skips findViewById on each bind. One
     * instance lives in the tag of each inflated row.
     */
    class Holder{
        TextView t1,t2;
        CircleImageView i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder h;
        // convertView is null only when no row is offered for reuse. In that case the layout is
        // inflated and its views are looked up once.
        if (convertView==null) {
            h=new Holder();
            convertView=inflater.inflate(R.layout.recruiting_listview,null);
            h.t1=(TextView)convertView.findViewById(R.id.textView71);
            h.t2=(TextView)convertView.findViewById(R.id.textView26);
            h.i=(CircleImageView)convertView.findViewById(R.id.view4);
            convertView.setTag(h);
        }
        // Read back from the tag on both paths, so a reused row gets the Holder that was created
        // when it was first inflated.
        h=(Holder)convertView.getTag();
        h.t1.setText(((JobOrder)list.get(position)).getJobOrderTitle());
        h.t2.setText(((JobOrder)list.get(position)).getJobPlace());
        String type=((JobOrder)list.get(position)).getJobType();
        // Set before the checks so that a type code matching no branch shows work1, not the icon
        // left over from the row's earlier order.
        h.i.setImageResource(R.drawable.work1);
        // The branches compare against distinct fixed codes, so at most one of them matches. For
        // example, type A44fb2015000002 skips the first check, matches the second and ends with
        // work2.
        if(type.equals("A44fb2015000001")){
            h.i.setImageResource(R.drawable.work1);
        }
        if(type.equals("A44fb2015000002")){
            h.i.setImageResource(R.drawable.work2);
        }
        if(type.equals("A44fb2015000004")){
            h.i.setImageResource(R.drawable.work4);
        }
        if(type.equals("A44fb2015000005")){
            h.i.setImageResource(R.drawable.work5);
        }
        if(type.equals("A44fb2015000007")){
            h.i.setImageResource(R.drawable.work7);
        }
        if(type.equals("A44fb2015000008")){
            h.i.setImageResource(R.drawable.work8);
        }
        if(type.equals("A44fb2015000009")){
            h.i.setImageResource(R.drawable.work9);
        }
        if(type.equals("A44fb2015000010")){
            h.i.setImageResource(R.drawable.work10);
        }
        if(type.equals("A44fb2015000011")){
            h.i.setImageResource(R.drawable.work11);
        }
        if(type.equals("A44fb2015000012")){
            h.i.setImageResource(R.drawable.work12);
        }
        if(type.equals("A44fb2015000013")){
            h.i.setImageResource(R.drawable.work13);
        }
        if(type.equals("A44fb2015000014")){
            h.i.setImageResource(R.drawable.work14);
        }
        if(type.equals("A44fb2015000015")){
            h.i.setImageResource(R.drawable.work15);
        }
        if(type.equals("A44fb2015000017")){
            h.i.setImageResource(R.drawable.work17);
        }
        if(type.equals("A44fb2015000018")){
            h.i.setImageResource(R.drawable.work18);
        }
        if(type.equals("A44fb2015000019")){
            h.i.setImageResource(R.drawable.work19);
        }

        // The filled row is passed to MyAdapter's getView, and whatever that returns is what the
        // list shows.
        return super.getView(position, convertView, parent);
    }
}
