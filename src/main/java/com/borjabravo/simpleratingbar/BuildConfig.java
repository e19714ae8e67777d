package com.borjabravo.simpleratingbar;

public final class BuildConfig {
}
