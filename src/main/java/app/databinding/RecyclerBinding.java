/*
 * Base for a layout whose only referenced view is a RecyclerView; the subclass passes it in, and
 * callers reach it through the public field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recycler;

    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }
}
