/*
 * Holds a copied list of EntryKeys with a count and an ordered flag. Two lists are equal when
 * their keys match element by element and their ordered flags agree; the count is not compared.
 */
package app.pairs;

import java.util.ArrayList;
import java.util.List;

final class EntryList {
    
    private final List<EntryKey> items;
    private final int count;
    private final boolean ordered;
    
    EntryList(List<EntryKey> items, int count, boolean ordered) {
        // The copy keeps later changes to the caller's list out of this one, though getItems hands
        // back this internal list itself.
        this.items = new ArrayList<>(items);
        this.count = count;
        this.ordered = ordered;
    }
    
    List<EntryKey> getItems() {
        return items;
    }
    
    int getCount() {
        return count;
    }
    
    /**
     * Compares only the keys, in order, and ignores the ordered flag.
     */
    boolean matchesItems(List<EntryKey> other) {
        return items.equals(other);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EntryList)) {
            return false;
        }
        EntryList list = (EntryList) obj;
        return items.equals(list.getItems()) && ordered == list.ordered;
    }
    
    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal lists share a hash.
        return items.hashCode() ^ Boolean.valueOf(ordered).hashCode();
    }
    
    @Override
    public String toString() {
        return "{ " + items + " }";
    }
}
