/*
 * Text field with no copy, paste or select menu: long press is turned off and the selection action
 * mode callback refuses to start. Both constructors end in the two-argument one, so the setup runs
 * whether the view is built in code or from XML.
 */
package com.pelvevik.juxiangyuan.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText without the copy/paste/select menu: the selection action mode is refused.
 */
public class NoMenuEditText extends AppCompatEditText {
    public NoMenuEditText(Context context) {
        this(context, null);
    }

    public NoMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With long press off, the usual way of opening the selection menu is gone.
        setLongClickable(false);
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the action mode, so no menu is shown.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }
}
