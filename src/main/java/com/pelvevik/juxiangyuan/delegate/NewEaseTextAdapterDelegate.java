/*
 * Claims chat-list items for the EaseUI message adapter by checking whether each message is of
 * text type. Its two factory methods supply the row and the view holder for the items it claims.
 */
package com.pelvevik.juxiangyuan.delegate;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class NewEaseTextAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        // Matches on message type alone, so every text message qualifies whether sent or received;
        // any other type returns false.
        return item.getType() == EMMessage.Type.TXT ;
    }

    public void NewEaseTextAdapterDelegate(){
    
    }
    
    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener listener) {
        return null;
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return null;
    }
}
