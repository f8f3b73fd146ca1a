/*
 * Runs on an IntentService worker thread: it makes sure the default Firebase app exists, drops the
 * current Firebase instance ID, requests a fresh token and stores it through SekehUtils. If either
 * Firebase call throws IOException, the error is only printed and no token is saved.
 */
package com.gallaren.sekeh.controller.services;

import android.app.IntentService;
import android.content.Intent;

import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.firebase.iid.FirebaseInstanceId;

import com.google.firebase.FirebaseApp;

import java.io.IOException;

public class DeleteTokenServiceWithRefresh extends IntentService {

	public static final String serviceName = DeleteTokenServiceWithRefresh.class.getSimpleName();

	public DeleteTokenServiceWithRefresh() {
		super(serviceName);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			FirebaseApp.initializeApp(getApplicationContext());
			FirebaseInstanceId.getInstance().deleteInstanceId();
			String token = FirebaseInstanceId.getInstance().getToken();
			SekehUtils.saveToken(token, AppContext.getContext());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
