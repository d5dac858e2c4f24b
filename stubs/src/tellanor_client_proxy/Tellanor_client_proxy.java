// Stand-in for the gomobile binding of the app's Go proxy (tellanor_client_proxy): no proxy runs, so stopping is a no-op.
package tellanor_client_proxy;

public abstract class Tellanor_client_proxy {
    public static void stopProxy() {
    }
}
