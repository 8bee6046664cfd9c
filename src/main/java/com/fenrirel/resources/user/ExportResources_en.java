/*
 * Declares no members; all content and behavior are inherited from ExportResources.
 */
package com.fenrirel.resources.user;

public class ExportResources_en extends ExportResources
{
}
