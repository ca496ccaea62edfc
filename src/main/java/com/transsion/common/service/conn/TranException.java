/*
 * Checked exception that carries a numeric error code with its message; connTimeOut builds the
 * 3001 case and appends the uri to the text.
 */
package com.transsion.common.service.conn;

public class TranException extends Exception {

    public static final int ERROR_CODE_CONNECT_TIME_OUT = 3001;

    private int errorCode;
    private String message;

    public TranException(int code, String message) {
        super(message);
        this.errorCode = code;
        this.message = message;
    }

    public static TranException connTimeOut(String uri) {
        return new TranException(ERROR_CODE_CONNECT_TIME_OUT,
                "connect time out, uri: " + uri);
    }
}
