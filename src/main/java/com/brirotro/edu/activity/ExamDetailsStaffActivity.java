/*
 * Shows an exam's timetable from data passed in the launching Intent. onCreate parses the
 * "Exam_details" JSON extra into ExamDetail records and turns each into a display row with a
 * reformatted date and a start–end time span. It hands the rows to ExamDetailListAdapter, or shows
 * the no-record view when no usable row remains. Both Back and the toolbar's up arrow just finish
 * the activity.
 */
package com.brirotro.edu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.brirotro.anjares.R;
import com.brirotro.edu.adapter.ExamDetailListAdapter;
import com.brirotro.edu.beans.ExamDetail;
import com.brirotro.edu.beans.ExamDetailItem;
import com.brirotro.edu.utils.AppUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class ExamDetailsStaffActivity extends BaseAppCompatActivity {
    /**
     * Replaced wholesale by the Gson result in onCreate, which is the only place it is read.
     */
    private List<ExamDetail> examDetails = new ArrayList<>();

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_detail);
        setupAdView(findViewById(R.id.adView), 27);
        // The no-record text is set up front so it is ready for whichever failure path below shows
        // the empty view.
        TextView noRecordTextView=findViewById(R.id.noRecordTextView);
        noRecordTextView.setText(getResources().getString(R.string.exam_detail_no_data));
        try {
            ListView listView = findViewById(R.id.exam_detail_list);
            ArrayList<ExamDetailItem> mExamDetailItems = new ArrayList<>();
            final Intent examIntent = getIntent();
            // A missing "Exam_name" extra gives null, which string concatenation turns into the
            // text "null" in the title.
            setToolbarTitle("Exam - " + examIntent.getStringExtra("Exam_name"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            try {
                Type token = new TypeToken<List<ExamDetail>>() {
                }.getType();
                // If the extra is absent, Gson returns null and the loop below throws; the catch
                // at the end of this block turns that into the empty view.
                examDetails = new Gson().fromJson(examIntent.getStringExtra("Exam_details"), token);
                // Output pattern: day of month, short month name, a literal " , " and the full
                // weekday name, all in the device locale.
                SimpleDateFormat readingFormat = new SimpleDateFormat("dd MMM , EEEE", Locale.getDefault());
                for (ExamDetail examDetail : examDetails) {
                    try {
                        // date is given as dd/MM/yyyy
                        String[] date = examDetail.date.split("/");
                        // The split gives [day, month, year]. The month is lowered by one because
                        // Calendar counts months from 0, so "03" becomes index 2, March.
                        Calendar calendar = new GregorianCalendar(Integer.parseInt(date[2]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[0]));
                        ExamDetailItem item = new ExamDetailItem(readingFormat.format(calendar.getTime()), examDetail.startTime + " - " + examDetail.endTime, AppUtils.formatText(examDetail.subject), examDetail.totalMarks, examDetail.passingMarks);
                        mExamDetailItems.add(item);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }

                // Empty here means either no entries at all or every entry was skipped above. Both
                // cases get the same image and empty view as a parse failure.
                if(mExamDetailItems.isEmpty()) {
                    noRecordTextView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_no_connection_image,0,0);
                    AppUtils.showEmptyView(listView,noRecordTextView);
                }else {
                    listView.setAdapter(new ExamDetailListAdapter(this, mExamDetailItems));
                }
            } catch (Exception e) {
                e.printStackTrace();
                noRecordTextView.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_no_connection_image,0,0);
                AppUtils.showEmptyView(listView,noRecordTextView);
            }
        } catch (Exception e) {
            // Covers failures before parsing, such as a missing support action bar. It only logs,
            // leaving the screen as laid out.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, closes the screen rather than
            // navigating to a parent.
            case android.R.id.home:
                this.finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
