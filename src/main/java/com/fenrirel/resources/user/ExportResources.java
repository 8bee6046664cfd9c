package com.fenrirel.resources.user;

import java.util.ListResourceBundle;

/**
 * Base bundle of the ExportResources family: the export messages shown to the user.
 */
public class ExportResources extends ListResourceBundle
{
    private static final Object[][] contents =
    {
        { "export.started", "Export started." },
        { "export.completed", "Export completed." },
        { "export.failed", "Export failed." }
    };

    protected Object[][] getContents()
    {
        return contents;
    }
}
