package com.misaza.sold.bean;

import java.io.Serializable;

/**
 * 实体类的基类
 */
public class BaseBean implements Serializable {
}
