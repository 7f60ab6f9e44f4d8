/*
 * Checks that the app's manifest maps the push SDK's service action to exactly one service,
 * PushService, by resolving an intent through the package manager.
 */
package com.alrelio.mchr.jpush;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Test
    public void pushSdkActionResolvesToPushService() {
        Context ctx = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so services in other packages that handle the
        // same action are not counted.
        Intent intent = new Intent("cn.jiguang.user.service.action").setPackage("com.alrelio.mchr");
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentServices(intent, 0);
        assertEquals(1, found.size());
        assertEquals(PushService.class.getName(), found.get(0).serviceInfo.name);
    }
}
