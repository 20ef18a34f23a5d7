/*
 * Compile-time constants: release build type, package name, debug off.
 */
package com.unicom.libnet;

public final class NetConfig {
    public final static String BUILD_TYPE = "release";
    public final static String PACKAGE_NAME = "com.unicom.libnet";
    public final static boolean DEBUG = false;
}
