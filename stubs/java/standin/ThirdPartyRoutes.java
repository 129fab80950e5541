// Stand-in for the shop's backend: Taobao, JD and Pinduoduo list and order routes, and the Taobao account.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The JD and Pinduoduo goods and the three platforms' orders, from the "thirdParty" block. These
 * calls name a path (not "r="), send their keyword, status and page as plain query values, and
 * read {code: 200, msg, data, totalcount} with 10 rows a page.
 */
public final class ThirdPartyRoutes implements Routes {

    @Override
    public void register(ShopServer.Router r) {
        r.add("jdmenulan", q -> page(q, "jdTabs", null, null, 1, 100));
        r.add("pddmenulan", q -> page(q, "pddTabs", null, null, 1, 100));
        r.add("getjdunionitems", q -> page(q, "jdGoods", "cate", q.get("keyword", ""), q.getInt("page", 1), 10));
        r.add("getpdditem", q -> page(q, "pddGoods", "cate", q.get("keyword", ""), q.getInt("page", 1), 10));
        r.add("jdgoodsdetail", q -> detail(q, "jdGoods", "skuId"));
        r.add("pddgoodsdetail", q -> detail(q, "pddGoods", "goods_id"));
        // The order lists' "all" status codes: Taobao 1, JD and Pinduoduo 100.
        r.add("appadtborder", q -> orders(q, "taobaoOrders", "openid", "tk_status", q.get("tk_status"), "1"));
        r.add("jdapporderlist", q -> orders(q, "jdOrders", "openid", "status", q.get("order_status"), "100"));
        r.add("getincrementorderlist", q -> orders(q, "pddOrders", "local_openid", "order_status", q.get("order_status"), "100"));
        r.add("andoridordercallback", ThirdPartyRoutes::taobaoAccount);
    }

    /** Keeps the Taobao account signed in on the app (the JSON "userorderinfo") with the user of its localOpenid. */
    private static Object taobaoAccount(ShopServer.Req q) {
        JsonObject info = new JsonParser().parse(q.get("userorderinfo", "{}")).getAsJsonObject();
        JsonObject u = q.store.userByOpenid(Store.str(info, "localOpenid"));
        if (u == null) {
            return Store.obj("code", -3, "msg", "请先登录");
        }
        info.remove("localOpenid");
        u.add("taobao", info);
        return Store.obj("code", 200, "msg", "ok");
    }

    /** One page of the rows of a list whose field equals the value (all rows for an empty value). */
    private static Object page(ShopServer.Req q, String list, String field, String value, int page, int size) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : q.store.list("thirdParty", list)) {
            if (value == null || value.isEmpty() || value.equals(Store.str(e.getAsJsonObject(), field))) {
                rows.add(e);
            }
        }
        return Store.obj("code", 200, "msg", rows.size() == 0 ? "暂无数据" : "ok", "data", slice(rows, page, size),
                "totalcount", rows.size());
    }

    private static Object detail(ShopServer.Req q, String list, String idField) {
        if (q.store.userByOpenid(q.get("localOpenid")) == null) {
            return Store.obj("code", 403, "msg", "请先登录");
        }
        JsonObject goods = Store.find(q.store.list("thirdParty", list), idField, q.get("goodsid"));
        return goods == null ? Store.obj("code", 404, "msg", "商品不存在") : Store.obj("code", 200, "msg", "ok", "data", goods);
    }

    /** The signed-in user's orders of one platform with the given status code, or all of them. */
    private static Object orders(ShopServer.Req q, String list, String owner, String field, String status, String all) {
        String openid = q.get("localOpenid");
        if (q.store.userByOpenid(openid) == null) {
            return Store.obj("code", 403, "msg", "请先登录");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : q.store.list("thirdParty", list)) {
            JsonObject o = e.getAsJsonObject();
            if (openid.equals(Store.str(o, owner)) && (all.equals(status) || String.valueOf(status).equals(Store.str(o, field)))) {
                rows.add(o);
            }
        }
        return Store.obj("code", 200, "msg", rows.size() == 0 ? "暂无订单" : "ok", "data", slice(rows, q.getInt("page", 1), 10),
                "totalcount", rows.size());
    }

    /** Rows (page - 1) * size to page * size - 1; pages start at 1. */
    static JsonArray slice(JsonArray rows, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < rows.size() && i < Math.max(page, 1) * size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
