package com.jalrenix.manhuntgaychat.photoeditor;

public final class BuildConfig {
}
