package DrasaTix;

/**
 * The kit's runtime licence check, run first in every bean constructor. This build holds no
 * licence key and makes none: the check always refuses.
 */
public class Licensing {

  /** Refuses the product's runtime licence; returns normally never. */
  public static int check(int product, Object runtimeLicense) {
    throw new IllegalStateException("No runtime license is installed for product " + product + ".");
  }
}
