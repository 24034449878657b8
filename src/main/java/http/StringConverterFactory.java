/*
 * Converts a response body to its text only when the declared type is exactly String. For any
 * other type it returns null, so Retrofit asks the next factory.
 */
package http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 返回类型为 String 时原样取出 body 文本。
 */
public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        // ResponseBody.string reads the whole body and closes it.
        return (Converter<ResponseBody, String>) ResponseBody::string;
    }
}
