package testing;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gallaren.eskeef.R;

import app.main.MainMenuType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Test host steps of the merchant jobs: home's merchant tab, which a merchant's config shows, and its tiles. */
public final class MerchantScreens extends Screens {
    private MerchantScreens() {
    }

    /** Starts the app to home and opens menu key from its merchant tab. */
    public static Activity merchantMenu(String key) {
        return merchantMenu(home(), key);
    }

    /** Swipes home to its merchant tab and opens menu key from that tab's grid (Screens.menu). */
    public static Activity merchantMenu(Activity home, String key) {
        assertEquals(View.VISIBLE, home.findViewById(R.id.image_menu_merchant).getVisibility());
        ViewPager pager = home.findViewById(R.id.viewpager);
        int page = 0;
        while (page < pager.getAdapter().getCount() && MainMenuType.MERCHANT
                != ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getArguments().get("menuType")) page++;
        assertTrue("home has no merchant tab", page < pager.getAdapter().getCount());
        pager.setCurrentItem(page);   // where the user's swipe ends
        idle(50);
        return menu(home, key);
    }
}
