/*
 * Prints what PlatformSupport reports for the running JVM, then loads the English member of the
 * ExportResources bundle family and prints the class that was chosen and each of its entries.
 */
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeSet;

import com.fenrirel.PlatformSupport;

/**
 * A caller of the library: what this platform supports, then the English export resources.
 */
public class Example
{
    public static void main(String[] args)
    {
        System.out.println("platform: " + PlatformSupport.getPlatformString());
        System.out.println("server supported: " + PlatformSupport.isServerSupported());
        System.out.println("library path variable: " + PlatformSupport.getLibraryPathNameToExtend());
        System.out.println("PATH variable: " + PlatformSupport.getPathNameToExtend());
        System.out.println("OIT rendering: " + PlatformSupport.isOITRenderingAvailable());
        System.out.println("client supported: " + PlatformSupport.isClientSupported());

        // The printed class name shows which class of the bundle family getBundle chose for
        // English.
        ResourceBundle bundle = ResourceBundle.getBundle("com.fenrirel.resources.user.ExportResources", Locale.ENGLISH);
        System.out.println("bundle: " + bundle.getClass().getName());
        // keySet has no defined order, so the TreeSet sorts the keys to make the output order
        // stable between runs.
        for (String key : new TreeSet<String>(bundle.keySet()))
        {
            System.out.println(key + "=" + bundle.getString(key));
        }
    }
}
