/*
 * Fills a RecyclerView with check-out records. onCreateViewHolder inflates the shared row layout,
 * and its holder resolves every view once. onBindViewHolder writes the chosen record's employee,
 * department, manager, document number, duty date, time range and status into those views, then
 * asks Glide for the photo or a placeholder. The caller's list is stored as given, so it is the
 * single source for both the rows and the count, and additions to it show once the adapter is
 * notified.
 */
package com.cyrobex.localdosecuritycheck.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrobex.localdosecuritycheck.Model.GetLocalODSecurityCheckOutList;
import com.cyrobex.localdosecuritycheck.R;

import java.util.List;

public class CheckoutAdapter extends RecyclerView.Adapter<CheckoutAdapter.MyViewHolder> {

    ProgressBar progressBar;
    String endtdate = "", LstrEndate = "", date = "";
    private String Approv1 = "", Approv2 = "", Approv3 = "";
    private List<GetLocalODSecurityCheckOutList> checkOutList;
    private Context mContext;

    /**
     * Holds the caller's list rather than a copy, and the list must be non-null because size and
     * get are called on it.
     */
    public CheckoutAdapter(List<GetLocalODSecurityCheckOutList> users, Context mContext) {
        this.checkOutList = users;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for correct layout parameters, but not attached
        // to it, because RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_test_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The position passed by RecyclerView lies below getItemCount(), which is this same list's
        // size, so the get call stays in range.
        GetLocalODSecurityCheckOutList nc = checkOutList.get(position);
        holder.title.setText(nc.getEmpName());
        holder.artist.setText(nc.getDeptName());
        holder.reportto.setText(nc.getReportsToName());
        // Adding "" makes the document number a String, which keeps setText away from its int
        // overload that looks up resources. Four views receive this same number.
        holder.duration.setText(nc.getDocNo() + "");
        holder.leavetype.setText(nc.getDocNo() + "");
        holder.timing.setText(nc.getDocNo() + "");
        holder.tv_fromdate.setText(nc.getDutyDate());
        holder.tv_todate.setText(nc.getDutyDate());
        holder.txt_entrytime.setText(nc.getDocNo() + "");
        // For instance, 08:30 and 16:00 become "08:30-16:00". The to time is also shown alone in
        // tv_totime, and a null time shows as the word "null".
        String Timing = nc.getFromTime() + "-" + nc.getToTime();

        holder.tv_fromtime.setText(Timing);
        holder.tv_totime.setText(nc.getToTime());
        holder.txt_entryby.setText(nc.getODStatus() );



        // There are three outcomes: null gives the placeholder, the empty string (in any case)
        // gives the placeholder, and anything else is loaded as the employee image. The null test
        // has to come first so equalsIgnoreCase is never called on null.
        if (nc.getEmpImage() != null) {
            if (nc.getEmpImage().equalsIgnoreCase("")){
                Glide.with(mContext).load("https://thumbs.dreamstime.com/z/avatar-sans-visage-d-homme-d-affaires-homme-dans-le-costume-avec-le-lien-bleu-85824471.jpg")
                        .into(holder.list_image);
            } else {
                Glide.with(mContext).load(nc.getEmpImage())
                        .into(holder.list_image);
            }

        } else {
            Glide.with(mContext).load("https://thumbs.dreamstime.com/z/avatar-sans-visage-d-homme-d-affaires-homme-dans-le-costume-avec-le-lien-bleu-85824471.jpg")
                    .into(holder.list_image);
        }


    }


    @Override
    public int getItemCount() {

        // The count comes straight from the stored list, so it matches what onBindViewHolder can
        // index.
        return checkOutList.size();
    }

    /**
     * Caches the row's views per inflated item. Any id missing from new_test_row leaves its field
     * null and makes binding throw.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView list_image;
        LinearLayout layoutDate;
        private TextView title, artist, reportto, duration, leavetype, timing, tv_fromdate, tv_todate, txt_entrytime, tv_fromtime, tv_totime,txt_entryby;
        LinearLayout lyt_Reject_Remark;
        LinearLayout lyt_RejectedBy;

        public MyViewHolder(View view) {
            super(view);
            list_image = view.findViewById(R.id.list_image);
            title = view.findViewById(R.id.title);
            artist = view.findViewById(R.id.artist);
            reportto = view.findViewById(R.id.reportto);
            duration = view.findViewById(R.id.duration);
            leavetype = view.findViewById(R.id.leavetype);
            timing = view.findViewById(R.id.timing);
            tv_fromdate = view.findViewById(R.id.tv_fromdate);
            tv_todate = view.findViewById(R.id.tv_todate);
            txt_entrytime = view.findViewById(R.id.txt_entrytime);
            tv_fromtime = view.findViewById(R.id.tv_fromtime);
            tv_totime = view.findViewById(R.id.tv_totime);
            txt_entryby = view.findViewById(R.id.txt_entryby);
        }
    }
}
