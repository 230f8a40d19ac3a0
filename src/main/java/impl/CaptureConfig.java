/*
 * Gathers what one capture request needs: target surfaces, an options bundle, a template type,
 * capture callbacks and tags. The fields are public and mutable; the no-argument constructor
 * starts with empty collections and the shared empty tag bundle, while the full constructor stores
 * the given lists and bundles as they are.
 */
package impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The surfaces, options and callbacks of a capture request.
 */
public final class CaptureConfig {
    /**
     * ConfigOption defines no equals, so bundle lookups match these exact instances.
     */
    public static final ConfigOption DEFAULT_OPTION = new ConfigOption("camerax.core.captureConfig.default");
    public static final ConfigOption OPTION_ROTATION = new ConfigOption("camerax.core.captureConfig.rotation");
    public static final ConfigOption OPTION_JPEG_QUALITY = new ConfigOption("camerax.core.captureConfig.jpegQuality");

    public OptionsBundle implementationOptions = new OptionsBundle();
    public Collection surfaces = new ArrayList();
    public int templateType;
    public Collection cameraCaptureCallbacks = new ArrayList();
    public boolean useRepeatingSurface;
    public TagBundle tagBundle = TagBundle.EMPTY;
    public boolean postviewEnabled;

    public CaptureConfig() {
    }

    public CaptureConfig(List surfaces, OptionsBundle implementationOptions, int templateType, boolean postviewEnabled, List cameraCaptureCallbacks, boolean useRepeatingSurface, TagBundle tagBundle, Object cameraCaptureResult) {
        this.surfaces = surfaces;
        this.implementationOptions = implementationOptions;
        this.templateType = templateType;
        this.postviewEnabled = postviewEnabled;
        this.cameraCaptureCallbacks = cameraCaptureCallbacks;
        this.useRepeatingSurface = useRepeatingSurface;
        this.tagBundle = tagBundle;
    }

    /**
     * Appends to the current collection; a caller-supplied fixed-size list would make this throw.
     */
    public void addCameraCaptureCallback(Object callback) {
        cameraCaptureCallbacks.add(callback);
    }
}
