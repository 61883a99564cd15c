package com.hyphenate.easeui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.interfaces.MessageListItemClickListener;

/**
 * Stand-in for EaseIMKit (chat UI over a chat service not reachable here): holder of one message row.
 */
public class EaseChatRowViewHolder extends RecyclerView.ViewHolder {
    protected final MessageListItemClickListener listener;

    public EaseChatRowViewHolder(View itemView, MessageListItemClickListener listener) {
        super(itemView);
        this.listener = listener;
    }
}
