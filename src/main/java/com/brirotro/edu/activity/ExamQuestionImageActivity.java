package com.brirotro.edu.activity;

import android.os.Bundle;

import com.brirotro.anjares.R;
import com.brirotro.edu.adapter.QuestionImageAdapter;

/** Shows a question's image full size, loaded from the address in the "url" extra. */
public class ExamQuestionImageActivity extends BaseAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_question_image);
        QuestionImageAdapter.loadImage(findViewById(R.id.question_image), getIntent().getStringExtra("url"));
    }
}
