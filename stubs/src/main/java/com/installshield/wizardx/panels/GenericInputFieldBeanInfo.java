/*
 * Stand-in for the installer wizard host's bean info of its generic input field
 * (not served by any registry): a builder only loads it by name and puts it into the installer.
 */
package com.installshield.wizardx.panels;

public class GenericInputFieldBeanInfo {
}
