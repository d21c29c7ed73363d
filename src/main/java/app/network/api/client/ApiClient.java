/*
 * Keeps one lazily created ApiClient for the whole process, and its service is replaced on every
 * initialize(). Until the first initialize() both getters return null. Tests point the app at
 * another server by setting the property and calling initialize() again.
 */
package app.network.api.client;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.network.api.ApiService;
import retrofit2.Retrofit;

/**
 * Builds Retrofit, over its default OkHttp client, for ApiService. The server's address is the
 * setting named by BASE_URL_PROPERTY, read at each initialize(); without it, the school's server.
 */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "school.server.url";
    private static final String DEFAULT_BASE_URL = "https://api.exam-portal.example/";
    private static ApiClient instance;
    private String baseUrl;
    private ApiService apiService;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public void initialize() {
        baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build()
                .create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
