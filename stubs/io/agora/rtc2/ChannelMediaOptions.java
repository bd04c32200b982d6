// Stand-in for Agora RTC SDK's io.agora.rtc2.ChannelMediaOptions: options passed to joinChannel.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer channelProfile;
    public Integer clientRoleType;
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
}
