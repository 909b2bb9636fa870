/*
 * A flat bean with the reply's fields at the top level; price is a boxed Double, so a missing
 * value is null, and unboxing it into a double throws NullPointerException.
 */
package com.nb.level.zanbala.data;

/**
 * Reply of act=comorderone: the new order's number, name and price.
 */
public class TijiaoDingdan {
    private String orderbh;
    private String ordername;
    private Double price;

    public String getOrderbh() {
        return orderbh;
    }

    public void setOrderbh(String orderbh) {
        this.orderbh = orderbh;
    }

    public String getOrdername() {
        return ordername;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
