package DrasaTix;

/**
 * Stand-in for the kit's obfuscated platform interface "p" (not in this tree), which e0
 * implements. Nothing calls through it, so it has no members.
 */
public interface p {
}
