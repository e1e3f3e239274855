// Stand-in for the GPU under Robolectric, which has no OpenGL ES: GPUImage is told that OpenGL ES 2
// is there, and getBitmapWithFilterApplied() hands back the picture it was given, unfiltered. The
// filters themselves stay GPUImage's own.
package com.telrania.lively.shadows;

import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import jp.co.cyberagent.android.gpuimage.GPUImage;

@Implements(GPUImage.class)
public class ShadowGPUImage {
    @RealObject
    private GPUImage realGpuImage;

    @Implementation
    protected boolean supportsOpenGLES2(Context context) {
        return true;
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied() {
        return ReflectionHelpers.getField(realGpuImage, "mCurrentBitmap");
    }
}
