/*
 * Shows a server-provided message as a toast when the screen is created. A Retrofit client is
 * built from the sekeh.baseUrl system property, with a localhost fallback. A single asynchronous
 * GET to getMessage is queued, and Gson maps the JSON body onto ServerMessage.
 */
package com.gallaren.sekeh.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gallaren.eskeef.R;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public final class ServerAppActivity extends AppCompatActivity {
    public Map<Integer, View> views=new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_app);
        
        // Retrofit needs the base URL to end with a slash so that the relative path getMessage
        // resolves beneath it, and the fallback value meets that rule.
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(System.getProperty("sekeh.baseUrl", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        MessageApi api=retrofit.create(MessageApi.class);
        Call<ServerMessage> call = api.fetchMessage();
        if (call!=null){
            // enqueue runs the request off the main thread, and on Android Retrofit delivers these
            // callbacks on the main thread, which the Toast calls need.
            call.enqueue(new Callback<ServerMessage>() {
                @Override
                public void onFailure(Call<ServerMessage> call, Throwable t) {
                    // String.valueOf turns a null exception message into the text null instead of
                    // failing.
                    Toast.makeText(ServerAppActivity.this,String.valueOf(t.getMessage()),Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResponse(Call<ServerMessage> call, Response<ServerMessage> response) {
                    // An empty body or a non-success status leaves body null, and the toast is
                    // then given null text.
                    ServerMessage serverMessage = response.body();
                    Toast.makeText(ServerAppActivity.this, serverMessage != null ? serverMessage.getMessage() : null,Toast.LENGTH_LONG).show();
                }
            });
        }
    }
    public static final class ServerMessage {
        /**
         * Filled by Gson from the JSON field named message through reflection, since the class has
         * no setter.
         */
        private String message;
        public final String getMessage() {
            return this.message;
        }
    }

    public interface MessageApi {
        @GET("getMessage")
        Call<ServerMessage> fetchMessage();
    }
}
