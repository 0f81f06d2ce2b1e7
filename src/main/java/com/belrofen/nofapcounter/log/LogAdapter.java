/*
 * Binds a list of JobLog entries to rows inflated from item_log, showing each entry's id and its
 * date as formatted by DateUtil.getReadableDate. The adapter keeps the list reference it is given,
 * so a change to that list appears only when the RecyclerView rebinds.
 */
package com.belrofen.nofapcounter.log;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrofen.nofapcounter.R;
import com.belrofen.nofapcounter.data.jobLog.JobLog;
import com.belrofen.nofapcounter.util.DateUtil;

import java.util.List;

public class LogAdapter extends RecyclerView.Adapter<LogAdapter.LogViewHolder> {

    private Context mContext;
    private List<JobLog> mJobLogs;

    public LogAdapter(Context context, List<JobLog> jobLogs){
        mContext = context;
        mJobLogs = jobLogs;
    }

    private Context getContext(){
        return mContext;
    }

    @Override
    public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still applies its layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_log, parent, false);
        return new LogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LogViewHolder holder, int position) {
        JobLog jobLog = mJobLogs.get(position);
        // The id is turned into a String so the number itself is shown; TextView.setText(int)
        // would read an int as a string resource id.
        holder.mJobIdTextView.setText(String.valueOf(jobLog.getId()));
        holder.mJobDateTextView.setText(DateUtil.getReadableDate(jobLog.getDate()));
    }

    @Override
    public int getItemCount() {
        // The count follows the list's size; a null list would throw here.
        return mJobLogs.size();
    }

    /**
     * Caches the id and date TextViews once per row view, so binding does no view lookups.
     */
    public class LogViewHolder extends RecyclerView.ViewHolder{
        public TextView mJobIdTextView;
        public TextView mJobDateTextView;

        public LogViewHolder(View view){
            super(view);
            mJobIdTextView = view.findViewById(R.id.job_id_tv);
            mJobDateTextView = view.findViewById(R.id.job_date_tv);
        }
    }
}
