package jp.co.cydelix.nms.sac.easytaskregist;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class IpAddressComparatorTest {

	@Test
	void sortsIpv4NumericallyThenIpv6AfterUnparsableText() {
		List<String> ips = new ArrayList<String>(Arrays.asList(
				"fe80::1", "10.0.0.10", "host-a", "2001:db8::1", null, "10.0.0.9",
				"[::2]", "999.1.1.1", "::1", "192.168.0.1"));
		ips.sort(new IpAddressComparator());
		assertEquals(Arrays.asList(
				null, "999.1.1.1", "host-a",
				"10.0.0.9", "10.0.0.10", "192.168.0.1",
				"::1", "[::2]", "2001:db8::1", "fe80::1"), ips);
	}
}
