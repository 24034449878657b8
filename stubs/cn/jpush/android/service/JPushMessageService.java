// Stand-in for JPush's JPushMessageService (cn.jpush.android.service): a plain Service; no push messages arrive here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JPushMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
