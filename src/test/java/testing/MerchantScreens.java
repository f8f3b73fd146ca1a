package testing;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.MenuAdapter;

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

    /** Swipes home to its merchant tab and taps the tile of menu key there; returns the screen it opens. */
    public static Activity merchantMenu(Activity home, String key) {
        assertEquals(View.VISIBLE, home.findViewById(R.id.image_menu_merchant).getVisibility());
        ViewPager pager = home.findViewById(R.id.viewpager);
        RecyclerView grid = null;
        for (int page = 0; page < pager.getAdapter().getCount() && grid == null; page++) {
            Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
            if (MainMenuType.MERCHANT == f.getArguments().get("menuType")) {
                pager.setCurrentItem(page);   // where the user's swipe ends
                idle(50);
                grid = f.getView().findViewById(R.id.rclMenus);
            }
        }
        MenuAdapter tiles = (MenuAdapter) grid.getAdapter();
        int tile = 0;
        while (tile < tiles.getItemCount() && !key.equals(tiles.items.get(tile).target)) tile++;
        assertTrue(key + " is not a merchant tile", tile < tiles.getItemCount());
        grid.scrollToPosition(tile);
        idle(50);
        grid.findViewHolderForAdapterPosition(tile).itemView.performClick();
        return next(home);
    }
}
