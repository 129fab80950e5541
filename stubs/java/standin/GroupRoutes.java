// Stand-in for the shop's backend: group buying and flash sale routes.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The "group" block: categories and goods of the nearby shops' group buys, the teams (groups) users
 * start and join, and the shops' flash sales. Ordering a group buy makes a "group" order in the
 * shared orders list and puts the buyer into a team; a team of groupnum members has succeeded.
 */
public final class GroupRoutes implements Routes {

    /** The fields of a group goods the list rows read (FightGroupSpikeBean). */
    private static final String[] LIST_ROW = {"id", "title", "price", "groupsprice", "groupnum", "units", "thumb", "goodsnum"};
    /** The fields of a flash sale SpikeActivity reads (SpikeBean). */
    private static final String[] SPIKE_ROW = {"id", "goodsid", "thumb", "title", "marketprice", "price", "total", "timeid",
            "taskid", "roomid"};

    @Override
    public void register(ShopServer.Router r) {
        r.add("groups.goods.getcate", q -> Store.obj("error", 0, "data", q.store.list("group", "categories")));
        r.add("groups.getlist", GroupRoutes::goodsList);
        r.add("groups.goods.fightGroups", GroupRoutes::teams);
        r.add("groups.order.confirm", GroupRoutes::order);
        r.add("groups.order.detail", GroupRoutes::groupOrderDetail);
        r.add("member.order.detail", GroupRoutes::orderDetail);
        r.add("seckill.merch.goods", GroupRoutes::spikes);
        r.add("seckill.delseckill", q -> {
            JsonObject spike = Store.find(q.store.list("group", "spikes"), "id", q.get("sid"));
            if (spike == null) {
                return Store.fail("秒杀商品不存在");
            }
            q.store.list("group", "spikes").remove(spike);
            return Store.ok("删除成功");
        });
    }

    /** Group goods on sale, by title and category, 15 a page. */
    private static Object goodsList(ShopServer.Req q) {
        String title = q.get("title", "");
        String category = q.get("category", "");
        JsonArray rows = new JsonArray();
        for (JsonElement e : q.store.list("group", "goods")) {
            JsonObject g = e.getAsJsonObject();
            if ("1".equals(Store.str(g, "status")) && Store.str(g, "title").contains(title)
                    && (category.isEmpty() || category.equals(Store.str(g, "category")))) {
                rows.add(view(g, LIST_ROW));
            }
        }
        return Store.obj("error", 0, "message", rows.size() == 0 ? "暂无拼团商品" : "ok",
                "data", ThirdPartyRoutes.slice(rows, q.getInt("page", 1), 15), "pages", (rows.size() + 14) / 15);
    }

    private static JsonObject goods(ShopServer.Req q, String id) {
        JsonObject g = Store.find(q.store.list("group", "goods"), "id", id);
        if (g == null || !"1".equals(Store.str(g, "status"))) {
            throw new ShopServer.Fail(1, "拼团商品不存在");
        }
        return g;
    }

    private static int members(JsonObject team) {
        return team.getAsJsonArray("members").size();
    }

