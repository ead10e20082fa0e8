// Stand-in for the billing SDK's Offering: its packages by period, read from catalogue.json by Gson.
package com.revenuecat.purchases;

public class Offering {

    private Package weekly;
    private Package monthly;
    private Package sixMonth;
    private Package annual;

    public Package getWeekly() {
        return weekly;
    }

    public Package getMonthly() {
        return monthly;
    }

    public Package getSixMonth() {
        return sixMonth;
    }

    public Package getAnnual() {
        return annual;
    }
}
