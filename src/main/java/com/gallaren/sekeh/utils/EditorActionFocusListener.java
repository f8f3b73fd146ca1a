/*
 * Handles keyboard actions in an activity. Next moves focus to the view set as the field's
 * next-focus-down target, or clicks that view after hiding the keyboard when it is a non-editable
 * TextView such as a button. Done only hides the keyboard.
 */
package com.gallaren.sekeh.utils;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class EditorActionFocusListener implements TextView.OnEditorActionListener
{
    AppCompatActivity activity;

    public EditorActionFocusListener(AppCompatActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
        switch (actionId)
        {
            case EditorInfo.IME_ACTION_NEXT:
                //focus on next edit text
                View v = activity.findViewById(textView.getNextFocusDownId());
                // EditText is checked first because it is itself a TextView. If no next-down id is
                // set, findViewById returns null and neither branch runs.
                if (activity.findViewById(textView.getNextFocusDownId()) instanceof EditText)
                {
                    v.requestFocus();
                }
                else if(activity.findViewById(textView.getNextFocusDownId()) instanceof TextView){
                    try
                    {
                        SekehUtils.KeyboardUtils.hideKeyboard(textView);
                        v.callOnClick();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case EditorInfo.IME_ACTION_DONE:
                SekehUtils.KeyboardUtils.hideKeyboard(textView);
                break;
        }
        // Returning false leaves the default IME action handling in place.
        return false;
    }
}
