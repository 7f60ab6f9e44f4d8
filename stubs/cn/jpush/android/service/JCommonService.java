// Stand-in for the push SDK's JCommonService, which no registry here serves: a plain Service that
// lets PushService build and be registered. It does no push work.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
