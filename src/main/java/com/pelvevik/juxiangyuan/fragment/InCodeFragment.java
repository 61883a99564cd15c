/*
 * Shows an invite-code screen whose copy action opens a popup built from a separate dialog layout.
 * BaseFragment supplies the layout-id hook, the init hooks and the network callbacks. Here both
 * init hooks do nothing, a success reply is ignored, and failures only show a message.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.view.PopupWindow;

import org.json.JSONException;

public class InCodeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the popup currently on screen, so the next tap can dismiss it before replacing it.
     */
    private PopupWindow popupDialog;

    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.btn_share)
    Button btn_share;
    private View dialog1;

    public static InCodeFragment newInstance() {
        return new InCodeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inv_code;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    /**
     * The generated binding wires tv_copy here through a debouncing listener; the switch acts only
     * on that id.
     */
    @OnClick(R.id.tv_copy)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy:
                // The dialog view is inflated afresh with no parent on every tap, so each popup
                // gets its own views and listeners.
                dialog1 = getLayoutInflater().inflate(R.layout.dialog_inv_code, null);

                dialog1.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the field when the close icon is tapped, so it dismisses whichever
                        // popup is current at that moment.
                        popupDialog.dismiss();
                    }
                });

                dialog1.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                // Any earlier popup is dismissed before the new one is made, so two never stack.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupWindow(getActivity(), dialog1);
                popupDialog.show();
                break;
        }
    }

    @Override
    public void onSuccess(String response, int tag) throws JSONException {

    }

    @Override
    public void onFailure(String message, String code, int tag) throws JSONException {
        showError(message);
    }

    @Override
    public void onNetError(int tag) {
        showNetError();
    }

}
