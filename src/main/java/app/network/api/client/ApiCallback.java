package app.network.api.client;

import android.app.ProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A Callback that dismisses its progress dialog on failure, if it was given one. A cancelled call
 * counts as handled, and its subclass then shows nothing more.
 */
public abstract class ApiCallback<T> implements Callback<T> {
    private final ProgressDialog progressDialog;
    private boolean errorHandled;

    public ApiCallback(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        errorHandled = call.isCanceled();
    }

    public boolean isErrorHandled() {
        return errorHandled;
    }
}
