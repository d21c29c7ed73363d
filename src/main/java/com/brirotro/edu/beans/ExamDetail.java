package com.brirotro.edu.beans;

import com.google.gson.annotations.SerializedName;

/** One paper of an exam's timetable; date is given as dd/MM/yyyy. */
public class ExamDetail {
    @SerializedName("date")
    public String date;
    @SerializedName("start_time")
    public String startTime;
    @SerializedName("end_time")
    public String endTime;
    @SerializedName("subject")
    public String subject;
    @SerializedName("total_marks")
    public String totalMarks;
    @SerializedName("passing_marks")
    public String passingMarks;
}
