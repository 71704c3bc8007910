package DrasaTix;

/**
 * Stand-in for the interface through which the kit's ShellClient engine (not in this tree) hands its
 * events to its bean. The stand-in engine fires none, so it has no members.
 */
public interface ShellHost {
}
