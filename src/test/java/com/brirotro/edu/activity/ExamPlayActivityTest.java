/*
 * Drives ExamPlayActivity against a local MockWebServer whose dispatcher records each POST and
 * holds it until the test queues an answer. This way the test decides what every quiz call returns
 * and when. Image GETs are answered from a file instead. The main looper's clock is advanced by
 * hand, which also runs the countdown. Each test follows one path: a full quiz to its score, time
 * running out, a failed score fetch, server errors with refresh, no network, or opening a
 * thumbnail full size.
 */
package com.brirotro.edu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.network.api.client.ApiClient;

import com.brirotro.anjares.R;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExamPlayActivityTest {
    /**
     * Two questions without images: correct_option 1 and 0 make Four and Paris the right answers,
     * worth 1 and 2 points.
     */
    private static final String TWO_QUESTIONS = "[{\"id\":1,\"question\":\"Two plus two?\",\"options\":[\"Three\",\"Four\"],\"correct_option\":1,\"points\":1},"
            + "{\"id\":2,\"question\":\"Capital of France?\",\"options\":[\"Paris\",\"Rome\"],\"correct_option\":0,\"points\":2}]";
    private final MockWebServer server = new MockWebServer();
    /** Answers to the quiz calls, in order; a question's image is served from the stand-in's files. */
    private final BlockingQueue<MockResponse> answers = new LinkedBlockingQueue<>();
    /**
     * Holds each POST the dispatcher saw, in order, for takePost to check.
     */
    private final BlockingQueue<RecordedRequest> posts = new LinkedBlockingQueue<>();
    private ActivityController<ExamPlayActivity> controller;
    private ExamPlayActivity activity;

    @Before
    public void startServer() throws Exception {
        // With the choreographer paused, frame callbacks wait for the main looper's clock, which
        // the test advances by hand.
        ShadowChoreographer.setPaused(true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getMethod().equals("GET")) {
                    try {
                        // Any GET is taken as an image fetch. The same file serves every path, and
                        // a missing file gives a 404.
                        return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Paths.get("stubs/school/images/triangle.png"))));
                    } catch (java.io.IOException e) {
                        return new MockResponse().setResponseCode(404);
                    }
                }
                posts.add(request);
                // This blocks the server thread until the test queues an answer, so a post made
                // before its answer exists just waits.
                return answers.take();
            }
        });
        server.start();
        // This is the property ApiClient.initialize reads, so it must be set before the activity
        // starts.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/").toString());
        // BaseAppCompatActivity reads this token at create time, and takePost checks that it comes
        // back in the AUTH header.
        RuntimeEnvironment.getApplication().getSharedPreferences(BaseAppCompatActivity.SESSION_PREFS, 0).edit()
                .putString(BaseAppCompatActivity.AUTH_TOKEN, "token-7").commit();
    }

    @After
    public void stopServer() throws Exception {
        // Releases a dispatcher thread still blocked in take(), so shutdown is not left waiting on
        // it.
        answers.add(new MockResponse());
        server.shutdown();
    }

    private static MockResponse questions(int minutes, String data) {
        // Builds the quiz-list reply with the time as a string of minutes, so questions(20, ...)
        // puts "time":"20".
        return new MockResponse().setBody("{\"status\":\"ok\",\"iscomplete\":false,\"messages\":\"\",\"time\":\"" + minutes + "\",\"data\":" + data + "}");
    }

    private void start() {
        // These extras come back in the posts: categoryID 4 as module_id or quiz_id, subCategoryID
        // 2 as difficulty_id, and userID as user_id. The two titles form the label Maths(Easy).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamPlayActivity.class)
                .putExtra("categoryID", 4).putExtra("subCategoryID", 2).putExtra("userID", "7")
                .putExtra("categoryTitle", "Maths").putExtra("subCategoryTitle", "Easy");
        controller = Robolectric.buildActivity(ExamPlayActivity.class, intent).setup();
        activity = controller.get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 10 ms of real time so OkHttp's threads can finish, then runs 20 ms of
        // looper time, which also moves the countdown. After 1000 rounds, about 10 s real and 20 s
        // looper time, the condition is asserted once more.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    private JSONObject takePost(String path) throws Exception {
        // A post that never arrives leaves null after 10 s, and the test fails on it.
        RecordedRequest request = posts.poll(10, TimeUnit.SECONDS);
        assertEquals(path, request.getPath());
        assertEquals("token-7", request.getHeader("AUTH"));
        return new JSONObject(request.getBody().readUtf8());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View option(String text) throws InterruptedException {
        final RecyclerView options = activity.findViewById(R.id.exam_rvOptions);
        // Rows appear only after the reply is handled and the list is laid out, so this waits for
        // at least one child.
        waitFor(() -> options.getChildCount() > 0);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (((TextView) options.getChildAt(i).findViewById(R.id.option_text)).getText().toString().equals(text)) {
                return options.getChildAt(i);
            }
        }
        throw new AssertionError("no option " + text);
    }

    private Dialog shownDialog() throws InterruptedException {
        // The activity's progress dialog is skipped, so this waits for a result dialog to show.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aQuizRunsFromTheFirstQuestionToTheScore() throws Exception {
        answers.add(questions(20, TWO_QUESTIONS));
        start();
        JSONObject first = takePost("/V2.16.1/quesforapp?app=true");
        assertEquals(4, first.getInt("module_id"));
        assertEquals(2, first.getInt("difficulty_id"));
        assertEquals("7", first.getString("user_id"));
        assertEquals(0, first.getJSONArray("attempted_question").length());
        final TextView countDown = activity.findViewById(R.id.tvCountDown);
        waitFor(() -> text(R.id.exam_tvQuestion).endsWith("?") && countDown.length() > 0);
        assertEquals("Maths(Easy)", text(R.id.exam_tvCategoryName));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerTimer).getVisibility());
        assertEquals("19m", countDown.getText().toString());
        // A 20-minute quiz starts without the colour that the one-minute quiz in the next test
        // shows from its start.
        assertFalse(countDown.getCurrentTextColor() == activity.getResources().getColor(R.color.quiz_half_passed_countdown_seconds_normal_color));

        View next = activity.findViewById(R.id.exam_btnNext);
        for (int question = 0; question < 2; question++) {
            // Next stays disabled until an option is chosen for the question on screen.
            assertFalse(next.isEnabled());
            // The first question is answered right, the second wrong, whichever comes first.
            boolean addition = text(R.id.exam_tvQuestion).equals("Two plus two?");
            View chosen = option(question == 0 ? (addition ? "Four" : "Paris") : (addition ? "Three" : "Rome"));
            chosen.performClick();
            // The chosen card turns purple, the colour OptionAdapter gives an option whose state
            // is 1.
            assertEquals(activity.getResources().getColor(R.color.purple), ((CardView) chosen).getCardBackgroundColor().getDefaultColor());
            assertTrue(next.isEnabled());
            // The answer is queued before the click because the dispatcher holds any post until an
            // answer is waiting. This reply marks the quiz complete with a score of 2 out of 2
            // questions.
            answers.add(new MockResponse().setBody("{\"status\":\"ok\",\"iscomplete\":true,\"data\":{\"total_score\":\"2\",\"total_question\":\"2\"}}"));
            next.performClick();
        }

        // The first post after the question request already carries both answers.
        JSONArray attempted = takePost("/V2.16.1/quesforapp?app=true").getJSONArray("attempted_question");
        assertEquals(2, attempted.length());
        JSONObject scores = new JSONObject();
        for (int i = 0; i < 2; i++) {
            // Each entry is a one-key object mapping a question id to the points it scored, so the
            // key is read with keys().next().
            String id = attempted.getJSONObject(i).keys().next();
            scores.put(id, attempted.getJSONObject(i).getDouble(id));
        }
        // The screen still shows the question answered last, which the loop answered wrongly. If
        // that is Two plus two, id 1 scored 0 and id 2 scored its 2 points.
        boolean additionLast = text(R.id.exam_tvQuestion).equals("Two plus two?");
        assertEquals(0, scores.getDouble(additionLast ? "1" : "2"), 0);
        // The right answer scores its question's points.
        assertEquals(additionLast ? 2 : 1, scores.getDouble(additionLast ? "2" : "1"), 0);

        Dialog completed = shownDialog();
        // Leaving and coming back does not start the stopped countdown again.
        controller.pause().resume();
        // Twenty-one minutes runs past the whole 20-minute limit, so a restarted countdown would
        // have expired and posted a score request, as it does in the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21));
        assertNull(posts.poll(1, TimeUnit.SECONDS));
        assertEquals(activity.getString(R.string.test_complete), ((TextView) completed.findViewById(R.id.test_complete_message)).getText().toString());
        // The quiz content is hidden once the quiz is complete.
        assertEquals(View.GONE, activity.findViewById(R.id.exam_contentContainer).getVisibility());
        completed.findViewById(R.id.view_score_button).performClick();
        Dialog result = shownDialog();
        // Both figures come from total_score and total_question in the completing reply queued in
        // the loop.
        assertEquals("2", ((TextView) result.findViewById(R.id.test_score_answer)).getText().toString());
        assertEquals("2", ((TextView) result.findViewById(R.id.total_question_answer)).getText().toString());
        result.findViewById(R.id.btn_close).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void whenTimeRunsOutTheScoreSoFarIsShown() throws Exception {
        answers.add(questions(1, TWO_QUESTIONS));
        start();
        takePost("/V2.16.1/quesforapp?app=true");
        final TextView countDown = activity.findViewById(R.id.tvCountDown);
        waitFor(() -> text(R.id.exam_tvQuestion).endsWith("?") && countDown.length() > 0);
        // With only one minute, the clock shows the half-passed colour from the start.
        assertEquals(activity.getResources().getColor(R.color.quiz_half_passed_countdown_seconds_normal_color), countDown.getCurrentTextColor());
        boolean addition = text(R.id.exam_tvQuestion).equals("Two plus two?");
        option(addition ? "Four" : "Paris").performClick();

        // The score reply is queued ahead of expiry, which posts the score request.
        answers.add(new MockResponse().setBody("{\"status\":\"ok\",\"data\":{\"total_score\":\"0\",\"total_question\":\"2\"}}"));
        // 61 s of looper time passes the one-minute limit, and the clock stops at 0s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("0s", countDown.getText().toString());
        JSONObject body = takePost("/V2.16.1/getsinglequizscore?app=true");
        // Here categoryID 4 goes as quiz_id, not as module_id as in the question request.
        assertEquals(4, body.getInt("quiz_id"));
        assertEquals(2, body.getInt("difficulty_id"));
        // The answer given before time ran out goes with the request.
        JSONArray attempted = body.getJSONArray("attempted_question");
        assertEquals(1, attempted.length());
        // Only the answered question is listed, with its full points: 1 for Two plus two, 2 for
        // the capital question.
        assertEquals(addition ? 1 : 2, attempted.getJSONObject(0).getDouble(addition ? "1" : "2"), 0);

        Dialog completed = shownDialog();
        controller.pause().resume();
        // Another 61 s after pause and resume must bring no second score request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNull(posts.poll(1, TimeUnit.SECONDS));
        completed.findViewById(R.id.goto_dashboard_button).performClick();
        assertEquals(Dashboard.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void whenTheScoreCannotBeFetchedTheProgressCloses() throws Exception {
        answers.add(questions(1, TWO_QUESTIONS));
        start();
        takePost("/V2.16.1/quesforapp?app=true");
        waitFor(() -> text(R.id.exam_tvQuestion).endsWith("?"));
        // A malformed status line makes the call fail inside OkHttp rather than return an HTTP
        // error, so the failure path runs.
        answers.add(new MockResponse().setStatus("HTTP/1.1 broken"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        takePost("/V2.16.1/getsinglequizscore?app=true");
        waitFor(() -> activity.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog is not left showing after the failed fetch.
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void serverErrorsShowTheirMessageAndRefreshPostsAgain() throws Exception {
        // An error status shows its messages text in place of a question and offers refresh.
        answers.add(new MockResponse().setBody("{\"status\":\"error\",\"messages\":\"The quiz is closed.\"}"));
        start();
        takePost("/V2.16.1/quesforapp?app=true");
        waitFor(() -> text(R.id.exam_tvQuestion).equals("The quiz is closed."));
        View refresh = activity.findViewById(R.id.exam_ivRefresh);
        assertEquals(View.VISIBLE, refresh.getVisibility());

        answers.add(new MockResponse().setStatus("HTTP/1.1 broken"));
        // Each refresh posts the question request again; the next three replies are a failed call,
        // an ok reply with no data, and a full one.
        refresh.performClick();
        takePost("/V2.16.1/quesforapp?app=true");
        waitFor(() -> text(R.id.exam_tvQuestion).equals(activity.getString(R.string.server_error)));

        answers.add(new MockResponse().setBody("{\"status\":\"ok\",\"iscomplete\":false,\"messages\":\"No questions yet.\",\"data\":[]}"));
        refresh.performClick();
        takePost("/V2.16.1/quesforapp?app=true");
        waitFor(() -> text(R.id.exam_tvQuestion).equals("No questions yet."));

        answers.add(questions(20, TWO_QUESTIONS));
        refresh.performClick();
        takePost("/V2.16.1/quesforapp?app=true");
        waitFor(() -> text(R.id.exam_tvQuestion).endsWith("?"));
        // The refresh button hides once questions arrive.
        assertEquals(View.GONE, refresh.getVisibility());
    }

    @Test
    public void withoutANetworkNothingIsPosted() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null NetworkInfo is what AppUtils.isNetworkAvailable reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aThumbnailOpensItsImageFullSize() throws Exception {
        answers.add(questions(20, "[{\"id\":5,\"question\":\"Which shape?\",\"options\":[\"Triangle\",\"Circle\"],\"correct_option\":0,"
                + "\"points\":1,\"images\":[{\"image_path\":\"images/shape.png\"}]}]"));
        start();
        final RecyclerView thumbnails = activity.findViewById(R.id.exam_rv_question_images);
        // The thumbnail has a drawable only once the image GET has been served and the bitmap
        // posted back to it.
        waitFor(() -> thumbnails.getChildCount() == 1 && ((ImageView) thumbnails.getChildAt(0)).getDrawable() != null);
        thumbnails.getChildAt(0).performClick();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamQuestionImageActivity.class.getName(), shown.getComponent().getClassName());
        // The full-size address equals the base address plus the image_path from the reply.
        assertEquals(server.url("/images/shape.png").toString(), shown.getStringExtra("url"));

        final ExamQuestionImageActivity image = Robolectric.buildActivity(ExamQuestionImageActivity.class, shown).setup().get();
        // The full-size screen fetches the same address again through
        // QuestionImageAdapter.loadImage.
        waitFor(() -> ((ImageView) image.findViewById(R.id.question_image)).getDrawable() != null);
        assertNotNull(server.takeRequest(0, TimeUnit.SECONDS));
    }
}
