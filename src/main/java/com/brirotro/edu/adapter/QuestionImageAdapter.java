/*
 * Shows a question's images as thumbnails and tells the listener which one was tapped. Each
 * thumbnail is fetched with OkHttp from the base address plus the image's path. loadImage is also
 * used on its own by the full-size screen: it fetches on OkHttp's threads and posts the decoded
 * bitmap back to the view's thread.
 */
package com.brirotro.edu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.network.api.client.ApiClient;

import com.brirotro.anjares.R;
import com.brirotro.edu.beans.QuizData;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A question's images as thumbnails, loaded from the server. */
public class QuestionImageAdapter extends RecyclerView.Adapter<QuestionImageAdapter.ViewHolder> {
    /**
     * One static client serves every adapter and every loadImage call, so image fetches share its
     * connection pool. It is separate from the client Retrofit builds for ApiService.
     */
    private static final OkHttpClient imageClient = new OkHttpClient();
    private final Context context;
    private final List<QuizData.QuizImage> images;
    private final ImageClickListener listener;

    public interface ImageClickListener {
        void onImageClick(QuizData.QuizImage image, int position);
    }

    public QuestionImageAdapter(Context context, List<QuizData.QuizImage> images, ImageClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    /** Loads the image at url into view, off the main thread; a failed load leaves it empty. */
    public static void loadImage(final ImageView view, String url) {
        imageClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx response gives a null bitmap, which clears the view. The body is
                // decoded before close() releases it.
                final Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                response.close();
                // onResponse runs on an OkHttp worker thread, so the bitmap is set through
                // view.post on the UI thread.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageBitmap(bitmap);
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final QuizData.QuizImage image = images.get(position);
        // This is plain concatenation: Retrofit accepts only a base address ending in "/", so a
        // path such as "images/shape.png" from the JSON lands under it.
        loadImage((ImageView) holder.itemView, ApiClient.getInstance().getBaseUrl() + image.getImagePath());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageClick(image, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
