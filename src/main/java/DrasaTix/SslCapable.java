package DrasaTix;

/**
 * Marks an owner whose engine may run over SSL (https, telnets).
 */
public interface SslCapable {
}
