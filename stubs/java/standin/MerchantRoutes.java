// Stand-in for the shop's backend: merchant store routes (store info, goods, group buys, flash sales, coupons,
// red envelopes, members, scan-code payments).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * The signed-in merchant's shop is the nearby.shops row whose uid is the user's; its goods are the
 * nearby.goods rows with its id as merchid. Group buys go to group.goods, flash sales to group.spikes,
 * coupons, red envelopes and members are kept in the merchant block. Images are kept as URLs and
 * handed to the merchant's forms as paths under attachment/ ("images/..."), the form the app uploads.
 */
public final class MerchantRoutes implements Routes {

    static final String ATTACHMENT = "http://shop.example/attachment/";
    static final int PAGE_SIZE = 15;

    @Override
    public void register(ShopServer.Router r) {
        r.add("shop.merch", q -> data(paths(shop(q), "realname", Store.str(q.user(), "realname"))));
        r.add("shop.merch.post", MerchantRoutes::saveShop);
        r.add("store.merch.order.statistics", MerchantRoutes::statistics);
        r.add("member.apply", MerchantRoutes::apply);
        r.add("goods.merch.info", q -> data(paths(own(q, goods(q), q.need("id")))));
        r.add("goods.merch.create", MerchantRoutes::saveGoods);
        r.add("goods.merch.changeStatus", q -> {
            JsonObject g = own(q, goods(q), q.need("id"));
            boolean on = !"1".equals(Store.str(g, "status"));
            g.addProperty("status", on ? "1" : "0");
            return result(on ? "上架成功" : "下架成功");
        });
        r.add("groups.merch.goods", q -> page(q, map(rows(q.store.list("group", "goods"), shopId(q)), MerchantRoutes::paths)));
        r.add("groups.merch.goods.create", MerchantRoutes::saveGroup);
        r.add("groups.merch.goods.update", MerchantRoutes::saveGroup);
        r.add("groups.merch.goods.delgroup", q -> {
            JsonArray groups = q.store.list("group", "goods");
            groups.remove(own(q, groups, q.need("goodid")));
            return Store.ok("删除成功");
        });
        r.add("groups.order.goodlist", MerchantRoutes::teams);
        r.add("seckill.goods.seckillgood", q -> "GET".equals(q.method) ? spike(q) : saveSpike(q));
        r.add("advertising.merch.coupon.create", MerchantRoutes::saveCoupon);
        r.add("advertising.merch.coupon.update", MerchantRoutes::saveCoupon);
        r.add("advertising.merch.coupon.delete", q -> {
            JsonArray coupons = q.store.list("merchant", "coupons");
            coupons.remove(own(q, coupons, q.need("id")));
            return result("删除成功");
        });
        r.add("advertising.merch.redPacket.create", MerchantRoutes::createRedPacket);
        r.add("member.merch.users", MerchantRoutes::members);
        r.add("order.get_sclist", q -> {
            String openid = Store.str(q.user(), "openid");
            return page(q, map(orders(q, o -> "pay".equals(Store.str(o, "type")) && openid.equals(Store.str(o, "openid"))),
                    o -> scanRecord(q, o)));
        });
        r.add("order.scinfo", q -> {
            JsonObject o = Store.find(q.store.list("orders", "list"), "id", q.need("orderid"));
            if (o == null || !"pay".equals(Store.str(o, "type"))) {
                return Store.fail("订单不存在");
            }
            return data(scanRecord(q, o));
        });
    }

    // ---- store ----

    /** The signed-in user's shop, or a failure when the user has none. */
    static JsonObject shop(ShopServer.Req q) {
        JsonObject s = Store.find(q.store.list("nearby", "shops"), "uid", Store.str(q.user(), "uid"));
        if (s == null) {
            throw new ShopServer.Fail(1, "您还没有开通店铺");
        }
        return s;
    }

    /** The shop named by the openid, else by "merchid" (calls that send no openid). */
    static String shopId(ShopServer.Req q) {
        return q.get("openid", "").isEmpty() ? q.need("merchid") : Store.str(shop(q), "id");
    }

