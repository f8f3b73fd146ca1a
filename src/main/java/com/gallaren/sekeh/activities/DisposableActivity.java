package com.gallaren.sekeh.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Gives subclasses one CompositeDisposable, created in onCreate unless already set and disposed in
 * onDestroy, so subscriptions added to it end with the activity.
 */
public abstract class DisposableActivity extends AppCompatActivity {
    public io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (disposables == null) {disposables = new io.reactivex.disposables.CompositeDisposable();}

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();

    }
}
