/*
 * Runs a timed multiple-choice exam against a server, where loading and submitting share one
 * request. submitAnswers posts the answered questions (none at first), and submitCallback gets
 * back either a fresh question list or a completion flag that ends in a result dialog. A fresh
 * list is shuffled and played one question at a time while a minute-based text countdown and an
 * arc animation run. Each option tap stores that question's score and marks it answered; once no
 * unanswered question remains, the answers are submitted again. When the countdown expires,
 * loadScore posts the answers to a separate scoring endpoint, and onPause/onResume stop and
 * restart the timers.
 */
package com.brirotro.edu.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.network.api.client.ApiCallback;
import app.network.api.client.ApiClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.brirotro.anjares.R;
import com.brirotro.edu.adapter.OptionAdapter;
import com.brirotro.edu.adapter.QuestionImageAdapter;
import com.brirotro.edu.beans.OptionItem;
import com.brirotro.edu.beans.QuizData;
import com.brirotro.edu.utils.AppUtils;
import com.brirotro.edu.utils.ArcProgressBar;
import com.brirotro.edu.utils.ViewUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamPlayActivity extends BaseAppCompatActivity{
    int categoryId, subCategoryId;
    String categoryTitle, subCategoryTitle;
    /**
     * Server questions in shuffled order. submitAnswers and loadScore read their isAnswered and
     * score values to build requests.
     */
    List<QuizData.QuizQuestion> questions = new ArrayList<>();
    RecyclerView imagesRecycler,optionsRecycler;
    OptionAdapter optionsAdapter;
    QuestionImageAdapter imagesAdapter;
    ObjectAnimator progressAnimator;
    /**
     * Arc animation position saved by pauseCountDown so that resumeCountDown can continue from it.
     */
    long pausedPlayTime;
    /**
     * Score the current question would get: set to the question's points on display, then to its
     * points or 0 depending on the option tapped.
     */
    double currentScore;
    /**
     * Running sum of scores added by addScore. It is cleared at the start of every submitCallback
     * response.
     */
    private double totalScore = 0;
    private int normalTextColor, warningTextColor;
    QuizData.QuizQuestion currentQuestion;
    /**
     * Set by the arc animator's end listener. pauseCountDown clears it after its own cancel, so it
     * stays true only when the arc ran out.
     */
    private boolean timeUp = false;
    QuizData quizData;
    ArcProgressBar countDownProgress;
    private TextView countDownText;
    private RelativeLayout contentContainer;
    private View timerContainer;
    private TextView categoryText;
    private TextView questionText;
    private Button nextButton;
    private ImageView refreshIcon;
    private ObjectAnimator pulseAnimator;
    private PausableCountDown countDownTimer;
    private List<QuizData.QuizImage> images;
    private ArrayList<OptionItem> optionItems;

    private String userId;
    /**
     * Whether the countdown was running when the activity last paused. onResume restarts it only
     * in that case, so a countdown already stopped by a result or message stays stopped.
     */
    private boolean countDownRunningOnPause;

    public ExamPlayActivity() {
        // Result callback that is created but never used for a request
        new ApiCallback<ResponseBody>(progressDialog) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject responseObject = new JSONObject(response.body().string());
                    ExamPlayActivity.this.progressDialog.dismiss();
                    if(responseObject.getString("status").equalsIgnoreCase("ok") && responseObject.getBoolean("iscomplete")){
                        if(ExamPlayActivity.this.progressDialog.isShowing()){
                            ExamPlayActivity.this.progressDialog.dismiss();
                        }
                        JSONObject dataObject = responseObject.getJSONObject("data");
                        String total_score = dataObject.getString("total_score");
                        String total_question = dataObject.getString("total_question");
                        View resultView = ExamPlayActivity.this.getLayoutInflater().inflate(R.layout.test_completed_result,null);
                        final AlertDialog resultDialog = new AlertDialog.Builder(ExamPlayActivity.this).setView(resultView).setCancelable(false).create();
                        resultView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resultDialog.dismiss();
                                ExamPlayActivity.this.setResult(Activity.RESULT_OK);
                                ExamPlayActivity.this.finish();
                            }
                        });
                        TextView test_score = resultView.findViewById(R.id.test_score_answer);
                        test_score.setText(total_score);
                        TextView total_question_score = resultView.findViewById(R.id.total_question_answer);
                        total_question_score.setText(total_question);
                        resultDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Moves to the first question that is still unanswered.
     */
    public void onClickNext(View view) {
        showNextQuestion();
    }
    /**
     * Retry handler for the refresh icon shown by showMessage. It resends the current answers,
     * which also fetches questions when none are loaded.
     */
    public void onClickRefresh(View view) {
        ViewUtils.animateIcon(view);
        submitAnswers();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_play);
        quizData = new QuizData();
        // The API client is initialised before submitAnswers below uses its service.
        ApiClient.getInstance().initialize();
        bindViews();
        warningTextColor = getResources().getColor(R.color.quiz_half_passed_countdown_seconds_normal_color);
        userId = getIntent().getStringExtra("userID");
        // Missing titles become empty strings so the label logic below can test them with isEmpty.
        categoryTitle = getIntent().hasExtra("categoryTitle")? getIntent().getStringExtra("categoryTitle") : "";
        subCategoryTitle = getIntent().hasExtra("subCategoryTitle")? getIntent().getStringExtra("subCategoryTitle") : "";
        if(!TextUtils.isEmpty(categoryTitle)){
            // Shows e.g. "Algebra(Easy)" when both titles are set, or just the category title when
            // the sub-category title is empty. With no category title, the label keeps its layout
            // text.
            categoryText.setText(categoryTitle +(TextUtils.isEmpty(subCategoryTitle) ? "" : "("+ subCategoryTitle +")"));
        }
        // getInt returns 0 when the key is absent.
        categoryId = getIntent().getExtras().getInt("categoryID");
        subCategoryId = getIntent().getExtras().getInt("subCategoryID");
        // This first submit carries no answered questions, so it serves to fetch the question
        // list.
        submitAnswers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Recorded before pausing, because pauseCountDown sets isPaused and the running state
        // would otherwise be lost.
        countDownRunningOnPause = countDownTimer != null && !countDownTimer.isPaused;
        pauseCountDown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (countDownRunningOnPause) {
            resumeCountDown();
        }
    }


    /**
     * Wraps CountDownTimer so it can be stopped and continued: pause cancels the platform timer,
     * and start builds a new one from remainingMillis. remainingMillis is refreshed only on ticks,
     * so a resumed count restarts from the value seen at the latest tick, not from the moment of
     * the pause.
     */
    public abstract class PausableCountDown {
        long totalMillis = 0;
        long intervalMillis = 0, remainingMillis = 0;
        CountDownTimer timer=null;
        /**
         * True before the first start and after a pause or finish. start only acts while it is
         * true.
         */
        boolean isPaused = true;
        public PausableCountDown(long millisInFuture, long countDownInterval) {
            totalMillis = millisInFuture;
            this.intervalMillis = countDownInterval;
            remainingMillis=totalMillis;
        }
        private void createTimer() {
            // A new CountDownTimer is made for the time that remains, since a cancelled
            // CountDownTimer is not continued.
            timer = new CountDownTimer(remainingMillis, intervalMillis) {
                @Override
                public void onFinish() {
                    // Marked paused on finishing so that a later start creates a timer again
                    // instead of being ignored.
                    isPaused = true;
                    PausableCountDown.this.onFinish();
                }
                @Override
                public void onTick(long millisUntilFinished) {
                    remainingMillis = millisUntilFinished;
                    PausableCountDown.this.onTick(millisUntilFinished);
                }
            };

        }
        abstract public void onTick(long millisUntilFinished);
        abstract public void onFinish();
        public final void reset() {
            // Cancels the running timer and zeroes the remainder; isPaused is left as it was.
            if (timer!= null) timer.cancel();
            remainingMillis = 0;
        }
        void pause() throws IllegalStateException {
            // Only cancels when running, so a call before start, while timer is still null, just
            // marks it paused.
            if (!isPaused) timer.cancel();
            isPaused=true;
        }
        public final synchronized PausableCountDown start() {
            // Does nothing if already running, so repeated calls cannot start a second timer. It
            // returns this for chaining.
            if (isPaused) {
                createTimer();
                timer.start();
                isPaused=false;
            }
            return this;
        }
    }

    private void resumeCountDown() {
        // Restarts the countdown from its stored remainder.
        if(countDownTimer!=null && countDownTimer.isPaused){
            countDownTimer.start();
        }
        // Continues the arc from its saved play time unless the arc already ran out.
        if(progressAnimator!=null && !progressAnimator.isRunning() && !timeUp) {
            progressAnimator.setCurrentPlayTime(pausedPlayTime);
            progressAnimator.start();
        }
    }

    /**
     * Called for each fresh question list; it reads quizData's time as minutes. For a 30-minute
     * exam, the arc is animated from 60000 down to 0 over 1,800,000 ms, and the text timer runs
     * the same 1,800,000 ms with a tick every 60,000 ms.
     */
    private void startCountDown(){
        timerContainer.setVisibility(View.VISIBLE);
        final int totalMinutes = quizData.getTime();
        // The arc's range is fixed at 60000 steps for any exam length; only the animation duration
        // scales with the minutes.
        countDownProgress.setMax(60000);
        countDownProgress.setProgress(60000);
        progressAnimator = ObjectAnimator.ofInt(countDownProgress, "progress", 0);
        progressAnimator.setDuration(totalMinutes * 60 * 1000 );
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                    // Also fires when pauseCountDown cancels the animator, which is why
                    // pauseCountDown clears timeUp again right after.
                    timeUp = true;
            }
        });
        progressAnimator.start();
        // Any earlier countdown is cancelled so that two timers do not drive the same text.
        if(countDownTimer!=null){
            countDownTimer.reset();
        }
        countDownTimer = new PausableCountDown(totalMinutes * 60 * 1000, 60000) {
            ObjectAnimator warningAnimator;
            @Override
            public void onTick(long millisUntilFinished) {
                // 11 * 60 * 1000 = 660,000 ms. From eleven minutes left, the text takes the
                // warning colour and blinks; above that, the colour captured in bindViews is
                // restored.
                if (millisUntilFinished <= 11 * 60 * 1000) {
                    countDownText.setTextColor(warningTextColor);
                    warningAnimator = ViewUtils.startBlinking(countDownText);
                }
                else {
                    countDownText.setTextColor(normalTextColor);
                }
                // Whole minutes left, rounded down: 659,999 ms shows "10m".
                countDownText.setText(String.format(Locale.ENGLISH, "%dm", millisUntilFinished / 60000L));
            }

            @Override
            public void onFinish() {
                // On expiry, the blinking animation is rewound and whatever has been answered is
                // sent to the scoring endpoint.
                if (warningAnimator != null && warningAnimator.isRunning()) {
                    warningAnimator.setCurrentPlayTime(0);
                }
                countDownText.setText("0s");
                loadScore();
            }
        };

        countDownTimer.start();
    }

    private void addScore() {
        // With no current question, it submits or shows the offline message instead of scoring.
        if(currentQuestion==null){
            submitOrRetry();
            return;
        }
        // This stored score is the value submitAnswers and loadScore send for the question.
        currentQuestion.score = currentScore;
        totalScore += currentQuestion.score;
        nextButton.setEnabled(true);
    }

    private void showMessage(String msg){
        // A null or empty msg falls back to the built-in offline text. The refresh icon then
        // appears for a retry, the images are hidden and the option list is emptied.
        questionText.setText(!TextUtils.isEmpty(msg)? msg : "Oops!\nYou're running out of new Questions, please try to connect to internet to fetch some");
        ViewUtils.animateMessage(questionText);
        refreshIcon.setVisibility(View.VISIBLE);
        ViewUtils.animateIcon(refreshIcon);
        imagesRecycler.setVisibility(View.GONE);
        optionsRecycler.setAdapter(null);
    }

    private void bindViews() {
        timerContainer = findViewById(R.id.containerTimer);
        countDownText = findViewById(R.id.tvCountDown);
        // Captured before any tick can change the colour, so onTick can later restore the layout's
        // own colour.
        normalTextColor = countDownText.getTextColors().getDefaultColor();

        countDownProgress = findViewById(R.id.arcCountDownProgressBar);
        categoryText = findViewById(R.id.exam_tvCategoryName);
        questionText = findViewById(R.id.exam_tvQuestion);

        // Lets long question text scroll inside its TextView.
        questionText.setMovementMethod(new ScrollingMovementMethod());

        nextButton = findViewById(R.id.exam_btnNext);
        optionsRecycler = findViewById(R.id.exam_rvOptions);
        optionsRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        imagesRecycler = findViewById(R.id.exam_rv_question_images);
        imagesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        refreshIcon = findViewById(R.id.exam_ivRefresh);
        contentContainer = findViewById(R.id.exam_contentContainer);
    }
    private boolean isUnanswered;
    /**
     * Handles the shared submit/fetch response. An ok "status" with "iscomplete" true ends the
     * exam. An ok status otherwise delivers a new question list in "data" with a time limit in
     * "time". Any other status, or a parse error, puts the screen in the message state.
     */
    private ApiCallback<ResponseBody> submitCallback = new ApiCallback<ResponseBody>(progressDialog) {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // Cleared on every response, so the running sum counts only answers given after
                // the latest submit.
                totalScore = 0;
                final JSONObject responseObject = new JSONObject(response.body().string());
                if(responseObject.getString("status").equalsIgnoreCase("ok") && responseObject.getBoolean("iscomplete")){
                    if(ExamPlayActivity.this.progressDialog.isShowing()){
                        ExamPlayActivity.this.progressDialog.dismiss();
                    }
                    pauseCountDown();
                    showResultDialog(responseObject);
                }else {
                    if(responseObject.getString("status").equalsIgnoreCase("ok")){
                        refreshIcon.setVisibility(View.GONE);
                        // The "data" value is read as text and handed to Gson to build the
                        // question list.
                        questions = new Gson().fromJson(responseObject.getString("data"), new TypeToken<List<QuizData.QuizQuestion>>() {
                        }.getType());
                        quizData.setQuestions(questions);
                        if(!questions.isEmpty()) {
                            // "time" is read as text and parsed as the whole minutes that
                            // startCountDown uses. A non-numeric value ends in the catch below
                            // with the parsing-error message.
                            quizData.setTime(Integer.parseInt(responseObject.getString("time")));
                            // Shuffling here changes the order in which showNextQuestion finds
                            // unanswered questions.
                            Collections.shuffle(questions);
                            startCountDown();
                            showNextQuestion();
                        }else {
                            // An empty list stops any running countdown and shows the server's
                            // message with the retry icon.
                            pauseCountDown();
                            showMessage(responseObject.getString("messages"));
                        }
                    }else {
                        if(ExamPlayActivity.this.progressDialog.isShowing()){
                            ExamPlayActivity.this.progressDialog.dismiss();
                        }
                        pauseCountDown();
                        showMessage(responseObject.getString("messages"));
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
                showMessage(getString(R.string.toast_parsing_error));
            }
            // Runs after every branch, including the catch, so the progress dialog is closed once
            // the response is handled.
            if(ExamPlayActivity.this.progressDialog.isShowing()){
                ExamPlayActivity.this.progressDialog.dismiss();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            super.onFailure(call, t);
            // When the base ApiCallback has already dealt with the failure, this handler adds
            // nothing.
            if(isErrorHandled()){
                return;
            }
            if(ExamPlayActivity.this.progressDialog.isShowing()){
                ExamPlayActivity.this.progressDialog.dismiss();
            }
            showMessage(getString(R.string.server_error));
        }
    };

    /**
     * Posts the answered questions to getQuestionsForApp and lets submitCallback decide whether
     * more questions or the result follow. Each answered question becomes a single-key object
     * mapping its id, as text, to its score. For example, ids 4 and 9 scored 2 and 0 give two
     * entries and a total_score of 2. Without a network connection, only a no-internet message is
     * shown and nothing is sent.
     */
    private void submitAnswers() {
        if(!AppUtils.isNetworkAvailable(getApplicationContext())){
            AppUtils.showNoInternetMessage(getApplicationContext());
            return;
        }
        RequestBody body;
        JSONObject postData = new JSONObject();

        try {
            JSONArray attemptedQuestion = new JSONArray();
            double score = 0;
            for (QuizData.QuizQuestion question : questions) {
                if(question.isAnswered){
                    JSONObject attemptedQues = new JSONObject();
                    attemptedQues.put(String.valueOf(question.getId()),question.score);
                    score =  score + question.score;
                    attemptedQuestion.put(attemptedQues);
                }
            }
            postData.put("module_id",categoryId);
            postData.put("difficulty_id",subCategoryId);
            postData.put("attempted_question",attemptedQuestion);
            postData.put("user_id",userId);
            postData.put("total_score",score);
            body = RequestBody.create(MediaType.parse("application/json"),postData.toString().getBytes(StandardCharsets.UTF_8));

        } catch (JSONException e) {
            // A JSON error shows a generic toast and sends nothing; the progress dialog is not
            // shown.
            Toast.makeText(this,R.string.toast_something_went_wrong, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return;
        }
        progressDialog.show();
        ApiClient.getInstance().getApiService().getQuestionsForApp(session.authToken,body).enqueue(submitCallback);
    }

    /**
     * Sent when the countdown expires. It posts the same answer entries as submitAnswers to
     * getSingleQuizScore, but under quiz_id and without user_id or total_score. scoreCallback
     * turns the reply into the result dialog.
     */
    private void loadScore() {
        if(!AppUtils.isNetworkAvailable(getApplicationContext())){
            AppUtils.showNoInternetMessage(getApplicationContext());
            return;
        }
        RequestBody body;
        JSONObject postData = new JSONObject();

        try {
            JSONArray attemptedQuestion = new JSONArray();
            for (QuizData.QuizQuestion question : questions) {
                if(question.isAnswered){
                    JSONObject attemptedQues = new JSONObject();
                    attemptedQues.put(String.valueOf(question.getId()),question.score);
                    attemptedQuestion.put(attemptedQues);
                }
            }
            postData.put("quiz_id",categoryId);
            postData.put("difficulty_id",subCategoryId);
            postData.put("attempted_question",attemptedQuestion);
            body = RequestBody.create(MediaType.parse("application/json"),postData.toString().getBytes(StandardCharsets.UTF_8));

        } catch (JSONException e) {
            Toast.makeText(this,R.string.toast_something_went_wrong, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return;
        }
        progressDialog.show();
        ApiClient.getInstance().getApiService().getSingleQuizScore(session.authToken,body).enqueue(scoreCallback);
    }

    /**
     * Hides the quiz content and shows a non-cancellable completion dialog. Its score button opens
     * a second dialog that reads total_score and total_question from resultObject's "data";
     * closing it sets RESULT_OK and finishes. The dashboard button opens Dashboard and finishes
     * without setting a result.
     */
    private void showResultDialog(final JSONObject resultObject){
        contentContainer.setVisibility(View.GONE);
        View successView = getLayoutInflater().inflate(R.layout.test_completed,null);
        final AlertDialog resultDialog = new AlertDialog.Builder(this).setView(successView).setCancelable(false).create();
        TextView successMsg = successView.findViewById(R.id.test_complete_message);
        successMsg.setText(R.string.test_complete);
        successView.findViewById(R.id.view_score_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null when "data" lacks either field, and the score labels then show empty
                // text.
                String total_score = null,total_question= null;
                try{
                    JSONObject dataObject = resultObject.getJSONObject("data");
                    total_score = dataObject.getString("total_score");
                    total_question = dataObject.getString("total_question");
                }catch (JSONException e){
                    e.printStackTrace();
                }
                View scoreView = getLayoutInflater().inflate(R.layout.test_completed_result,null);
                final AlertDialog dialog = new AlertDialog.Builder(ExamPlayActivity.this).setView(scoreView).setCancelable(false).create();
                scoreView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(dialog.isShowing() && dialog!=null){
                            dialog.dismiss();
                        }
                        if(resultDialog.isShowing() && resultDialog!=null){
                            resultDialog.dismiss();
                        }
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });

                TextView test_score = scoreView.findViewById(R.id.test_score_answer);
                test_score.setText(total_score);
                TextView total_question_score = scoreView.findViewById(R.id.total_question_answer);
                total_question_score.setText(total_question);
                dialog.show();
            }
        });
        successView.findViewById(R.id.goto_dashboard_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(resultDialog.isShowing() && resultDialog!=null){
                    resultDialog.dismiss();
                }
                Intent load_dashboard_intent = new Intent(ExamPlayActivity.this, Dashboard.class);
                startActivity(load_dashboard_intent);
                finish();
            }
        });
        // A transparent window background leaves only the inflated layout's own shapes visible.
        resultDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        resultDialog.show();
    }

    /**
     * Reply to the expiry submission. An ok status opens the result dialog whatever "iscomplete"
     * holds; any other status shows the server's "messages" as a toast.
     */
    private Callback<ResponseBody> scoreCallback = new ApiCallback<ResponseBody>(progressDialog) {
        @Override
        public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
            try {
                ExamPlayActivity.this.progressDialog.dismiss();
                JSONObject responseObject = new JSONObject(response.body().string());
                if (responseObject.getString("status").equalsIgnoreCase("ok")) {
                    if(ExamPlayActivity.this.progressDialog.isShowing()){
                        ExamPlayActivity.this.progressDialog.dismiss();
                    }
                    showResultDialog(responseObject);
                }else {
                    Toast.makeText(ExamPlayActivity.this,responseObject.getString("messages"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(ExamPlayActivity.this, R.string.toast_parsing_error, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(ExamPlayActivity.this, R.string.toast_parsing_error, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            super.onFailure(call, t);
            if(ExamPlayActivity.this.progressDialog.isShowing()){
                ExamPlayActivity.this.progressDialog.dismiss();
            }
            Toast.makeText(ExamPlayActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
        }
    };

    private void showNextQuestion() {
        // Next stays disabled until an option is chosen, via addScore.
        nextButton.setEnabled(false);
        if(pulseAnimator != null && pulseAnimator.isRunning()){
            pulseAnimator.setCurrentPlayTime(0);
        }
        currentQuestion = null;
        // Picks the first unanswered question in quizData's list order, which is the shuffled
        // order.
        for (QuizData.QuizQuestion question : quizData.getQuestions()) {
            if (!question.isAnswered) {
                currentQuestion = question;
                break;
            }
        }
        if(currentQuestion == null){
            submitOrRetry();
            return;
        }

        List<String> options = currentQuestion.getOptions();

        optionItems = new ArrayList<>();

        for (int i=0; i<options.size(); i++) {
            // Option i is correct only when i equals the question's correct index; index 2, for
            // example, marks the third option.
            optionItems.add(new OptionItem(options.get(i), i == currentQuestion.getCorrectIndex()));
        }

        images = currentQuestion.getImages();
        imagesAdapter = new QuestionImageAdapter(this, currentQuestion.getImages(), new QuestionImageAdapter.ImageClickListener() {
            @Override
            public void onImageClick(QuizData.QuizImage image, int position) {
                Intent showImage = new Intent(ExamPlayActivity.this,ExamQuestionImageActivity.class);
                // Reads the images field, which at tap time holds the images of the question being
                // shown.
                showImage.putExtra("url",ApiClient.getInstance().getBaseUrl() + images.get(position).getImagePath());
                startActivity(showImage);
            }
        });
        imagesRecycler.setAdapter(imagesAdapter);
        currentScore = currentQuestion.points;
        optionsAdapter = new OptionAdapter(this, optionItems, new OptionAdapter.OptionSelectListener() {
            @Override
            public void onOptionSelected(OptionItem item, int position, View view) {
                // Only an option in state 0 reacts. The tapped one becomes 1 and all others are
                // reset to 0, so tapping the chosen option again is ignored. Another option can
                // still be picked, and its result overwrites the question's stored score.
                if(item.state!=0){
                    return;
                }
                ((CardView) view).setCardBackgroundColor(getResources().getColor(R.color.purple));
                isUnanswered = false;
                for (OptionItem option : optionItems) {
                    option.state=0;
                }
                item.state=1;
                if(item.isCorrect){
                    currentScore = currentQuestion.points;
                    addScore();
                }else {
                    currentScore = 0;
                    addScore();
                }
                // Marked answered after scoring, so the next showNextQuestion skips it and the
                // submit requests include it.
                currentQuestion.isAnswered = true;
                Log.d("ExamPlayActivity", "SCORE is::: "+ currentScore);
                optionsAdapter.notifyDataSetChanged();
            }
        });
        optionsRecycler.setAdapter(optionsAdapter);
        optionsRecycler.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // Removed first so the entrance animation runs only for the first draw
                        // after the adapter is set.
                        optionsRecycler.getViewTreeObserver().removeOnPreDrawListener(this);
                        for (int i = 0; i < optionsRecycler.getChildCount(); i++) {
                            View v = optionsRecycler.getChildAt(i);
                            v.setAlpha(0.0f);
                            v.setTranslationX(v.getWidth());
                            // Each row fades in and slides from its own width to 0 over 300 ms,
                            // delayed 70 ms per position: the third row starts after 140 ms.
                            v.animate().alpha(1.0f)
                                    .setDuration(300)
                                    .translationX(0).setStartDelay(i * 70)
                                    .start();
                        }
                        // Returning true lets the pending draw go ahead.
                        return true;
                    }
                });
        questionText.setText(currentQuestion.getQuestion());
        ViewUtils.animateText(questionText);
    }
    /**
     * With a connection it submits; otherwise it shows the default offline message so the user can
     * retry through the refresh icon.
     */
    private void submitOrRetry() {
        if(AppUtils.isNetworkAvailable(getApplicationContext())){
            submitAnswers();
        }else {
            showMessage(null);
        }
    }
    /**
     * Stops both timers but keeps their progress: the countdown keeps remainingMillis, and the
     * arc's play time is saved for resumeCountDown.
     */
    private void pauseCountDown(){

        if(countDownTimer != null && !countDownTimer.isPaused){
            countDownTimer.pause();
        }
        if(progressAnimator!= null && progressAnimator.isRunning()){
            pausedPlayTime = progressAnimator.getCurrentPlayTime();
            progressAnimator.cancel();
            // Cancelling fires onAnimationEnd, which sets timeUp. Clearing it here lets
            // resumeCountDown restart the arc.
            timeUp = false;
        }
    }
}
