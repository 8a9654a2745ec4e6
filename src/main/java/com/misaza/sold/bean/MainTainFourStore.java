/*
 * Full 4S store list response, which extends BaseBean with a typed result. Data goes from result
 * to list to recommentList, with a store flash-sale flag and a total page count beside the list.
 * Each store record carries its goods id, business details, publish price, flash-sale flag and
 * coordinates.
 */
package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 4S店列表(整个接口返回信息)
 */
public class MainTainFourStore extends BaseBean {
	private FourStoreInfo result;

	public FourStoreInfo getResult() {
		return result;
	}

	public static class FourStoreInfo implements Serializable {
		/**
		 * Nested once more: the stores and paging data sit one level below result.
		 */
		private FourStoreList list;

		public FourStoreList getList() {
			return list;
		}

		public static class FourStoreList implements Serializable {
			private List<StoreListInfo> recommentList;
			private String secondKill;
			/**
			 * Total number of pages, for deciding whether more pages can be requested.
			 */
			private int totalPageNum;

			public List<StoreListInfo> getRecommentList() {
				return recommentList;
			}

			public String getSecondKill() {
				return secondKill;
			}

			public int getTotalPageNum() {
				return totalPageNum;
			}

			/** 4S店信息 */
			public static class StoreListInfo implements Serializable {
				private int goodsId;
				private String businessId;
				private String businessName;
				private String businessAddress;
				private String description;
				private String telephone;
				private float publishPrice;
				private String secondKill;
				/**
				 * Public double coordinates without accessors, unlike the string coordinates in
				 * OrderDetailBean.Customer.
				 */
				public double latitude;
				public double longitude;

				public int getGoodsId() {
					return goodsId;
				}

				public String getBusinessId() {
					return businessId;
				}

				/**
				 * businessId, publishPrice and secondKill are the only store fields that have
				 * setters.
				 */
				public void setBusinessId(String businessId) {
					this.businessId = businessId;
				}

				public String getBusinessName() {
					return businessName;
				}

				public String getBusinessAddress() {
					return businessAddress;
				}

				public String getDescription() {
					return description;
				}

				public String getTelephone() {
					return telephone;
				}

				public float getPublishPrice() {
					return publishPrice;
				}

				public void setPublishPrice(float publishPrice) {
					this.publishPrice = publishPrice;
				}

				public String getSecondKill() {
					return secondKill;
				}

				public void setSecondKill(String secondKill) {
					this.secondKill = secondKill;
				}
			}
		}
	}
}
