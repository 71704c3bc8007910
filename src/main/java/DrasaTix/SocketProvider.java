package DrasaTix;

/**
 * Marks the platform helper that makes the engines' sockets (NetworkUtil).
 */
public interface SocketProvider {
}
