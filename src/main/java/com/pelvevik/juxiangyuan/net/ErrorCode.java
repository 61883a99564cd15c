/*
 * Pairs each known numeric error code with the text resource to show and maps any other code to
 * UNKNOWN by a linear scan of the enum values.
 */
package com.pelvevik.juxiangyuan.net;

import com.pelvevik.juxiangyuan.R;

/**
 * Error codes reported by the chat server calls (see Resource), and the text shown for each.
 * Codes without an own text have message id 0, so Resource shows the server's message or "".
 */
public interface ErrorCode {

    int SUCCESS = 0;
    // 网络不可用
    int NETWORK_ERROR = 2;
    // 服务器连接失败
    int SERVER_NOT_REACHABLE = 300;
    // 服务器超时
    int SERVER_TIMEOUT = 301;

    enum Error {
        OK(SUCCESS, 0),
        /**
         * All three network codes show the same message.
         */
        NET_ERROR(NETWORK_ERROR, R.string.no_net_error),
        NOT_REACHABLE(SERVER_NOT_REACHABLE, R.string.no_net_error),
        TIMEOUT(SERVER_TIMEOUT, R.string.no_net_error),
        UNKNOWN(-1, 0);

        private final int code;
        private final int messageId;

        Error(int code, int messageId) {
            this.code = code;
            this.messageId = messageId;
        }

        public int getCode() {
            return code;
        }

        public int getMessageId() {
            return messageId;
        }

        /**
         * Returns the first constant whose code matches: 301 gives TIMEOUT, 500 gives UNKNOWN, and
         * -1 also gives UNKNOWN because that is its own code.
         */
        public static Error parseMessage(int errorCode) {
            for (Error error : values()) {
                if (error.code == errorCode) {
                    return error;
                }
            }
            return UNKNOWN;
        }
    }
}
