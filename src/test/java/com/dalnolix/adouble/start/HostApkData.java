package com.dalnolix.adouble.start;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * The host's reading of an APK's signed bytes (robolectric.properties names it): Android maps them into memory with a
 * DirectByteBuffer, which the JVM does not let the framework make; here the same bytes are read from the file, and the
 * framework's own APK Signature Scheme v2 verifier checks them.
 */
@Implements(className = "android.util.apk.MemoryMappedFileDataSource", isInAndroidSdk = false)
public class HostApkData {

    @RealObject
    private Object mSource;

    @Implementation
    protected void feedIntoDataDigester(@ClassName("android.util.apk.DataDigester") Object md, long offset, int size) throws Exception {
        ByteBuffer buf = ByteBuffer.allocate(size);
        // the channel shares the verifier's descriptor: it is left open for the verifier to close
        FileChannel file = new FileInputStream((FileDescriptor) field("mFd")).getChannel();
        long start = (long) field("mFilePosition") + offset;
        while (buf.hasRemaining() && file.read(buf, start + buf.position()) >= 0) {
        }
        buf.flip();
        Method consume = md.getClass().getMethod("consume", ByteBuffer.class);
        consume.setAccessible(true);
        consume.invoke(md, buf);
    }

    private Object field(String name) throws ReflectiveOperationException {
        Field f = mSource.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(mSource);
    }
}
