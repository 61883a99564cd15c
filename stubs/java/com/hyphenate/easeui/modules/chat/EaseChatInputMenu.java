package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.hyphenate.easeui.modules.chat.interfaces.IChatPrimaryMenu;

/**
 * Stand-in for EaseIMKit (chat UI over a chat service not reachable here): a text field with a
 * "+" button that opens the extend menu and a send button. Send and menu items call the action
 * listener (the chat fragment reports them as not connected).
 */
public class EaseChatInputMenu extends LinearLayout {
    private final PrimaryMenu primaryMenu;
    private final ExtendMenu extendMenu;
    private final FrameLayout extendMenuContainer;
    private View.OnClickListener actionListener;

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        primaryMenu = new PrimaryMenu(context);
        extendMenu = new ExtendMenu(context);
        extendMenuContainer = new FrameLayout(context);
        extendMenuContainer.addView(extendMenu);
        extendMenuContainer.setVisibility(GONE);
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(extendMenuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public IChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public IChatExtendMenu getChatExtendMenu() {
        return extendMenu;
    }

    public FrameLayout getExtendMenuContainer() {
        return extendMenuContainer;
    }

    public void setActionListener(View.OnClickListener listener) {
        actionListener = listener;
    }

    private void onAction(View v) {
        if (actionListener != null) {
            actionListener.onClick(v);
        }
    }

    private class PrimaryMenu extends LinearLayout implements IChatPrimaryMenu {
        private final EditText editText;
        private final Button more;

        PrimaryMenu(Context context) {
            super(context);
            editText = new EditText(context);
            more = new Button(context);
            more.setText("+");
            more.setOnClickListener(v -> extendMenuContainer.setVisibility(
                    extendMenuContainer.getVisibility() == VISIBLE ? GONE : VISIBLE));
            Button send = new Button(context);
            send.setText("发送");
            // Send neither reads nor clears the text field and passes no content on; it only calls
            // the action listener, unlike the library's send, which hands on the typed text.
            send.setOnClickListener(EaseChatInputMenu.this::onAction);
            addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(more);
            addView(send);
        }

        @Override
        public EditText getEditText() {
            return editText;
        }

        @Override
        public void setMenuShowType(EaseInputMenuStyle style) {
            more.setVisibility(style == EaseInputMenuStyle.ONLY_TEXT ? GONE : VISIBLE);
            if (style == EaseInputMenuStyle.ONLY_TEXT) {
                extendMenuContainer.setVisibility(GONE);
            }
        }
    }

    private class ExtendMenu extends LinearLayout implements IChatExtendMenu {
        ExtendMenu(Context context) {
            super(context);
        }

        @Override
        public void clear() {
            removeAllViews();
        }

        @Override
        public void registerMenuItem(int nameRes, int drawableRes, int itemId) {
            TextView item = new TextView(getContext());
            item.setId(itemId);
            item.setText(nameRes);
            item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
            // Every item goes to the same action listener as the send button, unlike the library's
            // separate extend-menu item callback; the view id set above lets a listener tell items
            // apart with getId().
            item.setOnClickListener(EaseChatInputMenu.this::onAction);
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
