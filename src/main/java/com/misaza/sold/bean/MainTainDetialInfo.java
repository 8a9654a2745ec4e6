/*
 * Maintenance item or labour voucher detail response, whose single payload object sits in a field
 * named list. The payload holds the goods, the business, pictures, the business's other goods, car
 * text, end time, knowledge and content sections, and share data. Nested types reuse existing
 * shapes by extending PayInfoGood, ProductOtherGoods and OrderDetailBean.Customer. Everything is
 * Serializable and exposed through getters only.
 */
package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 保养项目/工时券详情
 */
public class MainTainDetialInfo implements Serializable {
	/**
	 * Despite the name, this holds one DetialInfo object, not a list.
	 */
	private DetialInfo list;

	public DetialInfo getList() {
		return list;
	}

	public static class DetialInfo implements Serializable {
		private Goods goods;
		private Businesses businesses;
		private List<PicBean> picList;
		/**
		 * The business's other goods, typed with the nested GoodsContent class.
		 */
		private List<Goods.GoodsContent> goodsContent;
		private String carinfo;
		/** 截止时间(毫秒) */
		private long endtime;
		/**
		 * Knowledge and contents share the title, content and picture shape.
		 */
		private List<DetialCommonBean> knowledge;
		private List<DetialCommonBean> contents;
		private ShareBean shareContents;

		public Goods getGoods() {
			return goods;
		}

		public Businesses getBusinesses() {
			return businesses;
		}

		public List<PicBean> getPicList() {
			return picList;
		}

		public List<Goods.GoodsContent> getGoodsContent() {
			return goodsContent;
		}

		public String getCarinfo() {
			return carinfo;
		}

		public long getEndtime() {
			return endtime;
		}

		public List<DetialCommonBean> getKnowledge() {
			return knowledge;
		}

		public List<DetialCommonBean> getContents() {
			return contents;
		}

		public ShareBean getShareContents() {
			return shareContents;
		}

		/** 商品：名称、折扣、价格、承诺 */
		public static class Goods extends PayInfoGood {
			/**
			 * Promise lines shown with the goods, one string each.
			 */
			private List<String> promise;

			public List<String> getPromise() {
				return promise;
			}

			/** 该商户的其他商品，goodsType 1保养 2工时券 */
			public static class GoodsContent extends ProductOtherGoods {
			}
		}

		/** 商户 */
		public static class Businesses extends OrderDetailBean.Customer {
		}

		/** 标题、内容、图片 */
		public static class DetialCommonBean implements Serializable {
			/**
			 * Shared title, content and picture text entry, also reused by
			 * OrderDetailBean.GoodsContent.
			 */
			private String title;
			private String content;
			private String pic;

			public String getTitle() {
				return title;
			}

			public String getContent() {
				return content;
			}

			public String getPic() {
				return pic;
			}
		}

		/**
		 * One picture, given by its file path.
		 */
		public static class PicBean implements Serializable {
			private String filePath;

			public String getFilePath() {
				return filePath;
			}
		}
	}
}
