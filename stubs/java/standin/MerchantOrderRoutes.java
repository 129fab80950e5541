// Stand-in for the shop's backend: merchant order and money routes.
package standin;

public final class MerchantOrderRoutes implements Routes {
    @Override
    public void register(ShopServer.Router r) {
        // merchant order and money routes
    }
}
