/*
 * Holds one timetable row's display texts as final fields set once. ExamDetailListAdapter copies
 * them straight into the row's views, adding labels only to the marks.
 */
package com.brirotro.edu.beans;

/** An exam paper's row, as the timetable screen shows it. */
public class ExamDetailItem {
    public final String date;
    public final String time;
    public final String subject;
    public final String totalMarks;
    public final String passingMarks;

    public ExamDetailItem(String date, String time, String subject, String totalMarks, String passingMarks) {
        this.date = date;
        this.time = time;
        this.subject = subject;
        this.totalMarks = totalMarks;
        this.passingMarks = passingMarks;
    }
}
