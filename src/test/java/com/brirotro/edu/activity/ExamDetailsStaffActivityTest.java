/*
 * Starts ExamDetailsStaffActivity with an exam name and a JSON timetable in its extras, then reads
 * the toolbar, list rows and empty view it builds. One test checks that two papers render as
 * formatted rows and that the up button finishes. The other checks that an empty array swaps the
 * list for the no-data message.
 */
package com.brirotro.edu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brirotro.anjares.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExamDetailsStaffActivityTest {

    private static ExamDetailsStaffActivity start(String details) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamDetailsStaffActivity.class)
                .putExtra("Exam_name", "Term 1").putExtra("Exam_details", details);
        // setup() takes the activity through create, start and resume, so the list is already
        // filled when this returns.
        return Robolectric.buildActivity(ExamDetailsStaffActivity.class, intent).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTitleAndOneRowPerPaper() {
        ExamDetailsStaffActivity activity = start("[{\"date\":\"21/03/2026\",\"start_time\":\"10:00 AM\",\"end_time\":\"01:00 PM\","
                + "\"subject\":\"social science\",\"total_marks\":\"100\",\"passing_marks\":\"35\"},"
                + "{\"date\":\"02/04/2026\",\"start_time\":\"09:00 AM\",\"end_time\":\"11:00 AM\","
                + "\"subject\":\"maths\",\"total_marks\":\"80\",\"passing_marks\":\"28\"}]");
        assertEquals("Exam - Term 1", text(activity.findViewById(R.id.toolbar), R.id.toolbar_title));
        ListView list = activity.findViewById(R.id.exam_detail_list);
        assertEquals(2, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row, so rows are checked without
        // laying out the ListView.
        View first = list.getAdapter().getView(0, null, list);
        // The day/month/year date comes back as day, short month and weekday. The start and end
        // times are joined with " - ", and each word of the subject is capitalised.
        assertEquals("21 Mar , Saturday", text(first, R.id.exam_detail_date));
        assertEquals("10:00 AM - 01:00 PM", text(first, R.id.exam_detail_time));
        assertEquals("Social Science", text(first, R.id.exam_detail_subject));
        assertEquals("Total marks: 100", text(first, R.id.exam_detail_total_marks));
        assertEquals("Passing marks: 35", text(first, R.id.exam_detail_passing_marks));
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("02 Apr , Thursday", text(second, R.id.exam_detail_date));
        assertEquals("Maths", text(second, R.id.exam_detail_subject));
        assertEquals(View.GONE, activity.findViewById(R.id.noRecordTextView).getVisibility());
        // The ad slot stays hidden, as BaseAppCompatActivity.setupAdView hides any view it is
        // given.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());

        // The toolbar's home item closes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyTimetableShowsNoDataInsteadOfTheList() {
        ExamDetailsStaffActivity activity = start("[]");
        TextView noRecord = activity.findViewById(R.id.noRecordTextView);
        assertEquals(View.VISIBLE, noRecord.getVisibility());
        assertEquals(activity.getString(R.string.exam_detail_no_data), noRecord.getText().toString());
        // Compound drawables come in the order left, top, right, bottom, so index 1 checks that an
        // icon sits above the message.
        assertTrue(noRecord.getCompoundDrawables()[1] != null);
        assertEquals(View.GONE, activity.findViewById(R.id.exam_detail_list).getVisibility());
    }
}
