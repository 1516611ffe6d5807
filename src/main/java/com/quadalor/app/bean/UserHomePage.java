/*
 * Holds the data for a user's home page as plain getter and setter pairs, with no logic beyond
 * storing values. Four nested static classes group related figures: account balances, integral
 * points, tender totals and per-month tender sums. The outer class adds a max value and a real
 * name. Account amounts are doubles, but every tender total is a String, so callers must parse
 * those before doing arithmetic. Fields that are never set keep Java defaults: 0 for numbers and
 * null for the name, the nested objects and the month list.
 */
package com.quadalor.app.bean;

import java.util.List;

public class UserHomePage {

    private AccountBean account;
    private IntegralBean integral;
    /**
     * A plain int that stays 0 until setMax is called; nothing in this class relates it to the
     * other fields.
     */
    private int max;
    private String realName;
    private TenderStatBean tenderStat;
    /**
     * Kept in whatever order the setter received, with no sorting or deduplication here.
     */
    private List<MonthTenderSum1Bean> monthTenderSum1;

    public AccountBean getAccount() {
        return account;
    }

    /**
     * Like every setter here, it stores the given reference itself, so a nested bean or list stays
     * shared with the caller and later changes to it show through the getters.
     */
    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public IntegralBean getIntegral() {
        return integral;
    }

    public void setIntegral(IntegralBean integral) {
        this.integral = integral;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public TenderStatBean getTenderStat() {
        return tenderStat;
    }

    public void setTenderStat(TenderStatBean tenderStat) {
        this.tenderStat = tenderStat;
    }

    public List<MonthTenderSum1Bean> getMonthTenderSum1() {
        return monthTenderSum1;
    }

    public void setMonthTenderSum1(List<MonthTenderSum1Bean> monthTenderSum1) {
        this.monthTenderSum1 = monthTenderSum1;
    }

    /**
     * Account amounts are doubles, so decimal values such as 0.1 are held as binary approximations
     * and sums of them can carry rounding residue.
     */
    public static class AccountBean {

        private double collection;
        private double exp_money;
        /**
         * id and user_id are separate fields; nothing here ties one to the other or to the ids in
         * IntegralBean.
         */
        private int id;
        private double no_use_money;
        private double pot_balance;
        private double pot_total_bonus;
        private double pot_usable_balance;
        private double pot_yesterday_bonus;
        /**
         * An int with no constants defined in this class, so it holds whatever value the setter
         * receives.
         */
        private int status;
        private double total;
        private double use_money;
        private int user_id;

        public double getCollection() {
            return collection;
        }

        public void setCollection(double collection) {
            this.collection = collection;
        }

        public double getExp_money() {
            return exp_money;
        }

        public void setExp_money(double exp_money) {
            this.exp_money = exp_money;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getNo_use_money() {
            return no_use_money;
        }

        public void setNo_use_money(double no_use_money) {
            this.no_use_money = no_use_money;
        }

        public double getPot_balance() {
            return pot_balance;
        }

        public void setPot_balance(double pot_balance) {
            this.pot_balance = pot_balance;
        }

        public double getPot_total_bonus() {
            return pot_total_bonus;
        }

        public void setPot_total_bonus(double pot_total_bonus) {
            this.pot_total_bonus = pot_total_bonus;
        }

        public double getPot_usable_balance() {
            return pot_usable_balance;
        }

        public void setPot_usable_balance(double pot_usable_balance) {
            this.pot_usable_balance = pot_usable_balance;
        }

        public double getPot_yesterday_bonus() {
            return pot_yesterday_bonus;
        }

        public void setPot_yesterday_bonus(double pot_yesterday_bonus) {
            this.pot_yesterday_bonus = pot_yesterday_bonus;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getUse_money() {
            return use_money;
        }

        public void setUse_money(double use_money) {
            this.use_money = use_money;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Every count is an int set on its own; nothing checks that total_integral equals use_integral
     * plus no_use_integral.
     */
    public static class IntegralBean {
        private int id;
        private int level_id;
        private int no_use_integral;
        private int total_integral;
        private int use_integral;
        private int user_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLevel_id() {
            return level_id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public int getNo_use_integral() {
            return no_use_integral;
        }

        public void setNo_use_integral(int no_use_integral) {
            this.no_use_integral = no_use_integral;
        }

        public int getTotal_integral() {
            return total_integral;
        }

        public void setTotal_integral(int total_integral) {
            this.total_integral = total_integral;
        }

        public int getUse_integral() {
            return use_integral;
        }

        public void setUse_integral(int use_integral) {
            this.use_integral = use_integral;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * All seven totals are Strings kept exactly as given, so their decimal places and format are
     * whatever the supplier used, and each is null until set.
     */
    public static class TenderStatBean {

        private String totalAmount;
        private String totalInterest;
        private String totalRepayAmount;
        private String totalRepayYesAmount;
        private String totalRepayYesInterest;
        private String totalWaitAmount;
        private String totalWaitInterest;

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTotalInterest() {
            return totalInterest;
        }

        public void setTotalInterest(String totalInterest) {
            this.totalInterest = totalInterest;
        }

        public String getTotalRepayAmount() {
            return totalRepayAmount;
        }

        public void setTotalRepayAmount(String totalRepayAmount) {
            this.totalRepayAmount = totalRepayAmount;
        }

        public String getTotalRepayYesAmount() {
            return totalRepayYesAmount;
        }

        public void setTotalRepayYesAmount(String totalRepayYesAmount) {
            this.totalRepayYesAmount = totalRepayYesAmount;
        }

        public String getTotalRepayYesInterest() {
            return totalRepayYesInterest;
        }

        public void setTotalRepayYesInterest(String totalRepayYesInterest) {
            this.totalRepayYesInterest = totalRepayYesInterest;
        }

        public String getTotalWaitAmount() {
            return totalWaitAmount;
        }

        public void setTotalWaitAmount(String totalWaitAmount) {
            this.totalWaitAmount = totalWaitAmount;
        }

        public String getTotalWaitInterest() {
            return totalWaitInterest;
        }

        public void setTotalWaitInterest(String totalWaitInterest) {
            this.totalWaitInterest = totalWaitInterest;
        }
    }

    /**
     * Pairs a whole-number sumAccount with a time string that is never parsed here, so the time
     * format depends entirely on the supplier.
     */
    public static class MonthTenderSum1Bean {

        /**
         * As an int it holds only whole amounts, up to 2147483647.
         */
        private int sumAccount;
        private String time;

        public int getSumAccount() {
            return sumAccount;
        }

        public void setSumAccount(int sumAccount) {
            this.sumAccount = sumAccount;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
