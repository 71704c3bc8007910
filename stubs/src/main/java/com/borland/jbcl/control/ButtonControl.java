/*
 * Stand-in for the Borland JBCL design-time library (commercial, not served by any registry).
 * Only the members that jp.co.cydelix.common.CopyrightYearEditor and ImageNameEditor call,
 * written from those callers on top of AWT.
 */
package com.borland.jbcl.control;

import java.awt.Button;

/** A push button. */
public class ButtonControl extends Button {
}
