/*
 * Subclasses JCommonService and adds no members, so it behaves exactly as its base.
 */
package com.nb.level.zanbala.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
