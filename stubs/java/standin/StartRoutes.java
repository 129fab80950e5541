// Stand-in for the shop's backend: version check and download file routes.
package standin;

public final class StartRoutes implements Routes {
    @Override
    public void register(ShopServer.Router r) {
        // version check and download file routes
    }
}
