/*
 * handleException checks the error's class in a fixed order: HttpException, then
 * JsonParseException, then ConnectException or UnknownHostException, then SocketTimeoutException.
 * The first match picks the code and the message, and anything else gets UNKNOWN. The original
 * error is kept as the cause, while getMessage returns the message set here.
 */
package com.veltelin.mvvm.http;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a transport error into a ResponseThrowable with a code and a message to show.
 */
public class ExceptionHandle {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORD_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1006;

    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        if (e instanceof HttpException) {
            ex = new ResponseThrowable(e, HTTP_ERROR);
            ex.message = "网络错误";
        } else if (e instanceof JsonParseException) {
            ex = new ResponseThrowable(e, PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponseThrowable(e, NETWORD_ERROR);
            ex.message = "网络异常请稍后重试";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, TIMEOUT_ERROR);
            ex.message = "连接超时";
        } else {
            ex = new ResponseThrowable(e, UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }

    /** A transport error with its code. */
    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        public ResponseThrowable(Throwable throwable, int code) {
            // The cause is kept for stack traces; the shown text comes from the message field
            // instead.
            super(throwable);
            this.code = code;
        }

        @Override
        public String getMessage() {
            // Returns null if message was never set, as for a ResponseThrowable built outside
            // handleException.
            return message;
        }
    }
}
