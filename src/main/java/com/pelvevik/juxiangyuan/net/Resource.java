/*
 * Wraps a result of type T together with a Status of SUCCESS, ERROR or LOADING, an int error code
 * and a text for the user. The static factories build each state. The text is either a custom
 * string or a string resource id that ErrorCode.Error.parseMessage picks for the code, and
 * getMessage chooses between the two when it is read.
 */
package com.pelvevik.juxiangyuan.net;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.enums.Status;

public class Resource<T> {


    public Status status;

    @Nullable
    public T data;

    public int errorCode;

    private int messageId;

    private String message;

    /**
     * 根据errorCode解析错误信息
     */
    public Resource(Status status, @Nullable T data, int errorCode) {
        this.status = status;
        this.data = data;
        this.errorCode = errorCode;
        this.messageId = ErrorCode.Error.parseMessage(errorCode).getMessageId();
    }

    /**
     * 使用自定义的错误信息
     */
    public Resource(Status status, @Nullable T data, int errorCode, String message) {
        this.status = status;
        this.data = data;
        this.errorCode = errorCode;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, 0);
    }

    public static <T> Resource<T> error(int errorCode, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, errorCode);
    }

    /**
     * message为空时按errorCode解析错误信息，否则使用message
     */
    public static <T> Resource<T> error(int errorCode, String message, @Nullable T data) {
        // A null or empty message goes to the error-code constructor, so a blank string never
        // hides the code's own text.
        if (TextUtils.isEmpty(message)) {
            return new Resource<>(Status.ERROR, data, errorCode);
        }
        return new Resource<>(Status.ERROR, data, errorCode, message);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, 0);

    }

    public String getMessage() {
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        // A messageId of 0 or less yields an empty string instead of a resource lookup.
        return messageId > 0 ? YiApplication.getApplication().getString(messageId) : "";
    }

    /**
     * getClass is compared, so a subclass is never equal to its parent. messageId is left out here
     * and in hashCode, which keeps the two methods consistent.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Resource<?> resource = (Resource<?>) o;

        if (errorCode != resource.errorCode) {
            return false;
        }
        if (status != resource.status) {
            return false;
        }
        if (data != null ? !data.equals(resource.data) : resource.data != null) {
            return false;
        }
        return message != null ? message.equals(resource.message) : resource.message == null;
    }

    @Override
    public int hashCode() {
        int result = status != null ? status.hashCode() : 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + errorCode;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Resource{" +
                "mStatus=" + status +
                ", data=" + data +
                ", errorCode=" + errorCode +
                ", message='" + message + '\'' +
                '}';
    }
}
