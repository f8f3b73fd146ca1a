/*
 * Wraps a single icon value as a Menu subclass, and bases equality, hashing and the text form only
 * on that icon.
 */
package app.premium;

import com.gallaren.sekeh.model.application.GetMenusModel;

public final class PremiumModel extends GetMenusModel.Menu {
    private final int icon ;
    public PremiumModel(int icon) {
        this.icon = icon ;
    }

    public final int getIcon() {
        return this.icon;
    }


    /**
     * Two models are equal when their icons match, whatever state they inherit from Menu; for
     * example, two instances built with icon 7 are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this ==  other) {
            return true ;
        } else {
            if (other instanceof PremiumModel) {
                PremiumModel otherModel = (PremiumModel) other;
                return this.icon == otherModel.icon;
            } else {
                return false;
            }
        }
    }

    @Override
    public String toString() {
        return "PremiumModel(icon=" + this.icon + ")";
    }

    /**
     * Returns the icon itself, so equal models always share a hash code, which keeps HashMap and
     * HashSet lookups consistent with equals.
     */
    @Override
    public int hashCode() {
        return this.icon;
    }
}
