/*
 * Stand-in backend, part 2: the state in memory and one answer per path. The operator's set-up (products,
 * banners, notices, start pictures, prizes, banks, the help and agreement pages, the version) comes from
 * seed.json; users, cards, addresses, money, investments, coupons, fruit, exchanges and feedback start empty.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

class Service {
    private static final int SIGN_FRUIT = 10;
    private static final int LOTTERY_FRUIT = 20;
    /** Paths that answer without a known user. */
    private static final List<String> ANONYMOUS = Arrays.asList("user/validate", "user/registerCode",
            "user/forget/check", "user/register", "user/login", "user/forget/pwd", "user/gesture",
            "user/updateAddress", "user/deletedAddress", "project/list", "project/detail", "contract/detail",
            "change/getBankList", "fruit/classifyPrizeList", "content/startpage", "content/banner", "article/list",
            "article/detail", "change/moreInfoStatus", "change/getProtocolUrl", "apptest/android");

    private final JsonObject seed;
    private final Random random = new Random();
    private final List<JsonObject> users = new ArrayList<JsonObject>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final List<JsonObject> cards = new ArrayList<JsonObject>();
    private final Map<String, JsonObject> tickets = new HashMap<String, JsonObject>();
    private final List<JsonObject> addresses = new ArrayList<JsonObject>();
    private final List<JsonObject> records = new ArrayList<JsonObject>();
    private final List<JsonObject> orders = new ArrayList<JsonObject>();
    private final List<JsonObject> investments = new ArrayList<JsonObject>();
    private final List<JsonObject> awards = new ArrayList<JsonObject>();
    private final List<JsonObject> increases = new ArrayList<JsonObject>();
    private final List<JsonObject> fruitLog = new ArrayList<JsonObject>();
    private final List<JsonObject> exchanges = new ArrayList<JsonObject>();
    private final List<JsonObject> wins = new ArrayList<JsonObject>();
    private final List<JsonObject> feedback = new ArrayList<JsonObject>();
    private long nextId = 10001;
    private String nextPrize;

    Service() {
        seed = new JsonParser().parse(new InputStreamReader(
                Service.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    synchronized JsonObject handle(String path, JsonObject p, String host) {
        JsonObject user = find(users, "userId", str(p, "userId"));
        if (user == null && p.has("userName")) {
            user = find(users, "userPhone", str(p, "userName"));
        }
        if (user == null && !ANONYMOUS.contains(path)) {
            return fail("100100", "请先登录");
        }
        switch (path) {
            // ---- users
            case "user/validate":
            case "user/changePhone/sendmsg": {
                String phone = p.has("data") ? str(p, "data") : str(p, "userPhone");
                return ok("1001", find(users, "userPhone", phone) != null ? "手机号码已存在" : "手机号可用", null);
            }
            case "user/registerCode":
            case "user/forget/check": {
                String phone = str(p, "userPhone");
                if (path.equals("user/forget/check") && find(users, "userPhone", phone) == null) {
                    return fail("100102", "手机号未注册");
                }
                sendSms(phone);
                return ok("1001", "验证码已发送", null);
            }
            case "user/register": {
                String phone = str(p, "userPhone");
                if (find(users, "userPhone", phone) != null) {
                    return fail("100103", "手机号码已存在");
                }
                if (!useSms(phone, str(p, "phoneCode"))) {
                    return fail("100104", "验证码错误");
                }
                JsonObject u = new JsonObject();
                u.addProperty("userId", nextId++);
                u.addProperty("userPhone", phone);
                u.addProperty("userName", phone);
                u.addProperty("password", str(p, "password"));
                u.addProperty("userRealStatus", 0);
                u.addProperty("userPhoneStatus", 1);
                u.addProperty("loginNumber", 0);
                u.addProperty("userPayPass", 0);
                u.addProperty("registerTime", now());
                u.addProperty("registerIp", "127.0.0.1");
                u.addProperty("userInviteNumber", u.get("userId").getAsLong());
                u.addProperty("orderNumber", 0);
                u.addProperty("userFrom", p.has("channel") ? str(p, "channel") : "app");
                u.addProperty("realMoney", 0);
                u.addProperty("frostMoney", 0);
                u.addProperty("fruitCount", 0);
                u.addProperty("lotteryNumber", 0);
                JsonObject inviter = find(users, "userInviteNumber", str(p, "inviteCode"));
                if (inviter != null) {
                    // 好友用邀请码注册，邀请人得一次抽奖机会
                    u.addProperty("inviter", str(p, "inviteCode"));
                    inviter.addProperty("lotteryNumber", inviter.get("lotteryNumber").getAsInt() + 1);
                }
                users.add(u);
                return ok("1001", "注册成功", null);
            }
            case "user/login": {
                if (user == null || !str(user, "password").equals(str(p, "password"))) {
                    return fail("100105", "用户名或密码错误");
                }
                user.addProperty("loginNumber", user.get("loginNumber").getAsInt() + 1);
                JsonObject r = user.deepCopy();
                r.remove("password");
                return ok("1001", "登录成功", r);
            }
            case "user/real":
                user.addProperty("userRealStatus", 1);
                user.addProperty("realName", str(p, "userReal"));
                user.addProperty("userCard", str(p, "userCard"));
                return ok("1001", "实名认证成功", null);
            case "user/changepass":
                if (!str(user, "password").equals(str(p, "password"))) {
                    return fail("100106", "原密码错误");
                }
                user.addProperty("password", str(p, "newPassword"));
                return ok("1001", "修改成功", null);
            case "user/forget/pwd":
            case "user/gesture": {
                JsonObject u = find(users, "userPhone", str(p, "userPhone"));
                if (u == null || !useSms(str(p, "userPhone"), str(p, "phoneCode"))) {
                    return fail("100104", "验证码错误");
                }
                if (p.has("password")) {
                    u.addProperty("password", str(p, "password"));
                }
                return ok("1001", "验证成功", null);
            }
            case "user/changePhone/check":
                return str(user, "password").equals(str(p, "password"))
                        ? ok("1001", "验证成功", null) : fail("100106", "密码错误");
            case "user/changePhone/change": {
                String phone = str(p, "userPhone");
                if (!useSms(phone, str(p, "phoneCode"))) {
                    return fail("100104", "验证码错误");
                }
                user.addProperty("userPhone", phone);
                user.addProperty("userName", phone);
                return ok("1001", "修改成功", url(host + "/p2p/custody/phone?userId=" + str(user, "userId")));
            }
            case "user/changepaypass":
                return ok("1001", "", url(host + "/p2p/custody/paypass?userId=" + str(user, "userId")));
            case "user/sina":
                return ok("1001", "", url(host + "/p2p/custody/account?userId=" + str(user, "userId")));
            case "change/userInfoStatus": {
                JsonObject r = new JsonObject();
                r.add("userRealStatus", user.get("userRealStatus"));
                r.add("realName", user.get("realName"));
                r.add("userCard", user.get("userCard"));
                return ok("1002", "", r);
            }
            case "change/personStatistics": {
                JsonObject r = new JsonObject();
                r.add("fruitCount", user.get("fruitCount"));
                r.addProperty("increaseCount", usable(increases, user).size());
                r.addProperty("awardCount", usable(awards, user).size());
                r.addProperty("signStatus", signedToday(user) ? 1 : 0);
                r.addProperty("newIncreaseCount", 0);
                r.addProperty("newAwardCount", 0);
                return ok("1002", "", r);
            }
            // ---- addresses and feedback
            case "user/addAddress": {
                JsonObject a = new JsonObject();
                a.addProperty("id", nextId++);
                a.add("userId", user.get("userId"));
                copy(p, a, "receiveName", "receivePhone", "receiveAddress");
                a.addProperty("status", mine(addresses, user).isEmpty() ? 1 : 0);
                addresses.add(a);
                return ok("1003", "添加成功", null);
            }
            case "user/updateAddress": {
                JsonObject a = find(addresses, "id", str(p, "id"));
                if (a == null) {
                    return fail("100301", "地址不存在");
                }
                copy(p, a, "receiveName", "receivePhone", "receiveAddress");
                return ok("1003", "修改成功", null);
            }
            case "user/deletedAddress":
                addresses.remove(find(addresses, "id", str(p, "id")));
                return ok("1003", "删除成功", null);
            case "user/setDefaultAddress":
                for (JsonObject a : mine(addresses, user)) {
                    a.addProperty("status", str(a, "id").equals(str(p, "id")) ? 1 : 0);
                }
                return ok("1003", "设置成功", null);
            case "user/addressList":
                return ok("1003", "", array(mine(addresses, user)));
            case "user/back": {
                JsonObject f = new JsonObject();
                copy(p, f, "userId", "content");
                feedback.add(f);
                return ok("1004", "提交成功", null);
            }
            // ---- products and investments
            case "project/list": {
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonElement e : seed.getAsJsonArray("projects")) {
                    JsonObject o = project(e.getAsJsonObject());
                    if ((str(p, "type").isEmpty() || str(p, "type").equals(str(o, "type")))
                            && (str(p, "Status").isEmpty() || str(p, "Status").equals(str(o, "status")))) {
                        list.add(o);
                    }
                }
                return ok("2101", "", page(list, p));
            }
            case "project/detail": {
                JsonObject o = project(find(seedList("projects"), "id", str(p, "projectId")));
                JsonArray orderList = new JsonArray();
                for (JsonObject i : investments) {
                    if (str(i, "projectId").equals(str(o, "id"))) {
                        JsonObject r = new JsonObject();
                        r.add("realMoney", i.get("realMoney"));
                        r.addProperty("userName", mask(str(find(users, "userId", str(i, "userId")), "userPhone")));
                        r.add("createTime", i.get("createTime"));
                        orderList.add(r);
                    }
                }
                o.add("orderList", orderList);
                return ok("2102", "", o);
            }
            case "bestAward": {
                BigDecimal money = money(p, "money");
                JsonObject o = project(find(seedList("projects"), "id", str(p, "projectId")));
                JsonObject award = best(awards, user, money, "money");
                JsonObject increase = best(increases, user, money, "apr");
                JsonObject r = new JsonObject();
                r.addProperty("awardBillId", award == null ? 0 : award.get("id").getAsLong());
                r.addProperty("awardMoney", award == null ? 0 : award.get("money").getAsInt());
                r.addProperty("increaseBillId", increase == null ? 0 : increase.get("id").getAsLong());
                r.add("increaseBillApr", increase == null ? null : increase.get("apr"));
                BigDecimal apr = new BigDecimal(str(o, "apr"));
                if (increase != null) {
                    apr = apr.add(increase.get("apr").getAsBigDecimal());
                }
                r.addProperty("interest", interest(money, apr, o));
                return ok("2103", "", r);
            }
            case "project/order": {
                JsonObject o = project(find(seedList("projects"), "id", str(p, "projectId")));
                BigDecimal money = money(p, "money");
                if (money.compareTo(BigDecimal.ZERO) <= 0 || money.compareTo(new BigDecimal(str(o, "lowAccount"))) < 0) {
                    return fail("200401", "投资金额不能低于起投金额");
                }
                if (money.compareTo(user.get("realMoney").getAsBigDecimal()) > 0) {
                    return fail("200402", "可用余额不足");
                }
                if (money.compareTo(new BigDecimal(str(o, "account")).subtract(new BigDecimal(str(o, "accountYes")))) > 0) {
                    return fail("200403", "超过项目剩余可投金额");
                }
                JsonObject order = order(user, "invest", money);
                copy(p, order, "projectId", "awardId", "increaseId");
                return ok("2104", "", form(host, order, "投资"));
            }
            case "project/userorder": {
                List<JsonObject> list = new ArrayList<JsonObject>();
                List<JsonObject> all = mine(investments, user);
                for (JsonObject i : all) {
                    if (str(p, "status").isEmpty() || str(p, "status").equals(str(i, "status"))) {
                        // a copy: each row carries the user's totals, the investment keeps its own amounts
                        list.add(i.deepCopy());
                    }
                }
                JsonArray result = page(list, p);
                for (JsonElement e : result) {
                    e.getAsJsonObject().addProperty("waitTotalMoney", sum(all, "waitTotalMoney"));
                    e.getAsJsonObject().addProperty("waitInterest", sum(all, "waitInterest"));
                    e.getAsJsonObject().addProperty("haveInterest", sum(all, "haveInterest"));
                }
                return ok("2105", "", result);
            }
            case "project/orderprojectDes":
                return ok("2106", "", find(investments, "orderNumber", str(p, "orderNumber")));
            case "contract/detail":
                return ok("2107", "", url(host + "/p2p/custody/contract?projectId=" + str(p, "projectId")));
            // ---- money
            case "assets/user": {
                JsonObject r = new JsonObject();
                BigDecimal real = user.get("realMoney").getAsBigDecimal();
                BigDecimal frost = user.get("frostMoney").getAsBigDecimal();
                List<JsonObject> all = mine(investments, user);
                BigDecimal waitTotal = sum(all, "waitTotalMoney");
                r.addProperty("realMoney", real);
                r.addProperty("frostMoney", frost);
                r.addProperty("totalMoney", real.add(frost).add(waitTotal));
                r.addProperty("waitTotalMoney", waitTotal.toPlainString());
                r.addProperty("waitInterest", sum(all, "waitInterest"));
                r.addProperty("haveInterest", sum(all, "haveInterest"));
                r.addProperty("savepotInterest", 0);
                r.addProperty("expMoney", 0);
                r.addProperty("expUseMoney", 0);
                r.addProperty("realCard", user.has("userCard") ? str(user, "userCard") : "");
                r.add("payPass", user.get("userPayPass"));
                return ok("3101", "", r);
            }
            case "assets/billlist": {
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonObject r : mine(records, user)) {
                    if (str(p, "type").isEmpty() || str(p, "type").equals("0") || str(p, "type").equals(str(r, "iconType"))) {
                        list.add(0, r);
                    }
                }
                return ok("3102", "", page(list, p));
            }
            case "assets/recharge":
                return ok("3103", "", form(host, order(user, "recharge", money(p, "money")), "充值"));
            case "assets/cash": {
                BigDecimal money = money(p, "money");
                if (money.compareTo(BigDecimal.ZERO) <= 0 || money.compareTo(user.get("realMoney").getAsBigDecimal()) > 0) {
                    return fail("300401", "可提现余额不足");
                }
                return ok("3104", "", form(host, order(user, "withdraw", money), "提现"));
            }
            case "assets/rechargelist":
            case "assets/cashlist": {
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonObject o : mine(orders, user)) {
                    if (str(o, "kind").equals(path.equals("assets/cashlist") ? "withdraw" : "recharge")) {
                        list.add(0, o);
                    }
                }
                return ok("3105", "", page(list, p));
            }
            case "assets/bank":
            case "assets/ndbank":
                return ok("3106", "", array(mine(cards, user)));
            case "change/getBankList":
                return ok("3107", "", seed.getAsJsonArray("banks"));
            case "assets/bindbank": {
                JsonObject bank = find(seedList("banks"), "code", str(p, "bank"));
                if (bank == null || str(p, "cardNumber").length() < 4) {
                    return fail("300801", "银行卡信息有误");
                }
                JsonObject t = new JsonObject();
                copy(p, t, "userId", "cardNumber", "bankPhone");
                t.addProperty("ticket", "T" + nextId++);
                t.addProperty("bankName", str(bank, "name"));
                t.addProperty("logo_url", str(bank, "url"));
                t.addProperty("des_info", str(bank, "desc"));
                tickets.put(str(t, "ticket"), t);
                sendSms(str(p, "bankPhone"));
                return ok("3108", "", t, "obj");
            }
            case "assets/bindbankAdvance": {
                JsonObject t = tickets.get(str(p, "ticket"));
                if (t == null || !useSms(str(t, "bankPhone"), str(p, "validCode"))) {
                    return fail("300901", "验证码错误");
                }
                tickets.remove(str(p, "ticket"));
                JsonObject c = new JsonObject();
                c.addProperty("id", nextId++);
                copy(t, c, "userId", "bankName", "cardNumber", "bankPhone", "logo_url", "des_info");
                c.addProperty("lamp", 1);
                c.addProperty("extension", "E" + c.get("id").getAsString());
                cards.add(c);
                return ok("3109", "绑卡成功", null);
            }
            case "assets/delbank": {
                JsonObject c = find(mine(cards, user), "extension", str(p, "extension"));
                if (c == null) {
                    return fail("301001", "银行卡不存在");
                }
                BigDecimal assets = user.get("realMoney").getAsBigDecimal().add(user.get("frostMoney").getAsBigDecimal())
                        .add(sum(mine(investments, user), "waitTotalMoney"));
                if (assets.signum() != 0) {
                    return fail("300309", "总资产不为零，不能解绑");
                }
                if (user.get("userRealStatus").getAsInt() == 0) {
                    cards.remove(c);
                    return fail("300305", "解绑成功");
                }
                JsonObject t = new JsonObject();
                t.addProperty("ticket", "U" + nextId++);
                copy(c, t, "cardNumber", "bankPhone", "extension");
                tickets.put(str(t, "ticket"), t);
                sendSms(str(c, "bankPhone"));
                return fail("300388", "验证码已发送", t);
            }
            case "assets/delbankAdvance": {
                JsonObject t = tickets.get(str(p, "ticket"));
                if (t == null || !useSms(str(t, "bankPhone"), str(p, "validCode"))) {
                    return fail("301101", "验证码错误");
                }
                tickets.remove(str(p, "ticket"));
                cards.remove(find(cards, "extension", str(t, "extension")));
                return ok("3111", "解绑成功", null);
            }
            // ---- coupons
            case "project/award":
                return ok("4001", "", array(coupons(awards, user)));
            case "project/increase":
                return ok("4002", "", array(coupons(increases, user)));
            // ---- fruit
            case "fruit/myFruit": {
                JsonObject r = new JsonObject();
                r.add("fruitCount", user.get("fruitCount"));
                List<JsonObject> log = new ArrayList<JsonObject>();
                for (JsonObject f : mine(fruitLog, user)) {
                    log.add(0, f);
                }
                r.add("fruitDetailList", p.has("pageNumber") ? page(log, p) : array(log));
                return ok("5101", "", r);
            }
            case "fruit/getSignStatus":
                return signedToday(user) ? fail("500103", "今日已签到") : fail("500102", "今日未签到");
            case "fruit/userSign":
                if (signedToday(user)) {
                    return fail("500103", "今日已签到");
                }
                user.addProperty("signDay", day());
                fruit(user, SIGN_FRUIT, "签到奖励");
                return fail("500101", "签到成功，获得" + SIGN_FRUIT + "沃果");
            case "fruit/mixList": {
                JsonObject r = new JsonObject();
                r.add("bannerList", seed.get("shopBanners"));
                r.add("classifyList", seed.get("classes"));
                JsonArray hot = new JsonArray();
                for (JsonObject prize : seedList("prizes")) {
                    if (prize.has("hot")) {
                        hot.add(prize(prize));
                    }
                }
                r.add("hotPrizeList", hot);
                r.add("fruitCount", user.get("fruitCount"));
                r.addProperty("signstatus", signedToday(user) ? 1 : 0);
                return ok("5103", "", r);
            }
            case "fruit/classifyPrizeList": {
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonObject prize : seedList("prizes")) {
                    if (str(prize, "classId").equals(str(p, "classId"))) {
                        list.add(prize(prize));
                    }
                }
                return ok("5104", "", page(list, p));
            }
            case "fruit/store":
                if (p.has("pageNumber")) {
                    JsonObject r = new JsonObject();
                    r.add("prizeExchangeList", page(mine(exchanges, user), p));
                    return ok("5105", "", r);
                } else {
                    JsonObject r = new JsonObject();
                    JsonArray list = new JsonArray();
                    for (JsonObject prize : seedList("prizes")) {
                        list.add(prize(prize));
                    }
                    r.add("prizeList", list);
                    r.add("fruitCount", user.get("fruitCount"));
                    return ok("5105", "", r);
                }
            case "fruit/storExchangePre": {
                JsonObject r = prize(find(seedList("prizes"), "id", str(p, "prizeId")));
                r.add("fruitCount", user.get("fruitCount"));
                JsonObject address = find(mine(addresses, user), "status", "1");
                r.addProperty("addressStatus", address == null ? 0 : 1);
                if (address != null) {
                    r.add("addressId", address.get("id"));
                    copy(address, r, "receiveName", "receivePhone", "receiveAddress");
                }
                return ok("5106", "", r);
            }
            case "fruit/storExchange": {
                JsonObject prize = find(seedList("prizes"), "id", str(p, "prizeId"));
                int n = p.has("exNumber") && !str(p, "exNumber").isEmpty() ? p.get("exNumber").getAsInt() : 1;
                int cost = prize.get("price").getAsInt() * n;
                if (n <= 0 || prize.get("number").getAsInt() - prize.get("exchangeNumber").getAsInt() < n) {
                    return fail("300301", "库存不足");
                }
                if (user.get("fruitCount").getAsInt() < cost) {
                    return fail("300302", "沃果不足");
                }
                prize.addProperty("exchangeNumber", prize.get("exchangeNumber").getAsInt() + n);
                fruit(user, -cost, "兑换" + str(prize, "prizeName"));
                JsonObject e = new JsonObject();
                e.add("userId", user.get("userId"));
                e.addProperty("orderNumber", "D" + nextId++);
                e.add("prizeName", prize.get("prizeName"));
                e.add("name", prize.get("prizeName"));
                e.add("pic", prize.get("pic"));
                e.addProperty("exNumber", n);
                e.addProperty("price", cost);
                e.add("type", prize.get("type"));
                e.addProperty("shippingAddress", str(p, "winnerName") + " " + str(p, "winnerPhone") + " " + str(p, "shippingAddress"));
                e.addProperty("sendDesc", prize.get("matterType").getAsInt() == 1 ? "待发货" : "已发放");
                e.addProperty("createTime", now());
                exchanges.add(0, e);
                if (prize.get("type").getAsInt() == 1) {
                    grant(prize.has("apr") ? increases : awards, user, prize, n);
                }
                return fail("300388", "兑换成功", e);
            }
            case "fruit/exchangeList":
                return ok("5108", "", page(mine(exchanges, user), p));
            case "fruit/joyLottery": {
                JsonObject r = new JsonObject();
                r.add("fruitCount", user.get("fruitCount"));
                r.add("prizeList", seed.get("lotteryPrizes"));
                r.add("prizeExchangeList", p.has("pageNumber") ? page(wins(user, 1), p) : array(wins(user, 1)));
                return ok("5109", "", r);
            }
            case "fruit/lottery": {
                boolean invite = "2".equals(str(p, "type"));
                if (invite ? user.get("lotteryNumber").getAsInt() <= 0 : user.get("fruitCount").getAsInt() < LOTTERY_FRUIT) {
                    return fail("501001", invite ? "抽奖次数不足" : "沃果不足");
                }
                if (invite) {
                    user.addProperty("lotteryNumber", user.get("lotteryNumber").getAsInt() - 1);
                } else {
                    fruit(user, -LOTTERY_FRUIT, "好运拉霸");
                }
                JsonArray prizes = seed.getAsJsonArray(invite ? "invitePrizes" : "lotteryPrizes");
                JsonObject prize = nextPrize != null ? find(seedList(invite ? "invitePrizes" : "lotteryPrizes"), "id", nextPrize)
                        : prizes.get(random.nextInt(prizes.size())).getAsJsonObject();
                nextPrize = null;
                if (prize.get("type").getAsInt() != 4) {
                    JsonObject w = new JsonObject();
                    w.addProperty("id", nextId++);
                    w.add("userId", user.get("userId"));
                    w.add("name", prize.get("name"));
                    w.add("type", prize.get("type"));
                    w.addProperty("lotteryType", invite ? 2 : 1);
                    w.addProperty("orderNumber", "");
                    w.addProperty("shippingAddress", "");
                    w.addProperty("createTime", now());
                    wins.add(0, w);
                    prize = prize.deepCopy();
                    prize.add("id", w.get("id"));
                    if (prize.get("type").getAsInt() == 1) {
                        grant(awards, user, prize, 1);
                    } else if (prize.get("type").getAsInt() == 3) {
                        fruit(user, prize.get("fruit").getAsInt(), "抽奖获得" + str(prize, "name"));
                    }
                }
                JsonObject r = new JsonObject();
                r.add("prize", prize);
                r.add("lastNumber", invite ? user.get("lotteryNumber") : user.get("fruitCount"));
                return ok("5110", "", r);
            }
            case "fruit/fillAddress": {
                JsonObject w = find(mine(wins, user), "id", str(p, "id"));
                if (w == null) {
                    return fail("501101", "中奖记录不存在");
                }
                w.addProperty("shippingAddress", str(p, "winnerName") + " " + str(p, "winnerPhone") + " " + str(p, "shippingAddress"));
                return fail("200188", "提交成功");
            }
            // ---- invitations
            case "fruit/invite": {
                JsonObject r = new JsonObject();
                List<JsonObject> invited = new ArrayList<JsonObject>();
                for (JsonObject u : users) {
                    if (str(user, "userInviteNumber").equals(str(u, "inviter"))) {
                        invited.add(u);
                    }
                }
                r.addProperty("inviteUrl", host + "/p2p/custody/invite?code=" + str(user, "userInviteNumber"));
                int investors = 0;
                for (JsonObject u : invited) {
                    investors += mine(investments, u).isEmpty() ? 0 : 1;
                }
                r.addProperty("inviteCount", invited.size());
                r.addProperty("inviteInvestCount", investors);
                r.addProperty("inviteEarnings", 0);
                r.add("lotteryNumber", user.get("lotteryNumber"));
                r.add("prizeList", seed.get("invitePrizes"));
                r.add("prizeExchangeList", p.has("pageNumber") ? page(wins(user, 2), p) : array(wins(user, 2)));
                return ok("6001", "", r);
            }
            case "fruit/inviteInvestList": {
                JsonArray list = new JsonArray();
                for (JsonObject u : users) {
                    if (str(user, "userInviteNumber").equals(str(u, "inviter"))) {
                        JsonObject f = new JsonObject();
                        f.addProperty("userName", mask(str(u, "userPhone")));
                        f.addProperty("userReal", str(u, "realName"));
                        f.addProperty("invest", !mine(investments, u).isEmpty());
                        list.add(f);
                    }
                }
                return ok("6002", "", list);
            }
            // ---- content
            case "content/startpage":
                return ok("7001", "", seed.get("startPages"), "resultList");
            case "content/banner": {
                JsonArray group = seed.getAsJsonObject("banners").getAsJsonArray(str(p, "type"));
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonElement e : group == null ? new JsonArray() : group) {
                    JsonObject b = e.getAsJsonObject().deepCopy();
                    if (str(b, "url").startsWith("/")) {
                        b.addProperty("url", host + str(b, "url"));
                    }
                    list.add(b);
                }
                int size = p.has("number") ? p.get("number").getAsInt() : list.size();
                int from = Math.min(list.size(), (p.has("Status") ? p.get("Status").getAsInt() : 0) * size);
                return ok("7002", "", array(list.subList(from, Math.min(list.size(), from + size))));
            }
            case "article/list": {
                JsonArray group = seed.getAsJsonObject("articles").getAsJsonArray(str(p, "typeId"));
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonElement e : group == null ? new JsonArray() : group) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    a.remove("titleContent");
                    list.add(a);
                }
                return ok("7003", "", str(p, "pageNumber").isEmpty() ? array(list) : page(list, p));
            }
            case "article/detail":
                for (Map.Entry<String, JsonElement> group : seed.getAsJsonObject("articles").entrySet()) {
                    for (JsonElement e : group.getValue().getAsJsonArray()) {
                        if (str(e.getAsJsonObject(), "id").equals(str(p, "id"))) {
                            return ok("7004", "", e, "result1");
                        }
                    }
                }
                return fail("700401", "文章不存在");
            case "change/moreInfoStatus": {
                JsonObject r = new JsonObject();
                r.add("status", seed.get("moreInfoStatus"));
                return ok("7005", "", r);
            }
            case "change/getProtocolUrl":
                // 帮助中心、关于我们等H5页面按type给出各自的地址；没有的type失败
                if (!seed.getAsJsonObject("protocolPages").has(str(p, "type"))) {
                    return fail("700601", "页面不存在");
                }
                return ok("7006", "", url(host + "/p2p/protocol/" + str(p, "type")));
            case "apptest/android": {
                JsonObject version = seed.getAsJsonObject("version").deepCopy();
                if (version.get("needUpgrade").getAsBoolean()) {
                    // the new version's description and its package, served by the stand-in itself
                    version.add("versionDesc", version.get("upgradeDesc"));
                    version.addProperty("downloadUrl", host + "/download/update.apk");
                }
                return ok("7007", "", version);
            }
            default:
                return fail("999999", "接口不存在: " + path);
        }
    }

    /** The page of a protocol type (2 帮助中心 ... 6 项目说明) from seed.json, or null. */
    String protocolPage(String type) {
        JsonObject page = seed.getAsJsonObject("protocolPages").getAsJsonObject(type);
        return page == null ? null : "<html><head><title>" + str(page, "title") + "</title></head><body><h1>"
                + str(page, "title") + "</h1><p>" + str(page, "text") + "</p></body></html>";
    }

    // ---- what only a test may call

    synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized String lastOrder(long userId) {
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).get("userId").getAsLong() == userId) {
                return str(orders.get(i), "id");
            }
        }
        return null;
    }

    /** Forgets the user's sign-in of today, as if a day had passed. */
    synchronized void newDay(long userId) {
        find(users, "userId", String.valueOf(userId)).remove("signDay");
    }

    synchronized void nextPrize(String prizeId) {
        nextPrize = prizeId;
    }

    synchronized void needUpgrade(boolean needUpgrade) {
        seed.getAsJsonObject("version").addProperty("needUpgrade", needUpgrade);
    }

    /** Marks a custody order paid and applies it (balance, capital record, investment, used coupons). */
    synchronized boolean pay(String orderId) {
        JsonObject o = find(orders, "id", orderId);
        if (o == null || o.get("status").getAsInt() != 0) {
            return false;
        }
        JsonObject user = find(users, "userId", str(o, "userId"));
        BigDecimal money = o.get("money").getAsBigDecimal();
        BigDecimal real = user.get("realMoney").getAsBigDecimal();
        String kind = str(o, "kind");
        if (!kind.equals("recharge") && money.compareTo(real) > 0) {
            return false;
        }
        o.addProperty("status", 1);
        if (kind.equals("recharge")) {
            user.addProperty("realMoney", real.add(money));
            record(user, "充值成功", money, 3);
        } else if (kind.equals("withdraw")) {
            user.addProperty("realMoney", real.subtract(money));
            record(user, "提现成功", money, 4);
        } else {
            JsonObject project = find(seedList("projects"), "id", str(o, "projectId"));
            project.addProperty("accountYes", new BigDecimal(str(project, "accountYes")).add(money).intValue());
            user.addProperty("realMoney", real.subtract(money));
            JsonObject award = find(mine(awards, user), "id", str(o, "awardId"));
            JsonObject increase = find(mine(increases, user), "id", str(o, "increaseId"));
            BigDecimal apr = new BigDecimal(str(project, "apr"));
            if (increase != null) {
                increase.addProperty("status", 1);
                apr = apr.add(increase.get("apr").getAsBigDecimal());
            }
            BigDecimal interest = interest(money, apr, project);
            JsonObject i = new JsonObject();
            i.add("userId", user.get("userId"));
            i.add("orderNumber", o.get("id"));
            i.add("projectId", project.get("id"));
            i.add("projectName", project.get("name"));
            i.add("projectTimeLimit", project.get("timeLimit"));
            i.add("projectTimeLimitType", project.get("timeLimitType"));
            i.add("apr", project.get("apr"));
            i.add("style", project.get("style"));
            i.addProperty("realMoney", money);
            i.addProperty("money", money);
            i.addProperty("interest", interest);
            i.addProperty("repayInterest", interest);
            i.addProperty("repayAccount", money.add(interest));
            i.addProperty("waitTotalMoney", money.add(interest));
            i.addProperty("waitInterest", interest);
            i.addProperty("haveTotalMoney", 0);
            i.addProperty("haveInterest", 0);
            i.addProperty("increaseMoney", increase == null ? BigDecimal.ZERO : interest(money, increase.get("apr").getAsBigDecimal(), project));
            i.addProperty("increaseApr", increase == null ? "0" : str(increase, "apr"));
            i.addProperty("awardMoney", award == null ? 0 : award.get("money").getAsInt());
            i.addProperty("status", 2);
            i.addProperty("createTime", now());
            i.addProperty("successTime", now());
            JsonArray collect = new JsonArray();
            JsonObject c = new JsonObject();
            c.addProperty("realMoney", money);
            c.addProperty("interest", interest);
            long days = project.get("timeLimitType").getAsInt() == 1 ? project.get("timeLimit").getAsLong() : project.get("timeLimit").getAsLong() * 30;
            c.addProperty("repayTime", String.valueOf(System.currentTimeMillis() / 1000 + days * 86400));
            c.addProperty("status", 0);
            collect.add(c);
            i.add("collectList", collect);
            investments.add(0, i);
            record(user, "投资成功", money, 2);
            if (award != null) {
                award.addProperty("status", 1);
                user.addProperty("realMoney", user.get("realMoney").getAsBigDecimal().add(award.get("money").getAsBigDecimal()));
                record(user, "红包奖励", award.get("money").getAsBigDecimal(), 1);
            }
        }
        return true;
    }

    // ---- helpers

    private static JsonObject ok(String module, String msg, JsonElement result) {
        return ok(module, msg, result, "result");
    }

    private static JsonObject ok(String module, String msg, JsonElement result, String key) {
        JsonObject o = fail(module + "88", msg);
        o.add(key, result);
        return o;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errCode", code);
        o.addProperty("errMsg", msg);
        o.addProperty("responseTime", now());
        // the app reads "result" before "errCode" (NewListTransformer, WoGuoTransformer): every answer has it
        o.add("result", JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject fail(String code, String msg, JsonElement result) {
        JsonObject o = fail(code, msg);
        o.add("result", result);
        return o;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String day() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    private static JsonObject url(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        o.addProperty("viewContractUrl", url);
        return o;
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private static BigDecimal money(JsonObject p, String key) {
        try {
            return new BigDecimal(str(p, key).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> mine(List<JsonObject> list, JsonObject user) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : list) {
            if (user != null && str(o, "userId").equals(str(user, "userId"))) {
                out.add(o);
            }
        }
        return out;
    }

    private static BigDecimal sum(List<JsonObject> list, String key) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : list) {
            sum = sum.add(o.get(key).getAsBigDecimal());
        }
        return sum;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    private static JsonArray page(List<JsonObject> list, JsonObject p) {
        int size = str(p, "pageSize").isEmpty() ? 10 : p.get("pageSize").getAsInt();
        int number = str(p, "pageNumber").isEmpty() ? 1 : p.get("pageNumber").getAsInt();
        int from = Math.min(list.size(), Math.max(0, number - 1) * size);
        return array(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** The wins of a user in one lottery: 1 the 沃果 draw, 2 the invite draw. */
    private List<JsonObject> wins(JsonObject user, int lotteryType) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject w : mine(wins, user)) {
            if (w.get("lotteryType").getAsInt() == lotteryType) {
                out.add(w);
            }
        }
        return out;
    }

    private List<JsonObject> seedList(String key) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** A product as the lists show it: the raised share computed from the amounts. */
    private static JsonObject project(JsonObject seeded) {
        JsonObject o = seeded.deepCopy();
        BigDecimal account = new BigDecimal(str(o, "account"));
        BigDecimal yes = new BigDecimal(str(o, "accountYes"));
        o.addProperty("accountFrost", yes);
        o.addProperty("accountYesPrecent", yes.multiply(new BigDecimal(100)).divide(account, 0, RoundingMode.DOWN));
        if (yes.compareTo(account) >= 0) {
            o.addProperty("status", 3);
        }
        return o;
    }

    /** A shop prize under both the current and the older field names. */
    private static JsonObject prize(JsonObject seeded) {
        JsonObject o = seeded.deepCopy();
        o.add("name", o.get("prizeName"));
        o.add("picUrl", o.get("pic"));
        o.add("prizePrice", o.get("price"));
        return o;
    }

    private static BigDecimal interest(BigDecimal money, BigDecimal apr, JsonObject project) {
        BigDecimal time = new BigDecimal(str(project, "timeLimit"));
        BigDecimal year = project.get("timeLimitType").getAsInt() == 1 ? new BigDecimal(365) : new BigDecimal(12);
        return money.multiply(apr).multiply(time).divide(year.multiply(new BigDecimal(100)), 2, RoundingMode.DOWN);
    }

    private JsonObject order(JsonObject user, String kind, BigDecimal money) {
        JsonObject o = new JsonObject();
        o.addProperty("id", "P" + nextId++);
        o.add("userId", user.get("userId"));
        o.addProperty("kind", kind);
        o.addProperty("money", money);
        o.addProperty("status", 0);
        o.addProperty("createTime", now());
        orders.add(o);
        return o;
    }

    /** The custody form the app shows: it posts the order to the custody page, which leaves it unpaid. */
    private static JsonObject form(String host, JsonObject order, String what) {
        JsonObject r = new JsonObject();
        r.addProperty("form", "<html><head><title>" + what + "</title></head><body onload=\"document.forms[0].submit()\">"
                + "<form method=\"post\" action=\"" + host + "/p2p/custody/pay\">"
                + "<input type=\"hidden\" name=\"order\" value=\"" + str(order, "id") + "\"/></form></body></html>");
        r.add("orderId", order.get("id"));
        return r;
    }

    private void record(JsonObject user, String type, BigDecimal money, int iconType) {
        JsonObject r = new JsonObject();
        r.addProperty("id", nextId++);
        r.add("userId", user.get("userId"));
        r.addProperty("createTime", now());
        r.addProperty("type", type);
        r.addProperty("money", money);
        r.add("realMoney", user.get("realMoney"));
        r.add("frostMoney", user.get("frostMoney"));
        r.addProperty("iconType", iconType);
        r.addProperty("remark", type);
        records.add(r);
    }

    private void sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": " + code);
    }

    private boolean useSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    private boolean signedToday(JsonObject user) {
        return day().equals(str(user, "signDay"));
    }

    private void fruit(JsonObject user, int amount, String what) {
        user.addProperty("fruitCount", user.get("fruitCount").getAsInt() + amount);
        JsonObject f = new JsonObject();
        f.add("userId", user.get("userId"));
        f.addProperty("createTime", now());
        f.addProperty("typeStr", what);
        f.addProperty("income", amount > 0 ? 0 : 1);
        f.addProperty("cyanFruitIncrease", Math.abs(amount));
        fruitLog.add(f);
    }

    /** A cash prize of the shop becomes red packets of its value, or rate coupons where it has a rate. */
    private void grant(List<JsonObject> list, JsonObject user, JsonObject prize, int n) {
        for (int k = 0; k < n; k++) {
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId++);
            a.add("userId", user.get("userId"));
            a.add("money", prize.get("marketPrice"));
            a.add("awardAlias", prize.get("prizeName"));
            a.add("name", prize.get("prizeName"));
            a.add("apr", prize.get("apr"));
            a.add("increaseName", prize.get("prizeName"));
            a.add("lowAccount", prize.get("investMinMoney"));
            a.add("minLimit", prize.get("investMinDays"));
            a.add("maxLimit", prize.get("investMaxDays"));
            a.addProperty("getTime", now());
            a.addProperty("endTime", String.valueOf(System.currentTimeMillis() / 1000 + 30L * 86400));
            a.addProperty("status", 0);
            list.add(a);
        }
    }

    /** Coupons of a user with their status now: 0 usable, 1 used, 2 expired. */
    private static List<JsonObject> coupons(List<JsonObject> list, JsonObject user) {
        List<JsonObject> out = mine(list, user);
        for (JsonObject o : out) {
            if (o.get("status").getAsInt() == 0 && Long.parseLong(str(o, "endTime")) < System.currentTimeMillis() / 1000) {
                o.addProperty("status", 2);
            }
        }
        return out;
    }

    private static List<JsonObject> usable(List<JsonObject> list, JsonObject user) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : coupons(list, user)) {
            if (o.get("status").getAsInt() == 0) {
                out.add(o);
            }
        }
        return out;
    }

    /** The usable coupon worth most whose minimum the amount meets. */
    private static JsonObject best(List<JsonObject> list, JsonObject user, BigDecimal money, String worth) {
        JsonObject best = null;
        for (JsonObject o : usable(list, user)) {
            if (money.compareTo(new BigDecimal(str(o, "lowAccount").isEmpty() ? "0" : str(o, "lowAccount"))) >= 0
                    && (best == null || o.get(worth).getAsBigDecimal().compareTo(best.get(worth).getAsBigDecimal()) > 0)) {
                best = o;
            }
        }
        return best;
    }

    /** A plain 16x16 grey PNG for every picture path. */
    static byte[] placeholderPng() {
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            byte[] header = {0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0};
            chunk(png, "IHDR", header);
            byte[] raw = new byte[16 * (1 + 16 * 3)];
            for (int i = 0; i < raw.length; i++) {
                raw[i] = (byte) (i % 49 == 0 ? 0 : 0xB0);
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            byte[] buf = new byte[1024];
            int n = deflater.deflate(buf);
            byte[] data = new byte[n];
            System.arraycopy(buf, 0, data, 0, n);
            chunk(png, "IDAT", data);
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