    private static Object saveShop(ShopServer.Req q) {
        JsonObject s = shop(q);
        copy(s, q, "merchname", "realname", "mobile", "cateid", "province", "city", "district", "address", "saletime",
                "salecate", "desc", "payrate");
        s.addProperty("storename", q.need("merchname"));
        s.addProperty("logo", url(q.get("logo", "")));
        s.add("thumbs", urls(q.get("thumbs", "")));
        return result("保存成功");
    }

    /** The shop's wallet and today's income from its paid orders. */
    private static Object statistics(ShopServer.Req q) {
        JsonObject s = shop(q);
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        double income = 0;
        List<JsonObject> paid = orders(q, o -> Store.str(s, "id").equals(Store.str(o, "merchid")) && num(Store.str(o, "status")) >= 1);
        for (JsonObject o : paid) {
            if (today.equals(new SimpleDateFormat("yyyyMMdd").format(new Date((long) num(Store.str(o, "paytime")) * 1000)))) {
                income += num(Store.str(o, "price"));
            }
        }
        return data(Store.obj("id", Store.str(s, "id"), "merchname", Store.str(s, "merchname"),
                "current_amount", Store.str(s, "money"), "allorder_amount", money(income),
                "allorder_count", String.valueOf(paid.size())));
    }

    /** A settlement application; the user's merch_status becomes "0" (in review). */
    private static Object apply(ShopServer.Req q) {
        JsonObject u = q.user();
        if ("1".equals(Store.str(u, "isShop")) || "0".equals(Store.str(u, "merch_status"))) {
            return Store.fail("1".equals(Store.str(u, "isShop")) ? "您已经是商家" : "您的入驻申请正在审核中");
        }
        JsonArray applications = q.store.list("merchant", "applications");
        JsonObject a = Store.obj("id", String.valueOf(Store.nextId(applications, "id")), "uid", Store.str(u, "uid"),
                "openid", Store.str(u, "openid"), "status", "0", "applytime", Store.now());
        copy(a, q, "merchname", "realname", "mobile", "uname", "cateid", "province", "city", "district", "address",
                "saletime", "salecate", "desc", "payrate");
        q.need("merchname");
        for (String f : new String[]{"front_photo", "back_photo", "license"}) {
            a.addProperty(f, url(q.need(f)));
        }
        a.add("thumbs", urls(q.get("thumbs", "")));
        applications.add(a);
        u.addProperty("merch_status", "0");
        return result("提交成功");
    }

    // ---- goods ----

    static JsonArray goods(ShopServer.Req q) {
        return q.store.list("nearby", "goods");
    }

    /** Adds goods to the shop, or changes the shop's goods named by "id". */
    private static Object saveGoods(ShopServer.Req q) {
        JsonObject s = shop(q);
        JsonArray goods = goods(q);
        boolean add = q.get("id", "").isEmpty();
        JsonObject g = add ? Store.obj("id", String.valueOf(Store.nextId(goods, "id")), "merchid", Store.str(s, "id"),
                "sales", "0", "status", "1", "score", "5.0", "viewcount", "0", "createtime", Store.now()) : own(q, goods, q.get("id"));
        q.need("title");
        copy(g, q, "title", "productprice", "marketprice", "total", "maxbuy", "pcate", "content", "displayorder",
                "share_title", "is_gift", "category");
        JsonObject cate = Store.find(q.store.list("promotion", "categories"), "id", q.get("pcate"));
        if (cate != null) {
            g.addProperty("cate_name", Store.str(cate, "name"));
        }
        JsonArray thumbs = urls(q.get("thumb", ""));
        g.add("thumbs", thumbs);
        g.addProperty("thumb", thumbs.size() > 0 ? thumbs.get(0).getAsString() : "");
        if (add) {
            goods.add(g);
        }
        return result(add ? "添加成功" : "修改成功");
    }

    // ---- group buys and flash sales ----

