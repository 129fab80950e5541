// Stand-in for the shop's backend: the start's routes (the location report).
package standin;

import com.google.gson.JsonObject;

public final class StartRoutes implements Routes {
    @Override
    public void register(ShopServer.Router r) {
        // The main window reports where the signed-in user is.
        r.add("getLocation", q -> {
            JsonObject u = q.user();
            u.addProperty("lng", q.need("lng"));
            u.addProperty("lat", q.need("lat"));
            return Store.obj("error", 0, "result", "定位已更新");
        });
    }
}
