// Stand-in for the shop's backend: sign-in, account, profile, security, member upgrade, messages, articles, help and upload routes.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class AccountRoutes implements Routes {

    /** The fields of a user the app reads as UserBean. */
    static final String[] USER_BEAN = {"uid", "mobile", "nickname", "realname", "avatar", "token", "city", "area",
            "isShop", "isAmbass", "agenttype", "mostCost", "userDiscountType"};

    @Override
    public void register(ShopServer.Router r) {
        r.addRaw("getVerifyImgCode", q -> codeImage(q.store.newImgCode()));
        r.add("verifyImgCode", q -> q.store.useImgCode(q.get("imgcode"))
                ? Store.ok("验证成功") : Store.fail("图形验证码错误"));
        r.add("getVerifyCode", AccountRoutes::sendSms);
        r.add("signin", AccountRoutes::signin);
        r.add("login", q -> {
            JsonObject u = q.store.userByMobile(q.get("mobile"));
            if (u == null || !q.get("password", "").equals(Store.str(u, "password"))) {
                return Store.fail("手机号或密码错误");
            }
            return loggedIn(q, u);
        });
        r.add("verifyLogin", q -> {
            JsonObject u = q.store.userByMobile(q.get("mobile"));
            if (u == null) {
                return Store.fail("该手机号未注册");
            }
            if (!q.store.useSms(q.get("mobile"), q.get("code"))) {
                return Store.fail("验证码错误");
            }
            return loggedIn(q, u);
        });
        r.addRaw("protocol", AccountRoutes::protocol);
        r.add("autoWechat", AccountRoutes::autoWechat);
        r.add("bindingmb", AccountRoutes::bindMobile);
        // The Alipay sign-in service is a stand-in that refuses.
        r.add("autoAlipay", q -> Store.fail("支付宝登录不可用"));

        r.add("member.info", q -> Store.obj("error", 0, "data", userInfo(q.store, q.user())));
        r.add("member.info.change", AccountRoutes::changeInfo);
        r.add("member.password.change", AccountRoutes::changePassword);
        r.add("member.info.realapprove", AccountRoutes::realapprove);
        r.add("util.upload", AccountRoutes::upload);
        r.add("member.levellist", AccountRoutes::levelList);
        r.add("member.gradepay", AccountRoutes::gradePay);
        r.add("member.levellog", AccountRoutes::levelLog);
        r.add("member.message", q -> list(select(q.store.list("account", "messages"), "openid",
                Store.str(q.user(), "openid"), "title", "content", "created_at"), "暂无消息"));
        r.add("index.getversions", q -> Store.obj("error", 0, "data", q.store.area("account").get("version")));
        r.add("articles", q -> list(select(q.store.list("account", "articles"), "cate_id", q.get("cate_id"),
                "id", "title"), "暂无文章"));
        r.add("articles.detail", q -> detail(q.store.list("account", "articles"), q.get("id"), "文章不存在"));
        r.add("articles.helps.cates", q -> list(q.store.list("account", "helpCates"), "暂无帮助分类"));
        r.add("articles.helps.list", q -> list(select(q.store.list("account", "helps"), "cate_id", q.need("cate_id"),
                "id", "title"), "暂无帮助内容"));
        r.add("articles.helps.detail", q -> detail(q.store.list("account", "helps"), q.get("id"), "帮助内容不存在"));
    }

    static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    static boolean isPassword(String s) {
        return s != null && s.matches("[A-Za-z0-9]{6,16}");
    }

    private static Object sendSms(ShopServer.Req q) {
        String mobile = q.get("mobile", "").trim();
        if (!isMobile(mobile)) {
            return Store.fail("手机号格式不正确");
        }
        if ("sms_forget".equals(q.get("temp", "").trim()) && q.store.userByMobile(mobile) == null) {
            return Store.fail("该手机号未注册");
        }
        q.store.sendSms(mobile);
        return Store.ok("验证码已发送");
    }

    /** temp "sign" registers a new user, temp "forget" sets a new password. */
    private static Object signin(ShopServer.Req q) {
        String temp = q.get("temp", "").trim();
        String mobile = q.get("mobile", "").trim();
        String password = q.get("password", "").trim();
        if (!isMobile(mobile)) {
            return Store.fail("手机号格式不正确");
        }
        if (!isPassword(password)) {
            return Store.fail("密码须为6-16位字母或数字");
        }
        JsonObject u = q.store.userByMobile(mobile);
        if ("forget".equals(temp)) {
            if (u == null) {
                return Store.fail("该手机号未注册");
            }
            if (!q.store.useSms(mobile, q.get("verifycode"))) {
                return Store.fail("验证码错误");
            }
            u.addProperty("password", password);
            return Store.ok("密码修改成功");
        }
        if (!"sign".equals(temp)) {
            return Store.fail("unknown temp " + temp);
        }
        if (u != null) {
            return Store.fail("该手机号已注册");
        }
        String recom = q.get("recom_mobile", "").trim();
        JsonObject inviter = q.store.userByMobile(recom);
        if (!recom.isEmpty() && inviter == null) {
            return Store.fail("推荐人不存在");
        }
        if (!q.store.useSms(mobile, q.get("verifycode"))) {
            return Store.fail("验证码错误");
        }
        addUser(q.store, "mobile", mobile, "password", password,
                "nickname", mobile.substring(0, 3) + "****" + mobile.substring(7),
                "inviter", inviter == null ? "0" : Store.str(inviter, "uid"));
        return Store.ok("注册成功");
    }

    /** A new user with the next uid and the openid "sns_" + uid: the given fields over empty ones. */
    private static JsonObject addUser(Store store, Object... fields) {
        int uid = Store.nextId(store.users(), "uid");
        JsonObject u = Store.obj("uid", uid, "openid", "sns_" + uid, "mobile", "", "password", "",
                "nickname", "", "realname", "", "avatar", "",
                "gender", "0", "province", "", "city", "", "area", "", "credit1", "0.00", "credit2", "0.00",
                "isShop", "0", "isAmbass", "0", "agenttype", "0", "mostCost", 0, "userDiscountType", "0",
                "inviter", "0", "createtime", Store.now(), "token", "");
        for (Map.Entry<String, JsonElement> e : Store.obj(fields).entrySet()) {
            u.add(e.getKey(), e.getValue());
        }
        store.users().add(u);
        return u;
    }

    /** WeChat sign-in: the user of the unionid (a new one without a mobile if none) as AutoWechatEntity. */
    private static Object autoWechat(ShopServer.Req q) {
        String unionid = q.need("unionid");
        JsonObject u = Store.find(q.store.users(), "unionid", unionid);
        if (u == null) {
            u = addUser(q.store, "unionid", unionid, "wechat_openid", q.get("openid", ""), "nickname", q.get("nickname", ""),
                    "avatar", q.get("icon", ""), "gender", q.get("gender", "0"), "province", q.get("province", ""),
                    "city", q.get("city", ""));
        }
        return Store.obj("error", 0, "message", "登录成功", "data", Store.pick(u, "openid", "mobile"));
    }

    /** Binds a mobile, checked by the SMS code sent to it, and a password to the WeChat user of the openid. */
    private static Object bindMobile(ShopServer.Req q) {
        JsonObject u = q.user();
        String mobile = q.get("mobile", "").trim();
        JsonObject holder = q.store.userByMobile(mobile);
        if (holder != null && holder != u) {
            return Store.fail("该手机号已绑定其他账号");
        }
        if (!q.store.useSms(mobile, q.get("verifycode"))) {
            return Store.fail("验证码错误");
        }
        u.addProperty("mobile", mobile);
        u.addProperty("password", q.get("pwd", "").trim());
        return Store.ok("绑定成功");
    }

    /** The login answer: the openid the app keeps and the user as UserBean. */
    private static Object loggedIn(ShopServer.Req q, JsonObject u) {
        u.addProperty("token", q.store.token());
        u.addProperty("device_token", q.get("device_token", ""));
        return Store.obj("error", 0, "message", "登录成功", "openid", Store.str(u, "openid"),
                "data", Store.arr(Store.pick(u, USER_BEAN)));
    }

    /** type "riskinstruce" is the risk notice, a type starting with "agent" the agent agreement, else the user agreement. */
    private static Object protocol(ShopServer.Req q) {
        JsonObject texts = q.store.area("account").getAsJsonObject("protocols");
        String type = q.get("type", q.get("params", "user"));
        String text = Store.str(texts, "riskinstruce".equals(type) ? "risk" : type.startsWith("agent") ? "agent" : "user");
        return Store.obj("error", 0, "protocol", text, "data", Store.arr(Store.pick(texts, "user", "risk", "agent")));
    }

    /** The user as UserInfoEntity: the level (own or paid upgrades), the inviter as agent, the owned shop. */
    private static JsonObject userInfo(Store store, JsonObject u) {
        JsonObject o = Store.pick(u, "uid", "openid", "mobile", "nickname", "realname", "avatar", "gender", "province",
                "city", "area", "credit1", "credit2", "inviter", "createtime");
        JsonObject level = level(store, u);
        JsonObject inviter = Store.find(store.users(), "uid", Store.str(u, "inviter"));
        JsonObject shop = Store.find(store.list("nearby", "shops"), "uid", Store.str(u, "uid"));
        o.addProperty("id", Store.str(u, "uid"));
        o.addProperty("level", Store.str(level, "id"));
        o.addProperty("levename", Store.str(level, "levelname"));
        o.addProperty("agentid", Store.str(u, "inviter"));
        o.addProperty("agent", inviter == null ? "" : Store.str(inviter, "nickname"));
        o.addProperty("merchid", u.has("merchid") ? Store.str(u, "merchid") : shop == null ? "0" : Store.str(shop, "id"));
        o.addProperty("merch_status", u.has("merch_status") ? Store.str(u, "merch_status") : shop == null ? "-2" : "1");
        return o;
    }

    private static Object changeInfo(ShopServer.Req q) {
        JsonObject u = q.user();
        q.need("nickname");
        q.need("realname");
        for (String f : new String[]{"avatar", "nickname", "realname", "gender"}) {
            u.addProperty(f, q.get(f, Store.str(u, f)).trim());
        }
        return Store.obj("error", 0, "message", "修改成功", "result", "个人信息已保存");
    }

    private static Object changePassword(ShopServer.Req q) {
        JsonObject u = q.user();
        String password = q.get("new_password", "").trim();
        if (!q.get("mobile", "").trim().equals(Store.str(u, "mobile"))) {
            return Store.fail("手机号与当前账号不符");
        }
        if (!q.get("old_password", "").trim().equals(Store.str(u, "password"))) {
            return Store.fail("原密码错误");
        }
        if (!isPassword(password)) {
            return Store.fail("密码须为6-16位字母或数字");
        }
        if (!password.equals(q.get("new_password_confirm", "").trim())) {
            return Store.fail("两次输入的密码不一致");
        }
        u.addProperty("password", password);
        return Store.obj("error", 0, "message", "修改成功", "result", "密码修改成功");
    }

    /** GET answers the user's verification (as VerifiedEntity), POST submits one with uploaded ID pictures. */
    private static Object realapprove(ShopServer.Req q) {
        JsonObject u = q.user();
        if ("GET".equals(q.method)) {
            JsonObject done = u.getAsJsonObject("realapprove");
            return Store.obj("error", 0, "data", done != null ? done : Store.pick(u, "realname"));
        }
        String id = q.need("identity_id");
        if (!id.matches("\\d{15}|\\d{17}[\\dX]")) {
            return Store.fail("身份证号格式不正确");
        }
        JsonObject done = Store.obj("realname", q.need("realname"), "identity_id", id);
        for (String f : new String[]{"front_photo", "back_photo", "hand_front_photo"}) {
            if (Store.find(q.store.list("account", "uploads"), "filename", q.need(f)) == null) {
                return Store.fail("请先上传证件照片");
            }
            done.addProperty(f, q.get(f));
        }
        u.add("realapprove", done);
        u.addProperty("realname", q.get("realname"));
        return Store.ok("提交成功，等待审核");
    }

    /** Keeps a record of each uploaded file and answers their stored names (UpdateFileEntity). */
    private static Object upload(ShopServer.Req q) {
        JsonArray uploads = q.store.list("account", "uploads");
        JsonArray files = new JsonArray();
        for (ShopServer.Part p : q.parts) {
            if (p.filename != null && p.data.length > 0) {
                String name = "images/upload/" + (uploads.size() + 1) + p.filename.replaceFirst("^[^.]*", "");
                uploads.add(Store.obj("filename", name, "openid", q.get("openid", ""), "size", p.data.length));
                files.add(Store.obj("filename", name));
            }
        }
        return files.size() == 0 ? Store.fail("请选择要上传的图片") : Store.obj("error", 0, "message", "上传成功", "files", files);
    }

    private static Object levelList(ShopServer.Req q) {
        JsonObject current = level(q.store, q.user());
        JsonArray higher = new JsonArray();
        for (JsonElement e : q.store.list("account", "levels")) {
            if (num(e.getAsJsonObject(), "id") > num(current, "id")) {
                higher.add(e);
            }
        }
        return Store.obj("error", 0, "data", Store.obj("member", Store.pick(current, "levelname"), "level", higher));
    }

    /** Makes an unpaid upgrade order in the shared orders; the level counts once the order is paid. */
    private static Object gradePay(ShopServer.Req q) {
        JsonObject u = q.user();
        JsonObject level = Store.find(q.store.list("account", "levels"), "id", q.need("levelid"));
        if (level == null || num(level, "id") <= num(level(q.store, u), "id")) {
            return Store.fail("只能升级到更高的会员级别");
        }
        String price = Store.str(level, "paymoney");
        if (new BigDecimal(q.need("price")).compareTo(new BigDecimal(price)) != 0) {
            return Store.fail("升级金额有误");
        }
        JsonArray orders = q.store.list("orders", "list");
        String id = String.valueOf(Store.nextId(orders, "id"));
        String sn = "UP" + Store.now() + id;
        orders.add(Store.obj("id", id, "ordersn", sn, "openid", Store.str(u, "openid"), "merchid", "0", "type", "upgrade",
                "status", 0, "price", price, "levelid", Store.str(level, "id"), "goods", Store.arr(Store.obj("goodsid", "0",
                        "title", Store.str(level, "levelname"), "thumb", "", "price", price, "total", 1)),
                "createtime", Store.now(), "paytime", "", "paytype", ""));
        return Store.obj("error", 0, "message", "升级订单已生成", "order", Store.obj("id", id, "ordersn", sn));
    }

    private static Object levelLog(ShopServer.Req q) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : paidUpgrades(q.store, q.user())) {
            JsonObject level = Store.find(q.store.list("account", "levels"), "id", Store.str(o, "levelid"));
            rows.add(Store.obj("id", Store.str(o, "id"), "grade_des", "升级为" + Store.str(level, "levelname") + "，支付"
                    + Store.str(o, "price") + "元，订单号" + Store.str(o, "ordersn")));
        }
        return list(rows, "暂无升级记录");
    }

    /** The higher of the user's own level and those of their paid upgrade orders. */
    private static JsonObject level(Store store, JsonObject u) {
        int id = Math.max(1, num(u, "level"));
        for (JsonObject o : paidUpgrades(store, u)) {
            id = Math.max(id, num(o, "levelid"));
        }
        return Store.find(store.list("account", "levels"), "id", String.valueOf(id));
    }

    /** The user's paid upgrade orders, newest first. */
    private static List<JsonObject> paidUpgrades(Store store, JsonObject u) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonElement e : store.list("orders", "list")) {
            JsonObject o = e.getAsJsonObject();
            if ("upgrade".equals(Store.str(o, "type")) && Store.str(u, "openid").equals(Store.str(o, "openid"))
                    && num(o, "status") >= 1) {
                paid.add(0, o);
            }
        }
        return paid;
    }

    private static int num(JsonObject o, String field) {
        try {
            return Integer.parseInt(Store.str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Copies of the rows whose field has the value (all rows for an empty value), with the named fields. */
    private static JsonArray select(JsonArray rows, String field, String value, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            if (value == null || value.isEmpty() || value.equals(Store.str(e.getAsJsonObject(), field))) {
                out.add(Store.pick(e.getAsJsonObject(), fields));
            }
        }
        return out;
    }

    /** A list answer (XFBaseModel); an empty list carries the message the screens show. */
    private static JsonObject list(JsonArray rows, String empty) {
        return Store.obj("error", 0, "message", rows.size() == 0 ? empty : "", "data", rows);
    }

    private static Object detail(JsonArray rows, String id, String missing) {
        JsonObject o = Store.find(rows, "id", id);
        return o == null ? Store.fail(missing) : Store.obj("error", 0, "data", o);
    }

    /** The code as a PNG of seven-segment digits (drawn without fonts). */
    private static ShopServer.Raw codeImage(String code) throws IOException {
        int[] digits = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] seg = {{0, 0, 16, 3}, {13, 0, 3, 16}, {13, 16, 3, 16}, {0, 29, 16, 3}, {0, 16, 3, 16}, {0, 0, 3, 16},
                {0, 15, 16, 3}};
        BufferedImage img = new BufferedImage(24 * code.length() + 8, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < code.length(); i++) {
            int bits = digits[code.charAt(i) - '0'];
            for (int s = 0; s < 7; s++) {
                if ((bits >> s & 1) != 0) {
                    g.fillRect(8 + 24 * i + seg[s][0], 6 + seg[s][1], seg[s][2], seg[s][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new ShopServer.Raw("image/png", out.toByteArray());
    }
}
