/*
 * Compile-time constants describing this build: its type, flavor, version code and name, debug
 * flag, and its main and arm64 package names.
 */
package app.vitual;

public final class BuildInfo {
  public final static String BUILD_TYPE = "release";
  public final static String FLAVOR = "normal";
  public final static int VERSION_CODE = 117;
  public final static String VERSION_NAME = "1.1.7";
  public final static boolean DEBUG = false;
  public final static String PACKAGE_NAME = "com.stx.vitualdk";
  public final static String ABI_PACKAGE_NAME = "com.stx.vitualdk.arm64";
}
