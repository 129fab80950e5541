// Stand-in for the shop's backend: the user's orders, balance, coupons, addresses and collections routes.
package standin;

public final class MineRoutes implements Routes {
    @Override
    public void register(ShopServer.Router r) {
        // the user's orders, balance, coupons, addresses and collections routes
    }
}
