package com.briverex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.Map;

/**
 * 以Map为行数据的适配器基类。Subclasses bind the row and return super.getView, which hands it back.
 */
public class BaseMyAdapter extends BaseAdapter {
    protected LayoutInflater inflater;
    protected List<Map> list;

    public BaseMyAdapter(Context context, List<Map> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
