/*
 * Holds one bonus entry as a serializable record of numeric codes, a float face value and a code
 * string, plus a selection flag that starts false. Neither constructor touches boolSelect, so each
 * new instance reports false until setBoolSelect is called. PayInfoResult uses this type as the
 * upper bound of its bonus list, so subclasses can be carried there as well.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

public class PayUserBonus implements Serializable {
    /**
     * A boxed Boolean starting at false; setBoolSelect(null) is accepted, after which unboxing
     * getBoolSelect() in a condition throws a NullPointerException.
     */
    private Boolean boolSelect = false;
	private int id;
    private float faceValue;
    private int bonusType;
	private int type;
	private int topType;
	private int userType;
	private String bonusCode;
	private int bonusId;
	private int getType;
	private int shareUid;
	private int status;

    public PayUserBonus() {
    }

    /**
     * Sets the eleven data fields in declaration order and leaves boolSelect at its initial false.
     */
    public PayUserBonus(int id, float faceValue, int bonusType, int type, int topType, int userType, String bonusCode, int bonusId, int getType, int shareUid, int status) {
        this.id = id;
        this.faceValue = faceValue;
        this.bonusType = bonusType;
        this.type = type;
        this.topType = topType;
        this.userType = userType;
        this.bonusCode = bonusCode;
        this.bonusId = bonusId;
        this.getType = getType;
        this.shareUid = shareUid;
        this.status = status;
    }

    public String getBonusCode() {
		return bonusCode;
	}

	public int getBonusId() {
		return bonusId;
	}

    public int getBonusType() {
        return bonusType;
    }

    public Boolean getBoolSelect() {
        return boolSelect;
    }

    public float getFaceValue() {
		return faceValue;
	}

	/**
	 * Returns the field named getType, which is why the getter carries a doubled prefix.
	 */
	public int getGetType() {
		return getType;
	}

	public int getId() {
		return id;
	}

	public int getShareUid() {
		return shareUid;
	}

	public int getStatus() {
		return status;
	}

	public int getTopType() {
		return topType;
	}

	public int getType() {
		return type;
	}

	public int getUserType() {
		return userType;
	}

	public void setBonusCode(String bonusCode) {
		this.bonusCode = bonusCode;
	}

	public void setBonusId(int bonusId) {
		this.bonusId = bonusId;
	}

    public void setBonusType(int bonusType) {
        this.bonusType = bonusType;
    }

    /**
     * Stores the Boolean as given, including null.
     */
    public void setBoolSelect(Boolean boolSelect) {
        this.boolSelect = boolSelect;
    }

    public void setFaceValue(float faceValue) {
		this.faceValue = faceValue;
	}

	public void setGetType(int getType) {
		this.getType = getType;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setShareUid(int shareUid) {
		this.shareUid = shareUid;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTopType(int topType) {
		this.topType = topType;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}


	@Override
	public String toString() {
		// Prints boolSelect first, then the other fields in declaration order.
		return "PayUserBonus [boolSelect=" + boolSelect + ", id=" + id
				+ ", faceValue=" + faceValue + ", bonusType=" + bonusType
				+ ", type=" + type + ", topType=" + topType + ", userType="
				+ userType + ", bonusCode=" + bonusCode + ", bonusId="
				+ bonusId + ", getType=" + getType + ", shareUid=" + shareUid
				+ ", status=" + status + "]";
	}

}
