package com.nb.level.zanbala.data;

/**
 * One entry of a single-choice dialog list (DialogAdapter2), e.g. a return reason.
 */
public class BankCart {
    private String name;

    public BankCart(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
