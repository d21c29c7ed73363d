/*
 * Fills one timetable row per ExamDetailItem. A recycled row is reused when the ListView offers
 * one; otherwise a new one is inflated.
 */
package com.brirotro.edu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brirotro.anjares.R;
import com.brirotro.edu.beans.ExamDetailItem;

import java.util.List;

/** One row per exam paper. */
public class ExamDetailListAdapter extends ArrayAdapter<ExamDetailItem> {

    public ExamDetailListAdapter(Context context, List<ExamDetailItem> items) {
        // The layout id 0 is never used, because getView inflates its own rows.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_exam_detail, parent, false);
        // Date, time and subject are shown as given; only the two marks go through format strings,
        // so a total of "100" reads "Total marks: 100".
        ExamDetailItem item = getItem(position);
        ((TextView) row.findViewById(R.id.exam_detail_date)).setText(item.date);
        ((TextView) row.findViewById(R.id.exam_detail_time)).setText(item.time);
        ((TextView) row.findViewById(R.id.exam_detail_subject)).setText(item.subject);
        ((TextView) row.findViewById(R.id.exam_detail_total_marks)).setText(getContext().getString(R.string.total_marks, item.totalMarks));
        ((TextView) row.findViewById(R.id.exam_detail_passing_marks)).setText(getContext().getString(R.string.passing_marks, item.passingMarks));
        return row;
    }
}
