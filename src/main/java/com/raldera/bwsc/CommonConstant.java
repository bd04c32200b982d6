/*
 * Holds app-wide string and int constants used as keys, flags and field names. It has no
 * behaviour, so each value matters only where other code compares it or sends it.
 */
package com.raldera.bwsc;

public class CommonConstant {

    // 人脸识别授权ID
    public final static String licenseID = "YOUR_FACE_LICENSE_ID";
    // 授权文件名称
    public final static String licenseFileName = "com.raldera.bwsc.idl-license.face-android";

    //友盟appkey
    public final static String umeng_key = "YOUR_UMENG_APP_KEY";

    // 极光推送的appkey
    public final static String jpushAppKey = "YOUR_JPUSH_APP_KEY";

    /**
     * These four message-category values each equal their constant's own name, so a literal typed
     * differently elsewhere will not match.
     */
    public final static String pushInform = "pushInform";
    public final static String praiseWarn = "praiseWarn";
    public final static String officialMessage = "officialMessage";
    public final static String chatMessage = "chatMessage";

    //性别常量
    public final static String commMale = "1";
    public final static String commFemale = "2";

    /**
     * Integer forms of commMale and commFemale: 1 and 2 here pair with "1" and "2" above, so code
     * converting between the two must keep both pairs in step.
     */
    public final static int commIntMale = 1;
    public final static int commIntFemale = 2;

    /**
     * The values "auditing" and "normal" differ from auditMode ("auditMode") and normalMode
     * ("normalMode") below, so a string compared against one pair never equals the other.
     */
    public final static String auditModeServer="auditing";

    public final static String normalModeServer="normal";

    public final static String auditMode="auditMode";

    public final static String normalMode="normalMode";

    public final static String note="note";

    public final static String atlasVideo="atlasVideo";
    public final static String atlasImage="atlasImage";

    public final static String posterSaveImage="posterSaveImage";

    public final static String posterShowDialog="posterShowDialog";

    public final static String wxAPPid = "YOUR_WX_APP_ID";
    public static final String aliyunRequestError="error";
    public static final String aliyunRequestWarn = "warn";

    public static final String wxMessage="wxMessage";

    //更新信息的字段
    public final static String updateInfoNickname="nickname";
    public final static String updateInfoHeight="height";
    public final static String updateInfoWeight="weight";

    public final static String updateInfoBirthday="birthday";

    public final static String updateInfoJob="job";

    public final static String updateInfoEducation="education";
    public final static String updateInfoIncome="income";
    public final static String updateInfoEmotionState="emotionState";

    public final static String updateInfoCity="city";

    /**
     * The field name actually sent is "wxNum", not the constant's name; likewise updateInfoPalTag
     * sends "tag".
     */
    public final static String updateInfoPalWxNum="wxNum";

    public final static String updateInfoPalText="palText";

    public final static String updateInfoPalTag="tag";

    public final static String updateInfoAvatar="avatar";

    public final static String updateInfoVoiceSignatures="voiceSignatures";

    public final static String vibration="vibration";

    public final static String sound="sound";

    /**
     * Three beauty setting keys whose values drop the "beauty" prefix their names carry.
     */
    public final  static String beautySmoothness="smoothness";

    public final  static String beautyLightening="lightening";

    public final  static String beautyRedness="redness";
}
