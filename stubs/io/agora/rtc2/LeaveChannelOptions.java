// Stand-in for Agora RTC SDK's io.agora.rtc2.LeaveChannelOptions: options passed to leaveChannel.
package io.agora.rtc2;

public class LeaveChannelOptions {
    public boolean stopAudioMixing = true;
    public boolean stopAllEffect = true;
    public boolean stopMicrophoneRecording = true;
}
