package com.jalrenix.manhuntgaychat.background;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.AppTestBase;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;

/**
 * The tests of this package: AppTestBase, with what the app keeps in statics across tests (one class loader) reset:
 * App's count of started activities, which the activities of earlier tests left up, and Picasso's singleton.
 */
abstract class BackgroundTestBase extends AppTestBase {

    @Before
    public void forgetStartedActivities() throws Exception {
        Field started = App.class.getDeclaredField("startedActivities");
        started.setAccessible(true);
        started.set(null, 0);
    }

    @After
    public void forgetPicasso() throws Exception {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }
}
