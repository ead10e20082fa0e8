/*
 * Plain holder for a plan's title, total price and per-month price, filled through the constructor
 * or the setters.
 */
package com.zenlarel.hypervpn.core.models;

public class SubscriptionPackage {

    private String title;
    /**
     * Prices are doubles, so derived figures can carry binary rounding error and should be
     * formatted before display.
     */
    private double totalPrice;
    private double monthlyPrice;

    public SubscriptionPackage(String title, double totalPrice, double monthlyPrice) {
        this.title = title;
        this.totalPrice = totalPrice;
        this.monthlyPrice = monthlyPrice;
    }

    public double getMonthlyPrice() {
        return monthlyPrice;
    }

    public String getTitle() {
        return title;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setMonthlyPrice(double monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * The no-argument constructor leaves title null and both prices at 0.0 until the setters fill
     * them.
     */
    public SubscriptionPackage() {}

}
