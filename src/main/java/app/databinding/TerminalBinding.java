/*
 * Holds a terminal row's container, name and code views and the Terminal model they relate to. A
 * subclass supplies the views, and no setter for the terminal is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.model.merchant.Terminal;

public abstract class TerminalBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView codeText;
    // variables
    protected Terminal mTerminal;

    /**
     * The container, name and code views are stored as given; _localFieldCount goes to the base
     * for observable-field tracking.
     */
    protected TerminalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.appcompat.widget.AppCompatTextView nameText
        , androidx.appcompat.widget.AppCompatTextView codeText
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.nameText = nameText;
        this.codeText = codeText;
    }
}
