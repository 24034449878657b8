/*
 * Reduces an RxJava Observer to two callbacks: every onNext value goes to onSuccess, and every
 * error is turned into an ApiException for onFailure. Subscription and completion are ignored, and
 * the Disposable is not kept.
 */
package http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * 每个解析出来的返回都交给 onSuccess（调用方自己判断 code 是否为 4000，并显示 msg）；
 * 请求失败（网络、HTTP 错误码、解析失败）交给 onFailure，HTTP 错误时带服务器返回的 msg。
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(ApiException e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(toApiException(e));
    }

    @Override
    public void onComplete() {
    }

    private static ApiException toApiException(Throwable e) {
        // An ApiException passes through unchanged and keeps its code.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            // The HTTP reason phrase is the fallback message. A JSON error body with a non-null
            // msg replaces it, and any failure while reading or parsing the body keeps the reason
            // phrase.
            String message = http.message();
            try {
                // 服务器出错时 body 里仍是 {code, msg}
                JSONObject body = JSON.parseObject(http.response().errorBody().string());
                if (body != null && body.getString("msg") != null) {
                    message = body.getString("msg");
                }
            } catch (Exception ignored) {
            }
            return new ApiException(http.code(), message, e);
        }
        // Any other error gets code -1 and its message, or its toString when the message is null.
        return new ApiException(-1, e.getMessage() != null ? e.getMessage() : e.toString(), e);
    }
}
