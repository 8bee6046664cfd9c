/*
 * Checks PlatformSupport's answers for a table of os.name and os.arch pairs. For each pair, load
 * sets both system properties, defines and initializes a fresh copy of the class in its own class
 * loader, and then restores the properties. call invokes the named no-argument static methods on
 * that copy by reflection. The properties have to be set before Class.forName initializes the
 * class.
 */
package com.fenrirel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Loads PlatformSupport afresh for each os.name and os.arch, so that its detection at class load runs for them.
 */
public class PlatformSupportTest
{
    /**
     * An empty CSV cell reaches the method as null, so those rows expect no variable to extend.
     * For example, "Windows 11, x86" expects "windows-amd64", null for both variables, no OIT
     * rendering and client support.
     */
    @ParameterizedTest
    @CsvSource({
        "AIX, ppc64, aix, LIBPATH, PATH, false, false",
        "HP-UX, PA_RISC2.0W, hpux, SHLIB_PATH, , false, false",
        "HP-UX, IA64W, hpux-ia64, LD_LIBRARY_PATH, , false, false",
        "Linux, s390x, linux-s390, LD_LIBRARY_PATH, , false, false",
        "Linux, amd64, linux64, LD_LIBRARY_PATH, , true, true",
        "Linux, aarch64, linux, LD_LIBRARY_PATH, , true, true",
        "SunOS, x86, solaris-x86, LD_LIBRARY_PATH, , false, false",
        "SunOS, amd64, solaris-x86, LD_LIBRARY_PATH, , false, false",
        "SunOS, sparcv9, solaris, LD_LIBRARY_PATH, , true, false",
        "Windows 11, x86, windows-amd64, , , false, true",
        "Mac OS X, aarch64, macos, , , false, true"
    })
    public void detectedPlatformTellsItsVariablesAndSupport(String osName, String osArch, String platform, String libraryPath,
            String path, boolean oitRendering, boolean client) throws Exception
    {
        Class<?> support = load(osName, osArch);
        assertEquals(platform, call(support, "getPlatformString"));
        assertEquals(libraryPath, call(support, "getLibraryPathNameToExtend"));
        assertEquals(path, call(support, "getPathNameToExtend"));
        assertEquals(oitRendering, call(support, "isOITRenderingAvailable"));
        assertEquals(client, call(support, "isClientSupported"));
        assertTrue((Boolean) call(support, "isServerSupported"));
    }

    /**
     * A known OS on an arch outside the table must give a null platform and no server support. For
     * example, HP-UX on x86 fails, while PA_RISC2.0W and IA64W are recognized.
     */
    @ParameterizedTest
    @CsvSource({
        "HP-UX, x86",
        "SunOS, ppc",
        "FreeBSD, amd64"
    })
    public void unlistedPlatformIsNullAndNotServerSupported(String osName, String osArch) throws Exception
    {
        Class<?> support = load(osName, osArch);
        assertNull(call(support, "getPlatformString"));
        assertFalse((Boolean) call(support, "isServerSupported"));
    }

    private static Class<?> load(String osName, String osArch) throws Exception
    {
        String savedName = System.getProperty("os.name");
        String savedArch = System.getProperty("os.arch");
        System.setProperty("os.name", osName);
        System.setProperty("os.arch", osArch);
        try
        {
            // The loader reads from the location that holds PlatformSupport and has the platform
            // loader as its parent, not the application loader. It therefore cannot delegate to
            // the copy already loaded and defines the class anew. Passing true to forName runs
            // static initialization while the overridden properties are in place.
            URL classes = PlatformSupport.class.getProtectionDomain().getCodeSource().getLocation();
            ClassLoader loader = new URLClassLoader(new URL[] { classes }, ClassLoader.getPlatformClassLoader());
            return Class.forName(PlatformSupport.class.getName(), true, loader);
        }
        finally
        {
            // The restore runs in finally, so the following rows and tests see the JVM's own
            // values even when loading throws.
            System.setProperty("os.name", savedName);
            System.setProperty("os.arch", savedArch);
        }
    }

    private static Object call(Class<?> support, String method) throws Exception
    {
        return support.getMethod(method).invoke(null);
    }
}
