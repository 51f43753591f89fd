/*
 * Feeds site records to a list or spinner. Each row is a new padded TextView holding the site
 * name, built the same way for the closed view and the drop-down. add, getCount and getItem work
 * directly on the list given to the constructor, so that list alone decides what rows exist.
 */
package com.cyrobex.localdosecuritycheck.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyrobex.localdosecuritycheck.Model.GetSitesHrms;

import java.util.List;

public class SitesAdpater extends ArrayAdapter<GetSitesHrms> {

    private Context context;
    private List<GetSitesHrms> objects;

    public SitesAdpater(Context context, int textViewResourceId, List<GetSitesHrms> objects) {
        super(context, textViewResourceId, objects);

        this.context = context;
        this.objects = objects;
    }

    public void add(GetSitesHrms object) {
        // This adds straight to the held list and does not notify, so the caller must call
        // notifyDataSetChanged before the new site shows.
        objects.add(object);
    }
    public int getCount(){
        return objects.size();
    }
    public GetSitesHrms getItem(int i){
        return objects.get(i);
    }
    public long getItemId(int i){
        return i;
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so a fresh TextView is built on every call.
        TextView label=new TextView(context);
        label.setText(objects.get(position).getSiteName());
        label.setPadding(5, 5, 5, 5);
        label.setTextSize(15);
        return label;
    }
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        TextView label=new TextView(context);
        label.setText( objects.get(position).getSiteName());
        label.setPadding(5, 5, 5, 5);
        label.setTextSize(15);
        return label;
    }
}
