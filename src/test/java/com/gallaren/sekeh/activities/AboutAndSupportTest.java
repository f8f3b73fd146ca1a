/*
 * Robolectric test that drives the home screen's drawer through the BankHost rule. One drawer
 * entry must open AboutActivity showing the version text. The other must open WebViewActivity with
 * the FAQ url and the support title passed as intent extras.
 */
package com.gallaren.sekeh.activities;

import android.app.Activity;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.web.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static testing.ShellScreens.*;

/** Job about-and-support: the drawer's About page and its support (FAQ) web page. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndSupportTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void drawerOpensAboutWithVersionAndSupportWebPage() {
        Activity home = home(host, "09121234567");
        Activity about = drawer(home, R.string.drawer_about);
        assertEquals(AboutActivity.class, about.getClass());
        assertEquals("1.0 (1)", ((TextView) about.findViewById(R.id.version)).getText().toString()); // the manifest's name and code

        Activity web = drawer(home, R.string.support);
        assertEquals(WebViewActivity.class, web.getClass());
        // Both extras are compared with the app's own string resources, so editing those resources
        // does not break the test.
        assertEquals(home.getString(R.string.faq), web.getIntent().getStringExtra("url"));
        assertEquals(home.getString(R.string.support), web.getIntent().getStringExtra("title"));
    }
}
