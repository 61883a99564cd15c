// Replacement for PictureSelector 2.x (not served): item click callback of the selected-media grid.
package com.luck.picture.lib.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
