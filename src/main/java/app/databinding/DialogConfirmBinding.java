/*
 * Gives typed access to the three views of the dialog_confirm layout: a cancel text, an ok text
 * and a message text under a RelativeLayout root. inflate() builds the view tree and hands it to
 * bind(), which looks each child up by id and either returns a binding holding all three or
 * throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.gallaren.eskeef.R;

import androidx.viewbinding.ViewBindings;

public final class DialogConfirmBinding  {
    private final RelativeLayout rootView;

    public final AppCompatTextView cancelButton;
    public final AppCompatTextView okButton;
    public final TextView messageText;

    private DialogConfirmBinding(RelativeLayout rootView
        , AppCompatTextView cancelButton
        , AppCompatTextView okButton
        , TextView messageText
    ) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.messageText = messageText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        // With a null parent the view is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Always inflated unattached and then added by hand; attachToRoot set to true needs a
        // non-null root, or addView throws.
        View view = inflater.inflate(R.layout.dialog_confirm, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static DialogConfirmBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming exactly the
        // missing view. The checks run cancel, ok, message, so only the first missing one is
        // reported.
        missingId: {
            id = R.id.cancel;
            AppCompatTextView cancelButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.ok;
            AppCompatTextView okButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.text_message;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root itself is cast to RelativeLayout; a root of another type throws
            // ClassCastException.
            return new DialogConfirmBinding((RelativeLayout) rootView, cancelButton, okButton,
                messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
