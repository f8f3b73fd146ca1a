/*
 * Holds one menu row's icon, title and click listener in final fields set once by the constructor;
 * the nested Builder gathers the same three values through chained setters and hands them to that
 * constructor in build.
 */
package menu;

import android.view.View;

/**
 * One row of a MenuBottomSheetDialog: an icon, a title and what a tap on it does.
 */
public class BottomSheetMenuItem {

    private final int icon;
    private final String title;
    private final View.OnClickListener listener;

    public BottomSheetMenuItem(int icon, String title, View.OnClickListener listener) {
        this.icon = icon;
        this.title = title;
        this.listener = listener;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    /**
     * Setters may be called in any order or skipped; a skipped icon stays 0, and a skipped title
     * or listener stays null in the built item.
     */
    public static class Builder {
        private int icon;
        private String title;
        private View.OnClickListener listener;

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomSheetMenuItem build() {
            return new BottomSheetMenuItem(icon, title, listener);
        }
    }
}
