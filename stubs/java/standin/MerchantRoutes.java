// Stand-in for the shop's backend: merchant store routes.
package standin;

public final class MerchantRoutes implements Routes {
    @Override
    public void register(ShopServer.Router r) {
        // merchant store routes
    }
}