    /** A numeric field as an int, 0 when missing or not a number. */
    private static int num(JsonObject o, String field) {
        try {
            return (int) Double.parseDouble(Store.str(o, field));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean isMember(JsonObject team, String openid) {
        return team != null && team.getAsJsonArray("members").contains(new JsonPrimitive(openid));
    }

    /** An image URL as the path under the attachment folder, which the screens put their host before. */
    private static String attachment(String url) {
        return url == null ? "" : url.replaceFirst("^https?://[^/]+/attachment/", "");
    }

    /** The named fields of a record as the screens read them, its "thumb" as an attachment path. */
    private static JsonObject view(JsonObject src, String... fields) {
        JsonObject o = Store.pick(src, fields);
        if (o.has("thumb")) {
            o.addProperty("thumb", attachment(Store.str(o, "thumb")));
        }
        return o;
    }

    /** The goods' open teams and the user's own teams of it, with how many each still needs. */
    private static Object teams(ShopServer.Req q) {
        String openid = Store.str(q.user(), "openid");
        JsonObject g = goods(q, q.get("id"));
        JsonArray teams = new JsonArray();
        long now = Long.parseLong(Store.now());
        for (JsonElement e : q.store.list("group", "groups")) {
            JsonObject t = e.getAsJsonObject();
            if (Store.str(g, "id").equals(Store.str(t, "goodsid")) && ("0".equals(Store.str(t, "status")) || isMember(t, openid))) {
                JsonObject leader = q.store.userByOpenid(Store.str(t, "leader"));
                JsonObject row = Store.pick(leader, "mobile", "nickname", "realname", "avatar");
                row.add("id", t.get("id"));
                row.add("teamid", t.get("id"));
                row.add("goodid", t.get("goodsid"));
                row.add("groupnum", t.get("needed"));
                row.add("endtime", t.get("endtime"));
                row.addProperty("num", num(t, "needed") - members(t));
                row.addProperty("residualtime", Math.max(0, num(t, "endtime") - now));
                teams.add(row);
            }
        }
        JsonObject data = Store.obj("goods", view(g, "id", "title", "price", "units", "groupnum", "thumb", "groupsprice"),
                "teams", teams);
        return Store.obj("error", 0, "message", teams.size() == 0 ? "暂无拼团" : "ok", "data", data);
    }

    /** Opens a team (teamid "0") or joins one, with an unpaid group order of one goods. */
    private static Object order(ShopServer.Req q) {
        String openid = Store.str(q.user(), "openid");
        JsonObject g = goods(q, q.get("goodid"));
        JsonArray groups = q.store.list("group", "groups");
        String teamid = q.get("teamid", "0");
        JsonObject team = Store.find(groups, "id", teamid);
        if (!"0".equals(teamid) && (team == null || !"0".equals(Store.str(team, "status")))) {
            return Store.fail("该团已结束");
        }
        if (isMember(team, openid)) {
            return Store.fail("您已参加该团");
        }
        int stock = num(g, "stock");
        if (stock < 1) {
            return Store.fail("库存不足");
        }
        g.addProperty("stock", String.valueOf(stock - 1));
        g.addProperty("sales", String.valueOf(num(g, "sales") + 1));
        if (team == null) {
            team = Store.obj("id", String.valueOf(Store.nextId(groups, "id")), "goodsid", Store.str(g, "id"),
                    "merchid", Store.str(g, "merchid"), "leader", openid, "members", new JsonArray(),
                    "needed", Store.str(g, "groupnum"), "status", "0", "createtime", Store.now(),
                    "endtime", String.valueOf(Long.parseLong(Store.now()) + 3600L * num(g, "endtime")));
            groups.add(team);
            g.addProperty("teamnum", String.valueOf(num(g, "teamnum") + 1));
        }
        team.getAsJsonArray("members").add(openid);
        if (members(team) >= num(team, "needed")) {
            team.addProperty("status", "1");
        }
        JsonArray orders = q.store.list("orders", "list");
        String id = String.valueOf(Store.nextId(orders, "id"));
        String ordersn = "GR" + System.currentTimeMillis() + q.store.digits(3);
        orders.add(Store.obj("id", id, "ordersn", ordersn, "openid", openid, "merchid", Store.str(g, "merchid"), "type", "group",
                "status", 0, "price", Store.str(g, "groupsprice"), "goods", Store.arr(Store.obj("goodsid", Store.str(g, "id"),
                        "title", Store.str(g, "title"), "thumb", Store.str(g, "thumb"), "price", Store.str(g, "groupsprice"),
                        "total", 1)),
                "createtime", Store.now(), "paytime", "", "remark", q.get("remark", ""), "groupid", team.get("id"),
                "heads", team.get("leader").getAsString().equals(openid) ? "1" : "0", "verifycode", q.store.digits(8)));
        JsonObject goods = view(g, "id", "title", "thumb", "units");
        goods.addProperty("goodprice", Store.str(g, "groupsprice"));
        goods.addProperty("freight", "0.00");
        return Store.obj("error", 0, "message", "下单成功", "data", Store.obj("orderid", id, "ordersn", ordersn,
                "teamid", team.get("id").getAsInt(), "goods", goods));
    }

    /** The order of the given number that the user bought or whose shop sold it. */
    private static JsonObject userOrder(ShopServer.Req q) {
        String openid = Store.str(q.user(), "openid");
        JsonObject o = Store.find(q.store.list("orders", "list"), "ordersn", q.get("ordersn"));
        JsonObject shop = o == null ? null : Store.find(q.store.list("nearby", "shops"), "id", Store.str(o, "merchid"));
        if (o == null || !openid.equals(Store.str(o, "openid")) && !openid.equals(Store.str(shop, "openid"))) {
            throw new ShopServer.Fail(1, "订单不存在");
        }
        return o;
    }

    private static JsonObject merchInfo(ShopServer.Req q, JsonObject order) {
        JsonObject shop = Store.find(q.store.list("nearby", "shops"), "id", Store.str(order, "merchid"));
        JsonObject m = shop == null ? new JsonObject() : Store.pick(shop, "merchname", "mobile", "address", "lat", "lng");
        m.addProperty("distance", "");
        return m;
    }

    /** The write-off code image of an order. */
    private static String qrcode(JsonObject order) {
        return "http://shop.example/qrcode/" + Store.str(order, "verifycode") + ".png";
    }

    private static Object groupOrderDetail(ShopServer.Req q) {
        JsonObject o = userOrder(q);
        JsonObject d = Store.pick(o, "id", "openid", "ordersn", "price", "status", "createtime", "paytime", "remark", "merchid",
                "heads", "verifycode", "paytype");
        d.add("teamid", o.get("groupid"));
        d.addProperty("qrcode", qrcode(o));
        JsonObject first = o.getAsJsonArray("goods").get(0).getAsJsonObject();
        JsonObject g = Store.find(q.store.list("group", "goods"), "id", Store.str(first, "goodsid"));
        JsonObject team = Store.find(q.store.list("group", "groups"), "id", Store.str(o, "groupid"));
        d.addProperty("goodid", Store.str(first, "goodsid"));
        d.addProperty("success", team == null ? "0" : Store.str(team, "status"));
        d.add("goodinfo", g == null ? view(first, "title", "thumb") : view(g, "thumb", "title", "groupsprice",
                "singleprice", "groupnum", "discount", "units", "headstype", "headsmoney", "headsdiscount"));
        d.add("merchinfo", merchInfo(q, o));
        return Store.obj("error", 0, "data", d);
    }

    private static Object orderDetail(ShopServer.Req q) {
        JsonObject o = userOrder(q);
        JsonArray goods = o.getAsJsonArray("goods");
        JsonObject first = goods.get(0).getAsJsonObject();
        int total = 0;
        for (JsonElement e : goods) {
            total += num(e.getAsJsonObject(), "total");
        }
        JsonObject info = Store.obj("ordersn", Store.str(o, "ordersn"), "thumb", attachment(Store.str(first, "thumb")),
                "title", Store.str(first, "title"), "price", Store.str(o, "price"), "total", String.valueOf(total),
                "createtime", Store.str(o, "createtime"), "qrcode", qrcode(o));
        return Store.obj("error", 0, "data", Store.obj("order_info", info, "merch_info", merchInfo(q, o)));
    }

    /**
     * The signed-in merchant's flash sales by time period (GET, SpikeActivity), or the shop's goods
     * on sale to choose one from (POST, SelectSpikeListActivity).
     */
    private static Object spikes(ShopServer.Req q) {
        JsonObject shop = Store.find(q.store.list("nearby", "shops"), "uid", Store.str(q.user(), "uid"));
        if (shop == null) {
            return Store.fail("您还不是商家");
        }
        String merchid = Store.str(shop, "id");
        List<JsonObject> rows = new ArrayList<>();
        if ("GET".equals(q.method)) {
            for (JsonElement e : q.store.list("group", "spikes")) {
                if (merchid.equals(Store.str(e.getAsJsonObject(), "merchid"))) {
                    rows.add(view(e.getAsJsonObject(), SPIKE_ROW));
                }
            }
            rows.sort(Comparator.comparingInt(s -> num(s, "timeid")));
        } else {
            for (JsonElement e : q.store.list("nearby", "goods")) {
                JsonObject g = e.getAsJsonObject();
                if (merchid.equals(Store.str(g, "merchid")) && "1".equals(Store.str(g, "status"))) {
                    JsonObject row = view(g, "id", "title", "marketprice", "thumb");
                    row.addProperty("catename", Store.str(g, "cate_name"));
                    row.addProperty("unit", "件");
                    rows.add(row);
                }
            }
        }
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        return Store.obj("error", 0, "message", all.size() == 0 ? "暂无秒杀商品" : "ok",
                "data", ThirdPartyRoutes.slice(all, q.getInt("page", 1), 15), "pages", (all.size() + 14) / 15);
    }
}
