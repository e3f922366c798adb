package com.lorridor;

import android.app.QueuedWork;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.smtt.sdk.TbsDownloader;

import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;

import java.lang.reflect.Method;

/**
 * Robolectric's runner, with the app's X5 settled after each test. XsjApp.onCreate leaves X5's
 * handler thread writing SharedPreferences, and Robolectric's reset between tests drops every
 * queued write and looper message: a commit that X5's thread waits on would then never end, the
 * thread would keep X5's config lock, and the next XsjApp.onCreate would block on it for good.
 */
public class XsjTestRunner extends RobolectricTestRunner {

    public XsjTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return SettleX5.class;
    }

    /** Runs in the test's sandbox, just before the reset. */
    public static class SettleX5 extends DefaultTestLifecycle {
        @Override
        public void afterTest(Method method) {
            // X5's thread first ends the message it is in, with any commit that it waits on.
            HandlerThread x5 = TbsDownloader.getsTbsHandlerThread();
            if (x5 != null) {
                ConditionVariable idle = new ConditionVariable();
                new Handler(x5.getLooper()).post(idle::open);
                idle.block();
            }
            // Then what is still queued, such as X5's apply(), is written rather than dropped.
            QueuedWork.waitToFinish();
            super.afterTest(method);
        }
    }
}
