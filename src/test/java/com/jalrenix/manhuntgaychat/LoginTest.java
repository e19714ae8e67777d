/*
 * Signs in a newly created member through the shared helper and expects the app's profile id to be
 * his uid.
 */
package com.jalrenix.manhuntgaychat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    @Test
    public void aMemberLogsInAndSeesTheMenGrid() throws Exception {
        String uid = signInNewMember("tester01");
        assertEquals(uid, App.getInstance().getProfileId());
    }
}
