package com.brirotro.edu.beans;

/** An answer option on the quiz screen; state 1 marks the chosen one. */
public class OptionItem {
    public String option;
    public boolean isCorrect;
    public int state;

    public OptionItem(String option, boolean isCorrect) {
        this.option = option;
        this.isCorrect = isCorrect;
    }
}