    private static Object saveGroup(ShopServer.Req q) {
        JsonObject s = shop(q);
        JsonArray groups = q.store.list("group", "goods");
        boolean add = q.get("id", "").isEmpty();
        JsonObject g = add ? Store.obj("id", String.valueOf(Store.nextId(groups, "id")), "merchid", Store.str(s, "id"),
                "units", "件", "sales", "0", "createtime", Store.now()) : own(q, groups, q.get("id"));
        q.need("title");
        q.need("groupsprice");
        q.need("groupnum");
        copy(g, q, "title", "status", "price", "singleprice", "groupsprice", "discount", "headstype", "headsmoney",
                "headsdiscount", "endtime", "groupnum", "purchaselimit", "stock", "freight", "displayorder");
        g.addProperty("thumb", url(q.get("thumb", "")));
        g.add("thumb_url", urls(q.get("thumb_url", "")));
        if (add) {
            groups.add(g);
        }
        return result(add ? "发布成功" : "修改成功");
    }

    /** The shop's teams (group.groups) of one status (1 done, 0 open, -1 failed; 2 all). */
    private static Object teams(ShopServer.Req q) {
        String status = q.get("status", "2");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : rows(q.store.list("group", "groups"), q.need("merchid"))) {
            JsonObject goods = Store.find(q.store.list("group", "goods"), "id", Store.str(t, "goodsid"));
            if (goods == null || !"2".equals(status) && !status.equals(Store.str(t, "status"))) {
                continue;
            }
            JsonArray team = new JsonArray();
            for (JsonElement m : t.getAsJsonArray("members")) {
                JsonObject u = q.store.userByOpenid(m.getAsString());
                if (u != null) {
                    JsonObject member = Store.pick(u, "openid", "avatar", "realname", "mobile", "nickname");
                    member.addProperty("heads", m.getAsString().equals(Store.str(t, "leader")) ? "1" : "0");
                    team.add(member);
                }
            }
            out.add(Store.obj("success", Store.str(t, "status"), "goodid", Store.str(goods, "id"), "teamid", Store.str(t, "id"),
                    "groupnum", Store.str(t, "needed"), "team", team, "goodinfo", Store.pick(paths(goods), "groupsprice",
                            "singleprice", "discount", "headsdiscount", "thumb", "units", "title", "groupnum", "headsmoney",
                            "headstype")));
        }
        return page(q, out);
    }

    private static Object spike(ShopServer.Req q) {
        JsonObject sp = Store.find(q.store.list("group", "spikes"), "id", q.need("goodid"));
        return sp == null ? Store.fail("秒杀商品不存在") : data(paths(sp));
    }

    /** A flash sale of one of the shop's goods at an hour ("timeid": the picked "10:00" is kept as "10"); "id" changes one. */
    private static Object saveSpike(ShopServer.Req q) {
        String merchid = q.need("merchid");
        JsonObject g = Store.find(goods(q), "id", q.need("goodsid"));
        if (g == null || !merchid.equals(Store.str(g, "merchid"))) {
            return Store.fail("商品不存在");
        }
        JsonArray spikes = q.store.list("group", "spikes");
        boolean add = q.get("id", "").isEmpty();
        JsonObject sp = add ? Store.obj("id", String.valueOf(Store.nextId(spikes, "id")), "merchid", merchid,
                "taskid", "", "roomid", "", "sales", "0", "status", "1", "createtime", Store.now()) : own(q, spikes, q.get("id"));
        sp.add("goodsid", g.get("id"));
        copy(sp, Store.pick(g, "title", "thumb", "marketprice", "productprice"));
        q.need("price");
        copy(sp, q, "total", "maxbuy", "price");
        sp.addProperty("timeid", q.need("timeid").replace(":00", ""));
        if (add) {
            spikes.add(sp);
        }
        return Store.ok(add ? "发布成功" : "修改成功");
    }

    // ---- coupons, red envelopes, members ----

    /** A coupon template of the shop; one valid for some days gets its start and end from now. */
    private static Object saveCoupon(ShopServer.Req q) {
        JsonObject s = shop(q);
        JsonArray coupons = q.store.list("merchant", "coupons");
        boolean add = q.get("id", "").isEmpty();
        JsonObject c = add ? Store.obj("id", String.valueOf(Store.nextId(coupons, "id")), "merchid", Store.str(s, "id"),
                "merchname", Store.str(s, "merchname"), "got", "0", "created_at", Store.now()) : own(q, coupons, q.get("id"));
        q.need("title");
        copy(c, q, "type", "title", "time_type", "limit_days", "start_at", "end_at", "num", "limit_get", "content",
                "benefit", "discount", "condition", "status");
        if ("1".equals(q.get("time_type"))) {
            long now = System.currentTimeMillis() / 1000;
            c.addProperty("start_at", String.valueOf(now));
            c.addProperty("end_at", String.valueOf(now + 86400L * (long) num(q.need("limit_days"))));
        }
        c.addProperty("updated_at", Store.now());
        if (add) {
            coupons.add(c);
        }
        return result(add ? "发布成功" : "修改成功");
    }

    /** A coupon's state as the coupon lists ask for it: "-1" past its end, else its status ("1" published, "0" not). */
    static String couponState(JsonObject c) {
        double end = num(Store.str(c, "end_at"));
        return end > 0 && end < num(Store.now()) ? "-1" : Store.str(c, "status");
    }

    /** An unpaid red envelope of the shop; the app then pays its order number. */
    private static Object createRedPacket(ShopServer.Req q) {
        JsonObject s = shop(q);
        double amount = num(q.need("amount"));
        int count = (int) num(q.need("num"));
        if (amount <= 0 || count <= 0 || amount / count < 0.2) {
            return Store.fail("红包金额或个数不正确");
        }
        JsonArray packets = q.store.list("merchant", "redPackets");
        String id = String.valueOf(Store.nextId(packets, "id"));
        String orderNo = "RP" + Store.now() + q.store.digits(4);
        JsonObject p = Store.obj("id", id, "merchid", Store.str(s, "id"), "ordersn", orderNo, "order_no", orderNo,
                "name", q.need("name"), "about", q.get("about", ""), "num", String.valueOf(count), "amount", money(amount),
                "got", "0", "received", "0.00", "over_amount", money(amount), "is_random", q.get("is_random", "1"),
                "status", "0", "created_at", Store.now(), "updated_at", Store.now(), "logs", new JsonArray());
        packets.add(p);
        return Store.obj("error", 0, "message", "", "result", "创建成功！", "data", Store.obj("id", id, "orderNo", orderNo));
    }

    /** The shop's members (merchant.members) by source ("1" red envelope, "2" offline order, "3" Alipay, "4"/"5" WeChat). */
    private static Object members(ShopServer.Req q) {
        String merchid = shopId(q);
        String[] kinds = {"", "345", "2", "1"};
        String kind = kinds[Math.max(0, Math.min(3, q.getInt("type", 0)))];
        int share = 0, scan = 0, online = 0;
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject m : rows(q.store.list("merchant", "members"), merchid)) {
            String source = Store.str(m, "source");
            share += "1".equals(source) ? 1 : 0;
            scan += "2".equals(source) ? 1 : 0;
            online += "345".contains(source) ? 1 : 0;
            if (kind.isEmpty() || kind.contains(source)) {
                JsonObject row = m.deepCopy();
                row.addProperty("salecount", String.valueOf(orders(q, o -> merchid.equals(Store.str(o, "merchid"))
                        && Store.str(m, "openid").equals(Store.str(o, "openid")) && num(Store.str(o, "status")) >= 1).size()));
                shown.add(row);
            }
        }
        int total = share + scan + online;
        JsonObject page = page(q, shown);
        JsonObject count = Store.obj("total", String.valueOf(total), "share", String.valueOf(share), "scan", String.valueOf(scan),
                "online", String.valueOf(online), "share_scale", scale(share, total), "scan_scale", scale(scan, total),
                "onlinescale", scale(online, total));
        return Store.obj("error", 0, "message", Store.str(page, "message"), "data", Store.obj("count", count,
                "members", page.get("data"), "pages", page.get("pages")));
    }

    /** A shop payment as ScanCodeRecordEntity; paytype as the app numbers it (1 balance, 21 WeChat, 22 Alipay). */
    private static JsonObject scanRecord(ShopServer.Req q, JsonObject o) {
        JsonObject r = Store.pick(o, "id", "ordersn", "price", "merchid", "remark", "transid");
        JsonObject s = Store.find(q.store.list("nearby", "shops"), "id", Store.str(o, "merchid"));
        copy(r, paths(Store.pick(s == null ? new JsonObject() : s, "merchname", "logo", "address", "desc")));
        String paytype = Store.str(o, "paytype");
        r.addProperty("paytype", "credit".equals(paytype) ? "1" : "wechat".equals(paytype) ? "21" : "alipay".equals(paytype) ? "22" : paytype);
        r.addProperty("paytime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((long) num(Store.str(o, "paytime")) * 1000)));
        return r;
    }

    // ---- helpers ----

    /** The row of the list with the id, if it belongs to the signed-in merchant's shop (else a failure). */
    static JsonObject own(ShopServer.Req q, JsonArray list, String id) {
        JsonObject row = Store.find(list, "id", id);
        if (row == null || !shopId(q).equals(Store.str(row, "merchid"))) {
            throw new ShopServer.Fail(1, "记录不存在");
        }
        return row;
    }

    /** The rows of the list whose merchid is the shop's, newest first. */
    static List<JsonObject> rows(JsonArray list, String merchid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            if (merchid.equals(Store.str(e.getAsJsonObject(), "merchid"))) {
                out.add(0, e.getAsJsonObject());
            }
        }
        return out;
    }

    static List<JsonObject> orders(ShopServer.Req q, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : q.store.list("orders", "list")) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(0, e.getAsJsonObject());
            }
        }
        return out;
    }

    static List<JsonObject> map(List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            out.add(f.apply(row));
        }
        return out;
    }

    /** One page (q "page", from 1) of the rows as XFBaseModel: data, pages, totalcount. */
    static JsonObject page(ShopServer.Req q, List<JsonObject> rows) {
        int page = Math.max(1, q.getInt("page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            data.add(rows.get(i));
        }
        return Store.obj("error", 0, "message", rows.isEmpty() ? "暂无数据" : "", "data", data,
                "pages", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE, "totalcount", rows.size());
    }

    static JsonObject data(JsonElement data) {
        return Store.obj("error", 0, "message", "", "data", data);
    }

    static JsonObject result(String result) {
        return Store.obj("error", 0, "message", result, "result", result);
    }

    /** Sets the request's non-null values of the fields on the row. */
    static void copy(JsonObject row, ShopServer.Req q, String... fields) {
        for (String f : fields) {
            if (q.get(f) != null) {
                row.addProperty(f, q.get(f));
            }
        }
    }

    static void copy(JsonObject row, JsonObject from) {
        for (String f : from.keySet()) {
            row.add(f, from.get(f).deepCopy());
        }
    }

    /** A copy of the row (plus extra key/value pairs) with its image URLs as attachment paths. */
    static JsonObject paths(JsonObject row, String... extra) {
        JsonObject o = row.deepCopy();
        for (int i = 0; i + 1 < extra.length; i += 2) {
            if (Store.str(o, extra[i]) == null || Store.str(o, extra[i]).isEmpty()) {
                o.addProperty(extra[i], extra[i + 1]);
            }
        }
        for (String f : new String[]{"logo", "thumb", "thumbs", "thumb_url"}) {
            JsonElement e = o.get(f);
            if (e != null && e.isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement x : e.getAsJsonArray()) {
                    a.add(path(x.getAsString()));
                }
                o.add(f, a);
            } else if (e != null && e.isJsonPrimitive()) {
                o.addProperty(f, path(e.getAsString()));
            }
        }
        return o;
    }

    static String path(String url) {
        int i = url.indexOf("/attachment/");
        return i < 0 ? url : url.substring(i + "/attachment/".length());
    }

    static String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : ATTACHMENT + path;
    }

    /** The comma-separated paths as URLs. */
    static JsonArray urls(String csv) {
        JsonArray a = new JsonArray();
        for (String p : csv.split(",")) {
            if (!p.trim().isEmpty()) {
                a.add(url(p.trim()));
            }
        }
        return a;
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    static float scale(int part, int total) {
        return total == 0 ? 0 : Math.round(1000f * part / total) / 10f;
    }
}
