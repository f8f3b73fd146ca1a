package com.gallaren.sekeh.utils;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.d_2;

public class EditorActionFocusListener implements TextView.OnEditorActionListener
{
    d_2 activity;

    public EditorActionFocusListener(d_2 activity)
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
                if (activity.findViewById(textView.getNextFocusDownId()) instanceof EditText)
                {
                    v.requestFocus();
                }
                else if(activity.findViewById(textView.getNextFocusDownId()) instanceof TextView){
                    try
                    {
                        DialogUtils.KeyboardHelper.hideKeyboard(textView);
                        v.callOnClick();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case EditorInfo.IME_ACTION_DONE:
                DialogUtils.KeyboardHelper.hideKeyboard(textView);
                break;
        }
        return false;
    }
}
