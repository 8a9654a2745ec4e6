/*
 * Wraps a list of BrandCarThreeBean entries, storing and returning the list exactly as passed.
 */
package com.misaza.sold.bean;

import java.util.List;

public class BrandCarTwoBean {
    private List<BrandCarThreeBean> brBeans;

    public List<BrandCarThreeBean> getBrBeans() {
        return brBeans;
    }

    public void setBrBeans(List<BrandCarThreeBean> brBeans) {
        this.brBeans = brBeans;
    }
}
