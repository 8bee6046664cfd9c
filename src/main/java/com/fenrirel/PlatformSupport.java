/*
 * Works out the host platform once, when the class loads, by matching substrings of the os.name
 * and os.arch system properties, and caches the result as a short platform key in a static field.
 * Every public query reads only that cached key. The queries return the environment variable name
 * to extend for native library or executable search paths, and flags for rendering, client and
 * server support. A null key means the platform was not recognized, and each query then returns
 * null or false.
 */
package com.fenrirel;

import java.util.logging.Level;
import java.util.logging.Logger;

public class PlatformSupport
{
    private static final String AIX = "aix";
    private static final String HP_IA = "hpux-ia64";
    private static final String HP_PA = "hpux";
    private static final String Linux = "linux";
    private static final String Linux64 = "linux64";
    private static final String LinuxS390 = "linux-s390";
    private static final String Solaris = "solaris";
    private static final String SolarisX86 = "solaris-x86";
    private static final String Windows = "windows-amd64";
    private static final String MacOS = "macos";
    /**
     * The initializer runs determinePlatformString, which also assigns this field inside its
     * branches; the returned value is then stored again, so the field ends up with the same key
     * either way.
     */
    private static String platformString = determinePlatformString();

    private static String determinePlatformString()
    {
        Logger logger = Logger.getLogger("oracle.imaging.service");
        logger.log(Level.FINEST, "PlatformSupport.determinePlatformString");

        String osName = System.getProperty("os.name");
        String processorArch = System.getProperty("os.arch");
        logger.log(Level.FINEST, "PlatformSupport.determinePlatformString.os.name=" + osName);
        logger.log(Level.FINEST, "PlatformSupport.determinePlatformString.os.arch=" + processorArch);

        // Matching uses indexOf, so any os.name containing the token counts, for example both
        // "Windows 10" and "Windows Server" give windows-amd64 whatever the architecture.
        if (osName.indexOf("AIX") != -1)
        {
            platformString = AIX;
        }
        else if (osName.indexOf("HP-UX") != -1)
        {
            // An HP-UX or SunOS host whose arch matches neither branch assigns nothing, so during
            // class initialization the field keeps its default null and is logged as unsupported.
            if (processorArch.indexOf("PA_RISC2.0W") != -1)
            {
                platformString = HP_PA;
            }
            else if (processorArch.indexOf("IA64W") != -1)
            {
                platformString = HP_IA;
            }
        }
        else if (osName.indexOf("Linux") != -1)
        {
            if (processorArch.indexOf("s390") != -1)
            {
                platformString = LinuxS390;
            }
            else if (processorArch.indexOf("amd64") != -1)
            {
                platformString = Linux64;
            }
            else
            {
                platformString = Linux;
            }
        }
        else if (osName.indexOf("SunOS") != -1)
        {
            // Both x86 and amd64 map to solaris-x86, while "sparcv9" contains "sparc" and maps to
            // solaris.
            if ((processorArch.indexOf("x86") != -1) || (processorArch.indexOf("amd64") != -1))
            {
                platformString = SolarisX86;
            }
            else if (processorArch.indexOf("sparc") != -1)
            {
                platformString = Solaris;
            }
        }
        else if (osName.indexOf("Windows") != -1)
        {
            platformString = Windows;
        }
        else if (osName.indexOf("Mac OS") != -1)
        {
            platformString = MacOS;
        }
        else
        {
            platformString = null;
        }
        if (platformString == null)
        {
            logger.log(Level.FINE, "Unknow platform. " + osName + " with " + processorArch + " is not supported.");
        }
        else
        {
            logger.log(Level.FINE, "PlatformSupport.determinePlatformString.detectedPlatform=" + platformString);
        }
        return platformString;
    }

    /**
     * Returns null for Windows, macOS and an undetected platform.
     */
    public static String getLibraryPathNameToExtend()
    {
        if (platformString == null)
        {
            return null;
        }
        // HP-UX on Itanium uses LD_LIBRARY_PATH here, whereas PA-RISC hpux is sent to SHLIB_PATH
        // below.
        if ((platformString.equals("linux")) || (platformString.equals("linux-s390")) || (platformString.equals("linux64")) || (platformString.equals("solaris")) || (platformString.equals("solaris-x86")) || (platformString.equals("hpux-ia64")))
        {
            return "LD_LIBRARY_PATH";
        }
        if (platformString.equals("aix"))
        {
            return "LIBPATH";
        }
        if (platformString.equals("hpux"))
        {
            return "SHLIB_PATH";
        }
        return null;
    }

    /**
     * Only AIX gets a PATH variable; every other key gives null.
     */
    public static String getPathNameToExtend()
    {
        if (platformString == null)
        {
            return null;
        }
        if (platformString.equals("aix"))
        {
            return "PATH";
        }
        return null;
    }

    public static boolean isOITRenderingAvailable()
    {
        // The null check comes first so equals is never called on a missing key.
        if ((platformString != null) && ((platformString.equals("linux")) || (platformString.equals("linux64")) || (platformString.equals("solaris"))))
        {
            return true;
        }
        return false;
    }

    public static boolean isClientSupported()
    {
        return (platformString != null) && ((platformString.equals("windows-amd64")) || (platformString.equals("linux")) || (platformString.equals("linux64")) || (platformString.equals("macos")));
    }

    public static boolean isServerSupported()
    {
        // True for any recognized key, including windows-amd64 and macos.
        return platformString != null;
    }

    public static String getPlatformString()
    {
        return platformString;
    }
}
