// Stand-in for the shop's backend: online mall, cart, checkout and pay routes.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * The online mall (goods, categories, banners, reviews, the Taobao goods of the online tab), the cart,
 * mall orders and their payment. Three answer styles: the shop API's error/message, the "welfare"
 * calls' code 0/msg and the online tab's code 200/msg.
 */
public final class MallRoutes implements Routes {

    private static final int PAGE = 10;

    @Override
    public void register(ShopServer.Router r) {
        r.add("home.slide", q -> ok(rows(q, "banners", null), 1));
        r.add("home.advert", q -> ok(rows(q, "adverts", null), 1));
        r.add("home.nav", q -> ok(rows(q, "nav", null), 1));
        r.add("home.newgood", q -> ok(goods(q, null, null, "id", "thumb"), 1));
        r.add("home.hotgood", q -> paged(q, goods(q, null, null, "id", "thumb", "memberHeart"), PAGE));
        r.add("home.recomgood", q -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : q.store.list("nearby", "shops")) {
                a.add(Store.obj("id", Store.str(e.getAsJsonObject(), "id"),
                        "thumb", Store.str(e.getAsJsonObject(), "logo").replaceFirst(".*/attachment/", "")));
            }
            return ok(a, 1);
        });
        r.add("goods.index", q -> paged(q, goods(q, g -> inCate(q, g, "pcate") && inCate(q, g, "ccate") && inCate(q, g, "tcate"),
                null, "id", "thumb", "title", "marketprice"), PAGE));
        r.add("goods.index.salelist", q -> paged(q, goods(q, g -> "1".equals(Store.str(g, "issale"))
                        && ("0".equals(q.get("pcate", "0")) || q.get("pcate").equals(Store.str(g, "pcate"))),
                "1".equals(q.get("order")) ? byNumber("marketprice") : null, "id", "thumb", "title", "marketprice", "productprice"), PAGE));
        r.add("goods.index.detail", q -> Store.obj("error", 0, "data",
                Store.pick(goodsById(q, q.get("goodid")), "id", "thumb", "thumbs", "title", "marketprice", "productprice", "content")));
        r.add("home.catestair", q -> ok(cates(q, "0", false), 1));
        r.add("home.foxbasecate", q -> ok(cates(q, q.need("pid"), false), 1));
        r.add("shops.cate", q -> Store.obj("code", 0, "data", Store.arr(Store.obj("cate", cates(q, "0", true)))));
        r.add("goods.ongoodslist", MallRoutes::classified);
        r.add("goods.ongoodsInfo", MallRoutes::productDetails);
        r.add("goods.goodsjudgelist", q -> Store.obj("code", 0, "data", Store.arr(reviews(q, q.need("goodsId")))));
        r.add("users.onlinecollect", q -> {
            JsonObject g = goodsById(q, q.get("goodsId"));
            g.addProperty("collect", String.valueOf(num(g, "collect").intValue() + 1));
            return Store.obj("code", 0, "msg", "收藏成功");
        });

        r.add("goods.index.addcar", MallRoutes::addToCart);
        r.add("goods.index.carlist", q -> {
            String openid = Store.str(q.user(), "openid");
            JsonArray a = new JsonArray();
            for (JsonObject c : cart(q, openid, null)) {
                JsonObject g = goodsById(q, Store.str(c, "goodsid"));
                a.add(Store.obj("id", Store.str(c, "id"), "openid", openid, "goodsid", Store.str(g, "id"), "merchid", "0",
                        "merchname", "诺莎商城", "title", Store.str(g, "title"), "thumb", Store.str(g, "thumb"),
                        "marketprice", num(g, "marketprice") * num(c, "total")));
            }
            return paged(q, a, PAGE);
        });
        r.add("goods.index.delcar", q -> {
            List<JsonObject> rows = cart(q, Store.str(q.user(), "openid"), q.get("carids", q.get("carid", "")));
            if (rows.isEmpty()) {
                return Store.fail("请选择要删除的商品");
            }
            rows.forEach(q.store.list("mall", "cart")::remove);
            return Store.ok("删除成功");
        });
        r.add("goods.index.carorder", q -> {
            JsonObject u = q.user();
            List<JsonObject> rows = cart(q, Store.str(u, "openid"), q.need("carid"));
            if (rows.isEmpty()) {
                return Store.fail("购物车里没有这些商品");
            }
            JsonObject order = createOrder(q, u, rows);
            if ("0".equals(Store.str(order, "error"))) {
                rows.forEach(q.store.list("mall", "cart")::remove);
            }
            return order;
        });
        r.add("goods.index.createorder", q -> createOrder(q, q.user(), Arrays.asList(
                Store.obj("goodsid", q.need("goodsid"), "total", Math.max(1, q.getInt("total", 1))))));

        r.add("order.pay", q -> {
            JsonObject o = unpaid(q, q.get("ordersn"));
            String sn = Store.str(o, "ordersn");
            // The WeChat payinfo has a fixed appid and partnerid and an empty "sign", so the
            // client gets no real prepay order; WeChat's app payment needs a prepay id from WeChat
            // and a signature made with the merchant's key. The Alipay payinfo is an unsigned
            // query string, where Alipay's app payment takes a signed order string.
            return Store.obj("error", 0, "order", Store.obj(
                    "wechat", Store.obj("payinfo", Store.obj("appid", "wx-standin", "partnerid", "standin", "prepayid", "wx" + sn,
                            "package", "Sign=WXPay", "noncestr", q.store.token(), "timestamp", Integer.parseInt(Store.now()), "sign", "")),
                    "alipay", Store.obj("payinfo", "out_trade_no=" + sn + "&total_amount=" + Store.str(o, "price"))));
        });
        r.add("member.bank.mycards", q -> {
            String openid = Store.str(q.user(), "openid");
            JsonArray a = new JsonArray();
            for (JsonElement e : q.store.list("merchantOrder", "bankcards")) {
                if (openid.equals(Store.str(e.getAsJsonObject(), "openid"))) {
                    a.add(e);
                }
            }
            return ok(a, 1);
        });
        // The pay screen's third way, the bank card payment (中金): a bound card is chosen and a code goes
        // by SMS to the user's mobile; order.pay.checkZhongjin takes the confirmed code.
        r.add("order.pay.zhongjin", q -> {
            JsonObject u = q.user();
            JsonObject o = unpaid(q, q.get("orderNo"));
            if (Store.find(q.store.list("merchantOrder", "bankcards"), "txsnbinding", q.need("txsnbinding")) == null) {
                return Store.fail("银行卡不存在");
            }
            q.store.sendSms(Store.str(u, "mobile"));
            o.addProperty("paymentNo", "P" + q.store.digits(12));
            return Store.obj("error", 0, "data", Store.obj("orderNo", Store.str(o, "ordersn"), "paymentNo", Store.str(o, "paymentNo")));
        });
        // The bank card payment (中金) is a payment service behind the shop: its stand-in checks the
        // SMS code and then refuses, so the order stays unpaid.
        r.add("order.pay.checkZhongjin", q -> {
            JsonObject u = q.user();
            JsonObject o = unpaid(q, q.get("orderNo"));
            if (!q.get("paymentNo", "").equals(Store.str(o, "paymentNo")) || !q.store.useSms(Store.str(u, "mobile"), q.get("code"))) {
                return Store.fail("验证码错误");
            }
            return Store.fail("银行卡支付暂不可用");
        });

        r.add("advertising.merch.coupon", q -> {
            String status = q.get("status", ""); // "1" in use, "-1" ended (MerchantRoutes.couponState); type "0" any
            return paged(q, ofMyShop(q, "merchant", "coupons", c -> (status.isEmpty() || status.equals(MerchantRoutes.couponState(c)))
                    && ("0".equals(q.get("type")) || match(q, c, "type")) && Store.str(c, "title").contains(q.get("keyword", ""))), PAGE);
        });
        r.add("advertising.merch.redPacket", q -> {
            JsonArray a = ofMyShop(q, "merchant", "redPackets", p -> match(q, p, "status")
                    && ("all".equals(q.get("is_random", "all")) || match(q, p, "is_random")));
            JsonObject page = paged(q, a, PAGE);
            double amount = 0;
            for (JsonElement e : a) {
                amount += num(e.getAsJsonObject(), "amount");
            }
            return Store.obj("error", 0, "data", Store.obj("total", String.valueOf(a.size()), "amount", money(amount),
                    "pages", page.get("pages"), "data", page.get("data")));
        });
        r.add("goods.merch.gifts", q -> paged(q, ofMyShop(q, "nearby", "goods", g -> "1".equals(Store.str(g, "is_gift"))), PAGE));

        r.add("tbfenleimulu", q -> Store.obj("code", 200, "msg", "", "data", rows(q, "taobaoTabs", null)));
        r.add("redkeyword", q -> Store.obj("code", 200, "msg", "", "data", rows(q, "hotKeywords", null)));
        r.add("shouyegoodslist", MallRoutes::taobaoList);
        r.add("getiteminfo", q -> {
            JsonObject t = Store.find(q.store.list("mall", "taobao"), "num_iid", q.get("itemid"));
            if (t == null) {
                return Store.obj("code", 404, "msg", "商品不存在");
            }
            JsonObject d = t.deepCopy();
            d.addProperty("item_id", Store.str(t, "num_iid"));
            d.addProperty("istmall", Store.str(t, "user_type"));
            d.addProperty("has_coupon", !Store.str(t, "coupon_info").isEmpty());
            return Store.obj("code", 200, "msg", "", "data", d);
        });
    }

    // ---- answers ----

    /** The shop API's list answer. */
    private static JsonObject ok(JsonArray data, int pages) {
        return Store.obj("error", 0, "message", data.size() == 0 ? "暂无数据" : "", "data", data, "pages", pages,
                "totalcount", data.size());
    }

    /** One page ("page", from 1) of the list, with the page count. */
    private static JsonObject paged(ShopServer.Req q, JsonArray all, int size) {
        int page = Math.max(1, q.getInt("page", 1));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            a.add(all.get(i));
        }
        JsonObject o = ok(a, Math.max(1, (all.size() + size - 1) / size));
        o.addProperty("totalcount", all.size());
        return o;
    }

    // ---- mall goods and categories ----

    private static JsonArray rows(ShopServer.Req q, String name, Predicate<JsonObject> keep) {
        JsonArray a = new JsonArray();
        for (JsonElement e : q.store.list("mall", name)) {
            if (keep == null || keep.test(e.getAsJsonObject())) {
                a.add(e.deepCopy());
            }
        }
        return a;
    }

    /** The mall goods that pass the filter, in the order (or the data file's), as the named fields. */
    private static JsonArray goods(ShopServer.Req q, Predicate<JsonObject> keep, Comparator<JsonObject> order, String... fields) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rows(q, "goods", keep)) {
            list.add(e.getAsJsonObject());
        }
        if (order != null) {
            list.sort(order);
        }
        JsonArray a = new JsonArray();
        for (JsonObject g : list) {
            JsonObject o = Store.pick(g, fields);
            // the names the "welfare" calls' beans read
            o.addProperty("goodsName", Store.str(g, "title"));
            o.addProperty("spe_price", Store.str(g, "marketprice"));
            a.add(o);
        }
        return a;
    }

    private static JsonObject goodsById(ShopServer.Req q, String id) {
        JsonObject g = Store.find(q.store.list("mall", "goods"), "id", id);
        if (g == null) {
            throw new ShopServer.Fail(1, "商品不存在");
        }
        return g;
    }

    private static boolean inCate(ShopServer.Req q, JsonObject g, String level) {
        String want = q.get(level, "");
        return want.isEmpty() || want.equals(Store.str(g, level));
    }

    private static Comparator<JsonObject> byNumber(String field) {
        return Comparator.comparingDouble(g -> num(g, field));
    }

    /** The children of a category: with "title" and "son" (welfare) or "name", "advimg" and "child". */
    private static JsonArray cates(ShopServer.Req q, String parent, boolean welfare) {
        JsonArray a = new JsonArray();
        for (JsonElement e : rows(q, "categories", c -> parent.equals(Store.str(c, "parentid")))) {
            JsonObject c = e.getAsJsonObject();
            JsonArray kids = cates(q, Store.str(c, "id"), welfare);
            if (welfare) {
                c.addProperty("title", Store.str(c, "name"));
                c.addProperty("pid", parent);
                c.add("son", kids);
            } else {
                c.addProperty("advimg", Store.str(c, "thumb"));
                c.add("child", kids);
            }
            a.add(c);
        }
        return a;
    }

    /** A category's goods: screentype 1 sales, 2 round treasure, 3/4 price up/down, 5 newest; keywords in the title. */
    private static Object classified(ShopServer.Req q) {
        String cate = q.get("cateid", ""), words = q.get("keywords", "");
        Comparator<JsonObject> order;
        switch (q.get("screentype", "1")) {
            case "2": order = byNumber("memberHeart").reversed(); break;
            case "3": order = byNumber("marketprice"); break;
            case "4": order = byNumber("marketprice").reversed(); break;
            case "5": order = byNumber("createtime").reversed(); break;
            default: order = byNumber("sales").reversed();
        }
        JsonArray all = goods(q, g -> (cate.isEmpty() || cate.equals(Store.str(g, "pcate")) || cate.equals(Store.str(g, "ccate"))
                || cate.equals(Store.str(g, "tcate"))) && Store.str(g, "title").contains(words),
                order, "id", "thumb", "sales", "createtime", "memberHeart");
        JsonArray page = paged(q, all, PAGE).getAsJsonArray("data");
        return Store.obj("code", 0, "msg", page.size() == 0 ? "暂无商品" : "", "data", page.size() == 0 ? page : Store.arr(page));
    }

    private static Object productDetails(ShopServer.Req q) {
        JsonObject g = goodsById(q, q.get("id"));
        JsonObject d = Store.pick(g, "id", "thumb", "thumbs", "marketprice", "sales", "memberHeart", "collect", "total");
        d.addProperty("goodsName", Store.str(g, "title"));
        d.addProperty("spe_price", Store.str(g, "marketprice"));
        d.addProperty("info", Store.str(g, "content"));
        d.addProperty("spid", "0");
        JsonObject reviews = reviews(q, Store.str(g, "id"));
        d.add("judge", reviews.get("judge"));
        d.add("judgeList", reviews.get("judgeList"));
        d.add("shops", Store.obj("id", "0", "title", "诺莎商城", "logo", "http://shop.example/attachment/images/mall/logo.png",
                "sum", String.valueOf(q.store.list("mall", "goods").size()), "userMobile", "4008001234", "QQ", "800001234"));
        return Store.obj("code", 0, "data", Store.arr(d));
    }

    private static JsonObject reviews(ShopServer.Req q, String goodsId) {
        JsonArray list = rows(q, "comments", c -> goodsId.equals(Store.str(c, "goodsId")));
        return Store.obj("judge", String.valueOf(list.size()), "judgeList", list);
    }

    // ---- cart and orders ----

    /** The user's cart rows, all or those whose id is in the comma list. */
    private static List<JsonObject> cart(ShopServer.Req q, String openid, String ids) {
        List<String> wanted = ids == null ? null : Arrays.asList(ids.split(","));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : q.store.list("mall", "cart")) {
            JsonObject c = e.getAsJsonObject();
            if (openid.equals(Store.str(c, "openid")) && (wanted == null || wanted.contains(Store.str(c, "id")))) {
                rows.add(c);
            }
        }
        return rows;
    }

    /** The same goods again adds one to its row. */
    private static Object addToCart(ShopServer.Req q) {
        String openid = Store.str(q.user(), "openid");
        String goodsId = Store.str(goodsById(q, q.get("goodsid")), "id");
        for (JsonObject c : cart(q, openid, null)) {
            if (goodsId.equals(Store.str(c, "goodsid"))) {
                c.addProperty("total", num(c, "total").intValue() + 1);
                return Store.ok("添加购物车成功");
            }
        }
        JsonArray all = q.store.list("mall", "cart");
        all.add(Store.obj("id", String.valueOf(Store.nextId(all, "id")), "openid", openid, "goodsid", goodsId, "total", 1,
                "selected", "1"));
        return Store.ok("添加购物车成功");
    }

    /** A mall order (merchid "0") of the lines {goodsid, total} to the chosen address; lowers the stock. */
    private static JsonObject createOrder(ShopServer.Req q, JsonObject u, List<JsonObject> lines) {
        String openid = Store.str(u, "openid");
        JsonObject address = Store.find(q.store.list("mine", "addresses"), "id", q.get("addressid"));
        if (address == null || !openid.equals(Store.str(address, "openid"))) {
            return Store.fail("请选择收货地址");
        }
        JsonArray items = new JsonArray();
        double price = 0;
        for (JsonObject line : lines) {
            JsonObject g = goodsById(q, Store.str(line, "goodsid"));
            int total = num(line, "total").intValue();
            if (num(g, "total") < total) {
                return Store.fail(Store.str(g, "title") + " 库存不足");
            }
            price += num(g, "marketprice") * total;
            items.add(Store.obj("goodsid", Store.str(g, "id"), "title", Store.str(g, "title"), "thumb", Store.str(g, "thumb"),
                    "price", Store.str(g, "marketprice"), "total", total));
        }
        for (JsonElement e : items) {
            JsonObject g = goodsById(q, Store.str(e.getAsJsonObject(), "goodsid"));
            g.addProperty("total", String.valueOf(num(g, "total").intValue() - num(e.getAsJsonObject(), "total").intValue()));
        }
        JsonArray orders = q.store.list("orders", "list");
        String id = String.valueOf(Store.nextId(orders, "id"));
        String sn = "ME" + Store.now() + q.store.digits(4);
        orders.add(Store.obj("id", id, "ordersn", sn, "openid", openid, "merchid", "0", "type", "mall", "status", 0,
                "price", money(price), "goods", items, "address", Store.pick(address, "realname", "mobile", "province", "city",
                        "area", "address"), "createtime", Store.now(), "paytime", "", "paytype", "", "iscomment", "0"));
        return Store.obj("error", 0, "message", "下单成功", "id", id, "orderid", id, "ordersn", sn);
    }

    /** The signed-in user's unpaid order with this number. */
    private static JsonObject unpaid(ShopServer.Req q, String ordersn) {
        JsonObject o = Store.find(q.store.list("orders", "list"), "ordersn", ordersn);
        if (o == null || !Store.str(q.user(), "openid").equals(Store.str(o, "openid"))) {
            throw new ShopServer.Fail(1, "订单不存在");
        }
        if (!"0".equals(Store.str(o, "status"))) {
            throw new ShopServer.Fail(1, "订单已支付或已取消");
        }
        return o;
    }

    // ---- the merchant's own coupons, red envelopes and gifts ----

    /** Rows of another area's list that belong to the signed-in user's shop. */
    private static JsonArray ofMyShop(ShopServer.Req q, String area, String name, Predicate<JsonObject> keep) {
        JsonObject shop = Store.find(q.store.list("nearby", "shops"), "uid", Store.str(q.user(), "uid"));
        JsonArray a = new JsonArray();
        for (JsonElement e : q.store.list(area, name)) {
            JsonObject o = e.getAsJsonObject();
            if (shop != null && Store.str(shop, "id").equals(Store.str(o, "merchid")) && keep.test(o)) {
                a.add(o);
            }
        }
        return a;
    }

    /** True when the request leaves the field out or names the row's value. */
    private static boolean match(ShopServer.Req q, JsonObject row, String field) {
        String want = q.get(field, "");
        return want.isEmpty() || want.equals(Store.str(row, field));
    }

    // ---- the online tab's Taobao goods ----

    /** Taobao goods whose title or category has the keyword ("goodstype"), sorted by "sort", by "pageno". */
    private static Object taobaoList(ShopServer.Req q) {
        String word = q.get("goodstype", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : q.store.list("mall", "taobao")) {
            JsonObject t = e.getAsJsonObject();
            if (Store.str(t, "title").contains(word) || word.equals(Store.str(t, "category_name"))) {
                list.add(t);
            }
        }
        String sort = q.get("sort", "");
        String field = sort.startsWith("price") ? "zk_final_price" : sort.startsWith("total_sales") ? "volume" : "tk_rate";
        if (!sort.isEmpty()) {
            Comparator<JsonObject> c = byNumber(field);
            list.sort(sort.endsWith("_desc") ? c.reversed() : c);
        }
        JsonArray all = new JsonArray();
        list.forEach(all::add);
        q.p.put("page", q.get("pageno", "1"));
        JsonArray page = paged(q, all, q.getInt("pagesize", PAGE)).getAsJsonArray("data");
        return Store.obj("code", 200, "msg", page.size() == 0 ? "没有找到相关商品" : "", "data", page, "totalcount", all.size());
    }

    // ---- numbers ----

    private static Double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(Store.str(o, field));
        } catch (RuntimeException e) {
            return 0.0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
