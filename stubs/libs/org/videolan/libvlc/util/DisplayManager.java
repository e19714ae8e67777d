/*
 * Stand-in for org.videolan.libvlc.util.DisplayManager of libVLC for Android, which is served only
 * as a native Android build that cannot load on the JVM. Only named as a parameter type.
 */
package org.videolan.libvlc.util;

public class DisplayManager {
}
