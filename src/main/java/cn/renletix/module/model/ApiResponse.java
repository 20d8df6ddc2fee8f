package cn.renletix.module.model;

/**
 * The app server's answer: code 200 is success, 401 means the token is missing or no longer valid.
 */
public class ApiResponse<T> {
    private int code;
    private String message = "";
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public boolean needLogin() {
        return code == 401;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
