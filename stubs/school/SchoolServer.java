package school;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the school's server, which cannot be had here: it answers the calls the quiz
 * screen makes (quesforapp, getsinglequizscore, and question images) from the question bank in
 * stubs/school/question-bank.json, keeping each signed-in token's attempts in memory. Runs on
 * MockWebServer, on a free loopback port.
 */
public class SchoolServer extends Dispatcher {
    private static final Path DIR = Paths.get("stubs", "school");
    private final JsonObject bank;
    /** Posted scores by question id, per AUTH token, quiz and difficulty. */
    private final Map<String, Map<String, Double>> attempts = new HashMap<>();

    public SchoolServer() throws IOException {
        bank = JsonParser.parseString(new String(Files.readAllBytes(DIR.resolve("question-bank.json")), "UTF-8")).getAsJsonObject();
    }

    /** Starts the stand-in and returns its base address, such as http://127.0.0.1:port/. */
    public static String start() throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new SchoolServer());
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        return server.url("/").toString();
    }

    /** Serves one request at a time, so the attempts need no further locking. */
    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        try {
            if (path.equals("/V2.16.1/quesforapp")) {
                return questionsForApp(request);
            }
            if (path.equals("/V2.16.1/getsinglequizscore")) {
                return singleQuizScore(request);
            }
            if (request.getMethod().equals("GET") && isQuestionImage(path.substring(1))) {
                return new MockResponse().setHeader("Content-Type", "image/png")
                        .setBody(new Buffer().write(Files.readAllBytes(DIR.resolve(path.substring(1)))));
            }
        } catch (IOException e) {
            return new MockResponse().setResponseCode(400).setBody(String.valueOf(e.getMessage()));
        }
        return new MockResponse().setResponseCode(404);
    }

    private MockResponse questionsForApp(RecordedRequest request) {
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        String error = check(request, body.get("module_id"), body.get("difficulty_id"));
        if (error != null) {
            return error(error);
        }
        Map<String, Double> scores = record(body, scores(request, body.get("module_id"), body.get("difficulty_id")));
        JsonArray remaining = new JsonArray();
        for (JsonElement question : bank.getAsJsonArray("questions")) {
            if (!scores.containsKey(question.getAsJsonObject().get("id").getAsString())) {
                remaining.add(question);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        answer.addProperty("iscomplete", remaining.size() == 0);
        if (remaining.size() == 0) {
            answer.addProperty("messages", "All questions are answered.");
            answer.add("data", totals(scores));
        } else {
            answer.addProperty("messages", "");
            answer.add("time", bank.get("time"));
            answer.add("data", remaining);
        }
        return json(answer);
    }

    private MockResponse singleQuizScore(RecordedRequest request) {
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        String error = check(request, body.get("quiz_id"), body.get("difficulty_id"));
        if (error != null) {
            return error(error);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        answer.add("data", totals(record(body, scores(request, body.get("quiz_id"), body.get("difficulty_id")))));
        return json(answer);
    }

    /** Keeps the posted attempted_question scores, if any, and returns all the scores. */
    private static Map<String, Double> record(JsonObject body, Map<String, Double> scores) {
        if (body.has("attempted_question")) {
            for (JsonElement attempt : body.getAsJsonArray("attempted_question")) {
                for (Map.Entry<String, JsonElement> entry : attempt.getAsJsonObject().entrySet()) {
                    scores.put(entry.getKey(), entry.getValue().getAsDouble());
                }
            }
        }
        return scores;
    }

    private String check(RecordedRequest request, JsonElement quizId, JsonElement difficultyId) {
        if (request.getHeader("AUTH") == null) {
            return "Please sign in again.";
        }
        if (!bank.get("module_id").equals(quizId) || !bank.get("difficulty_id").equals(difficultyId)) {
            return "No questions are available for this quiz.";
        }
        return null;
    }

    private Map<String, Double> scores(RecordedRequest request, JsonElement quizId, JsonElement difficultyId) {
        return attempts.computeIfAbsent(request.getHeader("AUTH") + "|" + quizId + "|" + difficultyId, key -> new HashMap<>());
    }

    private JsonObject totals(Map<String, Double> scores) {
        double total = 0;
        for (double score : scores.values()) {
            total += score;
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_score", total);
        data.addProperty("total_question", bank.getAsJsonArray("questions").size());
        return data;
    }

    private boolean isQuestionImage(String imagePath) {
        for (JsonElement question : bank.getAsJsonArray("questions")) {
            JsonArray images = question.getAsJsonObject().getAsJsonArray("images");
            if (images != null) {
                for (JsonElement image : images) {
                    if (image.getAsJsonObject().get("image_path").getAsString().equals(imagePath)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static MockResponse error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("messages", message);
        return json(answer);
    }

    private static MockResponse json(JsonObject answer) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(new Gson().toJson(answer));
    }
}
