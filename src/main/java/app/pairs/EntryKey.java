/*
 * Holds a left and a right DataCharacter with a FinderPattern and compares them by value. Any of
 * the three may be null; equals and hashCode use the same three fields, so equal keys always hash
 * alike and keys work in hash collections and list comparison.
 */
package app.pairs;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

final class EntryKey {
    
    private final FinderPattern rank;
    private final DataCharacter left;
    private final DataCharacter right;
    
    private final boolean enabled;
    
    EntryKey(DataCharacter left, DataCharacter right, FinderPattern rank, boolean enabled) {
        this.left = left;
        this.right = right;
        this.rank = rank;
        this.enabled = enabled;
    }
    
    /**
     * Two nulls count as equal; a null and a non-null never do.
     */
    private static boolean equalsNullable(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        } else {
            return obj1.equals(obj2);
        }
    }
    
    private static int hashOrZero(Object obj) {
        return obj == null ? 0 : obj.hashCode();
    }
    
    FinderPattern getRank() {
        return rank;
    }
    
    DataCharacter getLeft() {
        return left;
    }
    
    DataCharacter getRight() {
        return right;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EntryKey)) return false;
        EntryKey key = (EntryKey) obj;
        return equalsNullable(left,key.left)
                && equalsNullable(right,key.right)
                && equalsNullable(rank,key.rank);
    }
    
    public boolean isRightAbsent() {
        return right == null;
    }
    
    @Override
    public int hashCode() {
        // A null field contributes 0; XOR is symmetric, so keys whose left and right are swapped
        // share a hash while still being unequal.
        return hashOrZero(left) ^ hashOrZero(right) ^ hashOrZero(rank);
    }
    
    @Override
    public String toString() {
        // The rank is shown by its value, so a key with no right character prints as "[ L , null :
        // 3 ]".
        return new StringBuilder()
                .append("[ ")
                .append(left)
                .append(" , ")
                .append(right)
                .append(" : ")
                .append(rank == null ? "null" : rank.getValue())
                .append(" ]")
                .toString();
    }
}
