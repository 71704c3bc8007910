package teltetix;

public class ProductConfig
{
	/** Returns the 129 bytes after the '?' marker, zero-terminated, or null when that part is blank. */
	public static byte[] getPayloadBytes()
	{
		String buffer = "poegjeteketedhesidomospomundetalexoshnadergodygjishtljeterseekehaktepaktennjekopjefalaskerkoandinosegentinok?31504A3656414147544A303130303300000000000000000000000000000000000000000000000000335744484A374A370000344652324E3955554B4B35320000                       ";
		// With no '?' present, indexOf gives -1, so reading starts at index 0.
		int cutoff = buffer.indexOf("?") + 1;
		if(buffer.charAt(cutoff)==' ') return null;
		// Throws if fewer than 129 characters follow; uses the platform default charset.
		byte[] data = buffer.substring(cutoff, cutoff+129).getBytes();
		data[128]=0; // null terminator
		return data;
	}
	public static byte getVariantCode() { return (byte)'J'; }
	/**
	 * 'J' is 74, so this always yields "Desktop".
	 */
	public static String getEditionName() { return (getVariantCode() == 74) ? "Desktop" : (getVariantCode() == 69) ? "Server" : ""; }
}
