/*
 * Declares an abstract class that adds no members to its imported superclass.
 */
package app.mapbase;

import com.tencent.mapsdk.internal.p;

public abstract class MapBaseOverlay extends p {
}
