// Stand-in for the shop's backend: nearby store routes.
package standin;

public final class NearbyRoutes implements Routes {
    @Override
    public void register(ShopServer.Router r) {
        // nearby store routes
    }
}
