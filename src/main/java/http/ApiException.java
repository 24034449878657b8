/*
 * Checked exception that carries a numeric code beside its message. BaseObserver sets the code to
 * the HTTP status for HTTP errors and to -1 for other failures.
 */
package http;

/**
 * 请求失败：网络错误、HTTP 错误码或无法解析的返回。getMessage() 是给用户看的说明，
 * HTTP 错误时取服务器返回的 msg。
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
