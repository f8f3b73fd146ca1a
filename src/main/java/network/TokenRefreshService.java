package network;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;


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
        // Firebase is initialised first. Only IOException from the second call is caught, so other
        // exceptions propagate.
        try {
            FirebaseApp.initializeApp(this.getApplicationContext());
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
