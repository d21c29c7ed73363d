/*
 * Carries one multiple-choice question with its time limit and scoring settings, mapped to JSON by
 * Gson. The options travel as a JSON string array. The constructor parses that string into a list,
 * and toJson turns the list back into the same shape, so the two round-trip.
 */
package com.brirotro.edu.beans;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class Question {
    /**
     * Fields without SerializedName, such as this one, penalty and attempts, use their Java names
     * as JSON keys under Gson's defaults.
     */
    public boolean flagged;
    @SerializedName("id")
    public int questionId;
    @SerializedName("question")
    public String questionText;
    @SerializedName("options")
    public List<String> options;
    @SerializedName("correct_option")
    public int correctOption = 0;
    @SerializedName("time_limit")
    public int timeLimit = 60;
    public double penalty = 0.0d;
    @SerializedName("marks")
    public double marks = 1.0d;
    public int attempts = 0;

    public Question(int questionId, String questionText, String json, int correctOption, int timeLimit, double penalty, double marks, int attempts) {
        this.questionId = questionId;
        this.questionText = questionText;
        // options are passed in as a JSON array of strings
        this.options = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        this.correctOption = correctOption;
        this.timeLimit = timeLimit;
        this.penalty = penalty;
        this.marks = marks;
        this.attempts = attempts;
    }

    /**
     * Serializes only the options list, not the whole question, so options ["A","B"] yield the
     * string ["A","B"].
     */
    public String toJson() {
        return new Gson().toJson(this.options);
    }
}
