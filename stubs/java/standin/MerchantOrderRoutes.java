// Stand-in for the shop's backend: merchant order and money routes.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The merchant's side of the shared orders (orders.list): mall and group-buy lists, shipping,
 * write-off, the shop wallet (nearby.shops "money") and its records, transactions, bank cards
 * and withdrawals (merchantOrder block). Shipping or writing off a paid order settles its price
 * into the shop wallet ("settletime" on the order); the wallet records are the settled orders.
 */
public final class MerchantOrderRoutes implements Routes {

    private static final int PAGE = 15;

    @Override
    public void register(ShopServer.Router r) {
        r.add("goods.index.expresslist", q -> Store.obj("error", 0, "message", "获取成功", "data", mo(q, "expresses")));
        r.add("member.bank.banks", q -> Store.obj("error", 0, "message", "获取成功", "data", mo(q, "banks")));
        r.add("goods.index.merchorder", q -> {
            String shop = id(shop(q)), status = q.get("status", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : select(orders(q), o -> is(o, "merchid", shop) && is(o, "type", "mall")
                    && (status.isEmpty() || is(o, "status", status)))) {
                JsonObject row = Store.pick(o, "id", "ordersn", "merchid", "price");
                row.addProperty("status", Store.str(o, "status"));
                row.addProperty("createtime", (long) num(o, "createtime"));
                row.add("goods", Store.pick(goods(o), "title", "thumb", "price", "total"));
                rows.add(row);
            }
            return page(q, rows);
        });
        r.add("groups.merch.order", q -> {
            String shop = id(shop(q));
            int tab = q.getInt("status", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : select(orders(q), o -> is(o, "merchid", shop) && is(o, "type", "group"))) {
                JsonObject row = groupRow(q.store, o);
                int s = Integer.parseInt(Store.str(row, "status"));
                if (tab == 0 || tab == (s == 0 ? 1 : s <= 2 ? 2 : s)) {
                    rows.add(row);
                }
            }
            return page(q, rows);
        });
        r.add("goods.index.sendcargo", q -> {
            JsonObject shop = shop(q);
            JsonObject o = Store.find(orders(q), "id", q.need("orderid"));
            if (o == null || !is(o, "merchid", id(shop)) || !is(o, "type", "mall")) {
                return Store.fail("订单不存在");
            }
            if (!is(o, "status", "1")) {
                return Store.fail("该订单不是待发货状态");
            }
            o.addProperty("status", 2);
            o.addProperty("express", q.get("express", ""));
            o.addProperty("expresscom", q.need("expresscom"));
            o.addProperty("expresssn", q.need("expresssn"));
            o.addProperty("sendtime", Store.now());
            settle(shop, o);
            return Store.ok("发货成功");
        });
        r.add("check.order.info", q -> {
            JsonObject o = toWriteOff(q, shop(q)), g = goods(o);
            JsonObject info = Store.pick(o, "ordersn", "createtime", "price");
            info.add("total", g.get("total"));
            info.add("title", g.get("title"));
            info.add("thumb", g.get("thumb"));
            info.add("goodinfo", Store.obj("title", Store.str(g, "title"), "thumb", Store.str(g, "thumb"),
                    "groupsprice", Store.str(o, "price")));
            return Store.obj("error", 0, "message", "获取成功", "data", info);
        });
        r.add("check.order.check", q -> {
            JsonObject shop = shop(q), o = toWriteOff(q, shop);
            o.addProperty("status", 3);
            o.addProperty("finishtime", Store.now());
            settle(shop, o);
            return Store.ok("核销成功");
        });
        r.add("store.merch.order.income", q -> {
            String shop = id(shop(q));
            long from = "998".equals(q.get("is_today"))
                    ? LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond() : 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : select(orders(q), o -> is(o, "merchid", shop) && o.has("settletime")
                    && num(o, "settletime") >= from)) {
                String type = Store.str(o, "type");
                rows.add(Store.obj("id", Store.str(o, "id"), "merchid", shop, "money", Store.str(o, "price"),
                        "value", Store.str(o, "price"), "type_value", Store.str(goods(o), "title"),
                        "type", "group".equals(type) ? "3" : "pay".equals(type) ? "5" : "spike".equals(type) ? "7" : "1",
                        "created_at", Store.str(o, "settletime"), "status", "1"));
            }
            rows.sort(Comparator.comparingDouble(w -> -num(w, "created_at")));
            return page(q, rows);
        });
        r.add("book.merch", q -> {
            String shop = id(shop(q));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : select(orders(q), o -> is(o, "merchid", shop) && num(o, "status") >= 1)) {
                rows.add(bookRow(q.store, o));
            }
            return page(q, rows);
        });
        r.add("book.merch.info", q -> {
            String shop = id(shop(q)), id = q.need("id");
            List<JsonObject> found = select(orders(q), o -> is(o, "id", id) && is(o, "merchid", shop) && num(o, "status") >= 1);
            return found.isEmpty() ? Store.fail("记录不存在")
                    : Store.obj("error", 0, "message", "获取成功", "data", bookRow(q.store, found.get(0)));
        });
        r.add("member.bank.create", MerchantOrderRoutes::addCard);
        r.add("member.bank.verifyCode", q -> {
            String openid = q.user().get("openid").getAsString();
            JsonObject card = Store.find(mo(q, "pendingcards"), "id", q.need("id"));
            if (card == null || !is(card, "openid", openid)) {
                return Store.fail("请先获取验证码");
            }
            if (!q.store.useSms(Store.str(card, "mobile"), q.get("code"))) {
                return Store.fail("验证码错误");
            }
            mo(q, "pendingcards").remove(card);
            card.addProperty("created_at", Store.now());
            mo(q, "bankcards").add(card);
            return Store.obj("error", 0, "message", "绑定成功", "result", "绑定成功");
        });
        r.add("member.bank.delete", q -> {
            JsonObject card = card(q, q.need("id"));
            mo(q, "bankcards").remove(card);
            return Store.obj("error", 0, "message", "解绑成功", "result", "解绑成功");
        });
        r.add("apply.merch.apply", MerchantOrderRoutes::withdraw);
        r.add("apply.merch", q -> {
            String shop = id(shop(q));
            return page(q, select(mo(q, "withdrawals"), w -> is(w, "merchid", shop)));
        });
    }

    /** Sends a code to the card's mobile and keeps the card pending until checkCode confirms it. */
    private static Object addCard(ShopServer.Req q) {
        String openid = q.user().get("openid").getAsString();
        String number = q.need("bank_card_number");
        JsonObject bank = Store.find(mo(q, "banks"), "code", q.get("bank_code"));
        if (bank == null) {
            return Store.fail("请选择开户银行");
        }
        if (!select(mo(q, "bankcards"), c -> is(c, "openid", openid) && is(c, "bank_card_number", number)).isEmpty()) {
            return Store.fail("该银行卡已绑定");
        }
        String mobile = q.need("mobile");
        JsonArray all = new JsonArray();
        all.addAll(mo(q, "bankcards"));
        all.addAll(mo(q, "pendingcards"));
        JsonObject card = Store.obj("id", String.valueOf(Store.nextId(all, "id")), "openid", openid,
                "name", q.need("name"), "bank_name", Store.str(bank, "bankname"), "bank_code", Store.str(bank, "code"),
                "bank_branch", q.get("bank_branch", ""), "id_card_number", q.need("id_card_number"),
                "bank_card_number", number, "mobile", mobile, "txsnbinding", "B" + q.store.digits(12));
        mo(q, "pendingcards").add(card);
        q.store.sendSms(mobile);
        return Store.obj("error", 0, "message", "验证码已发送", "data", Store.obj("id", Store.str(card, "id"), "message", "验证码已发送"));
    }

    /** Takes the amount out of the shop wallet and records the withdrawal as in progress. */
    private static Object withdraw(ShopServer.Req q) {
        JsonObject shop = shop(q), card = card(q, q.need("bank_id"));
        double money;
        try {
            money = Double.parseDouble(q.need("money"));
        } catch (NumberFormatException e) {
            return Store.fail("提现金额不正确");
        }
        if (money <= 1) {
            return Store.fail("提现金额须大于手续费1.00元");
        }
        if (money > num(shop, "money") + 1e-9) {
            return Store.fail("可提现余额不足");
        }
        shop.addProperty("money", money(num(shop, "money") - money));
        JsonArray all = mo(q, "withdrawals");
        int id = Store.nextId(all, "id");
        all.add(Store.obj("id", String.valueOf(id), "logno", "TX" + Store.now() + id, "openid", Store.str(card, "openid"),
                "merchid", id(shop), "money", money(money), "realmoney", money(money - 1), "deductionmoney", "1.00",
                "charge", "1.00", "status", "0", "createtime", Store.now(), "bankname", Store.str(card, "bank_name"),
                "bankcard", Store.str(card, "bank_card_number"), "realname", Store.str(card, "name"),
                "rechargetype", q.get("rechargetype", "")));
        return Store.obj("error", 0, "message", "提现申请已提交", "result", "提现申请已提交");
    }

    /** The paid order of the shop whose order number or write-off code is the scanned "ordersn". */
    private static JsonObject toWriteOff(ShopServer.Req q, JsonObject shop) {
        String code = q.need("ordersn");
        List<JsonObject> found = select(orders(q), o -> is(o, "merchid", id(shop)) && !is(o, "type", "mall")
                && (is(o, "ordersn", code) || is(o, "verifycode", code)));
        if (found.isEmpty()) {
            throw new ShopServer.Fail(1, "订单不存在");
        }
        JsonObject o = found.get(0);
        if (!is(o, "status", "1")) {
            throw new ShopServer.Fail(1, is(o, "status", "3") ? "该订单已核销" : "该订单不可核销");
        }
        return o;
    }

    /** A group order as UserGroupOrderEntity: status 0 unpaid, 1 paid while the group forms, 2 used, 3 to use, 5 closed. */
    private static JsonObject groupRow(Store s, JsonObject o) {
        JsonObject g = goods(o), grp = Store.find(s.list("group", "groups"), "id", Store.str(o, "groupid"));
        boolean forming = grp != null && grp.has("members") && grp.getAsJsonArray("members").size() < num(grp, "needed");
        int st = (int) num(o, "status");
        JsonObject buyer = s.userByOpenid(Store.str(o, "openid"));
        JsonObject member = buyer == null ? new JsonObject() : Store.pick(buyer, "avatar", "mobile", "nickname", "openid", "realname");
        member.addProperty("heads", "1");
        return Store.obj("goodid", Store.str(g, "goodsid"), "ordersn", Store.str(o, "ordersn"), "teamid", Store.str(o, "groupid"),
                "status", st == 0 ? "0" : st == 1 ? (forming ? "1" : "3") : st < 0 ? "5" : "2", "success", st < 0 ? "-1" : "0",
                "goodinfo", Store.obj("title", Store.str(g, "title"), "thumb", Store.str(g, "thumb"),
                        "groupsprice", Store.str(o, "price"), "singleprice", Store.str(g, "price")),
                "team", Store.arr(member));
    }

    /** A paid order as TransactRecordBean (status 3: paid). */
    private static JsonObject bookRow(Store s, JsonObject o) {
        JsonObject buyer = s.userByOpenid(Store.str(o, "openid"));
        String pay = Store.str(o, "paytype");
        JsonObject row = Store.pick(o, "id", "openid", "ordersn", "price", "createtime", "paytime");
        row.addProperty("transid", "TR" + Store.str(o, "ordersn"));
        row.addProperty("user_name", buyer == null ? "" : Store.str(buyer, "nickname"));
        row.addProperty("paytype", "wechat".equals(pay) ? "21" : "alipay".equals(pay) ? "22" : "1");
        row.addProperty("status", "3");
        row.addProperty("remark", Store.str(goods(o), "title"));
        return row;
    }

    private static void settle(JsonObject shop, JsonObject order) {
        shop.addProperty("money", money(num(shop, "money") + num(order, "price")));
        order.addProperty("settletime", Store.now());
    }

    /** The shop named by "merchid", else the one the signed-in user owns. */
    private static JsonObject shop(ShopServer.Req q) {
        JsonArray shops = q.store.list("nearby", "shops");
        String id = q.get("merchid", "");
        JsonObject shop = id.isEmpty() ? Store.find(shops, "uid", Store.str(q.user(), "uid")) : Store.find(shops, "id", id);
        if (shop == null) {
            throw new ShopServer.Fail(1, "您还没有开通店铺");
        }
        return shop;
    }

    /** A bound card of the signed-in user. */
    private static JsonObject card(ShopServer.Req q, String id) {
        JsonObject card = Store.find(mo(q, "bankcards"), "id", id);
        if (card == null || !is(card, "openid", Store.str(q.user(), "openid"))) {
            throw new ShopServer.Fail(1, "银行卡不存在");
        }
        return card;
    }

    /** One page ("page", from 1) of the rows in the XFBaseModel shape. */
    private static JsonObject page(ShopServer.Req q, List<JsonObject> rows) {
        int from = Math.max(0, q.getInt("page", 1) - 1) * PAGE;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + PAGE); i++) {
            data.add(rows.get(i));
        }
        return Store.obj("error", 0, "message", rows.isEmpty() ? "暂无数据" : "获取成功", "data", data,
                "pages", (rows.size() + PAGE - 1) / PAGE, "totalcount", rows.size());
    }

    /** The matching objects, newest (last added) first. */
    private static List<JsonObject> select(JsonArray a, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).isJsonObject() && p.test(a.get(i).getAsJsonObject())) {
                out.add(a.get(i).getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonArray orders(ShopServer.Req q) {
        return q.store.list("orders", "list");
    }

    private static JsonArray mo(ShopServer.Req q, String name) {
        return q.store.list("merchantOrder", name);
    }

    /** The order's first goods. */
    private static JsonObject goods(JsonObject o) {
        JsonElement g = o.get("goods");
        return g != null && g.isJsonArray() && g.getAsJsonArray().size() > 0 ? g.getAsJsonArray().get(0).getAsJsonObject()
                : g != null && g.isJsonObject() ? g.getAsJsonObject() : new JsonObject();
    }

    private static String id(JsonObject o) {
        return Store.str(o, "id");
    }

    private static boolean is(JsonObject o, String field, String value) {
        return value != null && value.equals(Store.str(o, field));
    }

    private static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(Store.str(o, field));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }
}
