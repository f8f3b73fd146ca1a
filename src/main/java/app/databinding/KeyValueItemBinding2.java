/*
 * Fills one row of a key/value list from a KeyValuePair. A separator entry shows only the divider;
 * any other entry shows its key through a string resource and its value, with colour and
 * background picked from the key's text. setKeyValues() stores the pair, marks it dirty and asks
 * for a rebind. executeBindings() later takes and clears the dirty bits under the lock, and writes
 * all the row's views whenever the pair or a full rebind is pending. No field is observed, so
 * edits inside a pair already set reach the row only through another setKeyValues() or
 * invalidateAll().
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.keyvalue.KeyValuePair;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds one key/value row. Dirty bits: 1 keyValues, 2 full rebind. Bits from 4 upward record
 * branches taken in executeBindings() and gate the later key checks.
 */
public class KeyValueItemBinding2 extends KeyValueListBinding {

    /**
     * Null because this row includes no other layout.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The value container is the only view found by id. The other views come from their layout
        // tags, which is why the constructor clears those tags.
        VIEWS_WITH_IDS.put(com.gallaren.eskeef.R.id.layValue, 5);
    }

    private final LinearLayout rootLayout;
    private final View divider;
    private final ConstraintLayout container;

    /**
     * Every bit starts set, so hasPendingBindings() is true from construction until the first bind.
     */
    private long dirtyFlags = -1L;

