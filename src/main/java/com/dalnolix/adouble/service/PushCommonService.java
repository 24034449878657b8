/*
 * Subclasses the JPush SDK common service, adding no behaviour of its own.
 */
package com.dalnolix.adouble.service;

import cn.jpush.android.service.JCommonService;

public class PushCommonService extends JCommonService {
}
