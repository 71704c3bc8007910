package DrasaTix;

/**
 * Stand-in for the interface through which the kit's MIME engine (not in this tree) hands its events
 * to the Mime bean. The stand-in engine fires none, so it has no members.
 */
public interface MimeApi {
}
