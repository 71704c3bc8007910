/*
 * Stand-in for the installer wizard host's bean info of its directory browser input field
 * (not served by any registry): a builder only loads it by name and puts it into the installer.
 */
package com.installshield.wizardx.panels;

public class DirectoryBrowserInputFieldBeanInfo {
}
