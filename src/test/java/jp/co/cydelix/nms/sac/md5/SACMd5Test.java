package jp.co.cydelix.nms.sac.md5;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SACMd5Test {

	@Test
	void versionIsSplitIntoMajorMinorInterim() {
		SACMd5 md5 = new SACMd5();
		md5.getVersionNumber("5.4.2");
		assertEquals(5, md5.getMajorVersion());
		assertEquals(4, md5.getMinorVersion());
		assertEquals(2, md5.getInterimVersion());

		// A short or broken version leaves the missing fields at 0 rather than keeping old ones.
		md5.getVersionNumber("3.x");
		assertEquals(3, md5.getMajorVersion());
		assertEquals(0, md5.getMinorVersion());
		assertEquals(0, md5.getInterimVersion());
	}
}
