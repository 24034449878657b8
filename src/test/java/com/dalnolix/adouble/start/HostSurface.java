package com.dalnolix.adouble.start;

import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowNativeSurface;
import org.robolectric.shadows.ShadowSurface;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The compositor's part of a surface (robolectric.properties names it; native graphics only): the host has no
 * SurfaceFlinger, so the surface of a surface control (a drag and drop's shadow) draws into a buffer queue kept here.
 */
@Implements(value = Surface.class, shadowPicker = HostSurface.Picker.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class HostSurface extends ShadowNativeSurface {
    private static final List<ImageReader> sReaders = new ArrayList<>();

    @Implementation(minSdk = 35)
    protected static long nativeGetFromSurfaceControl(long surfaceObject, long surfaceControlNativeObject) {
        ImageReader reader = ImageReader.newInstance(64, 64, PixelFormat.RGBA_8888, 2);
        sReaders.add(reader);
        Surface surface = reader.getSurface();
        long object = ReflectionHelpers.getField(surface, "mNativeObject");
        // the reader's surface hands its buffer queue on
        ReflectionHelpers.setField(surface, "mNativeObject", 0L);
        return object;
    }

    public static final class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            super(ShadowSurface.class, HostSurface.class);
        }
    }
}
