package com.jalrenix.utils;

public final class BuildConfig {
}
