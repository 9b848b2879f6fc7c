package com.cylelin.velammalparent.util;

/**
 * Device helper handed to the news presenter, which calls none of its members.
 */
public class DeviceUtils {
}
