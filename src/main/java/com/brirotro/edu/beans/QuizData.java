/*
 * Gson fills this from a quiz reply: the unannotated time and questions fields map to keys of the
 * same names. Each QuizQuestion carries its options, answer index, points and images. Because
 * questions and images start as empty lists, a reply without them gives an empty list rather than
 * null.
 */
package com.brirotro.edu.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A quiz's questions and its time in minutes. */
public class QuizData {
    private int time;
    private List<QuizQuestion> questions = new ArrayList<>();

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public List<QuizQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuizQuestion> questions) {
        this.questions = questions;
    }

    public static class QuizQuestion {
        @SerializedName("id")
        private int id;
        @SerializedName("question")
        private String question;
        @SerializedName("options")
        private List<String> options;
        /**
         * This is an index into options counted from 0: with options Three and Four, a value of 1
         * makes Four the right answer.
         */
        @SerializedName("correct_option")
        private int correctIndex;
        @SerializedName("points")
        public double points;
        @SerializedName("images")
        private List<QuizImage> images = new ArrayList<>();
        /** Set by the quiz screen, not read from JSON. */
        public double score;
        /**
         * Like score, this is not in the JSON; it starts false for each parsed question.
         */
        public boolean isAnswered;

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public List<String> getOptions() {
            return options;
        }

        public int getCorrectIndex() {
            return correctIndex;
        }

        public List<QuizImage> getImages() {
            return images;
        }
    }

    public static class QuizImage {
        @SerializedName("image_path")
        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }
    }
}
