package com.alrelio.mchr.jpush;

import cn.jpush.android.service.JCommonService;

//自定义Service，继承JCommonService
public class PushService extends JCommonService {
}
