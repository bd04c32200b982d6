// Stand-in for Agora RTC SDK's io.agora.rtc2.IMediaExtensionObserver (extension events; none are raised here).
package io.agora.rtc2;

public interface IMediaExtensionObserver {
    void onEvent(String provider, String extension, String key, String value);

    void onStarted(String provider, String extension);

    void onStopped(String provider, String extension);

    void onError(String provider, String extension, int error, String message);
}
