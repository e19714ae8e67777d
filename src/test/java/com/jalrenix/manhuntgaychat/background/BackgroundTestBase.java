package com.jalrenix.manhuntgaychat.background;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.AppTestBase;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The tests of this package: AppTestBase, with what the app keeps in statics across tests (one class loader) put
 * right: App's count of started activities, which the activities of earlier tests left up, and Picasso's singleton,
 * which App.onCreate sets before AppTestBase's reset drops it (the application is created before any @Before) and
 * which the next App.onCreate may not find set.
 */
abstract class BackgroundTestBase extends AppTestBase {

    @Before
    public void forgetStartedActivities() throws Exception {
        Field started = App.class.getDeclaredField("startedActivities");
        started.setAccessible(true);
        started.set(null, 0);
    }

    @Before
    public void keepPicasso() throws Exception {
        if (picasso().get(null) == null) {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        }
    }

    @After
    public void forgetPicasso() throws Exception {
        picasso().set(null, null);
    }

    private static Field picasso() throws NoSuchFieldException {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        return singleton;
    }
}
