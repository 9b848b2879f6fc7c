package com.cylelin.velammalparent.util;

/**
 * Plain form: device facts for the website repository (a later job).
 */
public class DeviceUtils {
}
