/*
 * Static exception-reporting entry point called from GridManager's catch blocks.
 */
package com.jalrenix.manhuntgaychat.photomanager;

public class Logger {

    public static void logException(Exception e) {
    }

}
