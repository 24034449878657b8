/*
 * Subclasses the JPush message service, keeping all of its inherited callback handling.
 */
package com.dalnolix.adouble.service;

import cn.jpush.android.service.JPushMessageService;

public class PushService extends JPushMessageService {
}
