/*
 * Handles incoming Firebase Cloud Messaging pushes and token refreshes. For a push with a
 * notification block, it builds a Message from the title, the body and the data values, sorting
 * each value into a deep, menu or web link by its prefix. With an active session in AppContext the
 * message goes to sessionData.showMessage; otherwise it becomes the only entry of
 * SekehUtils.messages and a system notification that opens HomeActivity is posted. A new token is
 * stored and the device info is then updated.
 */
package com.gallaren.sekeh.controller.services.fire;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.home.HomeActivity;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.Message;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
	private static final String TAG = "Firebase Messaging Service";

	/**
	 * Returns null when the connection fails with IOException; decodeStream also returns null when
	 * the bytes are not a decodable image.
	 */
	private Bitmap getBitmapFromUrl(String imageUrl) {
		try {
			URL url = new URL(imageUrl);
			HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			return BitmapFactory.decodeStream(input);

		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * On API 21 and below the ico drawable is used, on newer versions notif; the accent color is
	 * always white.
	 */
	private void getNotificationIcon(NotificationCompat.Builder notificationBuilder) {
		boolean useWhiteIcon = (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP);
		notificationBuilder.setColor(Color.WHITE);
		notificationBuilder.setSmallIcon(useWhiteIcon ? R.drawable.ico : R.drawable.notif);
	}
	/**
	 * Uses the same API-level choice of drawable as getNotificationIcon, decoded into a bitmap for
	 * the large icon.
	 */
	private Bitmap getNotificationLargeIcon() {
		boolean useWhiteIcon = (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP);
		Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), useWhiteIcon ? R.drawable.ico : R.drawable.notif);
		return bitmap;

	}

	/**
	 * nextInt(8999) yields 0 to 8998, so ids fall in 1000 to 9998; a fresh id keeps earlier
	 * notifications from being replaced, though two ids can still match.
	 */
	private int getRandom() {
		SecureRandom rand = new SecureRandom();
		return rand.nextInt(8999) + 1000;
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		// Data-only messages have no notification block and are not handled here.
		if (remoteMessage.getNotification() == null)
			return;
		Message message = new Message();
		message.body = Objects.requireNonNull(remoteMessage.getNotification()).getBody();
		// A push without a title throws NullPointerException here, while a null body is accepted.
		message.title = Objects.requireNonNull(remoteMessage.getNotification().getTitle());
		Map<String, String> params = remoteMessage.getData();
		for (int i = 0; i < remoteMessage.getData().size(); i++) {
			if (params.values().toArray()[i].toString().toLowerCase().startsWith("eskeef"))
				message.setDeep_link(params.values().toArray()[i].toString());
			if (params.values().toArray()[i].toString().toLowerCase().startsWith("eskeef") && !params.values().toArray()[i].toString().toLowerCase().startsWith("http") && !params.values().toArray()[i].toString().toLowerCase().startsWith("www"))
				message.setMenu_link(params.values().toArray()[i].toString());
			if (params.values().toArray()[i].toString().toLowerCase().startsWith("http") || params.values().toArray()[i].toString().toLowerCase().startsWith("www"))
				message.setWeb_link(params.values().toArray()[i].toString());
		}


		// With an active session the message is shown in the app and no system notification is
		// posted.
		if (AppContext.getInstance().sessionData != null) {
			AppContext.getInstance().sessionData.showMessage(message);
		} else {
			// A new list replaces any earlier one, so only the latest message is kept.
			SekehUtils.messages = new ArrayList<>();
			SekehUtils.messages.add(message);

			String notifTitle = remoteMessage.getNotification().getTitle();
			String notifBody = remoteMessage.getNotification().getBody();
			final Intent[] intent = {new Intent(this, HomeActivity.class)};
			// FLAG_ONE_SHOT lets this pending intent be sent only once.
			PendingIntent pendingIntent = PendingIntent.getActivities(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// Notification channels exist from API 26 on; creating a channel whose id already
			// exists does not make a second one, so repeating this for each message is harmless.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationChannel notificationChannel = new NotificationChannel("SEKEH_ID", "SEKEH", NotificationManager.IMPORTANCE_DEFAULT);
				notificationChannel.setDescription("SEKEH_NOTIFICATION");
				if (notificationManager != null) {
					notificationManager.createNotificationChannel(notificationChannel);
				}
			}

			// The channel id must match the one created above; below API 26 it is ignored.
			NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "SEKEH_ID");
			builder.setContentTitle(notifTitle); // Title message top
			builder.setContentText(notifBody); // message content
			getNotificationIcon(builder);
			builder.setLargeIcon(getNotificationLargeIcon());
			builder.setAutoCancel(true);
			builder.setContentIntent(pendingIntent); // Intent to open app
			builder.setStyle(new NotificationCompat.BigTextStyle().bigText(notifBody));

			if (notificationManager != null) {
				notificationManager.notify(getRandom(), builder.build());
			}
		}
	}

	/**
	 * The token passed in is replaced by the one read from FirebaseInstanceId before it is saved,
	 * and the device info is updated after saving.
	 */
	@Override
	public void onNewToken(String token) {
		super.onNewToken(token);
		token = FirebaseInstanceId.getInstance().getToken();
		SekehUtils.saveToken(token, getApplicationContext());
		SekehUtils.updateDeviceInfo();
	}
}
