/*
 * Holds one assignment record whose public fields Gson fills from the JSON keys named in each
 * SerializedName annotation; the class has no logic of its own.
 */
package com.brirotro.edu.beans;

import com.google.gson.annotations.SerializedName;

public class Assignment {
    @SerializedName("id")
    public int assignmentId;
    @SerializedName("is_active")
    public boolean isActive;
    @SerializedName("is_submitted")
    public boolean isSubmitted;
    @SerializedName("title")
    public String title;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("last_date")
    public String lastDate;
    /**
     * The JSON key "class" is a Java keyword, so its value is stored in className instead.
     */
    @SerializedName("class")
    public String className;
}
