// Stand-in for the Agora RTC AAR's resource class io.agora.rtc.R: its app_name is the app's own string.
package io.agora.rtc;

public final class R {
    public static final class string {
        public static final int app_name = com.raldera.bwsc.R.string.app_name;
    }
}
