/*
 * Subclasses JCommonService with no members of its own, inheriting all its behaviour.
 */
package com.raldera.bwsc.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
