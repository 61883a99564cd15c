/*
 * Exposes login results to the UI as observable state: each login call asks the repository for a
 * LiveData stream, and every Resource it emits is forwarded into one MediatorLiveData that
 * observers read through getLoginObservable.
 */
package com.pelvevik.juxiangyuan.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.hyphenate.easeui.domain.EaseUser;
import com.pelvevik.juxiangyuan.net.Resource;
import com.pelvevik.juxiangyuan.repositories.EMClientRepository;

public class MainModel extends AndroidViewModel {

    private EMClientRepository mRepository;

    private MediatorLiveData<Resource<EaseUser>> loginObservable;

    public MainModel(@NonNull Application application) {
        super(application);
        mRepository = new EMClientRepository();

        loginObservable = new MediatorLiveData<>();
    }

    public void login(String username, String password){
        LiveData<Resource<EaseUser>> source = mRepository.loginToServer(username, password);
        // Sources are added but never removed, so streams from earlier login calls stay attached
        // and can still push values. MediatorLiveData only forwards while loginObservable has an
        // active observer.
        loginObservable.addSource(source, easeUserResource -> {
            loginObservable.setValue(easeUserResource);
        });
    }

    public LiveData<Resource<EaseUser>> getLoginObservable() {
        return loginObservable;
    }
}
