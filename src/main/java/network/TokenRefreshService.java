package network;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import hf.AppDataCleaner;

@SuppressLint("Registered")
public class TokenRefreshService extends IntentService {

    public static final String TAG = TokenRefreshService.class.getSimpleName();

    /**
     * Default constructor, providing a name for the
     * service on instantiation.
     */
    public TokenRefreshService() {
        // IntentService needs a name for its worker thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // App data is cleared first. Only IOException from the second call is caught, so other
        // exceptions propagate.
        try {
            AppDataCleaner.clean(this.getApplicationContext());
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
