package unnamed;

import com.belvilor.android.framework.Application;

/**
 * Image helpers: the placeholder shown while a video's picture loads.
 */
public class ImageUtils {

    public static final String KEY_LOADING_IMAGE = "loading_image";

    /**
     * Sets the placeholder and keeps its drawable in the memory cache.
     */
    public static void setLoadingImage(int resId) {
        // The drawable is read when the placeholder is set and cached under KEY_LOADING_IMAGE.
        CacheManager.getInstance().put(KEY_LOADING_IMAGE, Application.getInstance().getResources().getDrawable(resId));
    }
}
