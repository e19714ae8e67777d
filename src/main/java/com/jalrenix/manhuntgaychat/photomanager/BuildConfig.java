package com.jalrenix.manhuntgaychat.photomanager;

public final class BuildConfig {
}
