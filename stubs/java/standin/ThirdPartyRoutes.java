// Stand-in for the shop's backend: Taobao, JD and Pinduoduo list and order routes.
package standin;

public final class ThirdPartyRoutes implements Routes {
    @Override
    public void register(ShopServer.Router r) {
        // Taobao, JD and Pinduoduo list and order routes
    }
}
