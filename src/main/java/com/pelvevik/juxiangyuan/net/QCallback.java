/*
 * Turns each string response from OkHttpUtils into listener callbacks chosen by the JSON "code"
 * field. Code "0" sends either the "data" field or the whole body to onSuccess, and sends
 * "pagenation" to the pagination listener. Code "204" clears stored user info, notifies the logout
 * listener, broadcasts "userLogout" and opens MainActivity with a "type" extra. Any other code
 * goes to onFailure. Both the response and error paths then try to hide the loading indicator of
 * the Context. Listeners are optional and are set after construction.
 */
package com.pelvevik.juxiangyuan.net;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.util.Utils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class QCallback extends StringCallback {

	/**
	 * The context is used to send broadcasts, start MainActivity and clear stored info. It is cast
	 * to BaseActivity only to dismiss loading.
	 */
	private Context mContext;

	private OnCallbackListener onCallbackListener = null;
	private OnPaginationListener onPaginationListener = null;
	private OnLogoutListener onLogoutListener = null;

	public void setOnCallbackListener(OnCallbackListener onCallbackListener) {
		this.onCallbackListener = onCallbackListener;
	}

	public void setOnPaginationListener(OnPaginationListener onPaginationListener) {
		this.onPaginationListener = onPaginationListener;
	}

	public void setOnLogoutListener(OnLogoutListener onLogoutListener) {
		this.onLogoutListener = onLogoutListener;
	}

	public QCallback(Context context) {
		this.mContext = context;
	}
	
	@Override
	public String parseNetworkResponse(Response response, int id) throws IOException {
		return super.parseNetworkResponse(response, id);
	}
	
    @Override
    public void onError(Call call, Exception e, int id) {
		if (onCallbackListener != null) {
			onCallbackListener.onNetError(id);
		}
		Log.e("lyc","1"+e.toString());
		// If the context is not a BaseActivity, the ClassCastException is caught and printed, so
		// hiding the loading indicator is best-effort.
		try {
			((BaseActivity)mContext).dismissLoading();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
    }

	@Override
	public void onResponse(String response, int id) throws JSONException {
		Log.e("YOGOLIVE接口返回", id + "\n" + response);
		// A body that is not JSON throws JSONException here, which propagates before any listener
		// or dismissLoading runs.
		JSONObject jb = new JSONObject(response);
		// optString returns "" for a missing key, so a response without "code" falls through to
		// onFailure with an empty code.
		if (jb.optString("code").equals("0")) {
			if (onCallbackListener != null) {
				// Ids 1204 and 1211 always receive the full response body, even when a "data"
				// field is present.
				if (id == 1204 || id == 1211) {
					onCallbackListener.onSuccess(response, id);
				} else {
					// optString never returns null, so this effectively tests for a non-empty
					// "data". If "data" is absent or empty, the whole body is passed instead.
					if (jb.optString("data") != null && !(jb.optString("data").equals(""))) {
						onCallbackListener.onSuccess(jb.optString("data"), id);
					} else {
						onCallbackListener.onSuccess(response, id);
					}
				}
			}

			// Runs for every successful response regardless of id. Without a "pagenation" key, the
			// listener receives "".
			if (onPaginationListener != null) {
				onPaginationListener.onPageInfo(jb.optString("pagenation"), id);
			}

		} else if (jb.optString("code").equals("204")) {
			// Stored info is cleared before the listener, the broadcast and the redirect run, so
			// each of them sees the logged-out state.
			Utils.clearInfo(mContext);
			if (onLogoutListener != null) {
				onLogoutListener.onLogout();
			}
			Intent br = new Intent();
			br.setAction("userLogout");
			mContext.sendBroadcast(br);
			Intent intent = new Intent();
			intent.setClass(mContext, MainActivity.class);
			Bundle data = new Bundle();
			data.putString("type", "userLogout");
			intent.putExtras(data);
			mContext.startActivity(intent);
		} else {
			if (onCallbackListener != null) {
				onCallbackListener.onFailure(jb.optString("msg"), jb.optString("code"), id);
			}
		}

		// Reached after each code branch, but skipped if a listener throws JSONException.
		try {
			((BaseActivity) mContext).dismissLoading();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public interface OnCallbackListener {
		void onSuccess(String response, int id) throws JSONException;

		void onFailure(String message, String code, int id) throws JSONException;

		void onNetError(int id);
	}

	public interface OnPaginationListener {
		void onPageInfo(String data, int id) throws JSONException;
	}

	public interface OnLogoutListener {
		void onLogout();
	}

}
