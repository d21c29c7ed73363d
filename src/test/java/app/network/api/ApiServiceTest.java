/*
 * Checks the Retrofit interface in three ways. First, every declared method must build a request
 * with its annotated verb, the versioned path prefix and app=true. Second, a real call through
 * ApiClient must reach a local MockWebServer with its query and AUTH header. Third, it checks
 * ApiCallback's failure handling. The last two tests each set the base-address property and call
 * initialize() again on the shared ApiClient.
 */
package app.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;

import app.network.api.client.ApiCallback;
import app.network.api.client.ApiClient;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    /**
     * Gives a sample argument for each parameter type. Any type other than String, int or boolean
     * gets a RequestBody, or a multipart part if the type is not RequestBody itself, so a method
     * with another parameter type fails at invoke.
     */
    private static Object sample(Class<?> type) {
        if (type == String.class) {
            return "s";
        }
        if (type == int.class) {
            return 3;
        }
        if (type == boolean.class) {
            return true;
        }
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), "b");
        return type == RequestBody.class ? body : MultipartBody.Part.createFormData("file", "f.txt", body);
    }

    @Test
    public void everyMethodFormsItsRequest() throws Exception {
        // Only request() is built from each call, so nothing is sent and localhost need not
        // answer.
        ApiService service = new Retrofit.Builder().baseUrl("http://localhost/").build().create(ApiService.class);
        for (Method method : ApiService.class.getDeclaredMethods()) {
            Object[] args = new Object[method.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                args[i] = sample(method.getParameterTypes()[i]);
            }
            Request request = ((Call<?>) method.invoke(service, args)).request();
            String verb = null;
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation instanceof GET || annotation instanceof POST || annotation instanceof PUT || annotation instanceof DELETE) {
                    // The verb is the annotation's simple name, so @POST gives "POST"; a method
                    // with none of the four annotations keeps null and fails the check.
                    verb = annotation.annotationType().getSimpleName();
                }
            }
            assertEquals(method.getName(), verb, request.method());
            assertTrue(method.getName(), request.url().encodedPath().startsWith("/V2.16.1/"));
            assertEquals(method.getName(), "true", request.url().queryParameter("app"));
        }
    }

    @Test
    public void aCallGoesThroughApiClientToTheServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        // This must be set before initialize(), which reads it; server.url("/") supplies the
        // trailing slash Retrofit requires.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/").toString());
        ApiClient.getInstance().initialize();
        Response<ResponseBody> response = ApiClient.getInstance().getApiService().getQuizScore("token-7", 12, 2).execute();
        assertEquals("{}", response.body().string());
        RecordedRequest request = server.takeRequest();
        // The token travels as the AUTH header, not in the query, and app=true comes ahead of
        // quiz_id 12 and page_no 2.
        assertEquals("/V2.16.1/getQuizScore?app=true&quiz_id=12&page_no=2", request.getPath());
        assertEquals("token-7", request.getHeader("AUTH"));
        server.shutdown();
    }

    @Test
    public void aFailedCallDismissesTheDialogAndOnlyACancelledOneCountsAsHandled() throws Exception {
        ProgressDialog dialog = new ProgressDialog(Robolectric.setupActivity(android.app.Activity.class));
        dialog.show();
        ApiCallback<ResponseBody> callback = new ApiCallback<ResponseBody>(dialog) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }
        };
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://localhost/");
        ApiClient.getInstance().initialize();
        Call<ResponseBody> call = ApiClient.getInstance().getApiService().getQuizList("t");
        // The call was never cancelled, so this failure closes the dialog but is not counted as
        // handled.
        callback.onFailure(call, new IOException("refused"));
        assertFalse(dialog.isShowing());
        assertFalse(callback.isErrorHandled());
        // After cancel() the same callback reports handled, because the flag is set afresh from
        // the call on every failure.
        call.cancel();
        callback.onFailure(call, new IOException("Canceled"));
        assertTrue(callback.isErrorHandled());
        // A null dialog is skipped, so this must finish without throwing.
        new ApiCallback<ResponseBody>(null) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }
        }.onFailure(call, new IOException("Canceled"));
    }
}
