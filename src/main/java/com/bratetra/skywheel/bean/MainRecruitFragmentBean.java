/*
 * Holds the recruit-page totals, a broadcast list and an income ranking. The nested IncomeRank
 * holds one ranking row. Every amount is kept as a String, so no number parsing or formatting
 * happens here.
 */
package com.bratetra.skywheel.bean;

import java.util.List;

/**
 * 收徒页：总收益、今日收益、收益播报和收益排行
 */
public class MainRecruitFragmentBean {
    private String income;
    private String todayIncome;
    /**
     * This stays null when nothing fills it, so callers must check before iterating.
     */
    private String[] broadcast;
    private List<IncomeRank> incomeRank;

    public String getIncome() {
        return income;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    /**
     * Returns the stored array itself, so a caller that changes an element changes this bean too.
     */
    public String[] getBroadcast() {
        return broadcast;
    }

    /**
     * Returns the stored list reference directly. It may be null if nothing fills it.
     */
    public List<IncomeRank> getIncomeRank() {
        return incomeRank;
    }

    /**
     * 收益排行项
     */
    public static class IncomeRank {
        private String nickname;
        private String phone;
        private String show_id;
        private String income;
        private String headimg;

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getShow_id() {
            return show_id;
        }

        public String getIncome() {
            return income;
        }

        public String getHeadimg() {
            return headimg;
        }
    }
}
