package com.caldaria.benben.common.image.engine;

import com.luck.picture.lib.engine.ImageEngine;

/** Hands out the app's PictureSelector image engine. */
public class ImageEngineProvider {

    public static ImageEngine getInstance() {
        return PictureImageEngine.getInstance();
    }

    public static ImageEngine getEngine() {
        return getInstance();
    }

    public static ImageEngine getImageEngine() {
        return getInstance();
    }
}
