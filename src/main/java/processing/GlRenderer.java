/*
 * Keeps a GL renderer's state: initialize records the dynamic range and thread, and
 * activateExternalShader records the texture and the shader format.
 */
package processing;

import java.util.concurrent.atomic.AtomicBoolean;

import cameracore.DynamicRange;
import opengl.InputFormat;

/**
 * Draws camera frames with the shader of the current input format.
 */
public class GlRenderer {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public Thread glThread;
    public InputFormat inputFormat = InputFormat.UNKNOWN;
    public InputFormat shaderFormat;
    public int externalTextureId = -1;
    public DynamicRange dynamicRange;

    public void initialize(DynamicRange dynamicRange) {
        this.dynamicRange = dynamicRange;
        // Initialized is set after these writes, so a thread that reads it as true also sees them.
        glThread = Thread.currentThread();
        initialized.set(true);
    }

    public void activateExternalShader(int textureId) {
        externalTextureId = textureId;
        shaderFormat = inputFormat;
    }
}
