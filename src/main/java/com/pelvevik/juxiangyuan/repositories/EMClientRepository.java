/*
 * Wraps the EMClient login callback as a LiveData of Resource: loading first, then success or
 * error. Each call builds its own LiveData, so separate logins never share state.
 */
package com.pelvevik.juxiangyuan.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hyphenate.chat.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.pelvevik.juxiangyuan.net.Resource;

/**
 * 环信账号相关的请求，结果以 Resource 通过 LiveData 返回。
 */
public class EMClientRepository {

    /**
     * 登录环信服务器：先发 loading，成功后给出 EaseUser，失败时带上错误码和错误信息。
     */
    public LiveData<Resource<EaseUser>> loginToServer(String userName, String pwd) {
        MutableLiveData<Resource<EaseUser>> result = new MutableLiveData<>();
        // setValue must run on the main thread, so this method must too; the callbacks use
        // postValue because they may arrive on another thread.
        result.setValue(Resource.loading(null));
        EMClient.getInstance().login(userName, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                result.postValue(Resource.success(new EaseUser(userName)));
            }

            @Override
            public void onError(int code, String error) {
                result.postValue(Resource.error(code, error, null));
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        return result;
    }
}
