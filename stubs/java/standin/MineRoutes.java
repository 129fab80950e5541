// Stand-in for the shop's backend: the user's orders, balance, coupons, addresses and collections routes.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class MineRoutes implements Routes {

    private static final int PAGE = 15;

    @Override
    public void register(ShopServer.Router r) {
        // orders: the buyer's lists, the merchant's list, cancel, delete, confirm receipt, evaluate
        r.add("goods.index.orderlist", q -> page(q, orders(q, o -> "mall".equals(Store.str(o, "type"))
                && buyer(q, o)), MineRoutes::orderRow));
        r.add("member.order", q -> page(q, orders(q, o -> buyer(q, o) && category(q, o)), MineRoutes::orderRow));
        r.add("order.merch", q -> {
            List<String> shops = new ArrayList<>();
            for (JsonElement s : q.store.list("nearby", "shops")) {
                if (q.user().get("uid").getAsString().equals(Store.str(s.getAsJsonObject(), "uid"))) {
                    shops.add(Store.str(s.getAsJsonObject(), "id"));
                }
            }
            return page(q, orders(q, o -> shops.contains(Store.str(o, "merchid")) && category(q, o)), MineRoutes::orderRow);
        });
        r.add("groups.order", q -> page(q, orders(q, o -> "group".equals(Store.str(o, "type")) && buyer(q, o)),
                o -> groupRow(q, o)));
        r.add("order.cancel_order", q -> {
            JsonObject o = order(q, "id", q.need("orderid"));
            require("0".equals(Store.str(o, "status")), "订单无法取消");
            o.addProperty("status", "-1");
            o.addProperty("canceltime", Store.now());
            return Store.ok("订单已取消");
        });
        r.add("order.del_order", q -> {
            JsonObject o = order(q, "id", q.need("orderid"));
            require("-1".equals(Store.str(o, "status")) || "3".equals(Store.str(o, "status")), "该订单不能删除");
            orders(q).remove(o);
            return Store.ok("订单已删除");
        });
        r.add("goods.index.affirm", q -> {
            JsonObject o = order(q, "id", q.need("orderid"));
            require(buyer(q, o) && "2".equals(Store.str(o, "status")), "订单未发货，不能确认收货");
            o.addProperty("status", "3");
            o.addProperty("finishtime", Store.now());
            return Store.ok("确认收货成功");
        });
        r.add("goods.merch.comment.create", MineRoutes::comment);
        r.add("groups.order.delete", q -> {
            JsonObject o = order(q, "ordersn", q.need("ordersn"));
            JsonObject shop = shop(q, Store.str(o, "merchid"));
            require(buyer(q, o) || shop != null && Store.str(q.user(), "uid").equals(Store.str(shop, "uid")), "订单不存在");
            String status = Store.str(o, "status");
            require("0".equals(status) || "-1".equals(status), "订单已支付，不能删除");
            if ("0".equals(status)) {
                o.addProperty("status", "-1");
                return Store.obj("error", 0, "result", "订单已取消");
            }
            orders(q).remove(o);
            return Store.obj("error", 0, "result", "订单已删除");
        });

        // balance: the log of incomes and withdrawals (no type: withdrawals only), and withdrawing
        r.add("apply.user", q -> {
            String type = q.get("type", "1");
            return page(q, mine(q, "withdrawals", o -> "-1".equals(type) || type.equals(Store.str(o, "type"))), o -> o);
        });
        r.add("apply.user.apply", MineRoutes::withdraw);

        // coupons and gifts
        r.add("advertising.coupon", q -> page(q, mine(q, "coupons", o -> true), MineRoutes::coupon));
        r.add("advertising.coupon.delcoupon", q -> {
            mine(q, "coupons").remove(own(q, "coupons", q.need("couponid")));
            return Store.ok("删除成功");
        });
        r.add("goods.normal.myGifts", q -> page(q, mine(q, "gifts", o -> true), o -> {
            JsonObject row = o.deepCopy();
            row.addProperty("thumb", rel(Store.str(o, "thumb")));
            return row;
        }));

        // addresses
        r.add("member.address", q -> page(q, mine(q, "addresses", o -> true), o -> o));
        r.add("member.address.post", MineRoutes::saveAddress);
        r.add("member.address.delete", q -> {
            mine(q, "addresses").remove(own(q, "addresses", q.need("id")));
            return Store.obj("error", 0, "result", "删除成功");
        });

        // collections: type "1" goods, "2" shops (ones still listed)
        r.add("member.favorite.goods", q -> page(q, mine(q, "favorites", o -> "1".equals(Store.str(o, "type"))
                && goods(q, Store.str(o, "goodsid")) != null), o -> {
            JsonObject g = goods(q, Store.str(o, "goodsid"));
            return Store.obj("id", Store.str(o, "goodsid"), "title", Store.str(g, "title"), "shorttitle",
                    Store.str(g, "shorttitle"), "thumb", rel(Store.str(g, "thumb")), "marketprice", Store.str(g, "marketprice"));
        }));
        r.add("member.favorite.merch", q -> page(q, mine(q, "favorites", o -> "2".equals(Store.str(o, "type"))
                && shop(q, Store.str(o, "merchid")) != null), o -> {
            JsonObject s = shop(q, Store.str(o, "merchid"));
            return Store.obj("id", Store.str(o, "merchid"), "merchname", Store.str(s, "merchname"),
                    "logo", Store.str(s, "logo"), "score", Store.str(s, "score"), "address", Store.str(s, "address"));
        }));
    }

    private interface Row {
        JsonObject of(JsonObject o);
    }

    private static void require(boolean ok, String message) {
        if (!ok) {
            throw new ShopServer.Fail(1, message);
        }
    }

    /** One page (of 15, newest first) of the rows in the shape the screen reads; "暂无数据" when none. */
    private static JsonObject page(ShopServer.Req q, List<JsonObject> rows, Row row) {
        int page = Math.max(1, q.getInt("page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
            data.add(row.of(rows.get(rows.size() - 1 - i)));
        }
        return Store.obj("error", 0, "message", rows.isEmpty() ? "暂无数据" : "", "data", data,
                "pages", (rows.size() + PAGE - 1) / PAGE, "totalcount", rows.size());
    }

    private static List<JsonObject> filter(JsonArray a, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonArray mine(ShopServer.Req q, String name) {
        return q.store.list("mine", name);
    }

    /** The signed-in user's rows of a list in the mine block. */
    private static List<JsonObject> mine(ShopServer.Req q, String name, Predicate<JsonObject> p) {
        String openid = Store.str(q.user(), "openid");
        return filter(mine(q, name), o -> openid.equals(Store.str(o, "openid")) && p.test(o));
    }

    /** The signed-in user's row with this id, or a failure. */
    private static JsonObject own(ShopServer.Req q, String name, String id) {
        for (JsonObject o : mine(q, name, o -> id.equals(Store.str(o, "id")))) {
            return o;
        }
        throw new ShopServer.Fail(1, "记录不存在");
    }

    // ---- orders ----

    private static JsonArray orders(ShopServer.Req q) {
        return q.store.list("orders", "list");
    }

    /** The orders that match, narrowed by the "status" asked for (none: all). */
    private static List<JsonObject> orders(ShopServer.Req q, Predicate<JsonObject> p) {
        String status = q.get("status", "");
        return filter(orders(q), o -> p.test(o) && (status.isEmpty() || status.equals(Store.str(o, "status"))));
    }

    private static JsonObject order(ShopServer.Req q, String field, String value) {
        JsonObject o = Store.find(orders(q), field, value);
        require(o != null, "订单不存在");
        return o;
    }

    private static boolean buyer(ShopServer.Req q, JsonObject o) {
        return Store.str(q.user(), "openid").equals(Store.str(o, "openid"));
    }

    /** category "0" store orders, "2" spike orders, "3" promotion orders (with a shareid); none: any but group ones. */
    private static boolean category(ShopServer.Req q, JsonObject o) {
        String c = q.get("category", "");
        String type = Store.str(o, "type");
        boolean shared = Store.str(o, "shareid") != null && !"0".equals(Store.str(o, "shareid"));
        return c.isEmpty() ? !"group".equals(type) && !"pay".equals(type)
                : "3".equals(c) ? shared : !shared && type.equals("2".equals(c) ? "spike" : "offline");
    }

    private static JsonObject firstGoods(JsonObject o) {
        JsonArray goods = o.getAsJsonArray("goods");
        return goods == null || goods.size() == 0 ? new JsonObject() : goods.get(0).getAsJsonObject();
    }

    /** An order as the list entities read it: its first goods flat (price: the order's) and as "goods". */
    private static JsonObject orderRow(JsonObject o) {
        JsonObject g = firstGoods(o);
        JsonObject row = Store.pick(o, "id", "ordersn", "merchid", "status", "iscomment", "price", "createtime");
        if (!row.has("iscomment")) {
            row.addProperty("iscomment", "0");
        }
        JsonObject goods = Store.obj("title", Store.str(g, "title"), "thumb", rel(Store.str(g, "thumb")),
                "price", Store.str(g, "price"), "total", Store.str(g, "total"));
        for (String f : new String[]{"title", "thumb", "total"}) {
            row.add(f, goods.get(f));
        }
        row.addProperty("productprice", Store.str(g, "price"));
        row.add("goods", goods);
        return row;
    }

    /** A group order with its goods and team (the group's members, else the buyer alone). */
    private static JsonObject groupRow(ShopServer.Req q, JsonObject o) {
        JsonObject g = firstGoods(o);
        JsonObject group = Store.find(q.store.list("group", "groups"), "id", Store.str(o, "groupid"));
        JsonArray members = group != null && group.has("members") ? group.getAsJsonArray("members")
                : Store.arr(o.get("openid"));
        JsonArray team = new JsonArray();
        for (JsonElement m : members) {
            JsonObject u = q.store.userByOpenid(m.getAsString());
            if (u != null) {
                JsonObject t = Store.pick(u, "openid", "nickname", "realname", "mobile", "avatar");
                t.addProperty("heads", m.getAsString().equals(Store.str(group, "leader")) ? "1" : "0");
                team.add(t);
            }
        }
        return Store.obj("ordersn", Store.str(o, "ordersn"), "status", Store.str(o, "status"), "goodid",
                Store.str(g, "goodsid"), "teamid", Store.str(o, "groupid"), "groupnum", Store.str(group, "needed"),
                "success", group != null && "1".equals(Store.str(group, "status")) ? "1" : "0", "team", team,
                "goodinfo", Store.obj("title", Store.str(g, "title"), "thumb", rel(Store.str(g, "thumb")),
                        "groupsprice", Store.str(g, "price"), "singleprice", Store.str(g, "price")));
    }

    /** Evaluating a done order of the user once: marks it and keeps the comment for the shop. */
    private static Object comment(ShopServer.Req q) {
        JsonObject u = q.user();
        JsonObject o = order(q, "ordersn", q.need("ordersn"));
        require(buyer(q, o) && "3".equals(Store.str(o, "status")), "订单未完成，不能评价");
        require(!"1".equals(Store.str(o, "iscomment")), "该订单已评价");
        JsonArray comments = mine(q, "comments");
        comments.add(Store.obj("id", String.valueOf(Store.nextId(comments, "id")), "merchid", q.get("merchid", "0"),
                "openid", Store.str(u, "openid"), "ordersn", Store.str(o, "ordersn"), "score", q.need("score"),
                "content", q.need("content"), "thumbs", q.get("thumbs", ""), "anonymous", q.get("anonymous", "0"),
                "user_name", Store.str(u, "nickname"), "thumb", Store.str(u, "avatar"), "created_at", Store.now()));
        o.addProperty("iscomment", "1");
        return Store.obj("error", 0, "result", "评价成功");
    }

    // ---- balance, coupons, addresses, collections ----

    /** Withdrawing at least 100 of the balance to a bank card; the 1.00 fee comes off the amount paid out. */
    private static Object withdraw(ShopServer.Req q) {
        JsonObject u = q.user();
        double money;
        try {
            money = Double.parseDouble(q.need("money"));
        } catch (NumberFormatException e) {
            throw new ShopServer.Fail(1, "提现金额不正确");
        }
        require(money >= 100, "提现金额不能小于100");
        JsonObject card = Store.find(q.store.list("merchantOrder", "bankcards"), "id", q.need("bank_id"));
        require(card != null, "银行卡不存在");
        double balance = Double.parseDouble(Store.str(u, "credit2"));
        require(balance >= money, "余额不足");
        u.addProperty("credit2", String.format("%.2f", balance - money));
        JsonArray log = mine(q, "withdrawals");
        int id = Store.nextId(log, "id");
        log.add(Store.obj("id", String.valueOf(id), "logno", "TX" + Store.now() + id, "openid", Store.str(u, "openid"),
                "type", "1", "title", "余额提现", "money", String.format("%.2f", money), "charge", "1.00",
                "realmoney", String.format("%.2f", money - 1), "status", "0", "bankname", Store.str(card, "bank_name"),
                "bankcard", Store.str(card, "bank_card_number"), "rechargetype", q.get("rechargetype", ""),
                "applytype", "0", "createtime", Store.now()));
        return Store.obj("error", 0, "result", "提现申请已提交");
    }

    /** A coupon with its state: "-1" once past end_at; if_invit 1 marks one no longer usable. */
    private static JsonObject coupon(JsonObject c) {
        JsonObject row = c.deepCopy();
        String end = Store.str(c, "end_at");
        if ("0".equals(Store.str(c, "status")) && end != null && end.matches("\\d+")
                && Long.parseLong(end) * 1000 < System.currentTimeMillis()) {
            row.addProperty("status", "-1");
        }
        row.addProperty("if_invit", "0".equals(Store.str(row, "status")) ? 0 : 1);
        return row;
    }

    /** Adds or (with an id) edits an address; a default one makes the user's others not default. */
    private static Object saveAddress(ShopServer.Req q) {
        String openid = Store.str(q.user(), "openid");
        require(AccountRoutes.isMobile(q.get("mobile", "").trim()), "手机号格式不正确");
        String id = q.get("id", "");
        JsonArray list = mine(q, "addresses");
        JsonObject a = id.isEmpty() ? Store.obj("id", String.valueOf(Store.nextId(list, "id")), "openid", openid)
                : own(q, "addresses", id);
        for (String f : new String[]{"realname", "mobile", "province", "city", "area", "address"}) {
            a.addProperty(f, q.need(f));
        }
        a.addProperty("sex", q.get("sex", "1"));
        a.addProperty("zipcode", q.get("zipcode", ""));
        a.addProperty("isdefault", "1".equals(q.get("isdefault")) ? "1" : "0");
        if ("1".equals(Store.str(a, "isdefault"))) {
            for (JsonObject other : mine(q, "addresses", o -> true)) {
                other.addProperty("isdefault", "0");
            }
            a.addProperty("isdefault", "1");
        }
        if (id.isEmpty()) {
            list.add(a);
        }
        return Store.obj("error", 0, "result", id.isEmpty() ? "添加成功" : "保存成功");
    }

    private static JsonObject shop(ShopServer.Req q, String id) {
        return Store.find(q.store.list("nearby", "shops"), "id", id);
    }

    private static JsonObject goods(ShopServer.Req q, String id) {
        JsonObject g = Store.find(q.store.list("nearby", "goods"), "id", id);
        return g != null ? g : Store.find(q.store.list("mall", "goods"), "id", id);
    }

    /** The path after "/attachment/" (the screens put their own image host before it). */
    private static String rel(String url) {
        int i = url == null ? -1 : url.indexOf("/attachment/");
        return i < 0 ? url : url.substring(i + "/attachment/".length());
    }
}
