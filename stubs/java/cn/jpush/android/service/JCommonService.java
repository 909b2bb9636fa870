// Stand-in for the JPush SDK's cn.jpush.android.service.JCommonService, which no registry
// serves: the service that jpush/PushService extends. No push SDK runs here, so it is an inert
// service that nothing binds to.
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
