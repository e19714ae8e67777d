package com.jalrenix.manhuntgaychat.videochat;

public final class BuildConfig {

  }
