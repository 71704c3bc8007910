/* Stand-in for the installer wizard host's archive filter that takes every entry (not served by any registry). */
package com.installshield.archive;

public class AllArchiveFilter {
}
