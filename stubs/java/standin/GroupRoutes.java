// Stand-in for the shop's backend: group buying and flash sale routes.
package standin;

public final class GroupRoutes implements Routes {
    @Override
    public void register(ShopServer.Router r) {
        // group buying and flash sale routes
    }
}
