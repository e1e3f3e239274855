package com.telrania.lively;

import android.content.Context;
import android.graphics.PointF;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * Builds EditActivity's filters. The four adjustable ones start at the value that the tab's reset
 * bar position stands for; each effect is a tone curve read from its own .acv asset, named after
 * the type without its prefix (ACV_AIMEI reads aimei.acv).
 */
public class FilterTools {

    public enum FilterType {
        BRIGHTNESS, CONTRAST, SATURATION, VIGNETTE,
        ACV_AIMEI, ACV_DANHUANG, ACV_DANLAN, ACV_FUGU, ACV_GAOLENG, ACV_HUAIJIU, ACV_JIAOPIAN, ACV_KEAI,
        ACV_LOMO, ACV_MORENJIAQIANG, ACV_NUANXIN, ACV_QINGXIN, ACV_RIXI, ACV_WENNUAN, ACV_CURVES01,
        ACV_CURVES02, ACV_CURVES03, ACV_AQUA, ACV_ARROW, AV_BERRY, ACV_GREEN, ACV_MIXED, ACV_YELLOW,
        ACV_ZEEBRA
    }

    public static GPUImageFilter createFilter(Context context, FilterType type) {
        switch (type) {
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(0.0f);
            case CONTRAST:
                return new GPUImageContrastFilter(1.0f);
            case SATURATION:
                return new GPUImageSaturationFilter(1.0f);
            case VIGNETTE:
                return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[] {0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            default:
                String name = type.name();
                String asset = name.substring(name.indexOf('_') + 1).toLowerCase(Locale.US) + ".acv";
                GPUImageToneCurveFilter toneCurve = new GPUImageToneCurveFilter();
                try {
                    InputStream in = context.getAssets().open(asset);
                    toneCurve.setFromCurveFileInputStream(in);
                    in.close();
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + asset, e);
                }
                return toneCurve;
        }
    }

    /**
     * Maps a bar position from 0 to 100 onto the filter's useful range. Brightness runs from -0.25
     * to 1, so 20 leaves the picture unchanged; contrast and saturation run from 0 to 2 and the
     * vignette's start from 0 to 0.6, so 50 gives the value the filter was made with. A tone curve
     * has nothing to adjust.
     */
    public static class FilterAdjuster {
        private final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        public void adjust(int percentage) {
            if (filter instanceof GPUImageBrightnessFilter) {
                ((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -0.25f, 1.0f));
            } else if (filter instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageSaturationFilter) {
                ((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageVignetteFilter) {
                ((GPUImageVignetteFilter) filter).setVignetteStart(range(percentage, 0.0f, 0.6f));
            }
        }

        private static float range(int percentage, float start, float end) {
            return start + (end - start) * percentage / 100.0f;
        }
    }
}
