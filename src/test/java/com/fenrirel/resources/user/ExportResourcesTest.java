/*
 * Checks that getBundle for English returns ExportResources_en, and that it has the same keys as
 * the base bundle and the same "export.completed" text.
 */
package com.fenrirel.resources.user;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

public class ExportResourcesTest
{
    @Test
    public void englishBundleGivesTheBaseEntries()
    {
        ResourceBundle base = new ExportResources();
        ResourceBundle english = ResourceBundle.getBundle("com.fenrirel.resources.user.ExportResources", Locale.ENGLISH);
        assertTrue(english instanceof ExportResources_en);
        assertEquals(base.keySet(), english.keySet());
        assertEquals(base.getString("export.completed"), english.getString("export.completed"));
    }
}
