/*
 * The stand-in server's state: the codes it sent to phones, members with their password, cars, coupons and
 * wallet, orders with their payments, sold seckill stock, feedback. Tests read it through StandInServer's hooks.
 * Not thread-safe by itself: StandInServer serialises every request and hook.
 */
package com.misaza.sold.server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Ledger {

    /** Order status, as the order screens read it. */
    public static final int UNPAID = 1, UNUSED = 2, REFUNDING = 8;

    public static final class Member {
        public final int id;
        public final String phone;
        public String password;
        public String soldIdentify;
        public String cid;
        public final List<Car> cars = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<WalletEntry> wallet = new ArrayList<>();
        /** Deduction and discount codes this member has paid with (each once). */
        public final List<String> usedCodes = new ArrayList<>();

        Member(int id, String phone) {
            this.id = id;
            this.phone = phone;
        }

        public double balance() {
            double sum = 0;
            for (WalletEntry w : wallet) sum += w.money;
            return Math.round(sum * 100) / 100.0;
        }

        public Car car(int carId) {
            for (Car c : cars) if (c.id == carId) return c;
            return null;
        }

        public Coupon coupon(long couponId) {
            for (Coupon c : coupons) if (c.id == couponId) return c;
            return null;
        }
    }

    public static final class Car {
        public final int id;
        public int styleId, mileage;
        public String carLevel;

        Car(int id) {
            this.id = id;
        }
    }

    public static final class Coupon {
        /** 1 usable, 2 used, 3 expired. */
        public static final int USABLE = 1, SPENT = 2, EXPIRED = 3;
        public final long id;
        public final int typeId;
        public final String bonusCode, endTime;
        public final long endAt;
        public int status = USABLE;

        Coupon(long id, int typeId, String bonusCode, long endAt) {
            this.id = id;
            this.typeId = typeId;
            this.bonusCode = bonusCode;
            this.endAt = endAt;
            this.endTime = time(endAt);
        }

        public int status() {
            return status == USABLE && System.currentTimeMillis() > endAt ? EXPIRED : status;
        }
    }

    public static final class WalletEntry {
        public final double money;
        public final String remark, createTime;

        WalletEntry(double money, String remark) {
            this.money = money;
            this.remark = remark;
            this.createTime = time(System.currentTimeMillis());
        }
    }

    /** What the member chose on the pay screen (payInfo); it takes effect when the payment is confirmed. */
    public static final class Payment {
        public int payType;
        public double payMoney;
        public long couponId;
        public double couponMoney, walletMoney, deductMoney, coupleMoney;
        public String deductCode = "", coupleCode = "";
    }

    public static final class Order {
        public final int id, memberId, goodsId, storeId, cityId, secondKill, isAppointment, orderSource;
        public final String encryptId, orderCode, phone, createTime;
        public final double orderMoney;
        public final long createdAt, payEndAt;
        public int status = UNPAID;
        public String payTime, productCode;
        public Payment pending, paid;

        Order(int id, String encryptId, int memberId, String phone, int goodsId, int storeId, int cityId, double orderMoney,
              int secondKill, int isAppointment, int orderSource, long payWindow) {
            this.id = id;
            this.encryptId = encryptId;
            this.memberId = memberId;
            this.phone = phone;
            this.goodsId = goodsId;
            this.storeId = storeId;
            this.cityId = cityId;
            this.orderMoney = orderMoney;
            this.secondKill = secondKill;
            this.isAppointment = isAppointment;
            this.orderSource = orderSource;
            this.createdAt = System.currentTimeMillis();
            this.payEndAt = createdAt + payWindow;
            this.createTime = time(createdAt);
            this.orderCode = new SimpleDateFormat("'C'yyMMddHHmmss", Locale.CHINA).format(new Date(createdAt)) + id;
        }

        public boolean payable() {
            return status == UNPAID && System.currentTimeMillis() < payEndAt;
        }
    }

    public static final class Feedback {
        public final String content, phone;
        public final int userId;

        Feedback(String content, String phone, int userId) {
            this.content = content;
            this.phone = phone;
            this.userId = userId;
        }
    }

    final SecureRandom random = new SecureRandom();
    /** phone → the code still valid for it (used up by a login); phone → the last code sent, for tests. */
    final Map<String, String> lastCode = new HashMap<>(), lastSent = new HashMap<>();
    final List<Member> members = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Feedback> feedback = new ArrayList<>();
    /** goodsId → seckill units sold. */
    final Map<Integer, Integer> seckillSold = new HashMap<>();
    private int nextMemberId = 1001, nextCarId = 1, nextOrderId = 5001;
    private long nextCouponId = 1;

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(ms));
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A new 4-digit code for the phone; it replaces any code sent before. */
    String sendCode(String phone) {
        String code = digits(4);
        lastCode.put(phone, code);
        lastSent.put(phone, code);
        return code;
    }

    /** True when the code is the last one sent to the phone; a matching code is used up. */
    boolean takeCode(String phone, String code) {
        String sent = lastCode.get(phone);
        if (sent == null || !sent.equals(code)) return false;
        lastCode.remove(phone);
        return true;
    }

    Member member(int id) {
        for (Member m : members) if (m.id == id) return m;
        return null;
    }

    Member memberByPhone(String phone) {
        for (Member m : members) if (m.phone.equals(phone)) return m;
        return null;
    }

    Member memberByIdentify(String identify) {
        if (identify == null || identify.isEmpty()) return null;
        for (Member m : members) if (identify.equals(m.soldIdentify)) return m;
        return null;
    }

    /** A member for the phone: the existing one, or a new one with the new-member coupons and red envelope. */
    Member memberFor(String phone, Catalog data) {
        Member m = memberByPhone(phone);
        if (m != null) return m;
        m = new Member(nextMemberId++, phone);
        m.soldIdentify = hex(16);
        for (Catalog.CouponType t : data.couponTypes) {
            if (t.newMember) giveCoupon(m, t);
        }
        if (data.newMemberRedEnvelope > 0) {
            m.wallet.add(0, new WalletEntry(data.newMemberRedEnvelope, "新用户注册红包"));
        }
        members.add(m);
        return m;
    }

    void giveCoupon(Member m, Catalog.CouponType t) {
        m.coupons.add(new Coupon(nextCouponId++, t.id, "B" + digits(10), System.currentTimeMillis() + t.validDays * 86400000L));
    }

    Car addCar(Member m) {
        Car c = new Car(nextCarId++);
        m.cars.add(c);
        return c;
    }

    Member ownerOfCar(int carId) {
        for (Member m : members) if (m.car(carId) != null) return m;
        return null;
    }

    Order newOrder(Member m, int goodsId, int storeId, int cityId, double money, int secondKill, int isAppointment,
                   int orderSource, long payWindow) {
        Order o = new Order(nextOrderId++, hex(8), m.id, m.phone, goodsId, storeId, cityId, money, secondKill,
                isAppointment, orderSource, payWindow);
        orders.add(o);
        return o;
    }

    Order order(int id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }

    /** An order by the encrypted id the order list hands out, or by its plain id. */
    Order order(String id) {
        for (Order o : orders) if (o.encryptId.equals(id) || String.valueOf(o.id).equals(id)) return o;
        return null;
    }

    Order orderByCode(String orderCode) {
        for (Order o : orders) if (o.orderCode.equals(orderCode)) return o;
        return null;
    }

    List<Order> ordersOf(int memberId) {
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) if (orders.get(i).memberId == memberId) list.add(orders.get(i));
        return list;
    }

    int seckillLeft(Catalog.Goods g) {
        Integer sold = seckillSold.get(g.id);
        return g.secondKill == 1 ? Math.max(0, g.seckillStock - (sold == null ? 0 : sold)) : 0;
    }

    /**
     * The payment service confirmed the order's payment: the order becomes paid and unused, gets its consumption
     * code, and the coupon, red envelope money and codes chosen on the pay screen are spent.
     */
    Order confirm(Order o) {
        if (o.status != UNPAID) throw new IllegalStateException("order " + o.id + " is not unpaid");
        Member m = member(o.memberId);
        Payment p = o.pending != null ? o.pending : new Payment();
        if (o.pending == null) {
            p.payType = 1;
            p.payMoney = o.orderMoney;
        }
        Coupon c = m.coupon(p.couponId);
        if (c != null) c.status = Coupon.SPENT;
        if (p.walletMoney > 0) m.wallet.add(0, new WalletEntry(-p.walletMoney, "订单支付 " + o.orderCode));
        if (!p.deductCode.isEmpty()) m.usedCodes.add(p.deductCode.toUpperCase(Locale.ROOT));
        if (!p.coupleCode.isEmpty()) m.usedCodes.add(p.coupleCode.toUpperCase(Locale.ROOT));
        o.paid = p;
        o.pending = null;
        o.status = UNUSED;
        o.payTime = time(System.currentTimeMillis());
        o.productCode = digits(12);
        return o;
    }
}
