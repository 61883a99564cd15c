package com.mob.tools.utils;

/**
 * Stand-in for MobSDK tools (no service here): a settings store, only named as a field type by the
 * app.
 */
public class SharePrefrenceHelper {
}
