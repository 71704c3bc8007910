package teltetix;

/**
 * Stand-in for the kit's Snmpmgr bean, which this tree does not hold: only its BeanInfo names the
 * class. It has no members.
 */
public class Snmpmgr {
}
