// Stand-in for the shop's backend: promotion routes.
package standin;

public final class PromotionRoutes implements Routes {
    @Override
    public void register(ShopServer.Router r) {
        // promotion routes
    }
}