    public KeyValueItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private KeyValueItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 from the id table, then slots 4 and 3, become the superclass's three views. A
        // local field count of 0 means no observable field is tracked.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.divider = (View) bindings[1];
        this.divider.setTag((Object) null);
        this.container = (ConstraintLayout) bindings[2];
        this.container.setTag((Object) null);
        this.keyText.setTag((Object) null);
        this.valueText.setTag((Object) null);
        this.setRootTag(root);
        // Runs after every view is assigned, so the full-rebind bit it sets makes the first pass
        // write each view.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, because bit 2 alone already enables every view update in
            // executeBindings().
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int field) {
        // Always false: with a local field count of 0, no observable is registered, so nothing
        // here can become dirty.
        return false;
    }

    @Override
    public boolean setVariable(int id, Object object) {
        boolean boundField = true;
        // Only variable id 27 is accepted. Any other id returns false, and an object that is not a
        // KeyValuePair fails the cast.
        if (27 == id) {
            this.setKeyValues((KeyValuePair) object);
        } else {
            boundField = false;
        }
        return boundField;
    }

    @Override
    public void setKeyValues(KeyValuePair<String, String> _a) {
        this.mKeyValues = _a;
        // The flag update uses the same lock that executeBindings() holds while it reads and
        // clears the flags, so a bit set during a pass survives for the next one.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so anything marked after this point triggers a later
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        KeyValuePair<String, String> keyValues = this.mKeyValues;
        String stringValue = null;
        String stringKey = null;
        String charSequenceKey = null;
        int separatorVisibility = 0;
        boolean amountKey = false;
        boolean valueKey = false;
        int valueVisibility = 0;
        boolean statusKey = false;
        // Bits 1 and 2 are the only inputs. Every later branch bit is set only inside blocks
        // guarded by them, so a pass with neither bit writes nothing.
        long flags = dirtyFlags & 3L;
        if (flags != 0L) {
            // A null pair leaves key and value null, so the row is neither a separator nor
            // highlighted. The divider is then hidden, the container shown, and the value text set
            // to null in black.
            if (keyValues != null) {
                stringValue = keyValues.getValue();
                stringKey = keyValues.getKey();
            }

            // The key is passed as the single format argument of a string resource, even when it
            // is null.
            charSequenceKey = this.keyText.getResources().getString(com.gallaren.eskeef.R.string.put_collon, new Object[]{stringKey});
            boolean isSeparator = false;
            if (stringKey != null) {
                isSeparator = stringKey.equals("seperator");
                amountKey = stringKey.contains("مبلغ");
            }

            if (flags != 0L) {
                if (isSeparator) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (amountKey) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }

            // a separator row shows only the divider
            separatorVisibility = isSeparator ? android.view.View.VISIBLE : android.view.View.GONE;
            if ((dirtyFlags & 3L) != 0L) {
                if (!isSeparator) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
            valueVisibility = isSeparator ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Bit 4096 means the key lacked "مبلغ", so only then is it checked for "قیمت". A match on
        // either makes valueKey true below.
        if ((dirtyFlags & 4096L) != 0L) {
            if (keyValues != null) {
                stringKey = keyValues.getKey();
            }

            if (stringKey != null) {
                valueKey = stringKey.contains("قیمت");
            }
        }

        // Folds the first check in, so valueKey is true when the key contains "مبلغ" or "قیمت".
        // Bit 65536 then records that neither matched.
        long keyFlags = dirtyFlags & 3L;
        if (keyFlags != 0L) {
            if (amountKey) {
                valueKey = true;
            }
            if (keyFlags != 0L) {
                if (valueKey) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }
        } else {
            valueKey = false;
        }

        // Only when neither of those matched is the key tested for "وضعیت", the third substring
        // that highlights a row.
        if ((dirtyFlags & 65536L) != 0L) {
            if (keyValues != null) {
                stringKey = keyValues.getKey();
            }

            if (stringKey != null) {
                statusKey = stringKey.contains("وضعیت");
            }
        }

        flags = dirtyFlags & 3L;
        boolean highlighted = false;
        int valueTextColor = 0;
        if (flags != 0L) {
            // Example: a key containing "قیمت" but not "مبلغ" sets bit 4096 and then valueKey, so
            // highlighted is true, giving white text and bits 8 and 128. A key with none of the
            // three substrings stays black with no background.
            highlighted = valueKey || statusKey;
            if (flags != 0L) {
                if (highlighted) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 64L;
                }
            }

            valueTextColor = highlighted ? ViewDataBinding.getColorFromResource(this.valueText, com.gallaren.eskeef.R.color.white) : ViewDataBinding.getColorFromResource(this.valueText, com.gallaren.eskeef.R.color.black);
        }

        boolean isSelected = false;
        // Selection is read from the pair only for highlighted rows, because the background chosen
        // below is used only when highlighted.
        if ((dirtyFlags & 128L) != 0L) {
            if (keyValues != null) {
                isSelected = keyValues.isSelected();
            }

            if ((dirtyFlags & 128L) != 0L) {
                if (isSelected) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
        }

        // Bit 16 means not selected. It redoes the "وضعیت" test because statusKey is still false
        // when valueKey was true and that test was skipped.
        if ((dirtyFlags & 16L) != 0L) {
            if (keyValues != null) {
                stringKey = keyValues.getKey();
            }

            if (stringKey != null) {
                statusKey = stringKey.contains("وضعیت");
            }
        }

        flags = dirtyFlags & 128L;
        Drawable valueBackgroundDrawable = null;
        // A selected row, or a key containing "وضعیت", gets amount_back_raja_deactive; otherwise
        // amount_back_raja. Example: a highlighted, unselected key containing only "مبلغ" gets
        // amount_back_raja.
        if (flags != 0L) {
            if (isSelected) {
                statusKey = true;
            }

            if (flags != 0L) {
                if (statusKey) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            valueBackgroundDrawable = AppCompatResources.getDrawable(this.valueText.getContext(), statusKey ? com.gallaren.eskeef.R.drawable.amount_back_raja_deactive : com.gallaren.eskeef.R.drawable.amount_back_raja);
        }

        String finalCharSequenceKey = (dirtyFlags & 3L) != 0L ? charSequenceKey : null;
        // Rows that are not highlighted pass null, which clears any background the value view kept
        // from an earlier highlighted pair.
        Drawable finalValueBackgroundDrawable = (dirtyFlags & 3L) != 0L && highlighted ? valueBackgroundDrawable : null;

        // All six view writes happen together under bit 1 or 2. A pair change therefore always
        // resets the divider, container, both texts, the background and the colour.
        if ((dirtyFlags & 3L) != 0L) {
            this.divider.setVisibility(separatorVisibility);
            this.container.setVisibility(valueVisibility);
            TextViewBindingAdapter.setText(this.keyText, finalCharSequenceKey);
            ViewBindingAdapter.setBackground(this.valueText, finalValueBackgroundDrawable);
            TextViewBindingAdapter.setText(this.valueText, stringValue);
            this.valueText.setTextColor(valueTextColor);
        }

    }
}
