package com.caldaria.benben.common.image;

/** The app's image loader: the static loading methods of {@link com.caldaria.benben.common.image.loader.GlideImageLoader}. */
public class ImageLoader extends com.caldaria.benben.common.image.loader.GlideImageLoader {

    /** The same loader under its own name. */
    public static class GlideImageLoader extends com.caldaria.benben.common.image.loader.GlideImageLoader {
    }
}
