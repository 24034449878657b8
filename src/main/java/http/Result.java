package http;

/**
 * 服务器统一返回格式：code、msg、result。code 为 4000 表示成功，其他值时 msg 带服务器的说明。
 * result 的类型由 ApiService 方法声明的泛型决定；用原始类型 Result 时它是 FastJson 的 JSONObject/JSONArray。
 */
public class Result<T> {

    private int code;       //状态码，4000 成功
    private String msg;     //提示信息
    private T result;       //数据

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
