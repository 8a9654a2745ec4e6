/*
 * Holds the data behind the payment page, extending PayInfoResult with the coupon and promotion
 * entity types declared here. It adds a WeChat flag, two int flags, a separate promotion-code
 * entity and a recommended discount scheme. The nested entities only bind the inherited
 * PayUserBonus and PayinfoPromotion shapes to distinct types; DiscountSchemeEntity alone adds a
 * field of its own.
 */
package com.misaza.sold.bean;

/**
 * 支付页面信息：订单、商品、余额、可用优惠券、抵扣码、优惠码和推荐的优惠方案
 */
public class PayInfomation extends PayInfoResult<PayInfomation.UserBonusEntity, PayInfomation.SalesPromotionEntity> {
	/** "0"表示不支持微信支付 */
	private String weixinFlag;
	private int isDeduct;
	private int isCouple;
	private SalesPromotionCoupleEntity salesPromotionCouple;
	private DiscountSchemeEntity discountScheme;

	public String getWeixinFlag() {
		return weixinFlag;
	}

	public int getIsDeduct() {
		return isDeduct;
	}

	public int getIsCouple() {
		return isCouple;
	}

	public SalesPromotionCoupleEntity getSalesPromotionCouple() {
		return salesPromotionCouple;
	}

	public DiscountSchemeEntity getDiscountScheme() {
		return discountScheme;
	}

	/** 用户的优惠券 */
	public static class UserBonusEntity extends PayUserBonus {
	}

	/** 抵扣码 */
	public static class SalesPromotionEntity extends PayinfoPromotion {
	}

	/** 优惠码 */
	public static class SalesPromotionCoupleEntity extends PayinfoPromotion {
	}

	/** 推荐的优惠方案，discountType "1"~"5" */
	public static class DiscountSchemeEntity extends PayUserBonus {
		private String discountType;

		public String getDiscountType() {
			return discountType;
		}
	}
}
