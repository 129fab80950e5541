// Stand-in for the shop's backend: the nearby stores tab (categories, stores, their goods and
// evaluations, flash sales, favorites, ordering a store's goods, paying a store an amount by balance).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static standin.Store.obj;
import static standin.Store.str;

/**
 * Store sales are not kept as counters: a store's and a goods' sales are the seeded figure plus the
 * units in the paid orders (status 1 and on) of orders.list, whichever route paid them.
 */
public final class NearbyRoutes implements Routes {

    private static final int PAGE = 10;
    private static final String[] STORE_ROW = {"id", "logo", "merchname", "address", "salecate", "score"};
    private static final String[] STORE_INFO = {"id", "merchname", "storename", "logo", "address", "province", "city",
            "district", "lat", "lng", "cateid", "salecate", "score", "mobile", "tel", "desc", "saletime", "status",
            "payrate", "realname"};
    private static final String[] GOODS_ROW = {"id", "merchid", "title", "status", "thumb", "thumbs", "cate_name",
            "viewcount", "marketprice", "productprice", "score", "pcate", "content"};
    private static final String[] COUPON = {"id", "merchid", "title", "type", "benefit", "discount", "condition",
            "time_type", "limit_days", "start_at", "end_at", "support_type"};

    @Override
    public void register(ShopServer.Router r) {
        r.add("cate", q -> obj("error", 0, "data", obj("main", cates(q.store, "0"), "rate", subCates(q.store))));
        r.add("cate.merch", q -> page(cates(q.store, "0"), 1, "暂无分类"));
        r.add("cate.merch.all", q -> {
            JsonArray all = cates(q.store, "0");
            for (JsonElement c : all) {
                c.getAsJsonObject().add("child", cates(q.store, str(c.getAsJsonObject(), "id")));
            }
            return page(all, 1, "暂无分类");
        });
        r.add("cate.merch.getChild", q -> page(cates(q.store, q.get("id", "-")), 1, "暂无分类"));
        r.add("store.index.list", q -> page(rows(q, stores(q, null), STORE_ROW), q.getInt("page", 1), "附近暂无商家"));
        r.add("home.history", q -> page(rows(q, stores(q, q.get("city", "")), "id", "logo", "score", "merchname",
                "address", "salecount", "minmoney"), q.getInt("page", 1), "暂无推荐"));
        r.add("store.index", q -> {
            JsonObject s = shop(q.store, q.get("id"));
            JsonObject d = Store.pick(s, STORE_INFO);
            d.add("sliders", s.get("thumbs"));
            d.addProperty("thumbs", str(s, "license"));
            return obj("error", 0, "data", d);
        });
        r.add("store.merch.nearStore", NearbyRoutes::nearStores);
        r.add("goods.normal.index", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : goods(q.store)) {
                JsonObject g = e.getAsJsonObject();
                if (q.get("merchid", "").equals(str(g, "merchid")) && "1".equals(str(g, "status"))) {
                    a.add(goodsRow(q.store, g));
                }
            }
            return page(a, q.getInt("page", 1), "暂无商品");
        });
        r.add("goods.store.info", q -> {
            JsonObject g = Store.find(goods(q.store), "id", q.get("id"));
            if (g == null || !"1".equals(str(g, "status"))) {
                return Store.fail("商品不存在或已下架");
            }
            JsonObject d = goodsRow(q.store, g);
            d.add("coupons", new JsonArray());
            return obj("error", 0, "data", d);
        });
        r.add("goods.merch.comment.store", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : q.store.list("nearby", "comments")) {
                if (q.get("merchid", "").equals(str(e.getAsJsonObject(), "merchid"))) {
                    a.add(e);
                }
            }
            return page(a, 1, "暂无评价");
        });
        r.add("member.favorite.check", q -> obj("error", 0, "result", favorite(q, q.get("value")) == null ? "0" : "1"));
        r.add("member.favorite.add", q -> {
            String value = q.need("1".equals(q.get("type")) ? "goodsid" : "merchid");
            if (favorite(q, value) == null) {
                JsonArray favs = q.store.list("mine", "favorites");
                favs.add(obj("id", String.valueOf(Store.nextId(favs, "id")), "openid", q.get("openid"), "type",
                        q.get("type"), favKey(q), value, "createtime", Store.now()));
            }
            return Store.ok("收藏成功");
        });
        r.add("member.favorite.remove", q -> {
            q.store.list("mine", "favorites").remove(favorite(q, q.get(favKey(q))));
            return Store.ok("取消成功");
        });
        r.add("goods.store.buy", NearbyRoutes::buy);
        r.add("home.scanorder", q -> {
            JsonObject u = q.user();
            JsonObject s = shop(q.store, q.get("merchid"));
            double price = num(q.get("price"));
            if (price <= 0) {
                return Store.fail("请输入正确的付款金额");
            }
            JsonObject o = order(q.store, u, str(s, "id"), "pay", price, new JsonArray());
            return obj("error", 0, "message", "下单成功", "orderid", str(o, "id"), "ordersn", str(o, "ordersn"));
        });
        r.add("home.scanpay", q -> {
            JsonObject u = q.user();
            JsonObject o = Store.find(q.store.list("orders", "list"), "id", q.get("orderid"));
            if (o == null || !str(u, "openid").equals(str(o, "openid")) || !"0".equals(str(o, "status"))) {
                return Store.fail("订单不存在或已支付");
            }
            double left = num(str(u, "credit2")) - num(str(o, "price"));
            if (left < 0) {
                return Store.fail("余额不足");
            }
            u.addProperty("credit2", money(left));
            o.addProperty("status", "1");
            o.addProperty("paytype", "credit");
            o.addProperty("paytime", Store.now());
            return Store.ok("支付成功");
        });
        r.add("seckill", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : q.store.list("group", "spikes")) {
                JsonObject sale = e.getAsJsonObject();
                JsonObject g = saleGoods(q.store, sale);
                a.add(obj("id", str(sale, "id"), "goodsid", str(g, "id"), "thumb", str(g, "thumb"), "title",
                        str(g, "title"), "price", str(sale, "price"), "marketprice", str(g, "marketprice")));
            }
            long hour = System.currentTimeMillis() / 3600000;
            return obj("error", 0, "data", obj("time", String.valueOf((hour + 8) % 24), "endtime", (hour + 1) * 3600,
                    "goods", a));
        });
        r.add("seckill.getgoodseckill", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : q.store.list("group", "spikes")) {
                a.add(sale(q.store, e.getAsJsonObject(), "id", "thumb", "title", "marketprice", "price", "percent"));
            }
            return obj("error", 0, "data", obj("goods", a));
        });
        r.add("seckill.getseckilldetail", q -> obj("error", 0, "data", sale(q.store, flashSale(q), "thumbs", "title",
                "total", "price", "marketprice", "percent", "content")));
        r.add("seckill.rush", q -> {
            JsonObject u = q.user();
            JsonObject sale = flashSale(q);
            JsonObject d = sale(q.store, sale, "id", "title", "thumb", "percent", "price");
            if (d.get("percent").getAsInt() >= 100) {
                return Store.fail("已抢光");
            }
            JsonObject g = saleGoods(q.store, sale);
            JsonObject o = order(q.store, u, str(g, "merchid"), "spike", num(str(sale, "price")),
                    Store.arr(line(g, str(sale, "price"), 1)));
            o.addProperty("seckillid", str(sale, "id"));
            d.remove("percent");
            d.remove("price");
            d.addProperty("goodsnum", 1);
            d.addProperty("goodprice", str(sale, "price"));
            return obj("error", 0, "data", obj("ordersn", str(o, "ordersn"), "orderid", str(o, "id"), "goods", d));
        });
        r.add("groups.recommend", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : q.store.list("group", "goods")) {
                if ("1".equals(str(e.getAsJsonObject(), "status"))) {
                    a.add(e);
                }
            }
            return page(a, 1, "暂无拼团商品");
        });
        r.add("groups.goods.detail", q -> {
            JsonObject g = Store.find(q.store.list("group", "goods"), "id", q.get("id"));
            return g == null ? Store.fail("商品不存在") : obj("error", 0, "data", obj("goods", g, "groupset",
                    obj("groups_description", "开团或参团，人数凑齐即拼团成功，未成团自动退款。")));
        });
        r.add("store.merch.coupon", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : q.store.list("merchant", "coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (q.get("merchid", "").equals(str(c, "merchid")) && "1".equals(MerchantRoutes.couponState(c))) {
                    a.add(Store.pick(c, COUPON));
                }
            }
            return page(a, 1, "暂无优惠券");
        });
        r.add("store.merch.coupon.get", q -> {
            JsonObject u = q.user();
            JsonObject c = Store.find(q.store.list("merchant", "coupons"), "id", q.get("coupon_id"));
            JsonArray mine = q.store.list("mine", "coupons");
            if (c == null) {
                return Store.fail("优惠券不存在");
            }
            for (JsonElement e : mine) {
                if (str(u, "openid").equals(str(e.getAsJsonObject(), "openid"))
                        && str(c, "id").equals(str(e.getAsJsonObject(), "couponid"))) {
                    return Store.fail("您已领取过该优惠券");
                }
            }
            JsonObject got = Store.pick(c, COUPON);
            got.addProperty("couponid", str(c, "id"));
            got.addProperty("id", String.valueOf(Store.nextId(mine, "id")));
            got.addProperty("openid", str(u, "openid"));
            got.addProperty("merchname", str(shop(q.store, str(c, "merchid")), "merchname"));
            got.addProperty("status", "0");
            got.addProperty("createtime", Store.now());
            mine.add(got);
            return obj("error", 0, "result", "领取成功");
        });
        r.add("advertising.coupon.getCouponlist", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : q.store.list("mine", "coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (str(q.user(), "openid").equals(str(c, "openid")) && "0".equals(str(c, "status"))) {
                    a.add(c);
                }
            }
            return page(a, 1, "暂无优惠券");
        });
        r.add("home.onlineshopgood", q -> {
            JsonObject s = shop(q.store, q.get("spid"));
            return obj("code", 0, "msg", "", "data", Store.arr(obj("id", str(s, "id"), "spid", str(s, "id"),
                    "goodsNum", String.valueOf(shopGoods(q.store, str(s, "id")).size()), "recent", str(sold(q.store, s), "salecount"),
                    "list", obj("id", str(s, "id"), "spid", str(s, "id"), "title", str(s, "merchname"), "logo",
                            str(s, "logo"), "tel", str(s, "tel"), "leve", str(s, "salecate")))));
        });
        r.add("home.onlinegoodslist", q -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : shopGoods(q.store, q.get("spid"))) {
                JsonObject row = goodsRow(q.store, g);
                row.addProperty("goodsName", str(g, "title"));
                row.addProperty("spe_price", str(g, "marketprice"));
                a.add(row);
            }
            return obj("code", 0, "msg", "共" + a.size() + "件商品",
                    "data", Store.arr(obj("list", page(a, q.getInt("page", 1), "").get("data"))));
        });
    }

    // ---- stores ----

    private static JsonArray shops(Store s) {
        return s.list("nearby", "shops");
    }

    private static JsonArray goods(Store s) {
        return s.list("nearby", "goods");
    }

    /** The shop, or a failure that the screens show. */
    static JsonObject shop(Store s, String id) {
        JsonObject shop = Store.find(shops(s), "id", id);
        if (shop == null) {
            throw new ShopServer.Fail(1, "店铺不存在");
        }
        return shop;
    }

    /** A copy of the shop with its sales and lowest price as the lists show them. */
    private static JsonObject sold(Store s, JsonObject shop) {
        JsonObject o = shop.deepCopy();
        String id = str(shop, "id");
        o.addProperty("salecount", String.valueOf((int) num(str(shop, "salecount")) + paid(s, x -> id.equals(str(x, "merchid")), null)));
        double min = 0;
        for (JsonObject g : shopGoods(s, id)) {
            double p = num(str(g, "marketprice"));
            min = min == 0 || p < min ? p : min;
        }
        o.addProperty("minmoney", money(min));
        return o;
    }

    private static List<JsonObject> shopGoods(Store s, String merchid) {
        List<JsonObject> a = new ArrayList<>();
        for (JsonElement e : goods(s)) {
            if (str(e.getAsJsonObject(), "merchid").equals(merchid) && "1".equals(str(e.getAsJsonObject(), "status"))) {
                a.add(e.getAsJsonObject());
            }
        }
        return a;
    }

    /**
     * The open shops the request asks for (keywords, pcate, ccate, distance in metres, city), with sales,
     * nearest first, or by sales (sorts 2) or score (sorts 3).
     */
    private static List<JsonObject> stores(ShopServer.Req q, String city) {
        String kw = q.get("keywords", "").trim();
        int within = q.getInt("distance", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : shops(q.store)) {
            JsonObject s = e.getAsJsonObject();
            if ("1".equals(str(s, "status")) && (str(s, "merchname") + str(s, "salecate")).contains(kw)
                    && unsetOr(q, "pcate", str(s, "cateid")) && unsetOr(q, "ccate", str(s, "ccate"))
                    && (city == null || city.isEmpty() || city.equals(str(s, "city")))
                    && (within <= 0 || metres(q, s) <= within)) {
                found.add(sold(q.store, s));
            }
        }
        String sorts = q.get("sorts", "1");
        Comparator<JsonObject> by = "2".equals(sorts) ? Comparator.comparingDouble(s -> -num(str(s, "salecount")))
                : "3".equals(sorts) ? Comparator.comparingDouble(s -> -num(str(s, "score")))
                : Comparator.comparingDouble(s -> metres(q, s));
        found.sort(by);
        return found;
    }

    /** True when the request leaves the parameter out or gives the value. */
    private static boolean unsetOr(ShopServer.Req q, String key, String value) {
        return q.get(key, "").isEmpty() || q.get(key).equals(value);
    }

    /** The named fields of each shop, with its distance from the request's lat/lng. */
    private static JsonArray rows(ShopServer.Req q, List<JsonObject> shops, String... fields) {
        JsonArray a = new JsonArray();
        for (JsonObject s : shops) {
            JsonObject row = Store.pick(s, fields);
            double m = metres(q, s);
            row.addProperty("distance", m < 0 ? "" : m < 1000 ? (int) m + "m" : String.format("%.1fkm", m / 1000));
            a.add(row);
        }
        return a;
    }

    /** Great-circle metres from the request's lat/lng to the shop; -1 when the request has none. */
    private static double metres(ShopServer.Req q, JsonObject s) {
        if (q.get("lat", "").isEmpty() || q.get("lng", "").isEmpty()) {
            return -1;
        }
        double lat1 = Math.toRadians(num(q.get("lat"))), lat2 = Math.toRadians(num(str(s, "lat")));
        double dLng = Math.toRadians(num(str(s, "lng")) - num(q.get("lng")));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The signed-in merchant's shop's neighbours, nearest first. */
    private static Object nearStores(ShopServer.Req q) {
        JsonObject own = Store.find(shops(q.store), "uid", str(q.user(), "uid"));
        if (own == null) {
            return Store.fail("您还没有店铺");
        }
        q.p.put("lat", str(own, "lat"));
        q.p.put("lng", str(own, "lng"));
        List<JsonObject> near = stores(q, null);
        near.removeIf(s -> str(own, "id").equals(str(s, "id")));
        return page(rows(q, near, "id", "merchname", "logo"), 1, "附近暂无商家");
    }

    // ---- categories ----

    private static JsonArray cates(Store s, String parent) {
        JsonArray a = new JsonArray();
        for (JsonElement e : s.list("nearby", "categories")) {
            if (parent.equals(str(e.getAsJsonObject(), "parentid"))) {
                a.add(e.deepCopy());
            }
        }
        return a;
    }

    private static JsonArray subCates(Store s) {
        JsonArray a = new JsonArray();
        for (JsonElement e : s.list("nearby", "categories")) {
            if (!"0".equals(str(e.getAsJsonObject(), "parentid"))) {
                a.add(e);
            }
        }
        return a;
    }

    // ---- goods, flash sales and favorites ----

    private static JsonObject goodsRow(Store s, JsonObject g) {
        JsonObject row = Store.pick(g, GOODS_ROW);
        String merchid = str(g, "merchid");
        row.addProperty("sales", String.valueOf((int) num(str(g, "sales"))
                + paid(s, o -> merchid.equals(str(o, "merchid")), str(g, "id"))));
        return row;
    }

    private static JsonObject flashSale(ShopServer.Req q) {
        JsonObject sale = Store.find(q.store.list("group", "spikes"), "id", q.get("sid"));
        if (sale == null) {
            throw new ShopServer.Fail(1, "秒杀活动不存在");
        }
        return sale;
    }

    private static JsonObject saleGoods(Store s, JsonObject sale) {
        JsonObject g = Store.find(goods(s), "id", str(sale, "goodsid"));
        return g == null ? new JsonObject() : g;
    }

    /** The named fields of a flash sale and its goods; total is the units sold, percent of the sale's stock. */
    private static JsonObject sale(Store s, JsonObject sale, String... fields) {
        JsonObject all = saleGoods(s, sale).deepCopy();
        String id = str(sale, "id");
        int sold = (int) num(str(sale, "sales")) + paid(s, o -> "spike".equals(str(o, "type")) && id.equals(str(o, "seckillid")), null);
        all.addProperty("id", id);
        all.addProperty("price", str(sale, "price"));
        all.addProperty("total", String.valueOf(sold));
        all.addProperty("percent", Math.min(100, sold * 100 / Math.max(1, (int) num(str(sale, "total")))));
        return Store.pick(all, fields);
    }

    private static String favKey(ShopServer.Req q) {
        return "1".equals(q.get("type")) ? "goodsid" : "merchid";
    }

    /** The signed-in user's favorite of the request's type (1 goods, 2 shop) whose goods or shop id is the value. */
    private static JsonObject favorite(ShopServer.Req q, String value) {
        String openid = str(q.user(), "openid");
        for (JsonElement e : q.store.list("mine", "favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (openid.equals(str(f, "openid")) && q.get("type", "").equals(str(f, "type"))
                    && value != null && value.equals(str(f, favKey(q)))) {
                return f;
            }
        }
        return null;
    }

    // ---- orders ----

    /** An offline order of num of a store's goods, less the user's coupon if one is named; stock drops. */
    private static Object buy(ShopServer.Req q) {
        JsonObject u = q.user();
        JsonObject g = Store.find(goods(q.store), "id", q.get("id"));
        int num = q.getInt("num", 0);
        if (g == null || !"1".equals(str(g, "status"))) {
            return Store.fail("商品不存在或已下架");
        }
        if (num < 1 || num > num(str(g, "total"))) {
            return Store.fail("库存不足");
        }
        double price = num * num(str(g, "marketprice"));
        JsonObject c = Store.find(q.store.list("mine", "coupons"), "id", q.get("coupon_id", "-"));
        if (c != null && str(u, "openid").equals(str(c, "openid")) && "0".equals(str(c, "status"))
                && price >= num(str(c, "condition"))) {
            price = "1".equals(str(c, "type")) ? price - num(str(c, "benefit")) : price * num(str(c, "discount")) / 10;
            c.addProperty("status", "1");
        }
        g.addProperty("total", String.valueOf((int) num(str(g, "total")) - num));
        JsonObject o = order(q.store, u, str(g, "merchid"), "offline", Math.max(0, price),
                Store.arr(line(g, str(g, "marketprice"), num)));
        o.addProperty("remark", q.get("remark", ""));
        return obj("error", 0, "message", "下单成功", "ordersn", str(o, "ordersn"), "orderid", str(o, "id"));
    }

    private static JsonObject line(JsonObject g, String price, int total) {
        return obj("goodsid", str(g, "id"), "title", str(g, "title"), "thumb", str(g, "thumb"), "price", price,
                "total", total);
    }

    /** A new unpaid order in orders.list. */
    private static JsonObject order(Store s, JsonObject u, String merchid, String type, double price, JsonArray lines) {
        JsonArray list = s.list("orders", "list");
        String id = String.valueOf(Store.nextId(list, "id"));
        JsonObject o = obj("id", id, "ordersn", "SH" + Store.now() + s.digits(4), "openid", str(u, "openid"),
                "merchid", merchid, "type", type, "status", "0", "price", money(price), "goods", lines,
                "createtime", Store.now(), "paytime", "", "paytype", "", "iscomment", "0", "verifycode", s.digits(8));
        list.add(o);
        return o;
    }

    /** Units of the goods (one per order when goodsid is null and the order has none) in the paid orders taken. */
    private static int paid(Store s, Predicate<JsonObject> take, String goodsid) {
        int n = 0;
        for (JsonElement e : s.list("orders", "list")) {
            JsonObject o = e.getAsJsonObject();
            if (num(str(o, "status")) < 1 || !take.test(o)) {
                continue;
            }
            JsonArray lines = o.has("goods") && o.get("goods").isJsonArray() ? o.getAsJsonArray("goods") : new JsonArray();
            n += goodsid == null && lines.size() == 0 ? 1 : 0;
            for (JsonElement l : lines) {
                if (goodsid == null || goodsid.equals(str(l.getAsJsonObject(), "goodsid"))) {
                    n += (int) num(str(l.getAsJsonObject(), "total"));
                }
            }
        }
        return n;
    }

    // ---- answers ----

    /** One page of a list as XFBaseModel reads it; an empty page carries the message. */
    private static JsonObject page(JsonArray all, int page, String empty) {
        JsonArray a = new JsonArray();
        for (int i = (Math.max(1, page) - 1) * PAGE; i < all.size() && a.size() < PAGE; i++) {
            a.add(all.get(i));
        }
        return obj("error", 0, "message", a.size() == 0 ? empty : "", "data", a,
                "pages", (all.size() + PAGE - 1) / PAGE, "totalcount", all.size());
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }
}
