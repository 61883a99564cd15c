/*
 * Reuses the DiscussActivity screen for likes, changing only the title and turning data loading
 * into a step that just closes the refresh indicators.
 */
package com.pelvevik.juxiangyuan.activity.message;

import com.pelvevik.juxiangyuan.R;

/**
 * 好友圈消息里的 "赞"：与评论消息同一页面和行样式（DiscussActivity，MessageZanBean），标题为 "赞"。
 * 列表接口 xingyou/mypraiselist（QUrlName.MESSAGE_ZAN_LIST）还没有 QRequest 方法，所以不发请求。
 */
public class ZanActivity extends DiscussActivity {

    @Override
    protected void initView() {
        super.initView();
        getCustomTitle().setCustomTitle("赞", true, null)
                .setBackgroundColor(R.color.color_white);
    }

    @Override
    public void getNetData(boolean flag) {
        // Both indicators are closed at once so a pull to refresh or load more never keeps
        // spinning.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
