// Stand-in for Baidu face liveness SDK's com.baidu.idl.face.platform.FaceConfig: detection settings.
package com.baidu.idl.face.platform;

public class FaceConfig {
    private boolean livenessRandom;

    public void setLivenessRandom(boolean random) {
        livenessRandom = random;
    }
}
