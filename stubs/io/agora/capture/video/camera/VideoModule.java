// Stand-in for Agora's camera capture module io.agora.capture.video.camera.VideoModule: no camera, no channels.
package io.agora.capture.video.camera;

public class VideoModule {
    private static final VideoModule INSTANCE = new VideoModule();

    public static VideoModule instance() {
        return INSTANCE;
    }

    /** Capture is never started here, so there is nothing initialised to stop. */
    public boolean hasInitialized() {
        return false;
    }

    public void stopAllChannels() {
    }
}
