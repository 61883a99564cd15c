package com.mob;

/**
 * Stand-in for MobSDK (one-click sign-in/share platform, no service here): result of an SDK call.
 */
public abstract class OperationCallback<T> {
    public void onComplete(T data) {
    }

    public void onFailure(Throwable t) {
    }
}
