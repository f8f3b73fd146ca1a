package com.gallaren.sekeh.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.profile.ProfileActivity;
import com.gallaren.sekeh.activities.web.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job open-web-or-partner-service: server-defined tiles open a web page filled with the user's details, or a redirect page. */
@RunWith(RobolectricTestRunner.class)
public class OpenWebOrPartnerServiceTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void webAndRedirectTilesOpenTheirPages() {
        Session.signIn(host, PHONE);
        host.server.bank().saveProfile(PHONE, "Sara", "Ahmadi", "0499370899");
        host.server.bank().offerMenu("WEB_VIEW", "https://shop.example/?n={full_name}&id={national_id}", "Partner shop");
        host.server.bank().offerMenu("REDIRECT_VIEW", "INSURANCE_PORTAL", "Insurance portal");
        Activity home = home();
        waitFor(() -> paths(host).contains("v1/account/getProfile"));
        settle();

        Activity web = tile(home, "Partner shop");
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("https://shop.example/?n=Sara Ahmadi&id=0499370899", web.getIntent().getStringExtra("url"));
        assertEquals("Partner shop", web.getIntent().getStringExtra("title"));

        Activity portal = tile(home, "Insurance portal");
        assertEquals(WebViewActivity.class, portal.getClass());
        assertTrue(paths(host).contains("v3/appConfig/redirectViewPath"));
        assertTrue(portal.getIntent().getStringExtra("url").startsWith(host.server.baseUrl() + "redirect/INSURANCE_PORTAL?"));
    }

    /** A web tile for a user with no profile saved opens the profile screen first. */
    @Test
    public void webTileWithoutProfileOpensTheProfileScreen() {
        Session.signIn(host, PHONE);
        host.server.bank().offerMenu("WEB_VIEW", "https://shop.example/?id={national_id}", "Partner shop");
        Activity home = home();
        settle();
        assertEquals(ProfileActivity.class, tile(home, "Partner shop").getClass());
    }

    /** A redirect tile opens its page, details left blank, while no profile could be loaded. */
    @Test
    public void redirectTileWithoutProfileOpensItsPage() {
        Session.signIn(host, PHONE);
        host.server.bank().offerMenu("REDIRECT_VIEW", "INSURANCE_PORTAL", "Insurance portal");
        host.server.failNext("v1/account/getProfile");
        Activity home = home();
        settle();
        assertEquals(WebViewActivity.class, tile(home, "Insurance portal").getClass());
    }

    /** Scrolls home's grid to its end, where the offered tiles stand, taps the tile and opens what it starts. */
    private static Activity tile(Activity home, String title) {
        RecyclerView grid = home.findViewById(R.id.rclMenus);
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        idle(100);
        started(home); // what earlier pages started (a web page's permission request) is left aside
        tapText(home, title);
        return next(home);
    }
}
