// Stand-in for the shop's backend: online mall, cart, checkout and pay routes.
package standin;

public final class MallRoutes implements Routes {
    @Override
    public void register(ShopServer.Router r) {
        // online mall, cart, checkout and pay routes
    }
}
