/*
 * Type-only stand-in for an obfuscated base class of the Tencent map SDK, which is not served;
 * app.mapbase.MapBaseOverlay extends it.
 */
package com.tencent.mapsdk.internal;

public class p {
}
