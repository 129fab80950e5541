// Stand-in for the shop's backend: promotion routes (promotions of the nearby shops' goods, the
// promoter's share log, the team, mutual advertising and who collected an ad's coupon, red packet or gift).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public final class PromotionRoutes implements Routes {

    private static final int PAGE_SIZE = 15;

    @Override
    public void register(ShopServer.Router r) {
        r.add("cate.goods", q -> page(q, list(q, "categories"), "暂无分类"));
        r.add("goods.merch", q -> {
            String shop = Store.str(shopOf(q), "id");
            String status = q.get("status", "");
            return page(q, filter(q.store.list("nearby", "goods"), g -> shop.equals(Store.str(g, "merchid"))
                    && (status.isEmpty() || status.equals(Store.str(g, "status")))), "暂无商品");
        });
        r.add("promot.merch.index", PromotionRoutes::promotions);
        r.add("promot.merch.index.goodlist", q -> {
            String shop = Store.str(shopOf(q), "id");
            List<JsonObject> rows = filter(list(q, "shares"), s -> shop.equals(Store.str(s, "merchid")));
            String keyword = q.get("title", "");
            rows.removeIf(s -> !Store.str(s, "title").contains(keyword));
            rows.sort("1".equals(q.get("order")) ? byNumber("bonus") : byNumber("id").reversed());
            return page(q, joined(q.store, rows), "暂无推广商品");
        });
        r.add("promot.merch.index.addgoods", PromotionRoutes::addPromotion);
        r.add("promot.merch.delshare", q -> {
            JsonObject share = ownShare(q, q.need("shareid"));
            list(q, "shares").remove(share);
            return Store.obj("error", 0, "message", "删除成功", "result", "删除成功");
        });
        r.add("promot.merch.sharedetail", q -> {
            JsonObject share = Store.find(list(q, "shares"), "id", q.need("shareid"));
            if (share == null) {
                throw new ShopServer.Fail(1, "推广不存在");
            }
            return Store.obj("error", 0, "message", "", "data", promotion(q.store, share));
        });
        r.add("promot.merch.sharelog", q -> {
            String openid = Store.str(q.user(), "openid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject log : filter(list(q, "sharelog"), l -> openid.equals(Store.str(l, "openid")))) {
                JsonObject row = Store.pick(q.store.userByOpenid(Store.str(log, "bear_openid")), "avatar", "nickname",
                        "realname", "mobile");
                row.add("bear_openid", log.get("bear_openid"));
                row.add("bonus", log.get("bonus"));
                rows.add(row);
            }
            return page(q, rows, "暂无推广记录");
        });
        r.add("member.team", PromotionRoutes::team);
        r.add("advertising.merch.advertising", q -> {
            String shop = Store.str(shopOf(q), "id");
            String status = q.get("status", "1");
            List<JsonObject> rows = filter(list(q, "ads"), a -> shop.equals(Store.str(a, "merchid"))
                    && status.equals(Store.str(a, "status")));
            rows.sort(byNumber("id").reversed());
            return page(q, rows, "暂无广告");
        });
        r.add("advertising.merch.advertising.create", PromotionRoutes::publishAd);
        r.add("advertising.merch.advertising.dead", q -> {
            JsonObject ad = ownAd(q);
            ad.addProperty("status", "-1");
            ad.addProperty("updated_at", Store.now());
            return Store.obj("error", 0, "message", "已停止发布", "result", "已停止发布");
        });
        r.add("advertising.merch.advertising.delete", q -> {
            list(q, "ads").remove(ownAd(q));
            return Store.obj("error", 0, "message", "删除成功", "result", "删除成功");
        });
        r.add("advertising.merch.coupon.getGotInfo", q -> collected(q, "coupon", q.get("id")));
        r.add("advertising.merch.redPacket.log", q -> collected(q, "redPackage", q.get("redpacket_id")));
        r.add("goods.merch.getGiftsGotLog", q -> collected(q, "gift", q.get("id")));
    }

    private static JsonArray list(ShopServer.Req q, String name) {
        return q.store.list("promotion", name);
    }

    /** The shop of the signed-in user. */
    private static JsonObject shopOf(ShopServer.Req q) {
        JsonObject shop = Store.find(q.store.list("nearby", "shops"), "uid", Store.str(q.user(), "uid"));
        if (shop == null) {
            throw new ShopServer.Fail(1, "您还不是商家");
        }
        return shop;
    }

    private static List<JsonObject> filter(JsonArray a, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Comparator<JsonObject> byNumber(String field) {
        return Comparator.comparingDouble(o -> number(Store.str(o, field)));
    }

    /** One page (of 15) of the rows as the list calls answer: data, pages and totalcount. */
    private static JsonObject page(ShopServer.Req q, List<JsonObject> rows, String empty) {
        int page = Math.max(1, q.getInt("page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            data.add(rows.get(i));
        }
        return Store.obj("error", 0, "message", rows.isEmpty() ? empty : "", "data", data,
                "pages", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE, "totalcount", rows.size());
    }

    private static JsonObject page(ShopServer.Req q, JsonArray rows, String empty) {
        return page(q, filter(rows, o -> true), empty);
    }

    /** A promotion with its goods and shop, in the fields the list, detail and shop screens read. */
    private static JsonObject promotion(Store store, JsonObject share) {
        JsonObject goods = Store.find(store.list("nearby", "goods"), "id", Store.str(share, "goodid"));
        JsonObject shop = Store.find(store.list("nearby", "shops"), "id", Store.str(share, "merchid"));
        JsonObject o = share.deepCopy();
        o.addProperty("money", Store.str(share, "bonus"));
        o.addProperty("share_url", "http://shop.example/app/index.php?r=promot.share&id=" + Store.str(share, "id"));
        if (goods != null) {
            o.add("goodtitle", goods.get("title"));
            o.add("thumb", goods.get("thumb"));
            o.add("thumb_first", goods.get("thumb"));
            o.add("thumbs", goods.get("thumbs"));
            o.add("marketprice", goods.get("marketprice"));
            o.add("salenum", goods.get("sales"));
            o.add("pcate", goods.get("pcate"));
        }
        if (shop != null) {
            o.add("merchname", shop.get("merchname"));
        }
        return o;
    }

    private static List<JsonObject> joined(Store store, List<JsonObject> shares) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : shares) {
            out.add(promotion(store, s));
        }
        return out;
    }

    /** The promotion centre: every shop's promotions by keyword, category, distance, commission and price. */
    private static Object promotions(ShopServer.Req q) {
        String keyword = q.get("title", "");
        String category = q.get("category", "");
        double distance = number(q.get("distance", "0"));
        double lat = number(q.get("lat", "0"));
        double lng = number(q.get("lng", "0"));
        List<JsonObject> rows = joined(q.store, filter(list(q, "shares"), s -> true));
        rows.removeIf(p -> !(Store.str(p, "title") + Store.str(p, "goodtitle")).contains(keyword)
                || !category.isEmpty() && !category.equals(Store.str(p, "pcate"))
                || !within(q, p, "bonus", "bonus_start", "bonus_over")
                || !within(q, p, "marketprice", "money_start", "money_end")
                || distance > 0 && km(q.store, p, lat, lng) > distance);
        String order = q.get("order", "");
        rows.sort("1".equals(order) ? byNumber("bonus").reversed()
                : "2".equals(order) ? byNumber("marketprice") : byNumber("id").reversed());
        return page(q, rows, "暂无数据");
    }

    private static boolean within(ShopServer.Req q, JsonObject row, String field, String from, String to) {
        double v = number(Store.str(row, field));
        return (q.get(from, "").isEmpty() || v >= number(q.get(from))) && (q.get(to, "").isEmpty() || v <= number(q.get(to)));
    }

    /** Kilometres from the point to the promotion's shop. */
    private static double km(Store store, JsonObject promotion, double lat, double lng) {
        JsonObject shop = Store.find(store.list("nearby", "shops"), "id", Store.str(promotion, "merchid"));
        double la = Math.toRadians(number(Store.str(shop, "lat")) - lat);
        double ln = Math.toRadians(number(Store.str(shop, "lng")) - lng);
        double h = Math.pow(Math.sin(la / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(number(Store.str(shop, "lat")))) * Math.pow(Math.sin(ln / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    private static Object addPromotion(ShopServer.Req q) {
        String shop = Store.str(shopOf(q), "id");
        JsonObject goods = Store.find(q.store.list("nearby", "goods"), "id", q.need("goodid"));
        if (goods == null || !shop.equals(Store.str(goods, "merchid"))) {
            throw new ShopServer.Fail(1, "商品不存在");
        }
        JsonArray shares = list(q, "shares");
        String id = String.valueOf(Store.nextId(shares, "id"));
        shares.add(Store.obj("id", id, "uniacid", "1", "merchid", shop, "goodid", q.get("goodid"), "title", q.need("title"),
                "context", q.need("context"), "shareico", q.need("shareico"), "bonus", q.need("bonus"),
                "createtime", Store.now()));
        return Store.obj("error", 0, "message", "添加成功", "data", id);
    }

    private static JsonObject ownShare(ShopServer.Req q, String id) {
        JsonObject share = Store.find(list(q, "shares"), "id", id);
        if (share == null || !Store.str(shopOf(q), "id").equals(Store.str(share, "merchid"))) {
            throw new ShopServer.Fail(1, "推广不存在");
        }
        return share;
    }

    /** The users the signed-in user invited (type "2": the users they in turn invited), as "users" and "data". */
    private static Object team(ShopServer.Req q) {
        List<String> uids = new ArrayList<>();
        uids.add(Store.str(q.user(), "uid"));
        for (int level = "2".equals(q.get("type")) ? 2 : 1; level > 0; level--) {
            List<String> invited = new ArrayList<>();
            for (JsonObject u : filter(q.store.users(), u -> uids.contains(Store.str(u, "inviter")))) {
                invited.add(Store.str(u, "uid"));
            }
            uids.clear();
            uids.addAll(invited);
        }
        JsonArray members = new JsonArray();
        for (String uid : uids) {
            JsonObject u = Store.find(q.store.users(), "uid", uid);
            JsonObject m = Store.pick(u, "openid", "avatar", "nickname", "mobile", "createtime", "realname");
            m.addProperty("id", uid);
            m.add("agentid", u.get("inviter"));
            m.add("is_mercher", u.get("isShop"));
            m.addProperty("levelname", "0".equals(Store.str(u, "agenttype")) ? "普通会员" : "代理会员");
            members.add(m);
        }
        return Store.obj("error", 0, "message", members.size() == 0 ? "暂无团队成员" : "", "users", members,
                "data", members);
    }

    /** Where an ad's value is looked up, by ad type: 1 a merchant coupon, 2 a red packet, 3 a goods as the gift. */
    private static final String[][] AD_VALUES = {{"merchant", "coupons", "优惠券"}, {"merchant", "redPackets", "红包"},
            {"nearby", "goods", "实物"}};

    private static Object publishAd(ShopServer.Req q) {
        String shop = Store.str(shopOf(q), "id");
        int type = q.getInt("type", 0);
        if (type < 1 || type > 3) {
            throw new ShopServer.Fail(1, "广告类型错误");
        }
        String[] where = AD_VALUES[type - 1];
        JsonObject value = Store.find(q.store.list(where[0], where[1]), "id", q.get("value", ""));
        String owner = Store.str(value, "merchid");
        if (value == null || owner != null && !shop.equals(owner)) {
            throw new ShopServer.Fail(1, "请选择关联的" + where[2]);
        }
        JsonArray display = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            if (!"0".equals(q.get("display_type" + i, "0"))) {
                display.add(i);
            }
        }
        JsonArray ads = list(q, "ads");
        String id = String.valueOf(Store.nextId(ads, "id"));
        ads.add(Store.obj("id", id, "uniacid", "1", "merchid", shop, "type", String.valueOf(type), "value", q.get("value"),
                "type_value", Store.pick(value, "id", "merchid", "type", "title", "name", "thumb", "marketprice", "benefit",
                        "discount", "condition", "time_type", "limit_days", "start_at", "end_at", "num", "got", "amount",
                        "is_random", "about", "created_at"),
                "title", q.need("title"), "content", q.need("content"), "thumb", q.need("thumb"), "status", "1",
                "display_type", display, "support_type", q.get("support_type", "1"),
                "display_merch_type", q.get("display_merch_type", "1"), "goods_id", ids(q.get("goods_id")),
                "merch_ids", ids(q.get("merch_ids")), "created_at", Store.now(), "updated_at", Store.now()));
        return Store.obj("error", 0, "message", "发布成功", "result", "发布成功", "data", id);
    }

    private static JsonArray ids(String csv) {
        JsonArray a = new JsonArray();
        for (String s : csv == null ? new String[0] : csv.split(",")) {
            if (!s.trim().isEmpty()) {
                a.add(s.trim());
            }
        }
        return a;
    }

    private static JsonObject ownAd(ShopServer.Req q) {
        JsonObject ad = Store.find(list(q, "ads"), "id", q.need("id"));
        if (ad == null || !Store.str(shopOf(q), "id").equals(Store.str(ad, "merchid"))) {
            throw new ShopServer.Fail(1, "广告不存在");
        }
        return ad;
    }

    /** Who collected the coupon, red packet or gift an ad gives away. */
    private static Object collected(ShopServer.Req q, String type, String itemId) {
        return page(q, filter(list(q, "adLogs"), l -> type.equals(Store.str(l, "type"))
                && Store.str(l, "itemid").equals(itemId)), "暂无领取记录");
    }
}
