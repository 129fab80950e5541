// Stand-in for the shop's backend: sign-in, account, profile, security, messages and help routes.
package standin;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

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
        // WeChat and Alipay sign-in services are stand-ins that refuse.
        r.add("autoWechat", q -> Store.fail("微信登录不可用"));
        r.add("bindingmb", q -> Store.fail("微信登录不可用"));
        r.add("autoAlipay", q -> Store.fail("支付宝登录不可用"));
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
        int uid = Store.nextId(q.store.users(), "uid");
        q.store.users().add(Store.obj("uid", uid, "openid", "sns_" + uid, "mobile", mobile, "password", password,
                "nickname", mobile.substring(0, 3) + "****" + mobile.substring(7), "realname", "", "avatar", "",
                "gender", "0", "province", "", "city", "", "area", "", "credit1", "0.00", "credit2", "0.00",
                "isShop", "0", "isAmbass", "0", "agenttype", "0", "mostCost", 0, "userDiscountType", "0",
                "inviter", inviter == null ? "0" : Store.str(inviter, "uid"), "createtime", Store.now(), "token", ""));
        return Store.ok("注册成功");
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
